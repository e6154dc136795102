/*
 * Holds typed references to the views of serie_intro_single_item: a root ConstraintLayout, an item
 * RelativeLayout and a thumbnail ImageView. Unlike the question bindings, the root view is exposed
 * as a field, rootlayout. Static inflate methods inflate R.layout.serie_intro_single_item, and
 * bind wraps an existing root. Overloads without a component argument take DataBindingUtil's
 * default component and forward to the deprecated overloads.
 */
package com.selleria.ratutor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selleria.ratutor.R;

public abstract class SerieIntroSingleItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootlayout;

    @NonNull
    public final RelativeLayout serieItemLayout;

    @NonNull
    public final ImageView serieThumbImage;

    /**
     * Stores the root layout and its two child views in parameter order; _localFieldCount goes to
     * ViewDataBinding.
     */
    protected SerieIntroSingleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootlayout, RelativeLayout serieItemLayout, ImageView serieThumbImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootlayout = rootlayout;
        this.serieItemLayout = serieItemLayout;
        this.serieThumbImage = serieThumbImage;
    }

    /**
     * Inflates into root and attaches only when attachToRoot is true. A list adapter would
     * typically pass false and let the list attach the item.
     */
    @NonNull
    public static SerieIntroSingleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SerieIntroSingleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate overloads end here, so every binding made this way refers to a fresh
        // serie_intro_single_item view tree.
        return ViewDataBinding.<SerieIntroSingleItemBinding>inflateInternal(inflater, R.layout.serie_intro_single_item, root, attachToRoot, component);
    }

    @NonNull
    public static SerieIntroSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SerieIntroSingleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the item's root gets no parent layout params.
        return ViewDataBinding.<SerieIntroSingleItemBinding>inflateInternal(inflater, R.layout.serie_intro_single_item, null, false, component);
    }

    /**
     * Wraps a root view that has already been inflated from this layout.
     */
    public static SerieIntroSingleItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SerieIntroSingleItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view passed in must be a serie_intro_single_item root.
        return (SerieIntroSingleItemBinding)bind(component, view, R.layout.serie_intro_single_item);
    }
}

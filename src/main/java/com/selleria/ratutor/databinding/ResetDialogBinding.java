/*
 * Holds typed references to the three TextViews of reset_dialog: a details message and cancel and
 * reset actions. The static inflate methods inflate R.layout.reset_dialog, and bind wraps a root
 * view that already exists. Overloads without a component argument fetch DataBindingUtil's default
 * component and delegate to the deprecated overloads. Those call ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind.
 */
package com.selleria.ratutor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selleria.ratutor.R;

public abstract class ResetDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelTv;

    @NonNull
    public final TextView detailsTv;

    @NonNull
    public final TextView resetTv;

    /**
     * Keeps the views that a subclass passes in, in parameter order cancelTv, detailsTv, resetTv.
     * _localFieldCount goes to ViewDataBinding.
     */
    protected ResetDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView cancelTv, TextView detailsTv, TextView resetTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelTv = cancelTv;
        this.detailsTv = detailsTv;
        this.resetTv = resetTv;
    }

    /**
     * Attaches to root only when attachToRoot is true, and uses the default component, which may
     * be null.
     */
    @NonNull
    public static ResetDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ResetDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ResetDialogBinding>inflateInternal(inflater, R.layout.reset_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static ResetDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ResetDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and attachToRoot false mean the dialog's root view gets no layout params
        // until it is placed.
        return ViewDataBinding.<ResetDialogBinding>inflateInternal(inflater, R.layout.reset_dialog, null, false, component);
    }

    public static ResetDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ResetDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a reset_dialog inflation for the cast to hold.
        return (ResetDialogBinding)bind(component, view, R.layout.reset_dialog);
    }
}

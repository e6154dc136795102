/*
 * Gives typed access to the views of the serie_timegap_layout resource, including a nested
 * UpperLowerLayoutBinding for its included layout. Static factories either inflate that layout or
 * attach to a view already inflated from it. Each factory without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and passes it to its component-taking overload. Both paths
 * therefore end in the same ViewDataBinding routine keyed by R.layout.serie_timegap_layout.
 */
package com.selleria.ratutor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selleria.ratutor.R;

public abstract class SerieTimegapLayoutBinding extends ViewDataBinding {
  /**
   * Holds the binding of the included layout, not a plain view, so its lowerView and upperView are
   * reached through it.
   */
  @NonNull
  public final UpperLowerLayoutBinding includLayout;

  @NonNull
  public final ConstraintLayout rootlayout;

  @NonNull
  public final FrameLayout serieItemLayout;

  @NonNull
  public final ImageView serieThumbImage;

  @NonNull
  public final ImageView textSymbolImageview;

  @NonNull
  public final TextView titleTv;

  /**
   * Subclasses pass in views they have already located; each one is stored unchanged in its final
   * field, and _localFieldCount tells the base class how many observable slots to track.
   */
  protected SerieTimegapLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UpperLowerLayoutBinding includLayout, ConstraintLayout rootlayout,
      FrameLayout serieItemLayout, ImageView serieThumbImage, ImageView textSymbolImageview,
      TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includLayout = includLayout;
    this.rootlayout = rootlayout;
    this.serieItemLayout = serieItemLayout;
    this.serieThumbImage = serieThumbImage;
    this.textSymbolImageview = textSymbolImageview;
    this.titleTv = titleTv;
  }

  public static SerieTimegapLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SerieTimegapLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.serie_timegap_layout into root and returns the binding
    // created for it. With a null root nothing is attached, whatever attachToRoot says.
    return ViewDataBinding.<SerieTimegapLayoutBinding>inflateInternal(inflater, R.layout.serie_timegap_layout, root, attachToRoot, component);
  }

  public static SerieTimegapLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SerieTimegapLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false, so the returned root
    // view is detached and the caller must add it.
    return ViewDataBinding.<SerieTimegapLayoutBinding>inflateInternal(inflater, R.layout.serie_timegap_layout, null, false, component);
  }

  public static SerieTimegapLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SerieTimegapLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to have been inflated from serie_timegap_layout.
    return (SerieTimegapLayoutBinding)bind(component, view, R.layout.serie_timegap_layout);
  }
}

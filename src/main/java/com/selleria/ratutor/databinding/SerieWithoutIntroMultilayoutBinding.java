/*
 * Gives typed access to the views of serie_without_intro_multilayout: a ConstraintLayout root, a
 * RelativeLayout item container, a thumbnail ImageView and a nested UpperLowerLayoutBinding for
 * the included layout. Static factories inflate the layout or attach to an existing view. The
 * overloads without a component use DataBindingUtil.getDefaultComponent() and delegate, so every
 * route reaches ViewDataBinding with R.layout.serie_without_intro_multilayout.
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

public abstract class SerieWithoutIntroMultilayoutBinding extends ViewDataBinding {
  /**
   * Holds the child binding of the included layout, through which its two views are reached.
   */
  @NonNull
  public final UpperLowerLayoutBinding includLayout;

  @NonNull
  public final ConstraintLayout rootlayout;

  @NonNull
  public final RelativeLayout serieItemLayout;

  @NonNull
  public final ImageView serieThumbImage;

  /**
   * Each argument is kept as is in its final field; _localFieldCount sets how many observable
   * slots the base class keeps.
   */
  protected SerieWithoutIntroMultilayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UpperLowerLayoutBinding includLayout, ConstraintLayout rootlayout,
      RelativeLayout serieItemLayout, ImageView serieThumbImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includLayout = includLayout;
    this.rootlayout = rootlayout;
    this.serieItemLayout = serieItemLayout;
    this.serieThumbImage = serieThumbImage;
  }

  public static SerieWithoutIntroMultilayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SerieWithoutIntroMultilayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.serie_without_intro_multilayout under root and returns its binding;
    // attachToRoot has effect only when root is not null.
    return ViewDataBinding.<SerieWithoutIntroMultilayoutBinding>inflateInternal(inflater, R.layout.serie_without_intro_multilayout, root, attachToRoot, component);
  }

  public static SerieWithoutIntroMultilayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SerieWithoutIntroMultilayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Calls with no parent and attachToRoot false, so the caller receives a detached view tree.
    return ViewDataBinding.<SerieWithoutIntroMultilayoutBinding>inflateInternal(inflater, R.layout.serie_without_intro_multilayout, null, false, component);
  }

  public static SerieWithoutIntroMultilayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SerieWithoutIntroMultilayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the view to have been inflated from serie_without_intro_multilayout.
    return (SerieWithoutIntroMultilayoutBinding)bind(component, view, R.layout.serie_without_intro_multilayout);
  }
}

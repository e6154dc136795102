/*
 * Gives typed access to the views of serie_without_intro_singlelayout: a ConstraintLayout root, a
 * RelativeLayout item area, a thumbnail ImageView and the included UpperLowerLayoutBinding. Its
 * static methods either inflate the layout or bind a view already built from it. Overloads lacking
 * a component argument supply DataBindingUtil.getDefaultComponent() and forward, so all of them
 * finish in ViewDataBinding with R.layout.serie_without_intro_singlelayout.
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

public abstract class SerieWithoutIntroSinglelayoutBinding extends ViewDataBinding {
  /**
   * The included layout is exposed as its own binding rather than as a view.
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
   * Each located view is stored unchanged; _localFieldCount is the number of observable slots the
   * base class will watch.
   */
  protected SerieWithoutIntroSinglelayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UpperLowerLayoutBinding includLayout, ConstraintLayout rootlayout,
      RelativeLayout serieItemLayout, ImageView serieThumbImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includLayout = includLayout;
    this.rootlayout = rootlayout;
    this.serieItemLayout = serieItemLayout;
    this.serieThumbImage = serieThumbImage;
  }

  public static SerieWithoutIntroSinglelayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SerieWithoutIntroSinglelayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.serie_without_intro_singlelayout and returns the binding made for it. If
    // root is null, attachToRoot has no effect.
    return ViewDataBinding.<SerieWithoutIntroSinglelayoutBinding>inflateInternal(inflater, R.layout.serie_without_intro_singlelayout, root, attachToRoot, component);
  }

  public static SerieWithoutIntroSinglelayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SerieWithoutIntroSinglelayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to place the returned
    // root.
    return ViewDataBinding.<SerieWithoutIntroSinglelayoutBinding>inflateInternal(inflater, R.layout.serie_without_intro_singlelayout, null, false, component);
  }

  public static SerieWithoutIntroSinglelayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SerieWithoutIntroSinglelayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the view to have been inflated from serie_without_intro_singlelayout.
    return (SerieWithoutIntroSinglelayoutBinding)bind(component, view, R.layout.serie_without_intro_singlelayout);
  }
}

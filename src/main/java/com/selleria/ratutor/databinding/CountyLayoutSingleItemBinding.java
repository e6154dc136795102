/*
 * Typed handle on the county_layout_single_item layout, whose only exposed view is an ImageView.
 * Every inflate and bind overload resolves to ViewDataBinding with this layout id. Those without a
 * component argument supply DataBindingUtil's default, and the deprecated ones take the component
 * explicitly.
 */
package com.selleria.ratutor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selleria.ratutor.R;

public abstract class CountyLayoutSingleItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image1;

  /**
   * Stores the single image view that the generated subclass found and cast.
   */
  protected CountyLayoutSingleItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image1 = image1;
  }

  @NonNull
  public static CountyLayoutSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root is allowed; the view is then returned unattached, whatever attachToRoot says.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static CountyLayoutSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CountyLayoutSingleItemBinding>inflateInternal(inflater, R.layout.county_layout_single_item, root, attachToRoot, component);
  }

  @NonNull
  public static CountyLayoutSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static CountyLayoutSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no layout parameters from a container.
    return ViewDataBinding.<CountyLayoutSingleItemBinding>inflateInternal(inflater, R.layout.county_layout_single_item, null, false, component);
  }

  public static CountyLayoutSingleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static CountyLayoutSingleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a county_layout_single_item inflation.
    return (CountyLayoutSingleItemBinding)bind(component, view, R.layout.county_layout_single_item);
  }
}

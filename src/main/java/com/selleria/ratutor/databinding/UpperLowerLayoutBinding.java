/*
 * Gives typed access to the two plain views, lowerView and upperView, of the upper_lower_layout
 * resource. The three serie bindings in this package hold it as their includLayout child and
 * forward invalidation, lifecycle owner and pending checks to it. Its static factories either
 * inflate the layout or bind an existing view, and the overloads without a component add
 * DataBindingUtil.getDefaultComponent().
 */
package com.selleria.ratutor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selleria.ratutor.R;

public abstract class UpperLowerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View lowerView;

  @NonNull
  public final View upperView;

  /**
   * Stores the two located views unchanged; _localFieldCount goes to the base class.
   */
  protected UpperLowerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View lowerView, View upperView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lowerView = lowerView;
    this.upperView = upperView;
  }

  public static UpperLowerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpperLowerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.upper_lower_layout into root; attachToRoot takes effect only with a
    // non-null root.
    return ViewDataBinding.<UpperLowerLayoutBinding>inflateInternal(inflater, R.layout.upper_lower_layout, root, attachToRoot, component);
  }

  public static UpperLowerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpperLowerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<UpperLowerLayoutBinding>inflateInternal(inflater, R.layout.upper_lower_layout, null, false, component);
  }

  public static UpperLowerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpperLowerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to have been inflated from upper_lower_layout.
    return (UpperLowerLayoutBinding)bind(component, view, R.layout.upper_lower_layout);
  }
}

/*
 * Gives typed access to the four text views of the update_available_dialog layout and offers
 * static factories that inflate the layout or bind an existing view of it. The overloads without a
 * component fetch DataBindingUtil.getDefaultComponent() and delegate, so every path ends in
 * ViewDataBinding with R.layout.update_available_dialog.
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

public abstract class UpdateAvailableDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView detailsTv;

  @NonNull
  public final TextView laterTv;

  @NonNull
  public final TextView nowTv;

  @NonNull
  public final TextView titleTv;

  /**
   * The four text views arrive already located and are stored unchanged; _localFieldCount sets the
   * number of observable slots in the base class.
   */
  protected UpdateAvailableDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView detailsTv, TextView laterTv, TextView nowTv,
      TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailsTv = detailsTv;
    this.laterTv = laterTv;
    this.nowTv = nowTv;
    this.titleTv = titleTv;
  }

  public static UpdateAvailableDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpdateAvailableDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.update_available_dialog into root and returns its binding. With a null
    // root, attachToRoot has no effect.
    return ViewDataBinding.<UpdateAvailableDialogBinding>inflateInternal(inflater, R.layout.update_available_dialog, root, attachToRoot, component);
  }

  public static UpdateAvailableDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpdateAvailableDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attaching, so the caller gets a detached view tree, for example to set
    // as dialog content.
    return ViewDataBinding.<UpdateAvailableDialogBinding>inflateInternal(inflater, R.layout.update_available_dialog, null, false, component);
  }

  public static UpdateAvailableDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpdateAvailableDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to have been inflated from update_available_dialog.
    return (UpdateAvailableDialogBinding)bind(component, view, R.layout.update_available_dialog);
  }
}

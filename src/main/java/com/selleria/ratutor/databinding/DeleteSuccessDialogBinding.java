/*
 * Typed handle on the delete_success_dialog layout, exposing three text views and one plain View.
 * Inflate overloads create the layout through ViewDataBinding, and bind wraps a view that already
 * exists. Overloads without a component use DataBindingUtil's default. All four fields are final
 * and are set once from the subclass's already cast views.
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

public abstract class DeleteSuccessDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView ageSimpleTv;

  @NonNull
  public final TextView genderSimpleTv;

  @NonNull
  public final TextView okBtn;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View view1;

  /**
   * Views come in alphabetical order of field name, which the subclass has to match.
   */
  protected DeleteSuccessDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ageSimpleTv, TextView genderSimpleTv, TextView okBtn, View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ageSimpleTv = ageSimpleTv;
    this.genderSimpleTv = genderSimpleTv;
    this.okBtn = okBtn;
    this.view1 = view1;
  }

  @NonNull
  public static DeleteSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters. With true, the dialog content is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static DeleteSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeleteSuccessDialogBinding>inflateInternal(inflater, R.layout.delete_success_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static DeleteSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static DeleteSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, which suits content handed to a dialog, since the dialog supplies
    // its own window.
    return ViewDataBinding.<DeleteSuccessDialogBinding>inflateInternal(inflater, R.layout.delete_success_dialog, null, false, component);
  }

  public static DeleteSuccessDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static DeleteSuccessDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a delete_success_dialog inflation.
    return (DeleteSuccessDialogBinding)bind(component, view, R.layout.delete_success_dialog);
  }
}

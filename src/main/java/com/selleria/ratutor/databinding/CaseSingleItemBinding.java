/*
 * Typed handle on the case_single_item layout, exposing an image, a text view and a
 * ConstraintLayout container. The factories differ only in whether a parent and a component are
 * given. All of them reach ViewDataBinding, which inflates R.layout.case_single_item or wraps an
 * existing view and returns the concrete subclass.
 */
package com.selleria.ratutor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selleria.ratutor.R;

public abstract class CaseSingleItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageview;

  @NonNull
  public final ConstraintLayout linearKnee;

  @NonNull
  public final TextView tv1;

  /**
   * Views arrive already found and cast by the generated subclass; this constructor only stores
   * them in final fields.
   */
  protected CaseSingleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageview, ConstraintLayout linearKnee, TextView tv1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageview = imageview;
    this.linearKnee = linearKnee;
    this.tv1 = tv1;
  }

  @NonNull
  public static CaseSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root. Otherwise root, which may be null,
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static CaseSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CaseSingleItemBinding>inflateInternal(inflater, R.layout.case_single_item, root, attachToRoot, component);
  }

  @NonNull
  public static CaseSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static CaseSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the item gets no container layout parameters, so a list adapter would usually
    // pick the three-argument form.
    return ViewDataBinding.<CaseSingleItemBinding>inflateInternal(inflater, R.layout.case_single_item, null, false, component);
  }

  public static CaseSingleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static CaseSingleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a case_single_item inflation.
    return (CaseSingleItemBinding)bind(component, view, R.layout.case_single_item);
  }
}

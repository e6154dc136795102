/*
 * Typed handle on the answer_single_item layout, holding its answer text view and check image.
 * Every inflate and bind factory ends in ViewDataBinding, which inflates or wraps the layout and
 * returns the concrete subclass. Overloads without a component argument pass DataBindingUtil's
 * default component. Both fields are final and are set once by the subclass constructor.
 */
package com.selleria.ratutor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selleria.ratutor.R;

public abstract class AnswerSingleItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView answerTv;

  @NonNull
  public final ImageView checkImageview;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views arrive
   * already found and cast by that subclass.
   */
  protected AnswerSingleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView answerTv, ImageView checkImageview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerTv = answerTv;
    this.checkImageview = checkImageview;
  }

  @NonNull
  public static AnswerSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters. With true, the inflated view
    // is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static AnswerSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AnswerSingleItemBinding>inflateInternal(inflater, R.layout.answer_single_item, root, attachToRoot, component);
  }

  @NonNull
  public static AnswerSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static AnswerSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container and is
    // returned unattached.
    return ViewDataBinding.<AnswerSingleItemBinding>inflateInternal(inflater, R.layout.answer_single_item, null, false, component);
  }

  public static AnswerSingleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static AnswerSingleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an answer_single_item inflation.
    return (AnswerSingleItemBinding)bind(component, view, R.layout.answer_single_item);
  }
}

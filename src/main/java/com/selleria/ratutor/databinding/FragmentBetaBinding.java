/*
 * Typed handle on the fragment_beta layout, whose one exposed view is a RecyclerView. Each factory
 * delegates to ViewDataBinding with R.layout.fragment_beta, either inflating the layout or
 * wrapping an existing root view, and returns the concrete subclass. Overloads without a component
 * argument fill in DataBindingUtil's default component.
 */
package com.selleria.ratutor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selleria.ratutor.R;

public abstract class FragmentBetaBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView betaRecyclerview;

  /**
   * Stores the RecyclerView that the generated subclass resolved from the view tree.
   */
  protected FragmentBetaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView betaRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.betaRecyclerview = betaRecyclerview;
  }

  @NonNull
  public static FragmentBetaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For a fragment view, root is usually the container and attachToRoot false, so only layout
    // parameters come from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentBetaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBetaBinding>inflateInternal(inflater, R.layout.fragment_beta, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBetaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentBetaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root has no container layout parameters and is not
    // attached anywhere.
    return ViewDataBinding.<FragmentBetaBinding>inflateInternal(inflater, R.layout.fragment_beta, null, false, component);
  }

  public static FragmentBetaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentBetaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_beta inflation.
    return (FragmentBetaBinding)bind(component, view, R.layout.fragment_beta);
  }
}

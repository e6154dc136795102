/*
 * Typed handle on the fragment_chapter layout, exposing a single RecyclerView field. Inflate
 * overloads build the layout and bind wraps an existing root view. Both paths go through
 * ViewDataBinding with R.layout.fragment_chapter and return the concrete subclass. The
 * two-argument and four-argument overloads take the component explicitly; the others pass
 * DataBindingUtil's default.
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

public abstract class FragmentChapterBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView productsRecyclerview;

  /**
   * Keeps the RecyclerView resolved by the subclass. The field is final, so it cannot be swapped
   * after construction.
   */
  protected FragmentChapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView productsRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productsRecyclerview = productsRecyclerview;
  }

  @NonNull
  public static FragmentChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true adds the view to root immediately. A null root means no parent at
    // all.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChapterBinding>inflateInternal(inflater, R.layout.fragment_chapter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so layout parameters must come from wherever the
    // view is later placed.
    return ViewDataBinding.<FragmentChapterBinding>inflateInternal(inflater, R.layout.fragment_chapter, null, false, component);
  }

  public static FragmentChapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentChapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_chapter inflation.
    return (FragmentChapterBinding)bind(component, view, R.layout.fragment_chapter);
  }
}

/*
 * Gives typed access to the views of the items_item_view layout: ten non-null view references that
 * are set once in the constructor, plus static factories that either inflate the layout or attach
 * to a view that is already inflated. Each factory without a component argument passes the default
 * component from DataBindingUtil to its deprecated twin. That twin calls into ViewDataBinding with
 * R.layout.items_item_view, and the concrete subclass created there supplies the view references
 * in constructor order.
 */
package com.selleria.ratutor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selleria.ratutor.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public abstract class ItemsItemViewBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressBar circularProgressBar;

  @NonNull
  public final ConstraintLayout clickConstraint;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View dimView;

  @NonNull
  public final RelativeLayout progressLayout;

  /**
   * The outermost view of the inflated layout, so it is the same view that getRoot() returns for
   * this binding.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView updateImageview;

  @NonNull
  public final ImageView workshopThumbnailImageview;

  @NonNull
  public final TextView workshopTitleTv;

  @NonNull
  public final ImageView zimMissingImageview;

  /**
   * Keeps no state beyond the view references. _localFieldCount goes straight to ViewDataBinding,
   * and each view argument must already be cast from the inflated tree in the order the parameters
   * are listed.
   */
  protected ItemsItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularProgressBar circularProgressBar, ConstraintLayout clickConstraint,
      ConstraintLayout constraintLayout, View dimView, RelativeLayout progressLayout,
      ConstraintLayout rootLayout, ImageView updateImageview, ImageView workshopThumbnailImageview,
      TextView workshopTitleTv, ImageView zimMissingImageview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circularProgressBar = circularProgressBar;
    this.clickConstraint = clickConstraint;
    this.constraintLayout = constraintLayout;
    this.dimView = dimView;
    this.progressLayout = progressLayout;
    this.rootLayout = rootLayout;
    this.updateImageview = updateImageview;
    this.workshopThumbnailImageview = workshopThumbnailImageview;
    this.workshopTitleTv = workshopTitleTv;
    this.zimMissingImageview = zimMissingImageview;
  }

  @NonNull
  public static ItemsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so a component registered through
    // DataBindingUtil.setDefaultComponent also applies to this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the returned view stays
    // detached until the caller adds it.
    return ViewDataBinding.<ItemsItemViewBinding>inflateInternal(inflater, R.layout.items_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemsItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout parameters on the root element are not resolved against
    // any container.
    return ViewDataBinding.<ItemsItemViewBinding>inflateInternal(inflater, R.layout.items_item_view, null, false, component);
  }

  @NonNull
  public static ItemsItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemsItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding class is built for view, so view is expected to be the
    // root of an items_item_view inflation for this cast to match.
    return (ItemsItemViewBinding)bind(component, view, R.layout.items_item_view);
  }
}

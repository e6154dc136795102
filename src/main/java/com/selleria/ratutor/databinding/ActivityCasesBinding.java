/*
 * Abstract data-binding class for the activity_cases layout that holds final references to the
 * toolbar views (back area, back title, reset text, workshop name) and to the cases recycler view.
 * Every static inflate and bind factory passes R.layout.activity_cases to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, which return the concrete binding; that
 * binding fills these fields through the protected constructor. The root view has no field in this
 * class.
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
import androidx.recyclerview.widget.RecyclerView;

import com.selleria.ratutor.R;

public abstract class ActivityCasesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout backLayout;

  @NonNull
  public final TextView backTitleTv;

  @NonNull
  public final RecyclerView casesRecyclerview;

  @NonNull
  public final ImageView image1;

  /**
   * resetBtn is typed as TextView, not Button, so only the TextView API is available on it without
   * a cast.
   */
  @NonNull
  public final TextView resetBtn;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final TextView workshopNameTv;

  /**
   * The views must arrive in this order; backTitleTv, resetBtn and workshopNameTv are all
   * TextViews, so swapping them still compiles but attaches the wrong views to the fields.
   */
  protected ActivityCasesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout backLayout, TextView backTitleTv, RecyclerView casesRecyclerview,
      ImageView image1, TextView resetBtn, RelativeLayout toolbarLayout, TextView workshopNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = backLayout;
    this.backTitleTv = backTitleTv;
    this.casesRecyclerview = casesRecyclerview;
    this.image1 = image1;
    this.resetBtn = resetBtn;
    this.toolbarLayout = toolbarLayout;
    this.workshopNameTv = workshopNameTv;
  }

  /**
   * Uses the app-wide default component; root supplies layout params, and with attachToRoot true
   * it also becomes the parent.
   */
  @NonNull
  public static ActivityCasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_cases, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityCasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_cases and returns the binding for that layout,
    // typed as this class.
    return ViewDataBinding.<ActivityCasesBinding>inflateInternal(inflater, R.layout.activity_cases, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCasesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is detached until the caller attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_cases, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityCasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCasesBinding>inflateInternal(inflater, R.layout.activity_cases, null, false, component);
  }

  /**
   * Wraps an existing view hierarchy of this layout instead of inflating a new one.
   */
  public static ActivityCasesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityCasesBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup and cast succeed only if the view was inflated from R.layout.activity_cases.
    return (ActivityCasesBinding)bind(component, view, R.layout.activity_cases);
  }
}

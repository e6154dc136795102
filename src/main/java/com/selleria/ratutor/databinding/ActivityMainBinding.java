/*
 * Holds final references to the fifteen views of the activity_main layout and offers static
 * inflate and bind entry points. Every entry point ends in a ViewDataBinding helper that uses the
 * data binding mapper to pick the concrete subclass for R.layout.activity_main. That subclass
 * passes the views it found to the protected constructor. The overloads without a component
 * argument use DataBindingUtil's default component.
 */
package com.selleria.ratutor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import com.selleria.ratutor.R;

/**
 * Holds the views of activity_main: toolbar, drawer with its social links, and bottom tabs.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView faceboookBtn;

  @NonNull
  public final ImageView instaBtn;

  @NonNull
  public final ImageView linkdenBtn;

  @NonNull
  public final ImageView logoImageview;

  @NonNull
  public final ImageView navImage;

  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final ProgressBar restoreProgressBar;

  @NonNull
  public final ImageView tiktokBtn;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final TextView tv;

  @NonNull
  public final ImageView twitterBtn;

  @NonNull
  public final ImageView youtubeBtn;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass listens to; the
   * view arguments arrive in the same order as the fields above.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigationView,
      FrameLayout container,
      DrawerLayout drawerLayout,
      ImageView faceboookBtn,
      ImageView instaBtn,
      ImageView linkdenBtn,
      ImageView logoImageview,
      ImageView navImage,
      NavigationView navigation,
      ProgressBar restoreProgressBar,
      ImageView tiktokBtn,
      RelativeLayout toolbarLayout,
      TextView tv,
      ImageView twitterBtn,
      ImageView youtubeBtn) {
    // The superclass must be set up first; each view field is then assigned once and stays fixed
    // for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigationView = bottomNavigationView;
    this.container = container;
    this.drawerLayout = drawerLayout;
    this.faceboookBtn = faceboookBtn;
    this.instaBtn = instaBtn;
    this.linkdenBtn = linkdenBtn;
    this.logoImageview = logoImageview;
    this.navImage = navImage;
    this.navigation = navigation;
    this.restoreProgressBar = restoreProgressBar;
    this.tiktokBtn = tiktokBtn;
    this.toolbarLayout = toolbarLayout;
    this.tv = tv;
    this.twitterBtn = twitterBtn;
    this.youtubeBtn = youtubeBtn;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters for the inflated top view;
    // with true, the view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_main and binds it in one step, returning the binding rather than
    // the view.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout parameters declared on the top view in the XML are not
    // applied until it is added somewhere.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * For a view already inflated from activity_main, for instance by setContentView; no new views
   * are created.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the layout id leads the mapper to an ActivityMainBinding, which is
    // the case for R.layout.activity_main.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}

/*
 * Abstract data-binding class for the activity_case_view layout that holds final references to the
 * layout's views and offers static inflate and bind factories. Every factory passes
 * R.layout.activity_case_view to ViewDataBinding.inflateInternal or ViewDataBinding.bind, which
 * return the concrete binding; that binding hands the located views to the protected constructor.
 * The views form an "upper" group and a "bottom" group with the same roles: an image area with a
 * progress bar, image view, seek bar and caption, and a details area with a scroll view, a title
 * and a web view. The groups sit under a toolbar and next to a recycler view.
 */
package com.selleria.ratutor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selleria.ratutor.R;
import com.selleria.ratutor.projectUtils.SerieTouchImageView;

public abstract class ActivityCaseViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout backLayout;

  @NonNull
  public final TextView backTv;

  /**
   * The bottom views run from here through bottomWithoutIntro, and each one has an upper
   * counterpart further down with the same type and role, so code written for one group can be
   * mirrored for the other by swapping the prefix.
   */
  @NonNull
  public final WebView bottomIntroDescriptionWithoutIntroWebview;

  @NonNull
  public final ProgressBar bottomIntroProgressBar;

  @NonNull
  public final SeekBar bottomIntroSeekbar;

  @NonNull
  public final TextView bottomIntroSerieDesTv;

  /**
   * SerieTouchImageView is the project's own view class, and the concrete binding casts the found
   * view to it, so the layout must declare this class at that id or binding fails with
   * ClassCastException.
   */
  @NonNull
  public final SerieTouchImageView bottomIntroSerieImageView;

  @NonNull
  public final ScrollView bottomIntroShowDetailsWebViewLayout;

  @NonNull
  public final RelativeLayout bottomIntroShowImagesLayout;

  @NonNull
  public final TextView bottomIntroTitleWithoutIntroTv;

  @NonNull
  public final RelativeLayout bottomWithoutIntro;

  @NonNull
  public final TextView caseNameTv;

  @NonNull
  public final RelativeLayout caseWithoutIntroductionSerie;

  /**
   * dummyview, dummyviewbottom, dummyviewupper and view1 are typed as plain View, so only View
   * methods are available on them without a cast.
   */
  @NonNull
  public final View dummyview;

  @NonNull
  public final View dummyviewbottom;

  @NonNull
  public final View dummyviewupper;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView infoImageview;

  /**
   * mainLayout is filled from slot 0 of the bindings array, which is the layout's root, so it is
   * the same view that getRoot() returns.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RecyclerView serieWithoutIntroRecyclerview;

  @NonNull
  public final ImageView settingImageview;

  @NonNull
  public final ImageView showOverlayImageview;

  @NonNull
  public final RelativeLayout showOverlayLayout;

  @NonNull
  public final ImageView splitImageview;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final WebView upperIntroDescriptionWithoutIntroWebview;

  @NonNull
  public final ProgressBar upperIntroProgressBar;

  @NonNull
  public final SeekBar upperIntroSeekbar;

  @NonNull
  public final TextView upperIntroSerieDesTv;

  @NonNull
  public final SerieTouchImageView upperIntroSerieImageView;

  @NonNull
  public final ScrollView upperIntroShowDetailsWebViewLayout;

  @NonNull
  public final RelativeLayout upperIntroShowImagesLayout;

  @NonNull
  public final TextView upperIntroTitleWithoutIntroTv;

  @NonNull
  public final RelativeLayout upperWithoutIntro;

  @NonNull
  public final View view1;

  @NonNull
  public final LinearLayout withoutIntroRootLayout;

  /**
   * Subclasses must pass the views in exactly this parameter order. Several parameters share a
   * type (RelativeLayout, TextView, ImageView, View), so swapping two of them still compiles but
   * attaches the wrong views to the fields.
   */
  protected ActivityCaseViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout backLayout, TextView backTv, WebView bottomIntroDescriptionWithoutIntroWebview,
      ProgressBar bottomIntroProgressBar, SeekBar bottomIntroSeekbar, TextView bottomIntroSerieDesTv,
      SerieTouchImageView bottomIntroSerieImageView, ScrollView bottomIntroShowDetailsWebViewLayout,
      RelativeLayout bottomIntroShowImagesLayout, TextView bottomIntroTitleWithoutIntroTv,
      RelativeLayout bottomWithoutIntro, TextView caseNameTv,
      RelativeLayout caseWithoutIntroductionSerie, View dummyview, View dummyviewbottom,
      View dummyviewupper, ImageView image1, ImageView infoImageview, RelativeLayout mainLayout,
      RecyclerView serieWithoutIntroRecyclerview, ImageView settingImageview,
      ImageView showOverlayImageview, RelativeLayout showOverlayLayout, ImageView splitImageview,
      ConstraintLayout toolbarLayout, WebView upperIntroDescriptionWithoutIntroWebview,
      ProgressBar upperIntroProgressBar, SeekBar upperIntroSeekbar, TextView upperIntroSerieDesTv,
      SerieTouchImageView upperIntroSerieImageView, ScrollView upperIntroShowDetailsWebViewLayout,
      RelativeLayout upperIntroShowImagesLayout, TextView upperIntroTitleWithoutIntroTv,
      RelativeLayout upperWithoutIntro, View view1, LinearLayout withoutIntroRootLayout) {
    // The base class records the component, the root view and the count of observed local fields
    // that it uses when rebinding; the assignments that follow only copy references into the final
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = backLayout;
    this.backTv = backTv;
    this.bottomIntroDescriptionWithoutIntroWebview = bottomIntroDescriptionWithoutIntroWebview;
    this.bottomIntroProgressBar = bottomIntroProgressBar;
    this.bottomIntroSeekbar = bottomIntroSeekbar;
    this.bottomIntroSerieDesTv = bottomIntroSerieDesTv;
    this.bottomIntroSerieImageView = bottomIntroSerieImageView;
    this.bottomIntroShowDetailsWebViewLayout = bottomIntroShowDetailsWebViewLayout;
    this.bottomIntroShowImagesLayout = bottomIntroShowImagesLayout;
    this.bottomIntroTitleWithoutIntroTv = bottomIntroTitleWithoutIntroTv;
    this.bottomWithoutIntro = bottomWithoutIntro;
    this.caseNameTv = caseNameTv;
    this.caseWithoutIntroductionSerie = caseWithoutIntroductionSerie;
    this.dummyview = dummyview;
    this.dummyviewbottom = dummyviewbottom;
    this.dummyviewupper = dummyviewupper;
    this.image1 = image1;
    this.infoImageview = infoImageview;
    this.mainLayout = mainLayout;
    this.serieWithoutIntroRecyclerview = serieWithoutIntroRecyclerview;
    this.settingImageview = settingImageview;
    this.showOverlayImageview = showOverlayImageview;
    this.showOverlayLayout = showOverlayLayout;
    this.splitImageview = splitImageview;
    this.toolbarLayout = toolbarLayout;
    this.upperIntroDescriptionWithoutIntroWebview = upperIntroDescriptionWithoutIntroWebview;
    this.upperIntroProgressBar = upperIntroProgressBar;
    this.upperIntroSeekbar = upperIntroSeekbar;
    this.upperIntroSerieDesTv = upperIntroSerieDesTv;
    this.upperIntroSerieImageView = upperIntroSerieImageView;
    this.upperIntroShowDetailsWebViewLayout = upperIntroShowDetailsWebViewLayout;
    this.upperIntroShowImagesLayout = upperIntroShowImagesLayout;
    this.upperIntroTitleWithoutIntroTv = upperIntroTitleWithoutIntroTv;
    this.upperWithoutIntro = upperWithoutIntro;
    this.view1 = view1;
    this.withoutIntroRootLayout = withoutIntroRootLayout;
  }

  /**
   * Uses the app-wide default component. root supplies layout params, and when attachToRoot is
   * true it also becomes the parent of the inflated view.
   */
  @NonNull
  public static ActivityCaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_case_view, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityCaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_case_view and returns the binding for that
    // layout, typed as this class.
    return ViewDataBinding.<ActivityCaseViewBinding>inflateInternal(inflater, R.layout.activity_case_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCaseViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the resulting view is detached and the caller has to attach it,
    // for example with setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_case_view, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityCaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false creates the view hierarchy without a parent or
    // parent-derived layout params.
    return ViewDataBinding.<ActivityCaseViewBinding>inflateInternal(inflater, R.layout.activity_case_view, null, false, component);
  }

  /**
   * Wraps a view hierarchy that is already inflated instead of inflating a new one.
   */
  public static ActivityCaseViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityCaseViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for R.layout.activity_case_view and casts it; the view
    // passed in has to come from this layout for that lookup and cast to succeed.
    return (ActivityCaseViewBinding)bind(component, view, R.layout.activity_case_view);
  }
}

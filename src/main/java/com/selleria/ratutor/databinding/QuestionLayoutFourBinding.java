/*
 * Gives typed access to twenty views of the question_layout_four layout through final fields,
 * together with static factories that inflate the layout or bind an existing view. Each overload
 * without a component fills in the default component from DataBindingUtil and forwards to a
 * deprecated overload, which calls ViewDataBinding with R.layout.question_layout_four. The
 * concrete subclass built there casts each mapped view and passes them to the protected
 * constructor in parameter order. The layout's outermost view is not one of these fields.
 */
package com.selleria.ratutor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selleria.ratutor.R;

public abstract class QuestionLayoutFourBinding extends ViewDataBinding {
  @NonNull
  public final TextView aTv1;

  @NonNull
  public final TextView aTv11;

  /**
   * In this layout answerRecyclerview is typed as a RelativeLayout, unlike the field of the same
   * name in QuestionLayoutOneAndTwoBinding. Code shared between the two layouts cannot treat it as
   * a RecyclerView.
   */
  @NonNull
  public final RelativeLayout answerRecyclerview;

  @NonNull
  public final TextView answerTypeTv;

  @NonNull
  public final TextView backTv;

  @NonNull
  public final LinearLayout feedbackLayout;

  /**
   * Typed as a WebView, so any content shown here is loaded through WebView calls rather than set
   * as text.
   */
  @NonNull
  public final WebView feedbackWebview;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final RelativeLayout layout2;

  @NonNull
  public final TextView okTv;

  @NonNull
  public final TextView qTv1;

  @NonNull
  public final TextView questionNmbrTv;

  @NonNull
  public final TextView questionTitleTv;

  /**
   * A CardView inside the layout, not the view returned by getRoot(). The outermost view is a
   * RelativeLayout kept privately by the concrete subclass.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView selectSerieTv;

  @NonNull
  public final ImageView serieThumbnailImageview;

  @NonNull
  public final TextView tvCorrectSerie;

  @NonNull
  public final View view1;

  /**
   * Each view argument is stored unchanged. Callers must pass the views in this exact order
   * because several neighbours share a type, such as the many TextView parameters, and a swap
   * would compile without error.
   */
  protected QuestionLayoutFourBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aTv1, TextView aTv11, RelativeLayout answerRecyclerview, TextView answerTypeTv,
      TextView backTv, LinearLayout feedbackLayout, WebView feedbackWebview, RelativeLayout layout,
      RelativeLayout layout1, RelativeLayout layout2, TextView okTv, TextView qTv1,
      TextView questionNmbrTv, TextView questionTitleTv, CardView rootView, ScrollView scrollview,
      TextView selectSerieTv, ImageView serieThumbnailImageview, TextView tvCorrectSerie,
      View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aTv1 = aTv1;
    this.aTv11 = aTv11;
    this.answerRecyclerview = answerRecyclerview;
    this.answerTypeTv = answerTypeTv;
    this.backTv = backTv;
    this.feedbackLayout = feedbackLayout;
    this.feedbackWebview = feedbackWebview;
    this.layout = layout;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.okTv = okTv;
    this.qTv1 = qTv1;
    this.questionNmbrTv = questionNmbrTv;
    this.questionTitleTv = questionTitleTv;
    this.rootView = rootView;
    this.scrollview = scrollview;
    this.selectSerieTv = selectSerieTv;
    this.serieThumbnailImageview = serieThumbnailImageview;
    this.tvCorrectSerie = tvCorrectSerie;
    this.view1 = view1;
  }

  @NonNull
  public static QuestionLayoutFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so that a component registered globally also reaches this
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuestionLayoutFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated tree is added to root. Otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<QuestionLayoutFourBinding>inflateInternal(inflater, R.layout.question_layout_four, root, attachToRoot, component);
  }

  @NonNull
  public static QuestionLayoutFourBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment, routed through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuestionLayoutFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, size attributes on the layout's root element are not resolved against a
    // container.
    return ViewDataBinding.<QuestionLayoutFourBinding>inflateInternal(inflater, R.layout.question_layout_four, null, false, component);
  }

  @NonNull
  public static QuestionLayoutFourBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuestionLayoutFourBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class. view should be the root of a question_layout_four
    // inflation so that the returned object matches this cast.
    return (QuestionLayoutFourBinding)bind(component, view, R.layout.question_layout_four);
  }
}

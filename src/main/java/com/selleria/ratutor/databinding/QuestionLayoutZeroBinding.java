/*
 * Holds typed references to the views of question_layout_zero, a question card whose answer area
 * offers yes and no TextViews, each with a check ImageView, above a feedback section with a
 * WebView and back and ok TextViews. Instances come from the static inflate methods, which inflate
 * R.layout.question_layout_zero, or from bind, which wraps a root view that is already inflated.
 * Each overload without a component argument looks up DataBindingUtil's default component and
 * forwards to the deprecated overload that takes one. Every path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The constructor fills every final view
 * field once.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selleria.ratutor.R;

public abstract class QuestionLayoutZeroBinding extends ViewDataBinding {
    @NonNull
    public final TextView aTv1;

    @NonNull
    public final TextView aTv11;

    @NonNull
    public final ConstraintLayout answerLayout;

    @NonNull
    public final TextView answerNoTv;

    @NonNull
    public final TextView answerTypeTv;

    @NonNull
    public final TextView answerYesTv;

    @NonNull
    public final TextView backTv;

    @NonNull
    public final RelativeLayout btnLayout;

    @NonNull
    public final LinearLayout feedbackLayout;

    @NonNull
    public final WebView feedbackWebview;

    @NonNull
    public final RelativeLayout layout;

    @NonNull
    public final RelativeLayout layout1;

    @NonNull
    public final RelativeLayout layout2;

    @NonNull
    public final ImageView noCheckImageview;

    @NonNull
    public final TextView okTv;

    @NonNull
    public final TextView qTv1;

    @NonNull
    public final TextView questionNmbrTv;

    @NonNull
    public final TextView questionTitleTv;

    @NonNull
    public final CardView rootView;

    @NonNull
    public final ScrollView scrollview;

    @NonNull
    public final View view1;

    @NonNull
    public final ImageView yesCheckImageview;

    /**
     * Copies the views it receives into the final fields; the subclass constructor supplies them,
     * already cast. _localFieldCount is handed to ViewDataBinding to size its observable-field
     * tracking. Callers must keep this parameter order, which is alphabetical by field and
     * unrelated to the ids' slot numbers.
     */
    protected QuestionLayoutZeroBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView aTv1, TextView aTv11, ConstraintLayout answerLayout, TextView answerNoTv,
            TextView answerTypeTv, TextView answerYesTv, TextView backTv, RelativeLayout btnLayout,
            LinearLayout feedbackLayout, WebView feedbackWebview, RelativeLayout layout,
            RelativeLayout layout1, RelativeLayout layout2, ImageView noCheckImageview,
            TextView okTv, TextView qTv1, TextView questionNmbrTv, TextView questionTitleTv,
            CardView rootView, ScrollView scrollview, View view1, ImageView yesCheckImageview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aTv1 = aTv1;
        this.aTv11 = aTv11;
        this.answerLayout = answerLayout;
        this.answerNoTv = answerNoTv;
        this.answerTypeTv = answerTypeTv;
        this.answerYesTv = answerYesTv;
        this.backTv = backTv;
        this.btnLayout = btnLayout;
        this.feedbackLayout = feedbackLayout;
        this.feedbackWebview = feedbackWebview;
        this.layout = layout;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.noCheckImageview = noCheckImageview;
        this.okTv = okTv;
        this.qTv1 = qTv1;
        this.questionNmbrTv = questionNmbrTv;
        this.questionTitleTv = questionTitleTv;
        this.rootView = rootView;
        this.scrollview = scrollview;
        this.view1 = view1;
        this.yesCheckImageview = yesCheckImageview;
    }

    /**
     * Inflates with root as the parent and attaches the result only when attachToRoot is true. The
     * default component may be null if none has been set.
     */
    @NonNull
    public static QuestionLayoutZeroBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static QuestionLayoutZeroBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload converges here, so R.layout.question_layout_zero is the only
        // layout these methods produce.
        return ViewDataBinding.<QuestionLayoutZeroBinding>inflateInternal(inflater, R.layout.question_layout_zero, root, attachToRoot, component);
    }

    @NonNull
    public static QuestionLayoutZeroBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent (null root, attachToRoot false), so the root view has no
        // parent layout params until it is added to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static QuestionLayoutZeroBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<QuestionLayoutZeroBinding>inflateInternal(inflater, R.layout.question_layout_zero, null, false, component);
    }

    /**
     * Uses views that already exist; the view must be the root of this layout.
     */
    public static QuestionLayoutZeroBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static QuestionLayoutZeroBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the library choosing the binding class from the layout id passed
        // here. Passing the root of another layout yields a binding of a different type.
        return (QuestionLayoutZeroBinding)bind(component, view, R.layout.question_layout_zero);
    }
}

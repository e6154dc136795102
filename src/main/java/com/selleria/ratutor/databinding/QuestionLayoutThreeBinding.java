/*
 * Holds typed references to the views of question_layout_three, a question card with a number and
 * title, an answer area with an EditText, a list of earlier answers in a ListView, and a feedback
 * section with a WebView and two TextViews. Callers get an instance from a static inflate method,
 * which inflates R.layout.question_layout_three, or from bind, which wraps a root view that is
 * already inflated. Each overload without a component argument fetches the default
 * DataBindingComponent and passes it to its deprecated counterpart. Every path therefore ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The view fields are final and are set
 * once, by the constructor.
 */
package com.selleria.ratutor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selleria.ratutor.R;

public abstract class QuestionLayoutThreeBinding extends ViewDataBinding {
    @NonNull
    public final TextView aTv1;

    @NonNull
    public final TextView aTv11;

    @NonNull
    public final EditText addTextEdittext;

    @NonNull
    public final TextView answerTypeTv;

    @NonNull
    public final TextView backTv;

    @NonNull
    public final ListView correctAnsweredListview;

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
    public final TextView okTv;

    @NonNull
    public final TextView perviousAnsweredTv;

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
    public final RelativeLayout showAnswerLayout;

    @NonNull
    public final TextView tv;

    @NonNull
    public final View view1;

    @NonNull
    public final RelativeLayout writeAnswerLayout;

    /**
     * Stores each view passed in by the subclass constructor, which locates them by id and casts
     * them. _localFieldCount goes to ViewDataBinding, which uses it to size the tracking of
     * observable fields. The caller must pass the views in this parameter order, not in id order.
     */
    protected QuestionLayoutThreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView aTv1, TextView aTv11, EditText addTextEdittext, TextView answerTypeTv,
            TextView backTv, ListView correctAnsweredListview, LinearLayout feedbackLayout,
            WebView feedbackWebview, RelativeLayout layout, RelativeLayout layout1,
            RelativeLayout layout2, TextView okTv, TextView perviousAnsweredTv, TextView qTv1,
            TextView questionNmbrTv, TextView questionTitleTv, CardView rootView,
            ScrollView scrollview, RelativeLayout showAnswerLayout, TextView tv, View view1,
            RelativeLayout writeAnswerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aTv1 = aTv1;
        this.aTv11 = aTv11;
        this.addTextEdittext = addTextEdittext;
        this.answerTypeTv = answerTypeTv;
        this.backTv = backTv;
        this.correctAnsweredListview = correctAnsweredListview;
        this.feedbackLayout = feedbackLayout;
        this.feedbackWebview = feedbackWebview;
        this.layout = layout;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.okTv = okTv;
        this.perviousAnsweredTv = perviousAnsweredTv;
        this.qTv1 = qTv1;
        this.questionNmbrTv = questionNmbrTv;
        this.questionTitleTv = questionTitleTv;
        this.rootView = rootView;
        this.scrollview = scrollview;
        this.showAnswerLayout = showAnswerLayout;
        this.tv = tv;
        this.view1 = view1;
        this.writeAnswerLayout = writeAnswerLayout;
    }

    /**
     * Inflates into root and attaches only when attachToRoot is true; with false, root still
     * supplies layout params. The component comes from DataBindingUtil's current default, which
     * may be null.
     */
    @NonNull
    public static QuestionLayoutThreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static QuestionLayoutThreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate paths reach this call, so the layout id here fixes which views the returned
        // binding refers to.
        return ViewDataBinding.<QuestionLayoutThreeBinding>inflateInternal(inflater, R.layout.question_layout_three, root, attachToRoot, component);
    }

    @NonNull
    public static QuestionLayoutThreeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and attachToRoot false, so the root view gets no parent layout
        // params until the caller adds it somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static QuestionLayoutThreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<QuestionLayoutThreeBinding>inflateInternal(inflater, R.layout.question_layout_three, null, false, component);
    }

    /**
     * Wraps an existing root view of this layout instead of inflating new views.
     */
    public static QuestionLayoutThreeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static QuestionLayoutThreeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view passed in must be the root of a question_layout_three inflation for the
        // library's binding lookup to yield this type.
        return (QuestionLayoutThreeBinding)bind(component, view, R.layout.question_layout_three);
    }
}

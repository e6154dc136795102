/*
 * Resolves the views of question_layout_zero by id, passes them to the parent constructor, and
 * keeps one dirty flag as its only binding state. executeBindings resets that flag and writes to
 * no view. setVariable and onFieldChange leave everything unchanged. Construction walks the view
 * tree once through mapBindings, records this binding on the root, and then calls invalidateAll to
 * schedule the first pass.
 */
package com.selleria.ratutor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selleria.ratutor.R;

public class QuestionLayoutZeroBindingImpl extends QuestionLayoutZeroBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root_view, 1);
        sViewsWithIds.put(R.id.view1, 2);
        sViewsWithIds.put(R.id.scrollview, 3);
        sViewsWithIds.put(R.id.layout1, 4);
        sViewsWithIds.put(R.id.q_tv_1, 5);
        sViewsWithIds.put(R.id.question_nmbr_tv, 6);
        sViewsWithIds.put(R.id.question_title_tv, 7);
        sViewsWithIds.put(R.id.layout2, 8);
        sViewsWithIds.put(R.id.a_tv_1, 9);
        sViewsWithIds.put(R.id.answer_type_tv, 10);
        sViewsWithIds.put(R.id.answer_layout, 11);
        sViewsWithIds.put(R.id.answer_yes_tv, 12);
        sViewsWithIds.put(R.id.yes_check_imageview, 13);
        sViewsWithIds.put(R.id.answer_no_tv, 14);
        sViewsWithIds.put(R.id.no_check_imageview, 15);
        sViewsWithIds.put(R.id.feedback_layout, 16);
        sViewsWithIds.put(R.id.layout, 17);
        sViewsWithIds.put(R.id.a_tv_11, 18);
        sViewsWithIds.put(R.id.feedback_webview, 19);
        sViewsWithIds.put(R.id.btn_layout, 20);
        sViewsWithIds.put(R.id.back_tv, 21);
        sViewsWithIds.put(R.id.ok_tv, 22);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public QuestionLayoutZeroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 23 fits slot 0 plus the ids 1 to 22 mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private QuestionLayoutZeroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must agree with the view type in the layout, or a ClassCastException is
        // thrown. The arguments follow the parent's parameter order, so answerLayout reads
        // bindings[11] and answerNoTv reads bindings[14].
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[16]
            , (android.webkit.WebView) bindings[19]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ScrollView) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[13]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Drops the marker tag on the root view now that mapBindings has placed the root in slot
        // 0.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root so that DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        // Comes after all field assignments because it can lead to executeBindings running.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit that this binding tracks. Any nonzero flag counts as
                // pending.
                mDirtyFlags = 0x1L;
        }
        // Left outside the lock. It only schedules executeBindings for later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Takes the same lock as the writers, so it never sees a half-updated flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and does not keep the variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag, so hasPendingBindings returns false afterwards. Views are left
            // as the calling code set them.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, it always reports no change and requests no
        // rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

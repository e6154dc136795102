/*
 * Concrete binding for question_layout_one_and_two. A static table assigns eighteen view ids to
 * slots in the array that mapBindings fills from the inflated tree. The constructor passes those
 * slots to the parent's fields and keeps slot 0, the outer RelativeLayout, privately. A single
 * dirty flag tracks pending rebinds. The layout defines no variables or expressions, so
 * executeBindings only clears the flag and setVariable and onFieldChange keep nothing.
 */
package com.selleria.ratutor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selleria.ratutor.R;

public class QuestionLayoutOneAndTwoBindingImpl extends QuestionLayoutOneAndTwoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, so numbering starts at 1. recycler_layout at 11 and
        // answer_recyclerview at 12 shift the later slots compared with question_layout_four.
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
        sViewsWithIds.put(R.id.recycler_layout, 11);
        sViewsWithIds.put(R.id.answer_recyclerview, 12);
        sViewsWithIds.put(R.id.feedback_layout, 13);
        sViewsWithIds.put(R.id.layout, 14);
        sViewsWithIds.put(R.id.a_tv_11, 15);
        sViewsWithIds.put(R.id.feedback_webview, 16);
        sViewsWithIds.put(R.id.back_tv, 17);
        sViewsWithIds.put(R.id.ok_tv, 18);
    }
    /**
     * All bits stay set until the constructor's invalidateAll. After that, non-zero means pending
     * and zero means clean.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public QuestionLayoutOneAndTwoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 19 is the eighteen mapped ids plus the root slot, and it must stay above the
        // highest slot number in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private QuestionLayoutOneAndTwoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observed fields, which matches onFieldChange returning false for every
        // change.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (android.webkit.WebView) bindings[16]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ScrollView) bindings[3]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's own tag, then setRootTag stores this binding there so that
        // DataBindingUtil.getBinding on the root returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after every field is assigned, so the scheduled first pass never runs against
        // unset views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock pairs this write with the reads in hasPendingBindings and the reset in
        // executeBindings across threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No values are pushed into views, so resetting the flag completes the pass until
            // invalidateAll marks the binding dirty again.
            mDirtyFlags = 0;
        }
    }
}

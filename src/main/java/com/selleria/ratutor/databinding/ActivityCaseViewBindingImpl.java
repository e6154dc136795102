/*
 * Concrete binding for activity_case_view that locates the layout's views and tracks whether a
 * rebind is pending. The static table gives each view id a slot, and the public constructor has
 * mapBindings walk the view tree into a 36-slot array. The private constructor then casts each
 * slot into the matching field of ActivityCaseViewBinding. setVariable and onFieldChange apply
 * nothing, and the only state is a dirty flag: invalidateAll sets it, executeBindings clears it
 * and hasPendingBindings reads it, each under the object's lock.
 */
package com.selleria.ratutor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selleria.ratutor.R;

public class ActivityCaseViewBindingImpl extends ActivityCaseViewBinding  {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are slot indexes 1 to 35 in the bindings array. Slot 0 is the
     * root, which needs no entry here; for example, R.id.toolbar_layout maps to 1, so bindings[1]
     * becomes toolbarLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.back_layout, 2);
        sViewsWithIds.put(R.id.image1, 3);
        sViewsWithIds.put(R.id.back_tv, 4);
        sViewsWithIds.put(R.id.info_imageview, 5);
        sViewsWithIds.put(R.id.setting_imageview, 6);
        sViewsWithIds.put(R.id.split_imageview, 7);
        sViewsWithIds.put(R.id.show_overlay_layout, 8);
        sViewsWithIds.put(R.id.show_overlay_imageview, 9);
        sViewsWithIds.put(R.id.case_name_tv, 10);
        sViewsWithIds.put(R.id.caseWithoutIntroductionSerie, 11);
        sViewsWithIds.put(R.id.without_intro_root_layout, 12);
        sViewsWithIds.put(R.id.upper_without_intro, 13);
        sViewsWithIds.put(R.id.upper_intro_showImagesLayout, 14);
        sViewsWithIds.put(R.id.upper_intro_progress_bar, 15);
        sViewsWithIds.put(R.id.upper_intro_serie_image_view, 16);
        sViewsWithIds.put(R.id.upper_intro_serie_des_tv, 17);
        sViewsWithIds.put(R.id.upper_intro_seekbar, 18);
        sViewsWithIds.put(R.id.upper_intro_showDetailsWebViewLayout, 19);
        sViewsWithIds.put(R.id.upper_intro_title_without_intro_tv, 20);
        sViewsWithIds.put(R.id.upper_intro_description_without_intro_webview, 21);
        sViewsWithIds.put(R.id.dummyviewupper, 22);
        sViewsWithIds.put(R.id.bottom_without_intro, 23);
        sViewsWithIds.put(R.id.dummyview, 24);
        sViewsWithIds.put(R.id.bottom_intro_showImagesLayout, 25);
        sViewsWithIds.put(R.id.bottom_intro_progress_bar, 26);
        sViewsWithIds.put(R.id.bottom_intro_serie_image_view, 27);
        sViewsWithIds.put(R.id.bottom_intro_serie_des_tv, 28);
        sViewsWithIds.put(R.id.bottom_intro_seekbar, 29);
        sViewsWithIds.put(R.id.bottom_intro_showDetailsWebViewLayout, 30);
        sViewsWithIds.put(R.id.bottom_intro_title_without_intro_tv, 31);
        sViewsWithIds.put(R.id.bottom_intro_description_without_intro_webview, 32);
        sViewsWithIds.put(R.id.dummyviewbottom, 33);
        sViewsWithIds.put(R.id.view1, 34);
        sViewsWithIds.put(R.id.serie_without_intro_recyclerview, 35);
    }

    public ActivityCaseViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 36 is the root slot plus 35 id slots. A new entry in sViewsWithIds needs
        // a larger count, or its index falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityCaseViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are tracked. The casts follow the parent
        // constructor's parameter order rather than slot order: backLayout comes first but reads
        // bindings[2], and mainLayout reads bindings[0], the root.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.webkit.WebView) bindings[32]
            , (android.widget.ProgressBar) bindings[26]
            , (android.widget.SeekBar) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (com.selleria.ratutor.projectUtils.SerieTouchImageView) bindings[27]
            , (android.widget.ScrollView) bindings[30]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.TextView) bindings[31]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[22]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.webkit.WebView) bindings[21]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.SeekBar) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (com.selleria.ratutor.projectUtils.SerieTouchImageView) bindings[16]
            , (android.widget.ScrollView) bindings[19]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.view.View) bindings[34]
            , (android.widget.LinearLayout) bindings[12]
            );
        // Clears the root's tag once the views have been mapped. setRootTag then attaches this
        // binding to the root, so the binding can be found again from that view.
        this.mainLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so one binding pass runs even though
        // there is nothing to apply.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used here, so any nonzero value simply means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that invalidateAll and executeBindings use, so
            // the answer matches the most recent write from any thread.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Neither argument is read: the method returns true for every variableId and stores
        // nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing here ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding pass because there are no expressions to
            // evaluate; afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

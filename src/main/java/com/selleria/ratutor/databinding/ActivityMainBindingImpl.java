/*
 * Concrete binding for the main activity layout: it resolves the layout's views into the
 * superclass's typed fields and tracks whether a rebind is pending, but binds no variables. The
 * public constructor calls mapBindings, which walks the inflated tree and fills a 16-slot array
 * using sViewsWithIds. It then passes that array to the private constructor, which casts each
 * slot. Construction ends with invalidateAll, which schedules one rebind; executeBindings then
 * only clears the dirty flag.
 */
package com.selleria.ratutor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selleria.ratutor.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 holds the root, so ids take
        // slots 1 to 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.logo_imageview, 2);
        sViewsWithIds.put(R.id.nav_image, 3);
        sViewsWithIds.put(R.id.restore_progress_bar, 4);
        sViewsWithIds.put(R.id.drawer_layout, 5);
        sViewsWithIds.put(R.id.container, 6);
        sViewsWithIds.put(R.id.navigation, 7);
        sViewsWithIds.put(R.id.tv, 8);
        sViewsWithIds.put(R.id.faceboook_btn, 9);
        sViewsWithIds.put(R.id.insta_btn, 10);
        sViewsWithIds.put(R.id.linkden_btn, 11);
        sViewsWithIds.put(R.id.twitter_btn, 12);
        sViewsWithIds.put(R.id.tiktok_btn, 13);
        sViewsWithIds.put(R.id.youtube_btn, 14);
        sViewsWithIds.put(R.id.bottomNavigationView, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 16 must stay one more than the highest slot in sViewsWithIds. If an id is
        // added there without raising this count, mapBindings would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order. The first
        // is bindings[15], the bottom navigation view, and the last is bindings[14], so reordering
        // either list would cast views into the wrong fields.
        super(bindingComponent, root, 0
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[15]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.navigation.NavigationView) bindings[7]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view, so the framework can find it again from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, because the layout has no variables or observed fields. The
                // field starts with every bit set, and any nonzero value counts as a pending
                // rebind.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // The layout has no binding expressions, so clearing the flag is all a rebind has to
            // do.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

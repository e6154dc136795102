/*
 * Concrete binding for serie_without_intro_multilayout. Two static tables drive mapBindings, which
 * fills a four-slot array, and the constructor casts those slots into the parent's fields. A
 * dirty-bit long tracks pending work. With no variables in the layout, binding only resets those
 * bits and runs the included UpperLowerLayoutBinding. Invalidation, lifecycle owner and pending
 * checks are forwarded to that child as well.
 */
package com.selleria.ratutor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selleria.ratutor.R;

public class SerieWithoutIntroMultilayoutBindingImpl extends SerieWithoutIntroMultilayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 the root, 1 the include placed under the root, 2 and 3 the views listed
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"upper_lower_layout"},
            new int[] {1},
            new int[] {com.selleria.ratutor.R.layout.upper_lower_layout});
        // serie_item_layout takes slot 2 and serie_thumb_image slot 3, matching the casts to
        // RelativeLayout and ImageView in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.serie_item_layout, 2);
        sViewsWithIds.put(R.id.serie_thumb_image, 3);
    }

    public SerieWithoutIntroMultilayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the tree once, using the include and id tables to place each view in
        // the array of 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SerieWithoutIntroMultilayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the included binding as localFieldId 0.
        super(bindingComponent, root, 1
            , (com.selleria.ratutor.databinding.UpperLowerLayoutBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        // Makes the child report its changes to this binding through onFieldChange.
        setContainedBinding(this.includLayout);
        this.rootlayout.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view. The
        // following invalidateAll queues the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the catch-all bit 0x2, overwriting the all-ones initial value during
                // construction.
                mDirtyFlags = 0x2L;
        }
        includLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is accepted without being stored, and true is returned.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludLayout((com.selleria.ratutor.databinding.UpperLowerLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludLayout(com.selleria.ratutor.databinding.UpperLowerLayoutBinding IncludLayout, int fieldId) {
        // fieldId 0 sets bit 0x1, so a word of 0x2 becomes 0x3. Other ids return false and change
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reset happens before the child executes, so flags raised while it runs survive to
            // the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includLayout
        flag 1 (0x2L): null
        flag mapping end*/
}

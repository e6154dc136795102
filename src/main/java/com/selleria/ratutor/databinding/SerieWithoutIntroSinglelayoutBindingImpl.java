/*
 * Concrete binding for serie_without_intro_singlelayout. The static include and id tables let
 * mapBindings fill a four-entry array, and the constructor casts those entries into the parent's
 * fields. A dirty-bit long records whether a bind is pending. The layout declares no variables, so
 * a bind just clears the bits and runs the included UpperLowerLayoutBinding. Invalidation,
 * lifecycle owner and pending checks are forwarded to that child too.
 */
package com.selleria.ratutor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selleria.ratutor.R;

public class SerieWithoutIntroSinglelayoutBindingImpl extends SerieWithoutIntroSinglelayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the include found among its children, and slots 2 and 3 the
        // views mapped below.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"upper_lower_layout"},
            new int[] {1},
            new int[] {com.selleria.ratutor.R.layout.upper_lower_layout});
        // serie_item_layout maps to 2 and serie_thumb_image to 3, which is how bindings[2] and
        // bindings[3] get their casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.serie_item_layout, 2);
        sViewsWithIds.put(R.id.serie_thumb_image, 3);
    }

    public SerieWithoutIntroSinglelayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One pass over the tree with both tables yields the array of 4 that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SerieWithoutIntroSinglelayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single observable slot belongs to the included binding and is seen as localFieldId 0
        // in onFieldChange.
        super(bindingComponent, root, 1
            , (com.selleria.ratutor.databinding.UpperLowerLayoutBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        // Links the child so changes it reports reach onFieldChange.
        setContainedBinding(this.includLayout);
        this.rootlayout.setTag(null);
        // Attaches this binding to the root view as a tag so it can be retrieved later.
        // invalidateAll then requests the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2, the catch-all flag, is set, replacing the all-ones initial value.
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
        // Any variable id and value are ignored, and the method returns true.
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
        // Only fieldId 0 sets bit 0x1 (for example, 0x2 becomes 0x3); other ids return false and
        // leave the flags as they were.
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
            // Bits are reset before the child executes, so a change flagged during that run is
            // kept for the next one.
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

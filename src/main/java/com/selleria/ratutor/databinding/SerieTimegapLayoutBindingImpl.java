/*
 * Concrete binding for serie_timegap_layout. The static tables tell mapBindings which slot each
 * view fills, and the constructor casts those slots into the parent's fields. A single long of
 * dirty bits records pending work. The layout has no variables of its own, so a bind only clears
 * its flags and runs the included UpperLowerLayoutBinding. Rebind requests, lifecycle owners and
 * pending-state queries are also passed on to that child, so parent and child stay in step.
 */
package com.selleria.ratutor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selleria.ratutor.R;

public class SerieTimegapLayoutBindingImpl extends SerieTimegapLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 the included layout, and 2 to 5 the id-bearing views. The
        // include is registered on slot 0, so it is looked for among the root's children.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"upper_lower_layout"},
            new int[] {1},
            new int[] {com.selleria.ratutor.R.layout.upper_lower_layout});
        // Maps view ids to slots. For example, text_symbol_imageview goes to 3 and
        // serie_thumb_image to 4, which is why the constructor reads bindings[4] for
        // serieThumbImage and bindings[3] for textSymbolImageview.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.serie_item_layout, 2);
        sViewsWithIds.put(R.id.text_symbol_imageview, 3);
        sViewsWithIds.put(R.id.serie_thumb_image, 4);
        sViewsWithIds.put(R.id.title_tv, 5);
    }

    public SerieTimegapLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills an array of 6 entries from the two tables
        // before the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SerieTimegapLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the one observable slot, which holds the included binding and appears as
        // localFieldId 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.selleria.ratutor.databinding.UpperLowerLayoutBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Registers the child binding so the changes it reports reach onFieldChange.
        setContainedBinding(this.includLayout);
        this.rootlayout.setTag(null);
        // Tags the root with this binding so it can be found again from the view. invalidateAll
        // then schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the catch-all flag and has no variable behind it. Assigning it
                // replaces the all-ones start value, so right after construction the word is 0x2.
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
        // Nothing is stored: any id and value are ignored and true is returned.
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
        // Only fieldId 0 marks the include dirty, by setting bit 0x1; for example, 0x2 becomes
        // 0x3. Any other id returns false and leaves the flags alone.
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
            // Flags are cleared before the child runs, so a change the child reports during its
            // own bind sets a fresh bit instead of being wiped.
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

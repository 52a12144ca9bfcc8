/*
 * Binds the navigation divider item layout, whose root is the subtitle text view itself, to a
 * NavDivider's title. setNavDivider sets dirty bit 0x1 and invalidateAll, called from the
 * constructor, sets 0x2; executeBindings writes the title whenever either bit is set. The flags
 * are read and cleared under the instance lock, shared with the setter and hasPendingBindings.
 */
package com.jaldario.easychecktr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NavDividerItemLayoutBindingImpl extends NavDividerItemLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No views with ids only, so no id map is needed.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public NavDividerItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: index 0 is the root, which is also the bound text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private NavDividerItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // Clears the tag mapBindings used to locate the view.
        this.dividerSubtitle.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops a pending 0x1, which the 0x2 pass covers anyway through the 0x3
                // mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true before the constructor's invalidateAll, while the all-ones start value is
            // still set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 11 is accepted; anything else returns false, and a value of the wrong type
        // throws ClassCastException.
        if (11 == variableId) {
            setNavDivider((com.jaldario.easychecktr.ui.nav.NavigationModelItem.NavDivider) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNavDivider(@Nullable com.jaldario.easychecktr.ui.nav.NavigationModelItem.NavDivider NavDivider) {
        this.mNavDivider = NavDivider;
        // ORs 0x1 in so a pending full rebind stays set.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 11 before requesting the rebind.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so a bit set during binding is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String navDividerTitle = null;
        com.jaldario.easychecktr.ui.nav.NavigationModelItem.NavDivider navDivider = mNavDivider;

        // 0x3 covers both bits, so a new divider and a full rebind take the same path.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null divider leaves the title null.
                if (navDivider != null) {
                    // read navDivider.title
                    navDividerTitle = navDivider.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null title clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dividerSubtitle, navDividerTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

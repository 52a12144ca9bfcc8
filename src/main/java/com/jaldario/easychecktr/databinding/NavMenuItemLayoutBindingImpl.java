/*
 * Binds one navigation menu item and a click listener onto the single CheckedTextView of its
 * layout. Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the object's lock and writes only the
 * parts whose bits were set. Bit 0x4 is set only by invalidateAll, so the click listener is
 * attached on the first pass and not again. Clicks go through mCallback6 to
 * _internalCallbackOnClick, which reads the item and listener fields when the click happens.
 */
package com.jaldario.easychecktr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NavMenuItemLayoutBindingImpl extends NavMenuItemLayoutBinding implements com.jaldario.easychecktr.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public NavMenuItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gets one slot because the only bound view is the root, which lands at index
        // 0 and becomes navItemTitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private NavMenuItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckedTextView) bindings[0]
            );
        this.navItemTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.jaldario.easychecktr.generated.callback.OnClickListener(this, 1);
        // Sets the initial bit and schedules the first pass; because 0x4 is inside the 0x5 mask,
        // that pass also writes title, checked state and icon from whatever item is set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: 0x4 alone passes both the 0x4 and 0x5 tests in
                // executeBindings, so every view write runs on the next pass.
                mDirtyFlags = 0x4L;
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
        if (13 == variableId) {
            setNavMenuItem((com.jaldario.easychecktr.ui.nav.NavigationModelItem.NavMenuItem) variable);
        }
        else if (12 == variableId) {
            setNavListener((com.jaldario.easychecktr.ui.nav.NavigationAdapter.NavigationAdapterListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNavMenuItem(@Nullable com.jaldario.easychecktr.ui.nav.NavigationModelItem.NavMenuItem NavMenuItem) {
        this.mNavMenuItem = NavMenuItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setNavListener(@Nullable com.jaldario.easychecktr.ui.nav.NavigationAdapter.NavigationAdapterListener NavListener) {
        this.mNavListener = NavListener;
        synchronized(this) {
            // Bit 0x2 is not tested in executeBindings, so a new listener changes no view; it
            // still takes effect because the click callback reads mNavListener at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy, then clear, under the lock, so a setter that runs during this pass sets bits
            // for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jaldario.easychecktr.ui.nav.NavigationModelItem.NavMenuItem navMenuItem = mNavMenuItem;
        int navMenuItemTitleRes = 0;
        com.jaldario.easychecktr.ui.nav.NavigationAdapter.NavigationAdapterListener navListener = mNavListener;
        boolean navMenuItemChecked = false;
        int navMenuItemIcon = 0;

        // Mask 0x5 is the item bit plus the initial bit. For example, after only setNavListener
        // the flags are 0x2, 0x2 & 0x5 is 0, and no item getter runs.
        if ((dirtyFlags & 0x5L) != 0) {



                if (navMenuItem != null) {
                    // read navMenuItem.titleRes
                    navMenuItemTitleRes = navMenuItem.getTitleRes();
                    // read navMenuItem.checked
                    navMenuItemChecked = navMenuItem.getChecked();
                    // read navMenuItem.icon
                    navMenuItemIcon = navMenuItem.getIcon();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.navItemTitle.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.navItemTitle.setText(navMenuItemTitleRes);
            this.navItemTitle.setChecked(navMenuItemChecked);
            com.jaldario.easychecktr.util.BindingAdapterKt.bindDrawables(this.navItemTitle, navMenuItemIcon, null, null, null, null, null);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // navMenuItem
        com.jaldario.easychecktr.ui.nav.NavigationModelItem.NavMenuItem navMenuItem = mNavMenuItem;
        // navListener
        com.jaldario.easychecktr.ui.nav.NavigationAdapter.NavigationAdapterListener navListener = mNavListener;
        // navListener != null
        boolean navListenerJavaLangObjectNull = false;



        // Fields are copied into locals first; a null listener makes the click do nothing, while a
        // null item is still passed on.
        navListenerJavaLangObjectNull = (navListener) != (null);
        if (navListenerJavaLangObjectNull) {




            navListener.onNavMenuItemClicked(navMenuItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): navMenuItem
        flag 1 (0x2L): navListener
        flag 2 (0x4L): null
    flag mapping end*/
}

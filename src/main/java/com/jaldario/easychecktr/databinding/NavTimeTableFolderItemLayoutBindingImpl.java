/*
 * Shows a time-table folder's email folder text in one TextView and forwards clicks on it, with
 * the folder, to a navigation listener. Setters store a value, set a dirty bit and request a
 * rebind. executeBindings takes and clears the bits under the lock and updates only what changed.
 * Bit 0x4 comes only from invalidateAll, so mCallback7 is attached once, and
 * _internalCallbackOnClick reads the current fields when a click arrives.
 */
package com.jaldario.easychecktr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NavTimeTableFolderItemLayoutBindingImpl extends NavTimeTableFolderItemLayoutBinding implements com.jaldario.easychecktr.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public NavTimeTableFolderItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One binding slot: the root view at index 0 is the title TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private NavTimeTableFolderItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.navItemTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.jaldario.easychecktr.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones field initializer with 0x4; since 0x4 is in the 0x6 mask, the
        // first pass both attaches the listener and sets the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ids 12 and 14 are the ids the setters pass to notifyPropertyChanged; any other id
        // returns false without storing anything.
        if (12 == variableId) {
            setNavListener((com.jaldario.easychecktr.ui.nav.NavigationAdapter.NavigationAdapterListener) variable);
        }
        else if (14 == variableId) {
            setNavRailTimeTableFolder((com.jaldario.easychecktr.ui.nav.NavigationModelItem.NavRailTimeTableFolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNavListener(@Nullable com.jaldario.easychecktr.ui.nav.NavigationAdapter.NavigationAdapterListener NavListener) {
        this.mNavListener = NavListener;
        synchronized(this) {
            // Bit 0x1 is in neither mask that executeBindings tests, so a new listener changes no
            // view and is read only when a click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setNavRailTimeTableFolder(@Nullable com.jaldario.easychecktr.ui.nav.NavigationModelItem.NavRailTimeTableFolder NavRailTimeTableFolder) {
        this.mNavRailTimeTableFolder = NavRailTimeTableFolder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jaldario.easychecktr.ui.nav.NavigationAdapter.NavigationAdapterListener navListener = mNavListener;
        // Stays null when the folder is null, and a TextView shows null text as empty.
        java.lang.String navRailTimeTableFolderEmailFolder = null;
        com.jaldario.easychecktr.ui.nav.NavigationModelItem.NavRailTimeTableFolder navRailTimeTableFolder = mNavRailTimeTableFolder;

        // Mask 0x6 is the folder bit plus the initial bit. For example, flags 0x1 from
        // setNavListener alone give 0x1 & 0x6 = 0, so getEmailFolder is not called.
        if ((dirtyFlags & 0x6L) != 0) {



                if (navRailTimeTableFolder != null) {
                    // read navRailTimeTableFolder.emailFolder
                    navRailTimeTableFolderEmailFolder = navRailTimeTableFolder.getEmailFolder();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.navItemTitle.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // This adapter leaves the view alone when the new text matches what it already shows,
            // so a repeated pass with the same folder does not reset the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.navItemTitle, navRailTimeTableFolderEmailFolder);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // navListener
        com.jaldario.easychecktr.ui.nav.NavigationAdapter.NavigationAdapterListener navListener = mNavListener;
        // navListener != null
        boolean navListenerJavaLangObjectNull = false;
        // navRailTimeTableFolder
        com.jaldario.easychecktr.ui.nav.NavigationModelItem.NavRailTimeTableFolder navRailTimeTableFolder = mNavRailTimeTableFolder;



        // A null listener makes the click a no-op, while a null folder is still handed to the
        // listener.
        navListenerJavaLangObjectNull = (navListener) != (null);
        if (navListenerJavaLangObjectNull) {




            navListener.onNavRailTimeTableFolderClicked(navRailTimeTableFolder);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): navListener
        flag 1 (0x2L): navRailTimeTableFolder
        flag 2 (0x4L): null
    flag mapping end*/
}

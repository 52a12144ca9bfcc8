/*
 * Maps the main screen's views into numbered slots and hands them to the superclass constructor,
 * cast to their types. sViewsWithIds is the id-to-slot table that mapBindings uses to fill the
 * array. The layout has no variables and no observed fields, so setVariable, onFieldChange and
 * executeBindings never touch a view. The single dirty bit still cycles, so hasPendingBindings
 * reports a pass as pending until executeBindings runs.
 */
package com.jaldario.easychecktr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldario.easychecktr.R;

/**
 * Binding for activity_main. No view carries an expression: the root is slot 0 and every other
 * view is found by its id, so binding only clears the dirty flag.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout pulls in no included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot number here must match the index the constructor reads. nav_host_fragment is
        // slot 1 and becomes navHostFragment, and bottom_app_bar is slot 2 and becomes
        // bottomAppBar.
        sViewsWithIds.put(R.id.nav_host_fragment, 1);
        sViewsWithIds.put(R.id.bottom_app_bar, 2);
        sViewsWithIds.put(R.id.bottom_app_bar_content_container, 3);
        sViewsWithIds.put(R.id.bottom_app_bar_chevron, 4);
        sViewsWithIds.put(R.id.bottom_app_bar_title, 5);
        sViewsWithIds.put(R.id.fab, 6);
        sViewsWithIds.put(R.id.bottom_nav_drawer, 7);
    }

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root and the seven views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order. So slot 0, the root, is passed
        // sixth as coordinatorLayout, and slot 1 is passed last as navHostFragment.
        super(bindingComponent, root, 0
            , (com.google.android.material.bottomappbar.BottomAppBar) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.fragment.app.FragmentContainerView) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (androidx.fragment.app.FragmentContainerView) bindings[1]
            );
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flag is the whole pass; after it, hasPendingBindings returns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Wires the search layout's views and, on a full invalidation, applies inset padding to the root
 * and shows or hides a group of views by a static flag on MainActivity. Five views at indices 0 to
 * 4 are tagged in the layout, and the other twelve are found by id. executeBindings acts only on
 * dirty bit 0x2, which only invalidateAll sets. setMain stores its value without raising a bit.
 * The views therefore follow MainActivity.Companion.isTRA() as it was read at the last full bind,
 * not at each setMain call.
 */
package com.jaldario.easychecktr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaldario.easychecktr.R;

public class FragmentSearchBindingImpl extends FragmentSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids fill indices 5 to 16; together with tagged indices 0 to 4 that makes 17 slots.
        sViewsWithIds.put(R.id.search_toolbar, 5);
        sViewsWithIds.put(R.id.title_text_view, 6);
        sViewsWithIds.put(R.id.search_station, 7);
        sViewsWithIds.put(R.id.search_station_start, 8);
        sViewsWithIds.put(R.id.search_station_end, 9);
        sViewsWithIds.put(R.id.btnDatePickerDialog, 10);
        sViewsWithIds.put(R.id.btnTimePickerDialog, 11);
        sViewsWithIds.put(R.id.within_time, 12);
        sViewsWithIds.put(R.id.train_type, 13);
        sViewsWithIds.put(R.id.search_mail_IB, 14);
        sViewsWithIds.put(R.id.ad_view_container, 15);
        sViewsWithIds.put(R.id.search_suggestion_container, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The inner LinearLayout at index 1 has no public field. It is hidden or shown together with
     * the city spinners.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // variables
    private boolean mOldBooleanTrue;

    public FragmentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the 17-slot array the private constructor casts
        // into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.view.View) bindings[3]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.Spinner) bindings[2]
            , (android.widget.Button) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.Spinner) bindings[9]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Spinner) bindings[13]
            , (android.widget.Spinner) bindings[12]
            );
        // Clears the tags of the five tagged views, indices 0 to 4, leaving those tags free.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.sapcerV1.setTag(null);
        this.searchCityEnd.setTag(null);
        this.searchCityStart.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 0x2 outright. Bit 0x1, named for main, is never tested by
                // executeBindings.
                mDirtyFlags = 0x2L;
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
        // Only id 10 is handled, by routing it to setMain; any other id returns false.
        if (10 == variableId) {
            setMain((com.jaldario.easychecktr.ui.MainActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMain(@Nullable com.jaldario.easychecktr.ui.MainActivity Main) {
        // Stores the value only, with no dirty bit and no rebind, so this call does not refresh
        // any view.
        this.mMain = Main;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means an invalidateAll made during this pass is
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean notMainTRA = false;

        // isTRA() is read only here, so a change to it reaches the views only after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
                // read !com.jaldario.easychecktr.ui.MainActivity.Companion.isTRA()
                notMainTRA = !com.jaldario.easychecktr.ui.MainActivity.Companion.isTRA();
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // mOldBooleanTrue is false on the first full pass and true on every later one. The
            // slot it pairs with always gets the constant true.
            com.jaldario.easychecktr.util.BindingAdapterKt.applySystemWindowInsetsPadding(this.mboundView0, false, this.mOldBooleanTrue, false, false, false, true, false, false);
            // The same notMainTRA value goes to the inner layout, the spacer and both city
            // spinners, so all four always share one state.
            com.jaldario.easychecktr.util.BindingAdapterKt.bindGoneIf(this.mboundView1, notMainTRA);
            com.jaldario.easychecktr.util.BindingAdapterKt.bindGoneIf(this.sapcerV1, notMainTRA);
            com.jaldario.easychecktr.util.BindingAdapterKt.bindGoneIf(this.searchCityEnd, notMainTRA);
            com.jaldario.easychecktr.util.BindingAdapterKt.bindGoneIf(this.searchCityStart, notMainTRA);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Set after the calls above, so they read the earlier value.
            this.mOldBooleanTrue = true;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): main
        flag 1 (0x2L): null
    flag mapping end*/
}

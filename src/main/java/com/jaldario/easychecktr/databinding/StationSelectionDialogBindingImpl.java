/*
 * Fills the station dialog binding and shows or hides the city spinners and one spacer by a static
 * check on MainActivity.Companion.isTRA. The constructor maps eight views, clears the tags on the
 * tagged ones and calls invalidateAll, which sets bit 0x2 and schedules a pass. executeBindings
 * reads isTRA only when that bit is set, and hides searchCityStart, searchCityEnd and spacerV1
 * when it returns false. setMain stores the activity but marks nothing dirty, so it never triggers
 * a pass.
 */
package com.jaldario.easychecktr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldario.easychecktr.R;

public class StationSelectionDialogBindingImpl extends StationSelectionDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no expression are located by id, and the value stored is their slot in the
        // bindings array. The station spinners and two spacers land in slots 4 to 7, after the
        // tagged views in slots 1 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.spacer_h, 4);
        sViewsWithIds.put(R.id.search_station_start, 5);
        sViewsWithIds.put(R.id.spacer_v2, 6);
        sViewsWithIds.put(R.id.search_station_end, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public StationSelectionDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 for the root, 1 to 3 for the tagged views, and 4 to 7 for the id-mapped
        // views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private StationSelectionDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order the superclass constructor lists its parameters. For
        // example, slot 3 becomes searchCityEnd and slot 1 becomes searchCityStart.
        super(bindingComponent, root, 0
            , (android.widget.Spinner) bindings[3]
            , (android.widget.Spinner) bindings[1]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.Spinner) bindings[5]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the three tagged views carried binding tags for mapBindings, so only
        // their tags are cleared.
        this.searchCityEnd.setTag(null);
        this.searchCityStart.setTag(null);
        this.spacerV1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only stores the reference. No dirty bit, notification or rebind follows, so this call
        // does not refresh the views.
        this.mMain = Main;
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
        boolean notTRA = false;

        // isTRA is read only on a full invalidation, so a later change in its result shows up only
        // after invalidateAll runs again.
        if ((dirtyFlags & 0x2L) != 0) {

                // read !com.jaldario.easychecktr.ui.MainActivity.Companion.isTRA()
                notTRA = !com.jaldario.easychecktr.ui.MainActivity.Companion.isTRA();
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // One flag drives all three views. For example, isTRA returning false makes notTRA
            // true and hides both city spinners and spacerV1.
            com.jaldario.easychecktr.util.BindingAdapterKt.bindGoneIf(this.searchCityEnd, notTRA);
            com.jaldario.easychecktr.util.BindingAdapterKt.bindGoneIf(this.searchCityStart, notTRA);
            com.jaldario.easychecktr.util.BindingAdapterKt.bindGoneIf(this.spacerV1, notTRA);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): main
        flag 1 (0x2L): android.databinding.tool.SCOPE_ROOT
    flag mapping end*/
}

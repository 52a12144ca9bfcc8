/*
 * Wires the scenic share layout's views and applies one window-inset padding call to the root
 * layout. Fifteen views are found by id through sViewsWithIds, and the root LinearLayout sits at
 * index 0. executeBindings acts only on dirty bit 0x4, and only invalidateAll sets that bit.
 * setMain and setTimetable store their values without raising a bit or requesting a rebind.
 * Setting them therefore leaves the views unchanged, and no binding here reads them.
 */
package com.jaldario.easychecktr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaldario.easychecktr.R;

public class FragmentScenicShareBindingImpl extends FragmentScenicShareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids fill indices 1 to 15. Only index 0, the root, is a tagged view, which gives 16
        // slots.
        sViewsWithIds.put(R.id.scenic_share_toolbar, 1);
        sViewsWithIds.put(R.id.scenic_share_title_text_view, 2);
        sViewsWithIds.put(R.id.post_text_view, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.name_text_field, 5);
        sViewsWithIds.put(R.id.phone_text_field, 6);
        sViewsWithIds.put(R.id.address_text_field, 7);
        sViewsWithIds.put(R.id.dsp_text_field, 8);
        sViewsWithIds.put(R.id.select_pic_bt, 9);
        sViewsWithIds.put(R.id.add_location_bt, 10);
        sViewsWithIds.put(R.id.my_location_bt, 11);
        sViewsWithIds.put(R.id.pic_layout, 12);
        sViewsWithIds.put(R.id.pic0_image_view, 13);
        sViewsWithIds.put(R.id.pic1_image_view, 14);
        sViewsWithIds.put(R.id.pic2_image_view, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private boolean mOldBooleanTrue;

    public FragmentScenicShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 16 covers indices 0 to 15 of the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentScenicShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.ImageButton) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.ImageButton) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root was tagged for binding, so only its tag is cleared.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the setup bit. Bits 0x1 and 0x2 are named for main and timetable, but
                // nothing here sets them.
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
        // Ids 10 and 16 route to setMain and setTimetable; any other id returns false. A value of
        // the wrong type fails its cast with ClassCastException.
        if (10 == variableId) {
            setMain((com.jaldario.easychecktr.ui.MainActivity) variable);
        }
        else if (16 == variableId) {
            setTimetable((com.jaldario.easychecktr.data.RailTimeTable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMain(@Nullable com.jaldario.easychecktr.ui.MainActivity Main) {
        // Stores the value only, with no dirty bit, no notifyPropertyChanged and no rebind
        // request.
        this.mMain = Main;
    }
    @Override
    public void setTimetable(@Nullable com.jaldario.easychecktr.data.RailTimeTable Timetable) {
        this.mTimetable = Timetable;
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
            // Reading and clearing under the lock means a concurrent invalidateAll lands in the
            // next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // mOldBooleanTrue is false on the first full pass and true on every later one. The
            // slot it pairs with always gets the constant true.
            com.jaldario.easychecktr.util.BindingAdapterKt.applySystemWindowInsetsPadding(this.mboundView0, false, this.mOldBooleanTrue, false, false, false, true, false, false);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Set after the call, so the call above sees the earlier value.
            this.mOldBooleanTrue = true;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): main
        flag 1 (0x2L): timetable
        flag 2 (0x4L): null
    flag mapping end*/
}

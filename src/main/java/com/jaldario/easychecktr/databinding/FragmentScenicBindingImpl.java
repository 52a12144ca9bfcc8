/*
 * Concrete binding for the fragment_scenic layout. The constructor maps the view tree into an
 * 11-slot array, passes the typed views to FragmentScenicBinding and requests a full bind. Only
 * dirty bit 0x2 is tested. executeBindings applies fixed inset padding, visibility and image
 * settings, then records the previous value the padding adapter sees next time. setMain stores the
 * activity without marking anything dirty, and no view value is read from it.
 */
package com.jaldario.easychecktr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldario.easychecktr.R;
import com.jaldario.easychecktr.ui.MainActivity;
import com.jaldario.easychecktr.util.BindingAdapterKt;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentScenicBindingImpl extends FragmentScenicBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These six views get slots 5 to 10 in the bindings array; the constructor reads slots 0
        // to 4 for the rest.
        sViewsWithIds.put(R.id.scenic_toolbar, 5);
        sViewsWithIds.put(R.id.title_text_view_toolbar, 6);
        sViewsWithIds.put(R.id.auth_bt, 7);
        sViewsWithIds.put(R.id.scenic_share_bt, 8);
        sViewsWithIds.put(R.id.filter_sp, 9);
        sViewsWithIds.put(R.id.ad_view_container, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    // previous constant argument passed to applySystemWindowInsetsPadding
    private boolean mOldBooleanTrue;

    public FragmentScenicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array length, covering indices 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentScenicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[10]
            , (Button) bindings[7]
            , (Spinner) bindings[9]
            , (RecyclerView) bindings[4]
            , (Button) bindings[8]
            , (Toolbar) bindings[5]
            , (ImageButton) bindings[2]
            , (TextView) bindings[6]
            , (ImageButton) bindings[1]
            , (CircleImageView) bindings[3]
            );
        // Slot 0 holds the root LinearLayout, which receives inset padding in executeBindings.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.switchBt.setTag(null);
        this.uploadBt.setTag(null);
        this.userProfileImageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the one bit executeBindings tests, so setting it refreshes every bound
                // view.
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
        // Only variable id 10, the activity, is accepted; any other id returns false and changes
        // nothing.
        if (10 == variableId) {
            setMain((MainActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMain(@Nullable MainActivity Main) {
        // Stores the reference only: no dirty bit is set and no rebind is requested.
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
            // Taking and clearing the bits under the lock keeps a concurrent invalidateAll from
            // being lost; its bit stays set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // mOldBooleanTrue is false on the first bind and true on every later one, and both
            // padding calls receive it as the previous value.
            BindingAdapterKt.applySystemWindowInsetsPadding(this.mboundView0, false, mOldBooleanTrue, false, false, false, true, false, false);
            BindingAdapterKt.applySystemWindowInsetsPadding(this.recyclerView, false, mOldBooleanTrue, false, mOldBooleanTrue, false, true, false, true);
            BindingAdapterKt.bindGoneIf(this.switchBt, false);
            BindingAdapterKt.bindGoneIf(this.uploadBt, true);
            BindingAdapterKt.bindGlideSrc(this.userProfileImageView, null, false, true);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Set after the adapter calls so that only the first bind passes false.
            mOldBooleanTrue = true;
            mOldBooleanTrue = true;
            mOldBooleanTrue = true;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

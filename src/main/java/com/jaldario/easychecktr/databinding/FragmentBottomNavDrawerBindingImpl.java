/*
 * The constructor gathers six views into slots, hands five of them to the base class, and clears
 * the tags of the two views that are bound by expression. Setting the account or invalidating
 * raises a dirty bit and requests a rebind. executeBindings then takes and clears the bits under a
 * lock. When either bit is set, it picks the image source and passes it to bindGlideSrc.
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
 * Binds the drawer's profile image to currentUserAccount's avatar as a circle, or to the app logo
 * while no account is set. Dirty bit 0x1 means the account changed; bit 0x2 means a full rebind.
 */
public class FragmentBottomNavDrawerBindingImpl extends FragmentBottomNavDrawerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no expressions take slots 2 to 5, after the root and the profile
        // image.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrim_view, 2);
        sViewsWithIds.put(R.id.background_container, 3);
        sViewsWithIds.put(R.id.account_recycler_view, 4);
        sViewsWithIds.put(R.id.nav_recycler_view, 5);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    /**
     * Six slots: 0 is the CoordinatorLayout root, 1 is the profile image, and 2 to 5 are the
     * id-only views listed in sViewsWithIds.
     */
    public FragmentBottomNavDrawerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentBottomNavDrawerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, so slot 4 is the account
        // list and slot 1 is the profile image. A wrong index would cast the wrong view or fail.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.profileImageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit replaces the all-ones starting value, and executeBindings
                // treats it the same as an account change.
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
        // The id 4 is the one setCurrentUserAccount notifies with. Any other id returns false and
        // leaves the binding unchanged, and a value of another type fails the cast.
        if (4 == variableId) {
            setCurrentUserAccount((com.jaldario.easychecktr.data.TrainInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrentUserAccount(@Nullable com.jaldario.easychecktr.data.TrainInfo CurrentUserAccount) {
        // The field is written before the bit is raised, so the pass that sees 0x1 reads the new
        // account. notifyPropertyChanged(4) informs observers of this binding, and requestRebind
        // schedules the pass.
        this.mCurrentUserAccount = CurrentUserAccount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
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
        com.jaldario.easychecktr.data.TrainInfo currentUserAccount = mCurrentUserAccount;
        boolean currentUserAccountJavaLangObjectNull = false;
        int profileImageSrc = 0;

        // Mask 0x3 covers both bits. Example: after setCurrentUserAccount with an account whose
        // avatar is some drawable id, dirtyFlags is 0x1. Then 0x1 & 0x3 is 1, and that avatar id
        // becomes profileImageSrc.
        if ((dirtyFlags & 0x3L) != 0) {

                // read currentUserAccount != null
                currentUserAccountJavaLangObjectNull = (currentUserAccount) != (null);
                // read currentUserAccount != null ? currentUserAccount.avatar : @drawable/ezc_tr_logo
                profileImageSrc = currentUserAccountJavaLangObjectNull ? currentUserAccount.getAvatar() : R.drawable.ezc_tr_logo;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.jaldario.easychecktr.util.BindingAdapterKt.bindGlideSrc(this.profileImageView, profileImageSrc, false, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currentUserAccount
        flag 1 (0x2L): null
    flag mapping end*/
}

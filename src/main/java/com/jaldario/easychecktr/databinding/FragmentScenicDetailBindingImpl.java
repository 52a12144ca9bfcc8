/*
 * Fills the scenic detail screen's views from an Info object and applies fixed setup to window
 * insets and images. setInfo stores the object, raises dirty bit 0x1 and requests a rebind, while
 * invalidateAll raises bit 0x2. executeBindings then takes and clears the bits under the object's
 * lock. It rebuilds the four text values and the dial-button flag whenever either bit is set, but
 * runs the inset padding and image calls only when bit 0x2 is set. The mOldBooleanTrue field
 * carries state between passes: it is false on the first full bind and true after it.
 */
package com.jaldario.easychecktr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaldario.easychecktr.R;

public class FragmentScenicDetailBindingImpl extends FragmentScenicDetailBinding {

    /**
     * Null because this layout maps no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id fill binding indices 14 to 18. Indices 0 to 13 are the views the
        // layout marks for binding, which makes 19 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.detail_toolbar, 14);
        sViewsWithIds.put(R.id.ad_view_container, 15);
        sViewsWithIds.put(R.id.email_card_view, 16);
        sViewsWithIds.put(R.id.navigation_bt, 17);
        sViewsWithIds.put(R.id.attachment_recycler_view, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private boolean mOldBooleanTrue;

    public FragmentScenicDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the 19-slot array that the private constructor
        // casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentScenicDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[9]
            );
        // Clearing the tags that mapBindings used to find the bound views leaves each tag free for
        // other use. The 14 calls here cover indices 0 to 13.
        this.addressTextView.setTag(null);
        this.descriptionTextView.setTag(null);
        this.dialBt.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.menuItemConstraintLayout.setTag(null);
        this.nameTextView.setTag(null);
        this.nestedScrollView.setTag(null);
        this.star1ImageView.setTag(null);
        this.star2ImageView.setTag(null);
        this.star3ImageView.setTag(null);
        this.star4ImageView.setTag(null);
        this.star5ImageView.setTag(null);
        this.telTextView.setTag(null);
        this.userProfileImageView.setTag(null);
        // Links the root view to this binding so the binding can be looked up again from the view.
        setRootTag(root);
        // Starts with bit 0x2, so the first pass runs both the text block and the setup block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the bit. Bit 0x2 alone still passes the 0x3 test in
                // executeBindings (0x2 & 0x3 = 0x2), so the text is rebuilt from mInfo as well.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set, that is, between a setter or invalidateAll call and
            // the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is handled, by routing it to setInfo. Any other id returns false and
        // nothing is stored. A value of the wrong type fails the cast with ClassCastException.
        if (8 == variableId) {
            setInfo((com.jaldario.easychecktr.logic.ptx.Info) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.jaldario.easychecktr.logic.ptx.Info Info) {
        this.mInfo = Info;
        synchronized(this) {
            // Bit 0x1 covers only the Info-derived views, so the setup block under 0x2 is not
            // repeated after setInfo.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared together under the lock, so a setInfo call made
            // during this pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoAdd = null;
        java.lang.String infoName = null;
        java.lang.String infoDescription = null;
        com.jaldario.easychecktr.logic.ptx.Info info = mInfo;
        java.lang.String addressText = null;
        boolean infoTelEqualsNotProvided = false;
        java.lang.String nameText = null;
        java.lang.String infoTel = null;
        java.lang.String telText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null info, all four values stay null. Each label then reads as its prefix
                // followed by the text null, the description view gets null, and the dial flag
                // stays false.
                if (info != null) {
                    // read info.add
                    infoAdd = info.getAdd();
                    // read info.name
                    infoName = info.getName();
                    // read info.description
                    infoDescription = info.getDescription();
                    // read info.tel
                    infoTel = info.getTel();
                }


                // Each label is a fixed prefix joined to the raw field. For example, an add value
                // of X gives the address prefix followed by X.
                addressText = "地址: " + infoAdd;
                nameText = "名稱: " + infoName;
                telText = "電話: " + infoTel;
                // read info.tel.equals("無提供")
                infoTelEqualsNotProvided = (infoTel) != null ? ((infoTel).equals("無提供")) : false;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressTextView, addressText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionTextView, infoDescription);
            // Passes the tel flag to bindGoneIf for the dial button.
            com.jaldario.easychecktr.util.BindingAdapterKt.bindGoneIf(this.dialBt, infoTelEqualsNotProvided);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextView, nameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.telTextView, telText);
        }
            // Only invalidateAll sets bit 0x2, so these inset and image calls run on the first
            // pass and on later full invalidations, never after setInfo alone.
            if ((dirtyFlags & 0x2L) != 0) {

                // mOldBooleanTrue is false on the first full pass and true on every later one. The
                // slot it pairs with always gets the constant true.
                com.jaldario.easychecktr.util.BindingAdapterKt.applySystemWindowInsetsPadding(this.menuItemConstraintLayout, false, false, false, this.mOldBooleanTrue, false, false, false, true);
                com.jaldario.easychecktr.util.BindingAdapterKt.applySystemWindowInsetsPadding(this.nestedScrollView, false, this.mOldBooleanTrue, false, false, false, true, false, false);
                // Each star and the profile image get a null source with the same two flags.
                com.jaldario.easychecktr.util.BindingAdapterKt.bindGlideSrc(this.star1ImageView, null, false, true);
                com.jaldario.easychecktr.util.BindingAdapterKt.bindGlideSrc(this.star2ImageView, null, false, true);
                com.jaldario.easychecktr.util.BindingAdapterKt.bindGlideSrc(this.star3ImageView, null, false, true);
                com.jaldario.easychecktr.util.BindingAdapterKt.bindGlideSrc(this.star4ImageView, null, false, true);
                com.jaldario.easychecktr.util.BindingAdapterKt.bindGlideSrc(this.star5ImageView, null, false, true);
                com.jaldario.easychecktr.util.BindingAdapterKt.bindGlideSrc(this.userProfileImageView, null, false, true);
            }
        if ((dirtyFlags & 0x2L) != 0) {

            // Updated after the calls above, so those calls see the value from before this pass.
            this.mOldBooleanTrue = true;
            this.mOldBooleanTrue = true;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}

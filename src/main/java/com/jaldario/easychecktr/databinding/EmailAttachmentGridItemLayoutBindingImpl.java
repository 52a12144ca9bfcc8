/*
 * Drives the grid image from the attachment. setEmailAttachment stores the value, sets bit 0x1,
 * announces property 5 and requests a rebind. executeBindings later takes and clears the flags
 * under the lock. Both view updates share one mask, so any change resets the description and
 * reloads the picture. Only contentDesc and resId are read in that pass.
 */
package com.jaldario.easychecktr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds an EmailAttachment to the grid image: its content description and its drawable, center
 * cropped. Dirty bit 0x1 means the attachment changed; bit 0x2 means a full rebind.
 */
public class EmailAttachmentGridItemLayoutBindingImpl extends EmailAttachmentGridItemLayoutBinding  {

    /**
     * Null because the only view is the root image, so there are no includes to describe.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because the root is found without an id lookup.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public EmailAttachmentGridItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root is the image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private EmailAttachmentGridItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 serves as both the root and attachmentImageView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[0]
            );
        this.attachmentImageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Since 0x2 & 0x3 = 0x2, a full rebind updates the description and image just as
                // an attachment change does.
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
        // 5 is the attachment's variable id, the same id setEmailAttachment passes to
        // notifyPropertyChanged. Any other id returns false and changes nothing.
        if (5 == variableId) {
            setEmailAttachment((com.jaldario.easychecktr.data.EmailAttachment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmailAttachment(@Nullable com.jaldario.easychecktr.data.EmailAttachment EmailAttachment) {
        this.mEmailAttachment = EmailAttachment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and zeroed under the lock, so a set that arrives during this
            // pass waits for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String emailAttachmentContentDesc = null;
        com.jaldario.easychecktr.data.EmailAttachment emailAttachment = mEmailAttachment;
        int emailAttachmentResId = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null attachment the description stays null and the id stays 0, and both
                // are still applied to the view.
                if (emailAttachment != null) {
                    // read emailAttachment.contentDesc
                    emailAttachmentContentDesc = emailAttachment.getContentDesc();
                    // read emailAttachment.resId
                    emailAttachmentResId = emailAttachment.getResId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.attachmentImageView.setContentDescription(emailAttachmentContentDesc);
            }
            // Passes the drawable resource id to bindGlideSrc with flags true and false, the
            // reverse of the drawer avatar's false and true.
            com.jaldario.easychecktr.util.BindingAdapterKt.bindGlideSrc(this.attachmentImageView, emailAttachmentResId, true, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emailAttachment
        flag 1 (0x2L): null
    flag mapping end*/
}

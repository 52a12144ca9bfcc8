/*
 * Pushes a RailTimeTableAttachment onto a layout whose root is its only ImageView.
 * setEmailAttachment stores the value, sets dirty bit 0x1, notifies property 5 and requests a
 * rebind, while invalidateAll from the constructor sets 0x2. executeBindings takes and clears the
 * bits under the lock. It then sets the content description and loads the resource through
 * bindGlideSrc whenever either bit is set.
 */
package com.jaldario.easychecktr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TimeTableAttachmentGridItemLayoutBindingImpl extends TimeTableAttachmentGridItemLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public TimeTableAttachmentGridItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough because the root view is the ImageView itself, handed to the
        // superclass as attachmentImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TimeTableAttachmentGridItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[0]
            );
        // No separate root field is kept since the ImageView is the root; its binding tag is
        // cleared here.
        this.attachmentImageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with the root bit. That bit still passes the 0x3
                // check, so the image and the description are rebound.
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
        // Only id 5 is handled. Other ids return false and leave the binding unchanged.
        if (5 == variableId) {
            setEmailAttachment((com.jaldario.easychecktr.data.RailTimeTableAttachment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmailAttachment(@Nullable com.jaldario.easychecktr.data.RailTimeTableAttachment EmailAttachment) {
        this.mEmailAttachment = EmailAttachment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
            // Copying and clearing under the lock keeps a set call made during binding from being
            // lost, because it sets a new bit and requests another pass.
            mDirtyFlags = 0;
        }
        int emailAttachmentResId = 0;
        java.lang.String emailAttachmentContentDesc = null;
        com.jaldario.easychecktr.data.RailTimeTableAttachment emailAttachment = mEmailAttachment;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null attachment, resource id 0 and a null description are bound. This
                // clears the previous item's description.
                if (emailAttachment != null) {
                    // read emailAttachment.resId
                    emailAttachmentResId = emailAttachment.getResId();
                    // read emailAttachment.contentDesc
                    emailAttachmentContentDesc = emailAttachment.getContentDesc();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setContentDescription is guarded behind build SDK 4. On lower levels only the image
            // is bound.
            if(getBuildSdkInt() >= 4) {
                this.attachmentImageView.setContentDescription(emailAttachmentContentDesc);
            }
            // Runs on either bit, so each new attachment reloads the image with the id read above,
            // which is 0 when the attachment is null.
            com.jaldario.easychecktr.util.BindingAdapterKt.bindGlideSrc(this.attachmentImageView, emailAttachmentResId, true, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emailAttachment
        flag 1 (0x2L): android.databinding.tool.SCOPE_ROOT
    flag mapping end*/
}

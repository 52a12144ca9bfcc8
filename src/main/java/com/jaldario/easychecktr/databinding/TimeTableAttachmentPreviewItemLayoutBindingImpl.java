/*
 * Binds one RailTimeTableAttachment to a single ImageView by setting its content description and
 * loading its image resource through bindGlideSrc. The setter and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings later copies and clears those bits under the
 * instance lock, then pushes the attachment's values to the view.
 */
package com.jaldario.easychecktr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TimeTableAttachmentPreviewItemLayoutBindingImpl extends TimeTableAttachmentPreviewItemLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public TimeTableAttachmentPreviewItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of size 1 from root, and index 0 is the ImageView handed to
        // the superclass; with no includes and no id map, nothing else is collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TimeTableAttachmentPreviewItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[0]
            );
        this.attachmentImageView.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first binding pass writes the view even if no
        // attachment has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks everything as stale; executeBindings tests the mask 0x3, so either
                // this bit or the attachment bit 0x1 triggers an update.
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
        // Only variable id 5 is accepted, the same id passed to notifyPropertyChanged below; any
        // other id returns false and changes nothing.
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
            // OR-ing keeps a pending 0x2 full-rebind bit that executeBindings has not yet
            // consumed.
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
            // Copying and zeroing under the lock means a setter that runs during this pass leaves
            // fresh bits for the next rebind instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int emailAttachmentResId = 0;
        com.jaldario.easychecktr.data.RailTimeTableAttachment emailAttachment = mEmailAttachment;
        java.lang.String emailAttachmentContentDesc = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null attachment the defaults are written instead, resId 0 and a null
                // description, so the previous item's values are not left in place.
                if (emailAttachment != null) {
                    // read emailAttachment.resId
                    emailAttachmentResId = emailAttachment.getResId();
                    // read emailAttachment.contentDesc
                    emailAttachmentContentDesc = emailAttachment.getContentDesc();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The content description is written only when the reported build SDK level is at
            // least 4.
            if (getBuildSdkInt() >= 4) {
                this.attachmentImageView.setContentDescription(emailAttachmentContentDesc);
            }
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

/*
 * Keeps the one image view of an attachment grid item in step with a ScenicHotspotAttachment.
 * setHotspotAttachment sets dirty bit 0x1 and invalidateAll sets bit 0x2; both then call
 * requestRebind. executeBindings later takes the bits, clears them and copies the attachment's
 * content description and resource id onto the view. Every read and write of mDirtyFlags happens
 * inside synchronized(this), so a setter and a binding pass on different threads share the flags
 * consistently.
 */
package com.jaldario.easychecktr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ScenicHotspotAttachmentGridItemLayoutBindingImpl extends ScenicHotspotAttachmentGridItemLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ScenicHotspotAttachmentGridItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a one-slot array; with no includes and no id-only views, the single
        // bound view lands at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ScenicHotspotAttachmentGridItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[0]
            );
        this.attachmentImageView.setTag(null);
        setRootTag(root);
        // A full invalidation here means the first binding pass writes the view even if no
        // attachment is ever set; it also replaces the all-ones starting value of mDirtyFlags with
        // 0x2.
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
        // Only variable id 7 is handled; any other id returns false, so the caller can tell this
        // binding did not take it.
        if (7 == variableId) {
            setHotspotAttachment((com.jaldario.easychecktr.data.ScenicHotspotAttachment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHotspotAttachment(@Nullable com.jaldario.easychecktr.data.ScenicHotspotAttachment HotspotAttachment) {
        this.mHotspotAttachment = HotspotAttachment;
        synchronized(this) {
            // OR rather than assignment keeps any pending 0x2 bit, so a full invalidation queued
            // earlier still runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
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
            // Copying the flags and then zeroing them under the lock means a setter that runs
            // after this point sets a fresh bit and gets its own pass.
            mDirtyFlags = 0;
        }
        java.lang.String hotspotAttachmentContentDesc = null;
        com.jaldario.easychecktr.data.ScenicHotspotAttachment hotspotAttachment = mHotspotAttachment;
        int hotspotAttachmentResId = 0;

        // Mask 0x3 covers both the attachment bit and the full-invalidation bit, so either one
        // rereads the attachment.
        if ((dirtyFlags & 0x3L) != 0) {



                if (hotspotAttachment != null) {
                    // read hotspotAttachment.contentDesc
                    hotspotAttachmentContentDesc = hotspotAttachment.getContentDesc();
                    // read hotspotAttachment.resId
                    hotspotAttachmentResId = hotspotAttachment.getResId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.attachmentImageView.setContentDescription(hotspotAttachmentContentDesc);
            }
            // With a null attachment the description stays null and resource id 0 is passed. For
            // example, after invalidateAll alone dirtyFlags is 0x2, 0x2 & 0x3 is nonzero, and the
            // view gets these defaults.
            com.jaldario.easychecktr.util.BindingAdapterKt.bindGlideSrc(this.attachmentImageView, hotspotAttachmentResId, true, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hotspotAttachment
        flag 1 (0x2L): null
    flag mapping end*/
}

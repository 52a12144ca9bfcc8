/*
 * Binds a preview item's image view to a ScenicHotspotAttachment, with one dirty bit for the
 * attachment (0x1) and one for full invalidation (0x2). The setter and invalidateAll mark bits
 * under the object lock and request a rebind. executeBindings updates the content description
 * whenever either bit is set, but calls bindGlideSrc only on a full invalidation, so changing the
 * attachment alone leaves the image call untouched.
 */
package com.jaldario.easychecktr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ScenicHotspotAttachmentPreviewItemLayoutBindingImpl extends ScenicHotspotAttachmentPreviewItemLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ScenicHotspotAttachmentPreviewItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is mapped; with no includes or id-only views, the image view is bindings[0].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ScenicHotspotAttachmentPreviewItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[0]
            );
        this.attachmentImageView.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass runs both the description update and the bindGlideSrc
        // call.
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
        // Variable id 7 routes to setHotspotAttachment; other ids return false.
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
            // OR keeps an already pending full invalidation rather than overwriting it.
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
            mDirtyFlags = 0;
        }
        java.lang.String hotspotAttachmentContentDesc = null;
        com.jaldario.easychecktr.data.ScenicHotspotAttachment hotspotAttachment = mHotspotAttachment;

        // With a null attachment the description written below is null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (hotspotAttachment != null) {
                    // read hotspotAttachment.contentDesc
                    hotspotAttachmentContentDesc = hotspotAttachment.getContentDesc();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.attachmentImageView.setContentDescription(hotspotAttachmentContentDesc);
            }
        }
        // Only bit 0x2 reaches this call. For example, after setHotspotAttachment alone dirtyFlags
        // is 0x1, 0x1 & 0x2 is 0, and bindGlideSrc is skipped; the call passes a null source
        // rather than anything from the attachment.
        if ((dirtyFlags & 0x2L) != 0) {

            com.jaldario.easychecktr.util.BindingAdapterKt.bindGlideSrc(this.attachmentImageView, null, true, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hotspotAttachment
        flag 1 (0x2L): null
    flag mapping end*/
}

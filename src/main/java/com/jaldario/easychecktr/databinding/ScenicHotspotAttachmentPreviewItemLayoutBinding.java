/*
 * Base type for the attachment preview item layout. It holds the layout's image view and the
 * bindable ScenicHotspotAttachment field that subclasses fill through setHotspotAttachment. Every
 * inflate overload ends in inflateInternal with the same layout resource, and bind casts the
 * binding found for an existing view. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.jaldario.easychecktr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldario.easychecktr.R;
import com.jaldario.easychecktr.data.ScenicHotspotAttachment;

/**
 * Subclasses pass the already located image view up through the constructor, so the field is set
 * once and never reassigned.
 */
public abstract class ScenicHotspotAttachmentPreviewItemLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView attachmentImageView;
    /**
     * Read by getHotspotAttachment; only the subclass setter writes it, and that setter also
     * schedules the view update.
     */
    @Bindable
    protected ScenicHotspotAttachment mHotspotAttachment;

    protected ScenicHotspotAttachmentPreviewItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView attachmentImageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attachmentImageView = attachmentImageView;
    }

    public abstract void setHotspotAttachment(@Nullable ScenicHotspotAttachment hotspotAttachment);

    @Nullable
    public ScenicHotspotAttachment getHotspotAttachment() {
        return mHotspotAttachment;
    }

    @NonNull
    public static ScenicHotspotAttachmentPreviewItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument form with the default component; attachToRoot decides
        // whether the new view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ScenicHotspotAttachmentPreviewItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component argument is handed to inflateInternal unchanged; the result is the binding
        // for the inflated layout.
        return ViewDataBinding.<ScenicHotspotAttachmentPreviewItemLayoutBinding>inflateInternal(inflater, R.layout.scenic_hotspot_attachment_preview_item_layout, root, attachToRoot, component);
    }
    @NonNull
    public static ScenicHotspotAttachmentPreviewItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ScenicHotspotAttachmentPreviewItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy.
        return ViewDataBinding.<ScenicHotspotAttachmentPreviewItemLayoutBinding>inflateInternal(inflater, R.layout.scenic_hotspot_attachment_preview_item_layout, null, false, component);
    }
    public static ScenicHotspotAttachmentPreviewItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ScenicHotspotAttachmentPreviewItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view was inflated from
        // scenic_hotspot_attachment_preview_item_layout; bind is given that layout id to match
        // against.
        return (ScenicHotspotAttachmentPreviewItemLayoutBinding)bind(component, view, R.layout.scenic_hotspot_attachment_preview_item_layout);
    }
}

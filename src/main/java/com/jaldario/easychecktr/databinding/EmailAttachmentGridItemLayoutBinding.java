/*
 * Exposes the grid picture's image view and the attachment it shows, and provides the static
 * factories for email_attachment_grid_item_layout. setEmailAttachment is abstract, so the subclass
 * can record the change and schedule a rebind. getEmailAttachment just returns the stored field.
 * Factories without a component use DataBindingUtil's default one, and the bind overloads attach
 * to a view already inflated from the layout.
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
import com.jaldario.easychecktr.data.EmailAttachment;

/**
 * Base for email_attachment_grid_item_layout: one picture of a spot's detail grid. The root is the
 * image view itself, and its only variable is emailAttachment.
 */
public abstract class EmailAttachmentGridItemLayoutBinding extends ViewDataBinding {

    /**
     * This is the same view as the binding's root, assigned once in the constructor.
     */
    @NonNull
    public final ImageView attachmentImageView;
    /**
     * Only the subclass setter writes this field. It may be null, in which case the subclass shows
     * resource id 0 with no description.
     */
    @Bindable
    protected EmailAttachment mEmailAttachment;

    protected EmailAttachmentGridItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView attachmentImageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attachmentImageView = attachmentImageView;
    }

    /**
     * The subclass implements this by storing the value, setting bit 0x1 and requesting a rebind.
     */
    public abstract void setEmailAttachment(@Nullable EmailAttachment emailAttachment);

    @Nullable
    public EmailAttachment getEmailAttachment() {
        return mEmailAttachment;
    }

    @NonNull
    public static EmailAttachmentGridItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static EmailAttachmentGridItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated image is added to root immediately. The
        // binding is returned either way.
        return ViewDataBinding.<EmailAttachmentGridItemLayoutBinding>inflateInternal(inflater, R.layout.email_attachment_grid_item_layout, root, attachToRoot, component);
    }
    @NonNull
    public static EmailAttachmentGridItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static EmailAttachmentGridItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent, so the caller adds the image view.
        return ViewDataBinding.<EmailAttachmentGridItemLayoutBinding>inflateInternal(inflater, R.layout.email_attachment_grid_item_layout, null, false, component);
    }
    /**
     * The view is expected to be the root of email_attachment_grid_item_layout.
     */
    public static EmailAttachmentGridItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EmailAttachmentGridItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (EmailAttachmentGridItemLayoutBinding)bind(component, view, R.layout.email_attachment_grid_item_layout);
    }
}

/*
 * Declares the typed binding for one scenic hotspot attachment grid cell: a single ImageView and a
 * bindable ScenicHotspotAttachment whose setter is left to a concrete subclass. All inflate and
 * bind overloads reach ViewDataBinding.inflateInternal or bind with the
 * scenic_hotspot_attachment_grid_item_layout resource. They use
 * DataBindingUtil.getDefaultComponent() when no component is passed.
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

public abstract class ScenicHotspotAttachmentGridItemLayoutBinding extends ViewDataBinding {
  /**
   * Image view for the cell, assigned once in the constructor.
   */
  @NonNull
  public final ImageView attachmentImageView;

  /**
   * Attachment shown in the cell, returned by getHotspotAttachment and written by the subclass
   * setter.
   */
  @Bindable
  protected ScenicHotspotAttachment mHotspotAttachment;

  protected ScenicHotspotAttachmentGridItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView attachmentImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachmentImageView = attachmentImageView;
  }

  /**
   * Abstract so the concrete binding decides how a new attachment reaches the view.
   */
  public abstract void setHotspotAttachment(@Nullable ScenicHotspotAttachment hotspotAttachment);

  @Nullable
  public ScenicHotspotAttachment getHotspotAttachment() {
    return mHotspotAttachment;
  }

  @NonNull
  public static ScenicHotspotAttachmentGridItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ScenicHotspotAttachmentGridItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true, the view is added to root; otherwise root only lends layout
    // parameters, and a null root lends none.
    return ViewDataBinding.<ScenicHotspotAttachmentGridItemLayoutBinding>inflateInternal(inflater, R.layout.scenic_hotspot_attachment_grid_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ScenicHotspotAttachmentGridItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ScenicHotspotAttachmentGridItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the cell root has no parent layout parameters until a
    // container adds it.
    return ViewDataBinding.<ScenicHotspotAttachmentGridItemLayoutBinding>inflateInternal(inflater, R.layout.scenic_hotspot_attachment_grid_item_layout, null, false, component);
  }

  public static ScenicHotspotAttachmentGridItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ScenicHotspotAttachmentGridItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // For a view already inflated from this layout; the layout id selects this binding type, which
    // the cast relies on.
    return (ScenicHotspotAttachmentGridItemLayoutBinding)bind(component, view, R.layout.scenic_hotspot_attachment_grid_item_layout);
  }
}

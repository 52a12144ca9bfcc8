/*
 * Declares the binding type for time_table_attachment_preview_item_layout, with one ImageView and
 * a bindable RailTimeTableAttachment. It has the same shape as the grid item type but is tied to
 * the preview layout id. Subclasses supply the located ImageView to the constructor and implement
 * setEmailAttachment. Overloads without a component fetch DataBindingUtil's default component and
 * forward to overloads that inflate or bind against the layout id and cast the result.
 */
package com.jaldario.easychecktr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.jaldario.easychecktr.R;
import com.jaldario.easychecktr.data.RailTimeTableAttachment;

public abstract class TimeTableAttachmentPreviewItemLayoutBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ImageView attachmentImageView;

  @Bindable
  protected RailTimeTableAttachment mEmailAttachment;

  protected TimeTableAttachmentPreviewItemLayoutBinding(@Nullable Object bindingComponent,
      @NonNull android.view.View root, int localFieldCount, ImageView attachmentImageView) {
    super(bindingComponent, root, localFieldCount);
    // Final and set once, so subclasses must pass the ImageView they located for this layout.
    this.attachmentImageView = attachmentImageView;
  }

  public abstract void setEmailAttachment(@Nullable RailTimeTableAttachment EmailAttachment);

  public RailTimeTableAttachment getEmailAttachment() {
    return mEmailAttachment;
  }

  @NonNull
  public static TimeTableAttachmentPreviewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TimeTableAttachmentPreviewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root and attachToRoot go unchanged to inflateInternal, which inflates this layout and
    // creates the binding.
    return androidx.databinding.ViewDataBinding.<TimeTableAttachmentPreviewItemLayoutBinding>inflateInternal(inflater, R.layout.time_table_attachment_preview_item_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static TimeTableAttachmentPreviewItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TimeTableAttachmentPreviewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false returns a detached root without parent layout params.
    return androidx.databinding.ViewDataBinding.<TimeTableAttachmentPreviewItemLayoutBinding>inflateInternal(inflater, R.layout.time_table_attachment_preview_item_layout, null, false, bindingComponent);
  }

  public static TimeTableAttachmentPreviewItemLayoutBinding bind(@NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimeTableAttachmentPreviewItemLayoutBinding bind(@NonNull android.view.View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from the preview layout, not the grid one.
    return (TimeTableAttachmentPreviewItemLayoutBinding)bind(bindingComponent, view, R.layout.time_table_attachment_preview_item_layout);
  }
}

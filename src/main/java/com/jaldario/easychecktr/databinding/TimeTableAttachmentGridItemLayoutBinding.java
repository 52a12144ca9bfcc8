/*
 * Declares the binding type for time_table_attachment_grid_item_layout, holding one ImageView and
 * a bindable RailTimeTableAttachment. Subclasses pass the located ImageView into the constructor
 * and implement setEmailAttachment. The inflate and bind overloads without a component fetch
 * DataBindingUtil's default component. They forward to overloads that inflate or bind against the
 * layout id and cast the result.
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

public abstract class TimeTableAttachmentGridItemLayoutBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ImageView attachmentImageView;

  @Bindable
  protected RailTimeTableAttachment mEmailAttachment;

  protected TimeTableAttachmentGridItemLayoutBinding(@Nullable Object bindingComponent,
      @NonNull android.view.View root, int localFieldCount, ImageView attachmentImageView) {
    super(bindingComponent, root, localFieldCount);
    this.attachmentImageView = attachmentImageView;
  }

  public abstract void setEmailAttachment(@Nullable RailTimeTableAttachment EmailAttachment);

  public RailTimeTableAttachment getEmailAttachment() {
    return mEmailAttachment;
  }

  @NonNull
  public static TimeTableAttachmentGridItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TimeTableAttachmentGridItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root and attachToRoot pass through unchanged to inflateInternal, which builds the view and
    // its binding.
    return androidx.databinding.ViewDataBinding.<TimeTableAttachmentGridItemLayoutBinding>inflateInternal(inflater, R.layout.time_table_attachment_grid_item_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static TimeTableAttachmentGridItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TimeTableAttachmentGridItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false returns a detached root without parent layout params.
    return androidx.databinding.ViewDataBinding.<TimeTableAttachmentGridItemLayoutBinding>inflateInternal(inflater, R.layout.time_table_attachment_grid_item_layout, null, false, bindingComponent);
  }

  public static TimeTableAttachmentGridItemLayoutBinding bind(@NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimeTableAttachmentGridItemLayoutBinding bind(@NonNull android.view.View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from this grid item layout.
    return (TimeTableAttachmentGridItemLayoutBinding)bind(bindingComponent, view, R.layout.time_table_attachment_grid_item_layout);
  }
}

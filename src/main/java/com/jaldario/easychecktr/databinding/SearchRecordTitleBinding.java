/*
 * Declares the binding type for the search_record_title layout, holding a bindable int title and
 * the factory methods. The inflate and bind overloads without a component fetch the default
 * component from DataBindingUtil. They forward to the component overloads, which resolve
 * R.layout.search_record_title and return the concrete binding cast to this type. Subclasses
 * implement setTitle to store the value and schedule a rebind.
 */
package com.jaldario.easychecktr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.jaldario.easychecktr.R;

public abstract class SearchRecordTitleBinding extends androidx.databinding.ViewDataBinding {
  @Bindable
  protected int mTitle;

  protected SearchRecordTitleBinding(@Nullable Object bindingComponent,
      @NonNull android.view.View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public abstract void setTitle(int Title);

  public int getTitle() {
    return mTitle;
  }

  @NonNull
  public static SearchRecordTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchRecordTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root and attachToRoot pass straight through to inflateInternal together with this layout id.
    return androidx.databinding.ViewDataBinding.<SearchRecordTitleBinding>inflateInternal(inflater, R.layout.search_record_title, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SearchRecordTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchRecordTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false returns a detached root view without parent layout
    // params.
    return androidx.databinding.ViewDataBinding.<SearchRecordTitleBinding>inflateInternal(inflater, R.layout.search_record_title, null, false, bindingComponent);
  }

  public static SearchRecordTitleBinding bind(@NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchRecordTitleBinding bind(@NonNull android.view.View view,
      @Nullable Object bindingComponent) {
    // Resolves the binding for an already inflated view against this layout id. The cast assumes
    // the view came from search_record_title.
    return (SearchRecordTitleBinding)bind(bindingComponent, view, R.layout.search_record_title);
  }
}

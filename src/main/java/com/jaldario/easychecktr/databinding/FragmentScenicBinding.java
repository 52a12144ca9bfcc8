/*
 * Declares the abstract binding for the fragment_scenic layout. Its views are exposed as public
 * final fields set once by the constructor, alongside a bindable MainActivity. Static inflate and
 * bind factories all resolve to that layout resource. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or bind. A subclass supplies setMain.
 */
package com.jaldario.easychecktr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class FragmentScenicBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final android.widget.FrameLayout adViewContainer;
  @NonNull
  public final android.widget.Button authBt;
  @NonNull
  public final android.widget.Spinner filterSp;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  @NonNull
  public final android.widget.Button scenicShareBt;
  @NonNull
  public final androidx.appcompat.widget.Toolbar scenicToolbar;
  @NonNull
  public final android.widget.ImageButton switchBt;
  @NonNull
  public final android.widget.TextView titleTextViewToolbar;
  @NonNull
  public final android.widget.ImageButton uploadBt;
  @NonNull
  public final de.hdodenhof.circleimageview.CircleImageView userProfileImageView;
  /**
   * Written by the subclass's setMain and returned by getMain; stays null until a value is set.
   */
  @Bindable
  protected com.jaldario.easychecktr.ui.MainActivity mMain;

  protected FragmentScenicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout adViewContainer, android.widget.Button authBt,
      android.widget.Spinner filterSp, androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.Button scenicShareBt, androidx.appcompat.widget.Toolbar scenicToolbar,
      android.widget.ImageButton switchBt, android.widget.TextView titleTextViewToolbar,
      android.widget.ImageButton uploadBt, de.hdodenhof.circleimageview.CircleImageView userProfileImageView) {
    // The base class must be initialised before the view fields are assigned. The local field
    // count is passed through unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewContainer = adViewContainer;
    this.authBt = authBt;
    this.filterSp = filterSp;
    this.recyclerView = recyclerView;
    this.scenicShareBt = scenicShareBt;
    this.scenicToolbar = scenicToolbar;
    this.switchBt = switchBt;
    this.titleTextViewToolbar = titleTextViewToolbar;
    this.uploadBt = uploadBt;
    this.userProfileImageView = userProfileImageView;
  }

  /**
   * Left abstract so the subclass decides whether storing a new activity also triggers a rebind.
   */
  public abstract void setMain(@Nullable com.jaldario.easychecktr.ui.MainActivity Main);

  @Nullable
  public com.jaldario.easychecktr.ui.MainActivity getMain() {
    return mMain;
  }

  @NonNull
  public static FragmentScenicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentScenicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_scenic into the given parent and returns the
    // binding created for it. The type argument fixes the result type.
    return androidx.databinding.ViewDataBinding.<FragmentScenicBinding>inflateInternal(inflater, com.jaldario.easychecktr.R.layout.fragment_scenic, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScenicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentScenicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is returned detached and the caller
    // must add binding.getRoot() itself.
    return androidx.databinding.ViewDataBinding.<FragmentScenicBinding>inflateInternal(inflater, com.jaldario.easychecktr.R.layout.fragment_scenic, null, false, component);
  }

  @NonNull
  public static FragmentScenicBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentScenicBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated. The cast holds only if that view came from the
    // fragment_scenic layout.
    return (FragmentScenicBinding)bind(component, view, com.jaldario.easychecktr.R.layout.fragment_scenic);
  }
}

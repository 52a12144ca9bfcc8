/*
 * Declares the abstract binding for the fragment_scenic_detail layout. It holds the layout's views
 * in public final fields set once in the constructor, plus a bindable Info value. Static inflate
 * and bind factories all target that layout resource. The non-deprecated overloads forward with
 * DataBindingUtil.getDefaultComponent(), and a subclass implements setInfo.
 */
package com.jaldario.easychecktr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class FragmentScenicDetailBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final android.widget.FrameLayout adViewContainer;
  @NonNull
  public final android.widget.TextView addressTextView;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView attachmentRecyclerView;
  @NonNull
  public final android.widget.TextView descriptionTextView;
  @NonNull
  public final androidx.appcompat.widget.Toolbar detailToolbar;
  @NonNull
  public final android.widget.ImageView dialBt;
  @NonNull
  public final com.google.android.material.card.MaterialCardView emailCardView;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout menuItemConstraintLayout;
  @NonNull
  public final android.widget.TextView nameTextView;
  @NonNull
  public final android.widget.ImageView navigationBt;
  @NonNull
  public final androidx.core.widget.NestedScrollView nestedScrollView;
  @NonNull
  public final android.widget.ImageView star1ImageView;
  @NonNull
  public final android.widget.ImageView star2ImageView;
  @NonNull
  public final android.widget.ImageView star3ImageView;
  @NonNull
  public final android.widget.ImageView star4ImageView;
  @NonNull
  public final android.widget.ImageView star5ImageView;
  @NonNull
  public final android.widget.TextView telTextView;
  @NonNull
  public final de.hdodenhof.circleimageview.CircleImageView userProfileImageView;
  /**
   * Read by getInfo and written through the subclass's setInfo; null until an Info is set.
   */
  @Bindable
  protected com.jaldario.easychecktr.logic.ptx.Info mInfo;

  protected FragmentScenicDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.FrameLayout adViewContainer,
      android.widget.TextView addressTextView,
      androidx.recyclerview.widget.RecyclerView attachmentRecyclerView,
      android.widget.TextView descriptionTextView,
      androidx.appcompat.widget.Toolbar detailToolbar, android.widget.ImageView dialBt,
      com.google.android.material.card.MaterialCardView emailCardView,
      androidx.constraintlayout.widget.ConstraintLayout menuItemConstraintLayout,
      android.widget.TextView nameTextView, android.widget.ImageView navigationBt,
      androidx.core.widget.NestedScrollView nestedScrollView, android.widget.ImageView star1ImageView,
      android.widget.ImageView star2ImageView, android.widget.ImageView star3ImageView,
      android.widget.ImageView star4ImageView, android.widget.ImageView star5ImageView,
      android.widget.TextView telTextView, de.hdodenhof.circleimageview.CircleImageView userProfileImageView) {
    // The base class is set up first, then each view passed in is stored in its matching final
    // field.
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewContainer = adViewContainer;
    this.addressTextView = addressTextView;
    this.attachmentRecyclerView = attachmentRecyclerView;
    this.descriptionTextView = descriptionTextView;
    this.detailToolbar = detailToolbar;
    this.dialBt = dialBt;
    this.emailCardView = emailCardView;
    this.menuItemConstraintLayout = menuItemConstraintLayout;
    this.nameTextView = nameTextView;
    this.navigationBt = navigationBt;
    this.nestedScrollView = nestedScrollView;
    // The star views arrive in parameter order star1 to star5, so a caller must keep that order
    // when building the binding.
    this.star1ImageView = star1ImageView;
    this.star2ImageView = star2ImageView;
    this.star3ImageView = star3ImageView;
    this.star4ImageView = star4ImageView;
    this.star5ImageView = star5ImageView;
    this.telTextView = telTextView;
    this.userProfileImageView = userProfileImageView;
  }

  /**
   * Left abstract so the subclass controls how a new Info is stored and whether views are
   * refreshed.
   */
  public abstract void setInfo(@Nullable com.jaldario.easychecktr.logic.ptx.Info Info);

  @Nullable
  public com.jaldario.easychecktr.logic.ptx.Info getInfo() {
    return mInfo;
  }

  @NonNull
  public static FragmentScenicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentScenicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_scenic_detail into the given parent, attaching only when
    // attachToRoot is true, and returns the binding for the new view tree.
    return androidx.databinding.ViewDataBinding.<FragmentScenicDetailBinding>inflateInternal(inflater, com.jaldario.easychecktr.R.layout.fragment_scenic_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScenicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentScenicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the returned view is not attached; the caller adds
    // binding.getRoot() where needed.
    return androidx.databinding.ViewDataBinding.<FragmentScenicDetailBinding>inflateInternal(inflater, com.jaldario.easychecktr.R.layout.fragment_scenic_detail, null, false, component);
  }

  @NonNull
  public static FragmentScenicDetailBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentScenicDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view. The cast succeeds only when the view was inflated from
    // fragment_scenic_detail.
    return (FragmentScenicDetailBinding)bind(component, view, com.jaldario.easychecktr.R.layout.fragment_scenic_detail);
  }
}

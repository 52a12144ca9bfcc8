/*
 * Gives typed access to the single text view of the navigation divider item layout and holds the
 * NavDivider it shows. The subclass supplies the view through the protected constructor and
 * implements setNavDivider; getNavDivider reads the same protected field. Every inflate and bind
 * overload ends in ViewDataBinding with R.layout.nav_divider_item_layout, and the shorter ones add
 * DataBindingUtil's default component.
 */
package com.jaldario.easychecktr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldario.easychecktr.R;
import com.jaldario.easychecktr.ui.nav.NavigationModelItem;

/**
 * Abstract so the static factories can return the subclass ViewDataBinding maps to this layout.
 */
public abstract class NavDividerItemLayoutBinding extends ViewDataBinding {

  /**
   * Set once in the constructor and never null afterwards.
   */
  @NonNull
  public final TextView dividerSubtitle;

  /**
   * Source of the subtitle text; written by the subclass's setNavDivider.
   */
  @Bindable
  protected NavigationModelItem.NavDivider mNavDivider;

  protected NavDividerItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dividerSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerSubtitle = dividerSubtitle;
  }

  /**
   * The subclass decides whether storing the divider schedules a rebind.
   */
  public abstract void setNavDivider(@Nullable NavigationModelItem.NavDivider navDivider);

  @Nullable
  public NavigationModelItem.NavDivider getNavDivider() {
    return mNavDivider;
  }

  @NonNull
  public static NavDividerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavDividerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NavDividerItemLayoutBinding>inflateInternal(inflater, R.layout.nav_divider_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NavDividerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavDividerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the caller attaches getRoot() where it is needed.
    return ViewDataBinding.<NavDividerItemLayoutBinding>inflateInternal(inflater, R.layout.nav_divider_item_layout, null, false, component);
  }

  @NonNull
  public static NavDividerItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavDividerItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from nav_divider_item_layout.
    return (NavDividerItemLayoutBinding)bind(component, view, R.layout.nav_divider_item_layout);
  }
}

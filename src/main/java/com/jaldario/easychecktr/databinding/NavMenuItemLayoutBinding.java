/*
 * Gives typed access to the CheckedTextView of the navigation menu item layout and holds two bound
 * variables, the NavMenuItem shown and the NavigationAdapterListener for it. A concrete subclass
 * supplies the view through the protected constructor and implements both setters; the getters
 * read the protected fields those setters write. Every inflate and bind overload ends in
 * ViewDataBinding with R.layout.nav_menu_item_layout, and the shorter ones add DataBindingUtil's
 * default component.
 */
package com.jaldario.easychecktr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldario.easychecktr.R;
import com.jaldario.easychecktr.ui.nav.NavigationAdapter;
import com.jaldario.easychecktr.ui.nav.NavigationModelItem;

/**
 * Abstract so the static factories can return the subclass ViewDataBinding maps to this layout.
 */
public abstract class NavMenuItemLayoutBinding extends ViewDataBinding {

  /**
   * The only view field, final and non-null once the constructor has run.
   */
  @NonNull
  public final CheckedTextView navItemTitle;

  /**
   * The item the row shows, set through setNavMenuItem.
   */
  @Bindable
  protected NavigationModelItem.NavMenuItem mNavMenuItem;

  /**
   * Held beside the item so the layout's expressions can reach the adapter's listener.
   */
  @Bindable
  protected NavigationAdapter.NavigationAdapterListener mNavListener;

  protected NavMenuItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckedTextView navItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navItemTitle = navItemTitle;
  }

  /**
   * Whether storing the item schedules a rebind is up to the subclass.
   */
  public abstract void setNavMenuItem(@Nullable NavigationModelItem.NavMenuItem navMenuItem);

  @Nullable
  public NavigationModelItem.NavMenuItem getNavMenuItem() {
    return mNavMenuItem;
  }

  /**
   * Implemented by the subclass, like setNavMenuItem.
   */
  public abstract void setNavListener(
      @Nullable NavigationAdapter.NavigationAdapterListener navListener);

  @Nullable
  public NavigationAdapter.NavigationAdapterListener getNavListener() {
    // Returns null until a listener has been set.
    return mNavListener;
  }

  @NonNull
  public static NavMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true also adds the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NavMenuItemLayoutBinding>inflateInternal(inflater, R.layout.nav_menu_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NavMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add getRoot() to a hierarchy.
    return ViewDataBinding.<NavMenuItemLayoutBinding>inflateInternal(inflater, R.layout.nav_menu_item_layout, null, false, component);
  }

  @NonNull
  public static NavMenuItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavMenuItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from nav_menu_item_layout.
    return (NavMenuItemLayoutBinding)bind(component, view, R.layout.nav_menu_item_layout);
  }
}

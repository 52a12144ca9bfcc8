/*
 * Declares the typed binding for the time-table folder navigation item: one TextView title plus
 * two bindable inputs, a folder and a listener, whose setters are left to a concrete subclass.
 * Every inflate and bind factory ends in ViewDataBinding.inflateInternal or bind with the
 * nav_time_table_folder_item_layout resource. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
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
import com.jaldario.easychecktr.ui.nav.NavigationAdapter;
import com.jaldario.easychecktr.ui.nav.NavigationModelItem;

public abstract class NavTimeTableFolderItemLayoutBinding extends ViewDataBinding {
    /**
     * Current folder, returned by the getter and written by the subclass setter.
     */
    @Bindable
    protected NavigationModelItem.NavRailTimeTableFolder mNavRailTimeTableFolder;
  @Bindable
  protected NavigationAdapter.NavigationAdapterListener mNavListener;
  /**
   * Title view, fixed once in the constructor from the view array the subclass maps out of the
   * layout.
   */
  @NonNull
  public final TextView navItemTitle;

  protected NavTimeTableFolderItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView navItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navItemTitle = navItemTitle;
  }

  public abstract void setNavListener(@Nullable NavigationAdapter.NavigationAdapterListener navListener);

  @Nullable
  public NavigationModelItem.NavRailTimeTableFolder getNavRailTimeTableFolder() {
    return mNavRailTimeTableFolder;
  }

  @Nullable
  public NavigationAdapter.NavigationAdapterListener getNavListener() {
    return mNavListener;
  }

  public abstract void setNavRailTimeTableFolder(@Nullable NavigationModelItem.NavRailTimeTableFolder navRailTimeTableFolder);

  @NonNull
  public static NavTimeTableFolderItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static NavTimeTableFolderItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout parameters, and a null root supplies none.
    return ViewDataBinding.<NavTimeTableFolderItemLayoutBinding>inflateInternal(inflater, R.layout.nav_time_table_folder_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NavTimeTableFolderItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static NavTimeTableFolderItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no parent layout
    // parameters until it is added somewhere.
    return ViewDataBinding.<NavTimeTableFolderItemLayoutBinding>inflateInternal(inflater, R.layout.nav_time_table_folder_item_layout, null, false, component);
  }

  public static NavTimeTableFolderItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static NavTimeTableFolderItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout; the layout id selects this binding type,
    // which the cast relies on.
    return (NavTimeTableFolderItemLayoutBinding)bind(component, view, R.layout.nav_time_table_folder_item_layout);
  }
}

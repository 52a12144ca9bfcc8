/*
 * Wraps the menu bottom sheet layout, whose root element is itself a NavigationView, so rootView
 * and navigationView are the same object. inflate always inflates without attaching and then adds
 * the view to parent itself if asked, and both paths end in bind, which checks for null and casts
 * the root.
 */
package com.jaldario.easychecktr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;
import com.jaldario.easychecktr.R;

public final class MenuBottomSheetDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final NavigationView rootView;

  @NonNull
  public final NavigationView navigationView;

  private MenuBottomSheetDialogLayoutBinding(@NonNull NavigationView rootView,
      @NonNull NavigationView navigationView) {
    this.rootView = rootView;
    this.navigationView = navigationView;
  }

  @Override
  @NonNull
  public NavigationView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuBottomSheetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuBottomSheetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent's layout parameters apply without adding the view
    // yet.
    View root = inflater.inflate(R.layout.menu_bottom_sheet_dialog_layout, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuBottomSheetDialogLayoutBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException naming rootView instead of failing inside
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a NavigationView throws ClassCastException here.
    NavigationView navigationView = (NavigationView) rootView;

    return new MenuBottomSheetDialogLayoutBinding((NavigationView) rootView, navigationView);
  }
}

/*
 * Wraps the spinner_item_layout view, whose root is itself the only TextView, so rootView and
 * spinnerTitleItemLayout refer to the same object. inflate builds the view and passes it to bind,
 * which only checks for null and casts.
 */
package com.jaldario.easychecktr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaldario.easychecktr.R;

import java.util.Objects;

public final class SpinnerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView spinnerTitleItemLayout;

  private SpinnerItemLayoutBinding(@NonNull TextView rootView,
      @NonNull TextView spinnerTitleItemLayout) {
    this.rootView = rootView;
    this.spinnerTitleItemLayout = spinnerTitleItemLayout;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view afterwards, so the returned root is the
    // item itself. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.spinner_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemLayoutBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // The cast throws ClassCastException if the layout's root is not a TextView.
    TextView spinnerTitleItemLayout = (TextView) rootView;

    return new SpinnerItemLayoutBinding((TextView) rootView, spinnerTitleItemLayout);
  }
}

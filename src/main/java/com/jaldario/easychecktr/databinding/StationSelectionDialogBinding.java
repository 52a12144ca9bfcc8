/*
 * Declares the binding type for station_selection_dialog: four Spinners for start and end city and
 * station, three spacer Views, and a bindable MainActivity reference. The constructor receives
 * views already located by the concrete subclass and keeps them as final fields. Factory overloads
 * without a component look up DataBindingUtil's default component. They forward to the overloads
 * that inflate or bind against R.layout.station_selection_dialog and cast the result.
 */
package com.jaldario.easychecktr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.jaldario.easychecktr.R;
import com.jaldario.easychecktr.ui.MainActivity;

public abstract class StationSelectionDialogBinding extends androidx.databinding.ViewDataBinding {
  @Bindable
  protected MainActivity mMain;

  @NonNull
  public final Spinner searchCityEnd;

  @NonNull
  public final Spinner searchCityStart;

  @NonNull
  public final Spinner searchStationEnd;

  @NonNull
  public final Spinner searchStationStart;

  @NonNull
  public final View spacerH;

  @NonNull
  public final View spacerV1;

  @NonNull
  public final View spacerV2;

  /**
   * The view arguments are matched by position, because the subclass fills them from its bindings
   * array in this exact order.
   */
  protected StationSelectionDialogBinding(@Nullable Object bindingComponent,
      @NonNull android.view.View root, int localFieldCount, Spinner searchCityEnd, Spinner searchCityStart, Spinner searchStationEnd,
      Spinner searchStationStart, View spacerH, View spacerV1, View spacerV2) {
    super(bindingComponent, root, localFieldCount);
    this.searchCityEnd = searchCityEnd;
    this.searchCityStart = searchCityStart;
    this.searchStationEnd = searchStationEnd;
    this.searchStationStart = searchStationStart;
    this.spacerH = spacerH;
    this.spacerV1 = spacerV1;
    this.spacerV2 = spacerV2;
  }

  public abstract void setMain(@Nullable MainActivity Main);

  public MainActivity getMain() {
    return mMain;
  }

  @NonNull
  public static StationSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StationSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal creates the view and its binding. root and attachToRoot are passed through
    // unchanged.
    return androidx.databinding.ViewDataBinding.<StationSelectionDialogBinding>inflateInternal(inflater, R.layout.station_selection_dialog, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static StationSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StationSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false returns a detached view without parent layout params.
    return androidx.databinding.ViewDataBinding.<StationSelectionDialogBinding>inflateInternal(inflater, R.layout.station_selection_dialog, null, false, bindingComponent);
  }

  public static StationSelectionDialogBinding bind(@NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StationSelectionDialogBinding bind(@NonNull android.view.View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from station_selection_dialog.
    return (StationSelectionDialogBinding)bind(bindingComponent, view, R.layout.station_selection_dialog);
  }
}

/*
 * Declares the view references and bindable variables for the time table item layout, along with
 * static factories that inflate or bind that layout. Each view field is assigned once, in the
 * constructor, from views a subclass supplies. The three variables (main activity, timetable and
 * listener) live in protected fields that only subclass setter implementations write, and the
 * getters here just return them. Because the class is abstract, callers get instances through
 * inflate or bind rather than the constructor.
 */
package com.jaldario.easychecktr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.jaldario.easychecktr.R;
import com.jaldario.easychecktr.data.RailTimeTable;
import com.jaldario.easychecktr.ui.MainActivity;
import com.jaldario.easychecktr.ui.home.RailTimeTableAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class TimeTableItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView delayDestinationTextView;

  @NonNull
  public final TextView delayTextView;

  @NonNull
  public final TextView durationTextView;

  @NonNull
  public final FrameLayout emailFrame;

  @NonNull
  public final TextView endStationTextView;

  @NonNull
  public final TextView fareTextView;

  @NonNull
  public final ImageButton lineBt;

  @NonNull
  public final TextView noteTextView;

  @NonNull
  public final Button orderBt;

  @NonNull
  public final CircleImageView railProfileImageView;

  @NonNull
  public final ImageButton setAlarmBt;

  @NonNull
  public final ImageView severBikeImageView;

  @NonNull
  public final ImageView severNursingroomImageView;

  @NonNull
  public final ImageView severOvertimeImageView;

  @NonNull
  public final ImageView severTableImageView;

  @NonNull
  public final ImageView severWheelchairImageView;

  @NonNull
  public final TextView startStationTextView;

  @NonNull
  public final ImageView toImageView;

  @NonNull
  public final ImageButton transferInfoBt;

  @NonNull
  public final TextView transferInfoTextView;

  @NonNull
  public final TextView typeIdTextView;

  @NonNull
  public final TextView typeNameTextView;

  /**
   * The getters return whatever the subclass setters last stored, so each value is null until its
   * setter has run.
   */
  @Bindable
  protected MainActivity mMain;

  @Bindable
  protected RailTimeTable mTimetable;

  @Bindable
  protected RailTimeTableAdapter.RailTimeTableAdapterListener mListener;

  /**
   * The subclass passes the views it located, in this exact parameter order, and _localFieldCount
   * goes to the base class. Because each view lands in a final field, the references stay fixed
   * for the binding's lifetime.
   */
  protected TimeTableItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, TextView delayDestinationTextView, TextView delayTextView,
      TextView durationTextView, FrameLayout emailFrame, TextView endStationTextView,
      TextView fareTextView, ImageButton lineBt, TextView noteTextView, Button orderBt,
      CircleImageView railProfileImageView, ImageButton setAlarmBt, ImageView severBikeImageView,
      ImageView severNursingroomImageView, ImageView severOvertimeImageView,
      ImageView severTableImageView, ImageView severWheelchairImageView,
      TextView startStationTextView, ImageView toImageView, ImageButton transferInfoBt,
      TextView transferInfoTextView, TextView typeIdTextView, TextView typeNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.delayDestinationTextView = delayDestinationTextView;
    this.delayTextView = delayTextView;
    this.durationTextView = durationTextView;
    this.emailFrame = emailFrame;
    this.endStationTextView = endStationTextView;
    this.fareTextView = fareTextView;
    this.lineBt = lineBt;
    this.noteTextView = noteTextView;
    this.orderBt = orderBt;
    this.railProfileImageView = railProfileImageView;
    this.setAlarmBt = setAlarmBt;
    this.severBikeImageView = severBikeImageView;
    this.severNursingroomImageView = severNursingroomImageView;
    this.severOvertimeImageView = severOvertimeImageView;
    this.severTableImageView = severTableImageView;
    this.severWheelchairImageView = severWheelchairImageView;
    this.startStationTextView = startStationTextView;
    this.toImageView = toImageView;
    this.transferInfoBt = transferInfoBt;
    this.transferInfoTextView = transferInfoTextView;
    this.typeIdTextView = typeIdTextView;
    this.typeNameTextView = typeNameTextView;
  }

  public abstract void setMain(@Nullable MainActivity main);

  @Nullable
  public MainActivity getMain() {
    return mMain;
  }

  public abstract void setTimetable(@Nullable RailTimeTable timetable);

  @Nullable
  public RailTimeTable getTimetable() {
    return mTimetable;
  }

  public abstract void setListener(@Nullable RailTimeTableAdapter.RailTimeTableAdapterListener listener);

  @Nullable
  public RailTimeTableAdapter.RailTimeTableAdapterListener getListener() {
    return mListener;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil, which can be null when none has
   * been set.
   */
  @NonNull
  public static TimeTableItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TimeTableItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.time_table_item_layout under root, attaching it only when
    // attachToRoot is true, and returns the binding for the new view.
    return ViewDataBinding.<TimeTableItemLayoutBinding>inflateInternal(inflater, R.layout.time_table_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TimeTableItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The overloads without a root pass no parent, so the inflated view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TimeTableItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means no parent layout params are applied to the
    // returned view.
    return ViewDataBinding.<TimeTableItemLayoutBinding>inflateInternal(inflater, R.layout.time_table_item_layout, null, false, component);
  }

  @NonNull
  public static TimeTableItemLayoutBinding bind(@NonNull View view) {
    // Like inflate, this falls back to the default component before delegating to the deprecated
    // overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TimeTableItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout id; the cast expects view to be the root
    // of time_table_item_layout.
    return (TimeTableItemLayoutBinding)bind(component, view, R.layout.time_table_item_layout);
  }
}

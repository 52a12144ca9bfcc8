/*
 * Gives typed access to the views of the timetable layout and holds two bound variables, the
 * MainActivity and the RailTimeTable shown. The concrete subclass builds this through the
 * protected constructor and implements both setters; the getters only read the protected fields
 * the setters write. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.fragment_time_table, and the shorter ones supply DataBindingUtil's default component.
 */
package com.jaldario.easychecktr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldario.easychecktr.R;

/**
 * Abstract so the static factories can return whichever subclass ViewDataBinding maps to this
 * layout.
 */
public abstract class FragmentTimeTableBinding extends ViewDataBinding {

  /**
   * Nine view fields, each final and non-null, fixed once by the constructor.
   */
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final RecyclerView attachmentRecyclerView;

  @NonNull
  public final TextView durationTextView;

  @NonNull
  public final TextView endStationNameTextView;

  @NonNull
  public final ImageView railProfileImageView;

  /**
   * Kept under the name it has in the layout.
   */
  @NonNull
  public final LinearLayout searchSuggestionContainer2;

  @NonNull
  public final Toolbar searchToolbar;

  @NonNull
  public final TextView startStationNameTextView;

  @NonNull
  public final ImageView toImageView;

  /**
   * Written only by the subclass's setMain.
   */
  @Bindable
  protected com.jaldario.easychecktr.ui.MainActivity mMain;

  /**
   * Source of the note text and the avatar shown by the subclass; a null value clears both.
   */
  @Bindable
  protected com.jaldario.easychecktr.data.RailTimeTable mTimetable;

  /**
   * The subclass casts the views from its binding array before calling, so the order of these
   * parameters must match the order it passes them in.
   */
  protected FragmentTimeTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adViewContainer, RecyclerView attachmentRecyclerView, TextView durationTextView,
      TextView endStationNameTextView, ImageView railProfileImageView,
      LinearLayout searchSuggestionContainer2, Toolbar searchToolbar,
      TextView startStationNameTextView, ImageView toImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewContainer = adViewContainer;
    this.attachmentRecyclerView = attachmentRecyclerView;
    this.durationTextView = durationTextView;
    this.endStationNameTextView = endStationNameTextView;
    this.railProfileImageView = railProfileImageView;
    this.searchSuggestionContainer2 = searchSuggestionContainer2;
    this.searchToolbar = searchToolbar;
    this.startStationNameTextView = startStationNameTextView;
    this.toImageView = toImageView;
  }

  /**
   * Whether storing main triggers a rebind is left to the subclass.
   */
  public abstract void setMain(@Nullable com.jaldario.easychecktr.ui.MainActivity main);

  @Nullable
  public com.jaldario.easychecktr.ui.MainActivity getMain() {
    return mMain;
  }

  /**
   * The subclass decides which dirty bit this sets and when the views are refreshed.
   */
  public abstract void setTimetable(@Nullable com.jaldario.easychecktr.data.RailTimeTable timetable);

  @Nullable
  public com.jaldario.easychecktr.data.RailTimeTable getTimetable() {
    // Returns the last value passed to setTimetable, or null before any call.
    return mTimetable;
  }

  @NonNull
  public static FragmentTimeTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root as well as returning the binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimeTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTimeTableBinding>inflateInternal(inflater, R.layout.fragment_time_table, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTimeTableBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout parameters from the root element have no parent to resolve
    // against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimeTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The caller must attach getRoot() to a hierarchy itself.
    return ViewDataBinding.<FragmentTimeTableBinding>inflateInternal(inflater, R.layout.fragment_time_table, null, false, component);
  }

  @NonNull
  public static FragmentTimeTableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimeTableBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_time_table, because the superclass
    // bind chooses the binding class by layout id.
    return (FragmentTimeTableBinding)bind(component, view, R.layout.fragment_time_table);
  }
}

/*
 * Gives the home screen typed access to its 24 views and its three bindable values. The
 * constructor takes every view as an argument and keeps it in a final field, so the base class
 * holds references but never looks views up. Each variable has a protected @Bindable field, a
 * public getter that returns it, and an abstract setter left to the implementation. The static
 * inflate and bind methods all end in ViewDataBinding with R.layout.fragment_home. The overloads
 * without a component supply DataBindingUtil.getDefaultComponent().
 */
package com.jaldario.easychecktr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldario.easychecktr.R;
import com.jaldario.easychecktr.data.ClockAlarm;
import com.jaldario.easychecktr.ui.MainActivity;
import com.jaldario.easychecktr.ui.home.HomeFragment;

/**
 * Base for fragment_home: the toolbar with its rail-switch, alarm and share buttons, the station
 * and date rows, the nearby-spot links, the timetable list and the ad slot. It has three
 * variables: alarm, main and home.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {

    @NonNull
    public final TextView action1Textview;
    @NonNull
    public final FrameLayout adViewContainer;
    @NonNull
    public final TextView checkPeriodTextview;
    @NonNull
    public final TextView endStationTextview;
    @NonNull
    public final TextView foodTextview;
    @NonNull
    public final TextView goodiesTextview;
    @NonNull
    public final TextView hotelTextview;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout scenicLinearLayout;
    @NonNull
    public final TextView scenicTextview;
    @NonNull
    public final TextView searchDateTextview;
    @NonNull
    public final Toolbar searchToolbar;
    @NonNull
    public final ImageButton shareBt;
    @NonNull
    public final ImageButton showAlarm;
    @NonNull
    public final TextView startStationTextview;
    @NonNull
    public final ImageButton swapImageButton;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final ImageButton traToThsrButton;
    @NonNull
    public final ImageButton traToThsrButton0;
    @NonNull
    public final ImageButton traToThsrButton2;
    @NonNull
    public final ImageButton traToThsrButton4;
    @NonNull
    public final TextView visitorCumTextview;
    @NonNull
    public final TextView visitorDailyTextview;
    /**
     * Only the alarm icon's visibility reads alarm.
     */
    @Bindable
    protected ClockAlarm mAlarm;
    /**
     * Holds whatever setMain was last given; getMain returns it, or null before any call.
     */
    @Bindable
    protected MainActivity mMain;
    /**
     * Same pattern for home: written through setHome and read back by getHome.
     */
    @Bindable
    protected HomeFragment mHome;

    /**
     * Views arrive in the order of the fields, which the implementation casts from its slots.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView action1Textview
        , FrameLayout adViewContainer
        , TextView checkPeriodTextview
        , TextView endStationTextview
        , TextView foodTextview
        , TextView goodiesTextview
        , TextView hotelTextview
        , ProgressBar progressBar
        , RecyclerView recyclerView
        , LinearLayout scenicLinearLayout
        , TextView scenicTextview
        , TextView searchDateTextview
        , Toolbar searchToolbar
        , ImageButton shareBt
        , ImageButton showAlarm
        , TextView startStationTextview
        , ImageButton swapImageButton
        , TextView titleTextView
        , ImageButton traToThsrButton
        , ImageButton traToThsrButton0
        , ImageButton traToThsrButton2
        , ImageButton traToThsrButton4
        , TextView visitorCumTextview
        , TextView visitorDailyTextview
    ) {
        // _localFieldCount goes straight to ViewDataBinding. Each view is then stored in the field
        // that matches its parameter.
        super(_bindingComponent, _root, _localFieldCount);
        this.action1Textview = action1Textview;
        this.adViewContainer = adViewContainer;
        this.checkPeriodTextview = checkPeriodTextview;
        this.endStationTextview = endStationTextview;
        this.foodTextview = foodTextview;
        this.goodiesTextview = goodiesTextview;
        this.hotelTextview = hotelTextview;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.scenicLinearLayout = scenicLinearLayout;
        this.scenicTextview = scenicTextview;
        this.searchDateTextview = searchDateTextview;
        this.searchToolbar = searchToolbar;
        this.shareBt = shareBt;
        this.showAlarm = showAlarm;
        this.startStationTextview = startStationTextview;
        this.swapImageButton = swapImageButton;
        this.titleTextView = titleTextView;
        this.traToThsrButton = traToThsrButton;
        this.traToThsrButton0 = traToThsrButton0;
        this.traToThsrButton2 = traToThsrButton2;
        this.traToThsrButton4 = traToThsrButton4;
        this.visitorCumTextview = visitorCumTextview;
        this.visitorDailyTextview = visitorDailyTextview;
    }

    /**
     * Abstract, like setMain and setHome: the subclass decides how a new value reaches the views,
     * and the getter only reads the field back.
     */
    public abstract void setAlarm(@Nullable ClockAlarm alarm);

    @Nullable
    public ClockAlarm getAlarm() {
        return mAlarm;
    }

    public abstract void setMain(@Nullable MainActivity main);

    @Nullable
    public MainActivity getMain() {
        return mMain;
    }

    public abstract void setHome(@Nullable HomeFragment home);

    @Nullable
    public HomeFragment getHome() {
        return mHome;
    }

    /**
     * Passing a parent lets its layout parameters apply to the root. attachToRoot decides whether
     * the root is added to the parent at once.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The deprecated overloads take component as an Object and hand it to inflateInternal
        // unchanged.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent and never attaches; the caller places the returned root.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // null and false here stand for the parent and attachToRoot arguments of the four-argument
        // form.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
    }
    /**
     * The view is expected to be the root of fragment_home.
     */
    public static FragmentHomeBinding bind(@NonNull View view) {
        // Goes through the default component, like the inflate overloads that take none.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id is passed along with the view, and the result is cast to this base type.
        return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
    }
}

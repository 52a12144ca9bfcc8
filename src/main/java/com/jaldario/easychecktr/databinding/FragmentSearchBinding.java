/*
 * Holds typed references to the search screen's views and one bindable MainActivity, with static
 * inflate and bind helpers for fragment_search. The short inflate and bind overloads use
 * DataBindingUtil's default component and delegate to the overloads that take one. Those overloads
 * inflate or attach through the base ViewDataBinding. The constructor receives each view already
 * found and stores it in a final field. A subclass decides how the views are located and what
 * setMain does.
 */
package com.jaldario.easychecktr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldario.easychecktr.R;
import com.jaldario.easychecktr.ui.MainActivity;

public abstract class FragmentSearchBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adViewContainer;
    @NonNull
    public final Button btnDatePickerDialog;
    @NonNull
    public final Button btnTimePickerDialog;
    /**
     * Typed as a plain View, so only View members are reachable through this field.
     */
    @NonNull
    public final View sapcerV1;
    @NonNull
    public final Spinner searchCityEnd;
    @NonNull
    public final Spinner searchCityStart;
    @NonNull
    public final Button searchMailIB;
    @NonNull
    public final LinearLayout searchStation;
    @NonNull
    public final Spinner searchStationEnd;
    @NonNull
    public final Spinner searchStationStart;
    @NonNull
    public final LinearLayout searchSuggestionContainer;
    @NonNull
    public final Toolbar searchToolbar;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final Spinner trainType;
    @NonNull
    public final Spinner withinTime;
    /**
     * Readable through getMain; only the subclass setter writes it.
     */
    @Bindable
    protected MainActivity mMain;

    /**
     * Several parameters share a type, such as the six Spinners and three Buttons. A subclass that
     * passes them out of order still compiles, so their positions must match this list exactly.
     */
    protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout adViewContainer, Button btnDatePickerDialog, Button btnTimePickerDialog,
        View sapcerV1, Spinner searchCityEnd, Spinner searchCityStart, Button searchMailIB,
        LinearLayout searchStation, Spinner searchStationEnd, Spinner searchStationStart,
        LinearLayout searchSuggestionContainer, Toolbar searchToolbar, TextView titleTextView,
        Spinner trainType, Spinner withinTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adViewContainer = adViewContainer;
        this.btnDatePickerDialog = btnDatePickerDialog;
        this.btnTimePickerDialog = btnTimePickerDialog;
        this.sapcerV1 = sapcerV1;
        this.searchCityEnd = searchCityEnd;
        this.searchCityStart = searchCityStart;
        this.searchMailIB = searchMailIB;
        this.searchStation = searchStation;
        this.searchStationEnd = searchStationEnd;
        this.searchStationStart = searchStationStart;
        this.searchSuggestionContainer = searchSuggestionContainer;
        this.searchToolbar = searchToolbar;
        this.titleTextView = titleTextView;
        this.trainType = trainType;
        this.withinTime = withinTime;
    }

    /**
     * Each implementation decides whether setting Main schedules a rebind.
     */
    public abstract void setMain(@Nullable MainActivity Main);

    @Nullable
    public MainActivity getMain() {
        return mMain;
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The result is of this type only while fragment_search maps to a subclass of it.
        return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, bindingComponent);
    }

    /**
     * The view must have been inflated from fragment_search for the cast in the two-argument form
     * to hold.
     */
    public static FragmentSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSearchBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Narrows the base result to this type.
        return (FragmentSearchBinding)bind(bindingComponent, view, R.layout.fragment_search);
    }
}

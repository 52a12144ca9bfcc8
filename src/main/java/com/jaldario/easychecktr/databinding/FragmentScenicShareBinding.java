/*
 * Declares typed view references and two bindable variables for the scenic share layout, plus
 * static ways to obtain an instance. The inflate overloads without a component fetch
 * DataBindingUtil's default component and delegate to the variants that take one. Those variants
 * inflate fragment_scenic_share through inflateInternal, while bind attaches to a view already
 * inflated from that layout. The protected constructor receives every view already looked up, so
 * the fields stay fixed for the binding's life. The abstract setters leave the storing of mMain
 * and mTimetable to a subclass.
 */
package com.jaldario.easychecktr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.jaldario.easychecktr.R;
import com.jaldario.easychecktr.data.RailTimeTable;
import com.jaldario.easychecktr.ui.MainActivity;

/**
 * Abstract, so setMain and setTimetable are supplied by the concrete class chosen for the layout.
 */
public abstract class FragmentScenicShareBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton addLocationBt;
    @NonNull
    public final TextInputLayout addressTextField;
    @NonNull
    public final TextInputLayout dspTextField;
    @NonNull
    public final ImageButton myLocationBt;
    @NonNull
    public final TextInputLayout nameTextField;
    @NonNull
    public final TextInputLayout phoneTextField;
    @NonNull
    public final ImageView pic0ImageView;
    @NonNull
    public final ImageView pic1ImageView;
    @NonNull
    public final ImageView pic2ImageView;
    @NonNull
    public final LinearLayout picLayout;
    @NonNull
    public final TextView postTextView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView scenicShareTitleTextView;
    @NonNull
    public final Toolbar scenicShareToolbar;
    @NonNull
    public final ImageButton selectPicBt;
    /**
     * Read back by getMain and written only through the subclass setter.
     */
    @Bindable
    protected MainActivity mMain;
    @Bindable
    protected RailTimeTable mTimetable;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. Several parameters
     * share a type, such as the four TextInputLayouts and three ImageViews. A subclass that swaps
     * two of them still compiles, so it must pass each view at exactly this position.
     */
    protected FragmentScenicShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton addLocationBt, TextInputLayout addressTextField, TextInputLayout dspTextField,
        ImageButton myLocationBt, TextInputLayout nameTextField, TextInputLayout phoneTextField,
        ImageView pic0ImageView, ImageView pic1ImageView, ImageView pic2ImageView,
        LinearLayout picLayout, TextView postTextView, ProgressBar progressBar,
        TextView scenicShareTitleTextView, Toolbar scenicShareToolbar, ImageButton selectPicBt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addLocationBt = addLocationBt;
        this.addressTextField = addressTextField;
        this.dspTextField = dspTextField;
        this.myLocationBt = myLocationBt;
        this.nameTextField = nameTextField;
        this.phoneTextField = phoneTextField;
        this.pic0ImageView = pic0ImageView;
        this.pic1ImageView = pic1ImageView;
        this.pic2ImageView = pic2ImageView;
        this.picLayout = picLayout;
        this.postTextView = postTextView;
        this.progressBar = progressBar;
        this.scenicShareTitleTextView = scenicShareTitleTextView;
        this.scenicShareToolbar = scenicShareToolbar;
        this.selectPicBt = selectPicBt;
    }

    /**
     * Each implementation decides whether storing Main also schedules a rebind.
     */
    public abstract void setMain(@Nullable MainActivity Main);

    @Nullable
    public MainActivity getMain() {
        return mMain;
    }

    public abstract void setTimetable(@Nullable RailTimeTable Timetable);

    /**
     * Returns null until setTimetable is called with a value.
     */
    @Nullable
    public RailTimeTable getTimetable() {
        return mTimetable;
    }

    @NonNull
    public static FragmentScenicShareBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentScenicShareBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The result is of this type only while fragment_scenic_share maps to a subclass of it.
        return ViewDataBinding.<FragmentScenicShareBinding>inflateInternal(inflater, R.layout.fragment_scenic_share, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentScenicShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentScenicShareBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentScenicShareBinding>inflateInternal(inflater, R.layout.fragment_scenic_share, null, false, bindingComponent);
    }

    /**
     * The view must come from fragment_scenic_share for the cast in the two-argument form to hold.
     */
    public static FragmentScenicShareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentScenicShareBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The base bind returns a general binding, so the cast narrows it to this type.
        return (FragmentScenicShareBinding)bind(bindingComponent, view, R.layout.fragment_scenic_share);
    }
}

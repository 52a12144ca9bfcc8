/*
 * Holds the typed view references of the bottom navigation drawer and its one bindable value. The
 * constructor receives every view already found by the implementation and keeps each in a final
 * field. setCurrentUserAccount is abstract so the implementation can flag the account for
 * rebinding, while getCurrentUserAccount only returns the stored field. inflate builds the layout
 * anew and bind wraps an existing root, and both resolve to R.layout.fragment_bottom_nav_drawer.
 */
package com.jaldario.easychecktr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldario.easychecktr.R;
import com.jaldario.easychecktr.data.TrainInfo;

/**
 * Base for fragment_bottom_nav_drawer: a scrim over the screen and a bottom sheet (the background
 * container) holding a header with the profile image and title, the train-info account list and
 * the navigation list. Its only variable is currentUserAccount, whose avatar the profile image
 * shows.
 */
public abstract class FragmentBottomNavDrawerBinding extends ViewDataBinding {

    /**
     * The five view fields are non-null and final, set once in the constructor, so code holding
     * the binding reads them directly without looking views up.
     */
    @NonNull
    public final RecyclerView accountRecyclerView;
    @NonNull
    public final FrameLayout backgroundContainer;
    @NonNull
    public final RecyclerView navRecyclerView;
    @NonNull
    public final ImageView profileImageView;
    @NonNull
    public final FrameLayout scrimView;
    @Bindable
    protected TrainInfo mCurrentUserAccount;

    protected FragmentBottomNavDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView accountRecyclerView
        , FrameLayout backgroundContainer
        , RecyclerView navRecyclerView
        , ImageView profileImageView
        , FrameLayout scrimView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountRecyclerView = accountRecyclerView;
        this.backgroundContainer = backgroundContainer;
        this.navRecyclerView = navRecyclerView;
        this.profileImageView = profileImageView;
        this.scrimView = scrimView;
    }

    public abstract void setCurrentUserAccount(@Nullable TrainInfo currentUserAccount);

    @Nullable
    public TrainInfo getCurrentUserAccount() {
        return mCurrentUserAccount;
    }

    @NonNull
    public static FragmentBottomNavDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBottomNavDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentBottomNavDrawerBinding>inflateInternal(inflater, R.layout.fragment_bottom_nav_drawer, root, attachToRoot, component);
    }
    /**
     * No parent is given, so the root is not attached and the caller must place it in a container.
     */
    @NonNull
    public static FragmentBottomNavDrawerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBottomNavDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentBottomNavDrawerBinding>inflateInternal(inflater, R.layout.fragment_bottom_nav_drawer, null, false, component);
    }
    /**
     * The view is expected to be the root of fragment_bottom_nav_drawer.
     */
    public static FragmentBottomNavDrawerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentBottomNavDrawerBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding through the layout id and casts the result to this base type.
        return (FragmentBottomNavDrawerBinding)bind(component, view, R.layout.fragment_bottom_nav_drawer);
    }
}

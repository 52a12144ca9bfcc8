/*
 * Gives typed references to the main screen's eight views, plus static factories that either
 * inflate activity_main or wrap a view already inflated from it. The constructor only stores the
 * views that the subclass finds and passes in. Nothing here observes data or changes a view. The
 * inflate overloads without a component use DataBindingUtil's default component. Every path ends
 * in inflateInternal or bind, keyed by R.layout.activity_main.
 */
package com.jaldario.easychecktr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jaldario.easychecktr.R;

/**
 * Base for activity_main: the navigation host, the bottom app bar with its chevron and title, the
 * fab anchored to the bar, and the bottom navigation drawer. It declares no variables.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    /**
     * Each field is final and set once in the constructor, so it refers to the same view for the
     * life of the binding.
     */
    @NonNull
    public final BottomAppBar bottomAppBar;
    @NonNull
    public final ImageView bottomAppBarChevron;
    @NonNull
    public final LinearLayout bottomAppBarContentContainer;
    @NonNull
    public final TextView bottomAppBarTitle;
    @NonNull
    public final FragmentContainerView bottomNavDrawer;
    /**
     * This is the layout's root, which the subclass reads from slot 0.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final FragmentContainerView navHostFragment;

    /**
     * The parameters are in alphabetical order of field name, not in the views' slot order. For
     * example, bottomAppBar comes first but is slot 2, so the subclass must pick each argument by
     * its slot.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BottomAppBar bottomAppBar
        , ImageView bottomAppBarChevron
        , LinearLayout bottomAppBarContentContainer
        , TextView bottomAppBarTitle
        , FragmentContainerView bottomNavDrawer
        , CoordinatorLayout coordinatorLayout
        , FloatingActionButton fab
        , FragmentContainerView navHostFragment
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomAppBar = bottomAppBar;
        this.bottomAppBarChevron = bottomAppBarChevron;
        this.bottomAppBarContentContainer = bottomAppBarContentContainer;
        this.bottomAppBarTitle = bottomAppBarTitle;
        this.bottomNavDrawer = bottomNavDrawer;
        this.coordinatorLayout = coordinatorLayout;
        this.fab = fab;
        this.navHostFragment = navHostFragment;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * When attachToRoot is true the inflated view is added to root. The binding is returned in
     * either case.
     */
    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so whoever calls this places the returned
        // root.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }
    /**
     * The view is expected to be the root of activity_main.
     */
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps views that already exist instead of inflating new ones.
        return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }
}

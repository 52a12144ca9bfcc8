/*
 * Declares the binding type for the fragment_auth layout and the ways to obtain one: inflate
 * builds a new view tree from R.layout.fragment_auth, while bind wraps a view that already exists.
 * The overloads without a component argument supply DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated ones, which do the work through ViewDataBinding's inflateInternal and
 * bind.
 */
package com.jaldario.easychecktr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldario.easychecktr.R;

/**
 * Base for fragment_auth, a layout with only a root view. It declares no views and no variables.
 */
public abstract class FragmentAuthBinding extends ViewDataBinding {

    protected FragmentAuthBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * With a parent, the parent's layout parameters apply to the root, and attachToRoot decides
     * whether the new root is added to it.
     */
    @NonNull
    public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentAuthBinding>inflateInternal(inflater, R.layout.fragment_auth, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and never attaches, so the caller has to add the returned root
     * itself.
     */
    @NonNull
    @Deprecated
    public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentAuthBinding>inflateInternal(inflater, R.layout.fragment_auth, null, false, component);
    }
    /**
     * The view is expected to be the root of fragment_auth.
     */
    public static FragmentAuthBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAuthBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentAuthBinding)bind(component, view, R.layout.fragment_auth);
    }
}

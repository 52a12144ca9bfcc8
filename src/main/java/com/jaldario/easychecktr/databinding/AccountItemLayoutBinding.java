/*
 * Holds the drawer row's avatar view and its two bindable variables, and offers static factories
 * that inflate account_item_layout or attach to a view already inflated from it. The setters are
 * abstract, so each call reaches the subclass, which records the change and schedules a rebind.
 * The getters only return the stored fields. Every factory without a component argument forwards
 * to the overload that takes DataBindingUtil's default component.
 */
package com.jaldario.easychecktr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldario.easychecktr.R;
import com.jaldario.easychecktr.data.TrainInfo;
import com.jaldario.easychecktr.ui.nav.AccountAdapter;

/**
 * Base for account_item_layout: one TrainInfo of the drawer's account list, shown as its avatar
 * and name. It has two variables: account and accountListener.
 */
public abstract class AccountItemLayoutBinding extends ViewDataBinding {

    /**
     * Set once in the constructor from the views the subclass mapped, and never reassigned.
     */
    @NonNull
    public final ImageView accountProfileImageView;
    @Bindable
    protected TrainInfo mAccount;
    /**
     * Receives row clicks. When it is null, a click does nothing.
     */
    @Bindable
    protected AccountAdapter.AccountAdapterListener mAccountListener;

    /**
     * _localFieldCount is the number of observable fields to watch. The subclass passes 0 because
     * the row watches none.
     */
    protected AccountItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView accountProfileImageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountProfileImageView = accountProfileImageView;
    }

    /**
     * The subclass implements this by storing the value, setting its dirty bit and requesting a
     * rebind.
     */
    public abstract void setAccount(@Nullable TrainInfo account);

    @Nullable
    public TrainInfo getAccount() {
        return mAccount;
    }

    public abstract void setAccountListener(@Nullable AccountAdapter.AccountAdapterListener accountListener);

    @Nullable
    public AccountAdapter.AccountAdapterListener getAccountListener() {
        return mAccountListener;
    }

    @NonNull
    public static AccountItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AccountItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only provides layout params.
        return ViewDataBinding.<AccountItemLayoutBinding>inflateInternal(inflater, R.layout.account_item_layout, root, attachToRoot, component);
    }
    @NonNull
    public static AccountItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AccountItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller has to add the returned
        // root itself.
        return ViewDataBinding.<AccountItemLayoutBinding>inflateInternal(inflater, R.layout.account_item_layout, null, false, component);
    }
    /**
     * The view is expected to be the root of account_item_layout.
     */
    public static AccountItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AccountItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when bind returns the binding registered for account_item_layout.
        return (AccountItemLayoutBinding)bind(component, view, R.layout.account_item_layout);
    }
}

/*
 * Wraps the inflated transfer_dialog layout for data binding and exposes its list and icon views
 * as fields. Every inflate overload ends in inflateInternal with R.layout.transfer_dialog, and the
 * overloads without a component pass DataBindingUtil's default one. Both bind overloads wrap a
 * view that is already inflated rather than creating a new one.
 */
package com.jaldario.easychecktr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldario.easychecktr.R;

/**
 * Base for transfer_dialog: an icon, a title and the list of candidate transfer trains. It
 * declares no variables.
 */
public abstract class TransferDialogBinding extends ViewDataBinding {

    /**
     * The list that the dialog fills with candidate trains. The layout always contains it, so it
     * is never null.
     */
    @NonNull
    public final RecyclerView dialogRecyclerView;
    @NonNull
    public final ImageView imageView;

    /**
     * The concrete binding finds the views and passes them in. The super call comes first because
     * the base class takes ownership of the root view and the count of observed fields.
     */
    protected TransferDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView dialogRecyclerView
        , ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogRecyclerView = dialogRecyclerView;
        this.imageView = imageView;
    }

    @NonNull
    public static TransferDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Convenience form that passes the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TransferDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the returned binding's
        // root is not yet attached.
        return ViewDataBinding.<TransferDialogBinding>inflateInternal(inflater, R.layout.transfer_dialog, root, attachToRoot, component);
    }
    @NonNull
    public static TransferDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the component overload below, so inflation with no parent stays in one
        // place.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TransferDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent: the dialog builder that receives the root supplies its layout params.
        return ViewDataBinding.<TransferDialogBinding>inflateInternal(inflater, R.layout.transfer_dialog, null, false, component);
    }
    /**
     * The view is expected to be the root of transfer_dialog.
     */
    public static TransferDialogBinding bind(@NonNull View view) {
        // Same as the component overload, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TransferDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the base binding that is created for this layout id; a view from another layout
        // cannot give a TransferDialogBinding.
        return (TransferDialogBinding)bind(component, view, R.layout.transfer_dialog);
    }
}

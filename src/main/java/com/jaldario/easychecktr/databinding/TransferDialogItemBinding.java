/*
 * Declares the typed handle for the transfer_dialog_item layout: seven public view references for
 * a train row (delay, departure time, end station, avatar, train id, train type and trip line),
 * two bindable variables for the activity and a transfer timetable view model, and static
 * factories. The inflate overloads all inflate R.layout.transfer_dialog_item through
 * inflateInternal, while the bind overloads attach to a view that is already inflated. The
 * overloads without a component fill in DataBindingUtil's default one. Storing a variable and
 * scheduling work is left to the subclass's setters, while the getters read the protected fields
 * directly.
 */
package com.jaldario.easychecktr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldario.easychecktr.R;
import com.jaldario.easychecktr.logic.ptx.TransferTimeTableViewModel;
import com.jaldario.easychecktr.ui.MainActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class TransferDialogItemBinding extends ViewDataBinding {

    @Bindable
    protected MainActivity mMain;
    @Bindable
    protected TransferTimeTableViewModel mTransfer;
    public final TextView delayTextView;
    public final TextView departureTimeTextView;
    public final TextView endStationTextView;
    public final CircleImageView railProfileImageView;
    public final TextView trainIdTextView;
    public final TextView trainTypeTextView;
    public final TextView tripLineNameTextView;
    /**
     * Only stores the view references supplied by the concrete binding; the super call receives
     * the component, the root and the count of observed local fields.
     */
    protected TransferDialogItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView delayTextView, TextView departureTimeTextView, TextView endStationTextView, CircleImageView railProfileImageView, TextView trainIdTextView, TextView trainTypeTextView, TextView tripLineNameTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.delayTextView = delayTextView;
        this.departureTimeTextView = departureTimeTextView;
        this.endStationTextView = endStationTextView;
        this.railProfileImageView = railProfileImageView;
        this.trainIdTextView = trainIdTextView;
        this.trainTypeTextView = trainTypeTextView;
        this.tripLineNameTextView = tripLineNameTextView;
    }
    /**
     * The subclass decides whether a new value marks the row dirty and requests a rebind.
     */
    public abstract void setMain(@Nullable MainActivity main);
    public MainActivity getMain() {
        return mMain;
    }
    /**
     * Implementations store the model in mTransfer, which getTransfer then returns.
     */
    public abstract void setTransfer(@Nullable TransferTimeTableViewModel transfer);
    public TransferTimeTableViewModel getTransfer() {
        return mTransfer;
    }
    @NonNull
    public static TransferDialogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TransferDialogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<TransferDialogItemBinding>inflateInternal(inflater, R.layout.transfer_dialog_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TransferDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TransferDialogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<TransferDialogItemBinding>inflateInternal(inflater, R.layout.transfer_dialog_item, null, false, bindingComponent);
    }
    /**
     * The view must have been inflated from transfer_dialog_item, since the result is cast to this
     * type.
     */
    public static TransferDialogItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TransferDialogItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (TransferDialogItemBinding)bind(bindingComponent, view, R.layout.transfer_dialog_item);
    }
}

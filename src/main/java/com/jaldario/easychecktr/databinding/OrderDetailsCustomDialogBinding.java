/*
 * Declares the typed binding for the order-details dialog layout. It holds eight TextInputLayout
 * fields, a save checkbox, and a train-type RadioGroup with its two buttons, all fixed in the
 * constructor, plus a bindable MainActivity whose setter is left to a concrete subclass. The
 * static inflate and bind overloads all resolve to ViewDataBinding.inflateInternal or bind with
 * the order_details_custom_dialog resource. DataBindingUtil.getDefaultComponent() is filled in
 * when no component is given.
 */
package com.jaldario.easychecktr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.jaldario.easychecktr.R;
import com.jaldario.easychecktr.ui.MainActivity;

public abstract class OrderDetailsCustomDialogBinding extends ViewDataBinding {
    /**
     * Activity handed to the binding through setMain and returned by getMain.
     */
    @Bindable
    protected MainActivity mMain;
  @NonNull
  public final TextInputLayout backDateTextField;

  @NonNull
  public final TextInputLayout backTrainNumberTextField;

  @NonNull
  public final TextInputLayout fullOrderNumberTextField;

  @NonNull
  public final TextInputLayout goDateTextField;

  @NonNull
  public final TextInputLayout goTrainNumberTextField;

  @NonNull
  public final TextInputLayout mailTextField;

  @NonNull
  public final TextInputLayout phoneTextField;

  @NonNull
  public final TextInputLayout pidTextField;

  @NonNull
  public final CheckBox toSavePid;

  @NonNull
  public final RadioGroup trainType;

  @NonNull
  public final RadioButton trainTypeBusiness;

  @NonNull
  public final RadioButton trainTypeStandard;

  /**
   * Each view is stored by position, so a subclass must pass them in exactly the order of these
   * parameters; a swap would compile whenever the two types match.
   */
  protected OrderDetailsCustomDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputLayout backDateTextField, TextInputLayout backTrainNumberTextField,
      TextInputLayout fullOrderNumberTextField, TextInputLayout goDateTextField,
      TextInputLayout goTrainNumberTextField, TextInputLayout mailTextField,
      TextInputLayout phoneTextField, TextInputLayout pidTextField, CheckBox toSavePid,
      RadioGroup trainType, RadioButton trainTypeBusiness, RadioButton trainTypeStandard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backDateTextField = backDateTextField;
    this.backTrainNumberTextField = backTrainNumberTextField;
    this.fullOrderNumberTextField = fullOrderNumberTextField;
    this.goDateTextField = goDateTextField;
    this.goTrainNumberTextField = goTrainNumberTextField;
    this.mailTextField = mailTextField;
    this.phoneTextField = phoneTextField;
    this.pidTextField = pidTextField;
    this.toSavePid = toSavePid;
    this.trainType = trainType;
    this.trainTypeBusiness = trainTypeBusiness;
    this.trainTypeStandard = trainTypeStandard;
  }

  /**
   * Left abstract so the concrete binding decides whether setting the activity schedules any view
   * update.
   */
  public abstract void setMain(@Nullable MainActivity main);

  @Nullable
  public MainActivity getMain() {
    return mMain;
  }

  @NonNull
  public static OrderDetailsCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static OrderDetailsCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater: the view is attached to root when true;
    // otherwise root only supplies layout parameters, and a null root supplies none.
    return ViewDataBinding.<OrderDetailsCustomDialogBinding>inflateInternal(inflater, R.layout.order_details_custom_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static OrderDetailsCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static OrderDetailsCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no parent layout
    // parameters.
    return ViewDataBinding.<OrderDetailsCustomDialogBinding>inflateInternal(inflater, R.layout.order_details_custom_dialog, null, false, component);
  }

  public static OrderDetailsCustomDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static OrderDetailsCustomDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout; the layout id picks this binding type, which
    // the cast relies on.
    return (OrderDetailsCustomDialogBinding)bind(component, view, R.layout.order_details_custom_dialog);
  }
}

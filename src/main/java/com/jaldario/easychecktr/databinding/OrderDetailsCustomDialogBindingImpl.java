/*
 * Fills the order-details dialog from static values on MainActivity.Companion: four date and
 * train-number text boxes, plus visibility flags for the return-trip and contact fields. setMain
 * only stores the activity; it sets no dirty bit and requests no rebind, and executeBindings never
 * reads mMain. The one bit executeBindings tests, 0x2, is set by invalidateAll. Later changes to
 * the Companion values therefore reach the views only after invalidateAll is called again.
 */
package com.jaldario.easychecktr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldario.easychecktr.R;

public class OrderDetailsCustomDialogBindingImpl extends OrderDetailsCustomDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no binding expression take slots 9 to 16, after the root at 0 and
        // the bound child views at 1 to 8; the constructor reads these slots by number.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pid_text_field, 9);
        sViewsWithIds.put(R.id.full_order_number_text_field, 10);
        sViewsWithIds.put(R.id.train_type, 11);
        sViewsWithIds.put(R.id.train_type_standard, 12);
        sViewsWithIds.put(R.id.train_type_business, 13);
        sViewsWithIds.put(R.id.go_date_text_field, 14);
        sViewsWithIds.put(R.id.go_train_number_text_field, 15);
        sViewsWithIds.put(R.id.to_save_pid, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView3;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView4;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView6;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView8;

    public OrderDetailsCustomDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: indices 0 to 8 hold the root and the views with expressions, and 9 to 16 hold
        // the ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private OrderDetailsCustomDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing observable is tracked, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.RadioGroup) bindings[11]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[12]
            );
        // Tags are cleared on each view that carries a binding expression, once mapBindings has
        // located it.
        this.backDateTextField.setTag(null);
        this.backTrainNumberTextField.setTag(null);
        this.mailTextField.setTag(null);
        // The root and the four edit texts have no field in the parent class, so they are held
        // here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.textfield.TextInputEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (com.google.android.material.textfield.TextInputEditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (com.google.android.material.textfield.TextInputEditText) bindings[8];
        this.mboundView8.setTag(null);
        this.phoneTextField.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces the all-ones initial value with just 0x2, the
                // only bit executeBindings checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 10 is the only variable this layout accepts; any other id returns false.
        if (10 == variableId) {
            setMain((com.jaldario.easychecktr.ui.MainActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMain(@Nullable com.jaldario.easychecktr.ui.MainActivity Main) {
            this.mMain = Main;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy, then clear, under the lock, so an invalidateAll during this pass is kept for
            // the next one.
            mDirtyFlags = 0;
        }
        boolean isTRA = false;
        boolean isRoundTrip = false;
        java.lang.String backDate = null;
        java.lang.String searchDate = null;
        java.lang.String goTrainId = null;
        boolean notRoundTrip = false;
        java.lang.String backTrainId = null;

        if ((dirtyFlags & 0x2L) != 0) {

                // All six values come from MainActivity.Companion, not from mMain, so any activity
                // instance, or none, gives the same result.
                isTRA = com.jaldario.easychecktr.ui.MainActivity.Companion.isTRA();
                isRoundTrip = com.jaldario.easychecktr.ui.MainActivity.Companion.is_round_trip();
                backDate = com.jaldario.easychecktr.ui.MainActivity.Companion.getBack_date();
                searchDate = com.jaldario.easychecktr.ui.MainActivity.Companion.getSearch_date();
                goTrainId = com.jaldario.easychecktr.ui.MainActivity.Companion.getGo_train_id();
                backTrainId = com.jaldario.easychecktr.ui.MainActivity.Companion.getBack_train_id();


            // Inverted for the return-trip fields. For example, isRoundTrip false gives
            // notRoundTrip true for both back fields, while isRoundTrip true gives false.
            notRoundTrip = !isRoundTrip;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            com.jaldario.easychecktr.util.BindingAdapterKt.bindGoneIf(this.backDateTextField, notRoundTrip);
            com.jaldario.easychecktr.util.BindingAdapterKt.bindGoneIf(this.backTrainNumberTextField, notRoundTrip);
            // isTRA drives both the mail and the phone field, so those two always get the same
            // flag.
            com.jaldario.easychecktr.util.BindingAdapterKt.bindGoneIf(this.mailTextField, isTRA);
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so an
            // unchanged value does not re-set the field's content.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, searchDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, goTrainId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, backDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, backTrainId);
            com.jaldario.easychecktr.util.BindingAdapterKt.bindGoneIf(this.phoneTextField, isTRA);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): main
        flag 1 (0x2L): null
    flag mapping end*/
}

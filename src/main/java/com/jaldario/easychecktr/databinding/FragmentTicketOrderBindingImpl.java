/*
 * Binds the ticket order layout: it maps the layout's views into an array, hands them to
 * FragmentTicketOrderBinding, and on a full rebind shows or hides four input views and applies
 * window inset padding to the root. The only dirty bit it tests, 0x2, is set by invalidateAll,
 * which the constructor calls, so executeBindings does work only after construction or a later
 * invalidateAll. setMain only stores the activity, and the visibility flag comes from
 * MainActivity.Companion.isTRA() rather than from mMain. mDirtyFlags is read and cleared under the
 * instance lock in both hasPendingBindings and executeBindings.
 */
package com.jaldario.easychecktr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldario.easychecktr.R;

public class FragmentTicketOrderBindingImpl extends FragmentTicketOrderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no expression take slots 5 to 7; slots 0 to 4 hold the root
        // and the views with expressions, whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_toolbar, 5);
        sViewsWithIds.put(R.id.title_text_view, 6);
        sViewsWithIds.put(R.id.webView, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private boolean mOldBooleanTrue;

    public FragmentTicketOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the length of the binding array, covering slots 0 to 7 as used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentTicketOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is tracked, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.webkit.WebView) bindings[7]
            );
        // Clears the tags mapBindings used to locate these views once they are held in fields.
        this.confirmBt.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.regenerateValidCodeBt.setTag(null);
        this.validateCode.setTag(null);
        // Attaches this binding to the root view so the binding can be found from the view later.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x2 is the only bit executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        // Called outside the lock so the lock is not held while the rebind is scheduled.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the all-ones initial value seen before the
            // constructor's invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the caller knows this layout has no such variable; a value
        // of the wrong type for id 10 throws ClassCastException in the cast.
        if (10 == variableId) {
            setMain((com.jaldario.easychecktr.ui.MainActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMain(@Nullable com.jaldario.easychecktr.ui.MainActivity Main) {
        // Sets no dirty bit and sends no notification, so setting main alone schedules no rebind;
        // executeBindings never reads mMain.
        this.mMain = Main;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears the flags under the lock, so a bit set while binding runs is
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isTRA = false;

        // isTRA stays false unless a full rebind is pending, and it is only used under the same
        // condition.
        if ((dirtyFlags & 0x2L) != 0) {
            isTRA = com.jaldario.easychecktr.ui.MainActivity.Companion.isTRA();
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // All four views get the same flag, so if isTRA() returns true then confirmBt,
            // imageView, regenerateValidCodeBt and validateCode all receive true together.
            com.jaldario.easychecktr.util.BindingAdapterKt.bindGoneIf(this.confirmBt, isTRA);
            com.jaldario.easychecktr.util.BindingAdapterKt.bindGoneIf(this.imageView, isTRA);
            // mOldBooleanTrue is false on the first pass and true on every later full rebind, so
            // the adapter gets the previous value of its constant true argument next to the new
            // one.
            com.jaldario.easychecktr.util.BindingAdapterKt.applySystemWindowInsetsPadding(this.mboundView0, false, mOldBooleanTrue, false, false, false, true, false, false);
            com.jaldario.easychecktr.util.BindingAdapterKt.bindGoneIf(this.regenerateValidCodeBt, isTRA);
            com.jaldario.easychecktr.util.BindingAdapterKt.bindGoneIf(this.validateCode, isTRA);
        }
        if((dirtyFlags & 0x2L) != 0) {
            // Updated only after the adapter call, so that call still saw the old value.
            this.mOldBooleanTrue = true;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a SearchSuggestion to a row whose root is a ConstraintLayout holding two ImageViews and
 * two TextViews. setSuggestion stores the value, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings later takes and clears the bits under the lock and
 * pushes values into the views. The icon and both texts refresh when either bit is set, but
 * toImageView is loaded only on the 0x2 full refresh. The constructor ends with invalidateAll so
 * that the first pass binds every view.
 */
package com.jaldario.easychecktr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SearchRecordItemBindingImpl extends SearchRecordItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SearchRecordItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 5 views into an array indexed by binding tag. Slot 0 is the root,
        // and slots 1 to 4 are the child views handed to the superclass below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SearchRecordItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags were only needed by mapBindings to locate the views, so they are cleared once
        // the references are held.
        this.mboundView0.setTag(null);
        this.searchSuggestionIcon.setTag(null);
        this.searchSuggestionSubtitle.setTag(null);
        this.searchSuggestionTitle.setTag(null);
        this.toImageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only the root bit remains. That bit still passes
                // both 0x3 checks and the 0x2 check in executeBindings, so every view is rebound.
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
        // Only id 15 is accepted. Any other id returns false so the caller can tell the variable
        // does not belong to this layout.
        if (15 == variableId) {
            setSuggestion((com.jaldario.easychecktr.data.SearchSuggestion) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSuggestion(@Nullable com.jaldario.easychecktr.data.SearchSuggestion Suggestion) {
        this.mSuggestion = Suggestion;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 15 hear of the change now, but the views are updated only later,
        // in executeBindings.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setSuggestion call during binding
            // then sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String suggestionSubtitle = null;
        int suggestionIconResId = 0;
        java.lang.String suggestionTitle = null;
        com.jaldario.easychecktr.data.SearchSuggestion suggestion = mSuggestion;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null suggestion the defaults are bound: icon resource 0 and null texts.
                // The row is emptied rather than keeping the previous values.
                if (suggestion != null) {
                    // read suggestion.subtitle
                    suggestionSubtitle = suggestion.getSubtitle();
                    // read suggestion.iconResId
                    suggestionIconResId = suggestion.getIconResId();
                    // read suggestion.title
                    suggestionTitle = suggestion.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.searchSuggestionIcon.setImageResource(suggestionIconResId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchSuggestionSubtitle, suggestionSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchSuggestionTitle, suggestionTitle);
        }
        // Only the root bit reaches this branch. For example, flags of 0x1 after setSuggestion
        // skip it, so toImageView is set once per invalidateAll and not once per suggestion.
        if ((dirtyFlags & 0x2L) != 0) {

            com.jaldario.easychecktr.util.BindingAdapterKt.bindGlideSrc(this.toImageView, null, false, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): suggestion
        flag 1 (0x2L): android.databinding.tool.SCOPE_ROOT
    flag mapping end*/
}

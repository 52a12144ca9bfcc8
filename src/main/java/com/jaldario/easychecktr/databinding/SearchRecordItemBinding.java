/*
 * Base type for a search record row. It holds the row's two image views and two text views and the
 * bindable SearchSuggestion that subclasses set through setSuggestion. Each inflate overload ends
 * in inflateInternal with search_record_item, and bind casts the binding found for an existing
 * view. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.jaldario.easychecktr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldario.easychecktr.R;
import com.jaldario.easychecktr.data.SearchSuggestion;

/**
 * The view fields are final and set once by the constructor from views the subclass has already
 * located.
 */
public abstract class SearchRecordItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView searchSuggestionIcon;
    @NonNull
    public final TextView searchSuggestionSubtitle;
    @NonNull
    public final TextView searchSuggestionTitle;
    @NonNull
    public final ImageView toImageView;
    /**
     * getSuggestion returns this field; only subclass setters write it.
     */
    @Bindable
    protected SearchSuggestion mSuggestion;

    protected SearchRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView searchSuggestionIcon
        , TextView searchSuggestionSubtitle
        , TextView searchSuggestionTitle
        , ImageView toImageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchSuggestionIcon = searchSuggestionIcon;
        this.searchSuggestionSubtitle = searchSuggestionSubtitle;
        this.searchSuggestionTitle = searchSuggestionTitle;
        this.toImageView = toImageView;
    }

    /**
     * Implementations store the suggestion and decide which views it updates.
     */
    public abstract void setSuggestion(@Nullable SearchSuggestion suggestion);

    @Nullable
    public SearchSuggestion getSuggestion() {
        return mSuggestion;
    }

    @NonNull
    public static SearchRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SearchRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Layout id, parent and attach choice pass straight through; attachToRoot true adds the
        // row to root during inflation.
        return ViewDataBinding.<SearchRecordItemBinding>inflateInternal(inflater, R.layout.search_record_item, root, attachToRoot, component);
    }
    @NonNull
    public static SearchRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SearchRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned root is detached and the caller must add it.
        return ViewDataBinding.<SearchRecordItemBinding>inflateInternal(inflater, R.layout.search_record_item, null, false, component);
    }
    public static SearchRecordItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SearchRecordItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for views inflated from search_record_item; that layout id is
        // passed to the lookup.
        return (SearchRecordItemBinding)bind(component, view, R.layout.search_record_item);
    }
}

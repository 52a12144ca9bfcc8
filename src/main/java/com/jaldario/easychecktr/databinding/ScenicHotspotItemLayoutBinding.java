/*
 * Base type for the scenic hotspot card layout. It exposes every bound child view as a final field
 * and keeps three bindable variables: the MainActivity, the Info record shown on the card and the
 * adapter listener. Subclasses implement the abstract setters and decide which of them trigger a
 * view update. The static inflate overloads all resolve to inflateInternal with
 * scenic_hotspot_item_layout. The bind overloads cast the binding attached to an existing view,
 * with the default component used when none is given.
 */
package com.jaldario.easychecktr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.jaldario.easychecktr.R;
import com.jaldario.easychecktr.logic.ptx.Info;
import com.jaldario.easychecktr.ui.MainActivity;
import com.jaldario.easychecktr.ui.scenic.ScenicHotspotAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Fields are assigned once in the constructor from views the subclass has already located, so they
 * stay fixed for the binding's life.
 */
public abstract class ScenicHotspotItemLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView addressTextView;
    @NonNull
    public final RecyclerView attachmentRecyclerView;
    @NonNull
    public final TextView browseCountTextView;
    @NonNull
    public final TextView browseTextView;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final ImageButton dialBt;
    @NonNull
    public final TextView distanceTextView;
    @NonNull
    public final FrameLayout emailFrame;
    @NonNull
    public final TextView hotspotNameTextView;
    @NonNull
    public final ImageButton likeBt;
    @NonNull
    public final TextView likeTextView;
    @NonNull
    public final ImageButton navigationBt;
    @NonNull
    public final TextView telTextView;
    @NonNull
    public final CircleImageView userProfileImageView;
    /**
     * Read through getMain; whether setting it changes any view depends on the subclass setter.
     */
    @Bindable
    protected MainActivity mMain;
    /**
     * Source of the card's texts and flags; the subclass turns it into view state during binding.
     */
    @Bindable
    protected Info mInfo;
    /**
     * Kept so the subclass can forward card click and long-click events to it.
     */
    @Bindable
    protected ScenicHotspotAdapter.ScenicHotspotAdapterListener mListener;

    protected ScenicHotspotItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView addressTextView
        , RecyclerView attachmentRecyclerView
        , TextView browseCountTextView
        , TextView browseTextView
        , MaterialCardView cardView
        , ImageButton dialBt
        , TextView distanceTextView
        , FrameLayout emailFrame
        , TextView hotspotNameTextView
        , ImageButton likeBt
        , TextView likeTextView
        , ImageButton navigationBt
        , TextView telTextView
        , CircleImageView userProfileImageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressTextView = addressTextView;
        this.attachmentRecyclerView = attachmentRecyclerView;
        this.browseCountTextView = browseCountTextView;
        this.browseTextView = browseTextView;
        this.cardView = cardView;
        this.dialBt = dialBt;
        this.distanceTextView = distanceTextView;
        this.emailFrame = emailFrame;
        this.hotspotNameTextView = hotspotNameTextView;
        this.likeBt = likeBt;
        this.likeTextView = likeTextView;
        this.navigationBt = navigationBt;
        this.telTextView = telTextView;
        this.userProfileImageView = userProfileImageView;
    }

    /**
     * Abstract so each layout variant decides whether this variable marks anything dirty.
     */
    public abstract void setMain(@Nullable MainActivity main);

    @Nullable
    public MainActivity getMain() {
        return mMain;
    }

    /**
     * Implementations store the Info that the card texts come from.
     */
    public abstract void setInfo(@Nullable Info info);

    @Nullable
    public Info getInfo() {
        return mInfo;
    }

    /**
     * Implementations store the handler that later receives card events.
     */
    public abstract void setListener(@Nullable ScenicHotspotAdapter.ScenicHotspotAdapterListener listener);

    @Nullable
    public ScenicHotspotAdapter.ScenicHotspotAdapterListener getListener() {
        return mListener;
    }

    @NonNull
    public static ScenicHotspotItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ScenicHotspotItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Layout id and component pass straight to inflateInternal; root and attachToRoot control
        // where the inflated view is placed.
        return ViewDataBinding.<ScenicHotspotItemLayoutBinding>inflateInternal(inflater, R.layout.scenic_hotspot_item_layout, root, attachToRoot, component);
    }
    @NonNull
    public static ScenicHotspotItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ScenicHotspotItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached (null parent, attachToRoot false); the caller adds the root view
        // itself.
        return ViewDataBinding.<ScenicHotspotItemLayoutBinding>inflateInternal(inflater, R.layout.scenic_hotspot_item_layout, null, false, component);
    }
    public static ScenicHotspotItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ScenicHotspotItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for views inflated from scenic_hotspot_item_layout, whose layout
        // id is passed for the lookup.
        return (ScenicHotspotItemLayoutBinding)bind(component, view, R.layout.scenic_hotspot_item_layout);
    }
}

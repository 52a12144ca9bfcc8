/*
 * Exposes the phone sign-in screen's nine views as typed final fields, and provides the inflate
 * and bind factories for activity_phone_number. The subclass locates the views and passes them to
 * the constructor, which only stores them. No data is bound, so nothing in this class changes a
 * view; the fields only give access to the views. The factories without a component argument
 * forward to the overloads that take DataBindingUtil's default component.
 */
package com.jaldario.easychecktr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldario.easychecktr.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Base for activity_phone_number: the phone sign-in screen with its title, profile photo and
 * photo button, nickname and phone fields, progress bar and the send and cancel buttons. It
 * declares no variables.
 */
public abstract class ActivityPhoneNumberBinding extends ViewDataBinding {

    /**
     * Each view field is final and assigned once in the constructor.
     */
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button exeButton;
    @NonNull
    public final EditText nickNameEditText;
    @NonNull
    public final EditText phoneNumberEditText;
    @NonNull
    public final TextView phoneNumberTextView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView titleTextViewToolbar;
    @NonNull
    public final ImageButton userPhoneBt;
    /**
     * This is a CircleImageView rather than a plain ImageView, so code using the field works with
     * that library class.
     */
    @NonNull
    public final CircleImageView userProfileImageView;

    /**
     * The parameters are in alphabetical order of field name, cancelButton through
     * userProfileImageView. The subclass reads each from its own slot, so the parameter order and
     * slot order do not have to agree.
     */
    protected ActivityPhoneNumberBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button cancelButton
        , Button exeButton
        , EditText nickNameEditText
        , EditText phoneNumberEditText
        , TextView phoneNumberTextView
        , ProgressBar progressBar
        , TextView titleTextViewToolbar
        , ImageButton userPhoneBt
        , CircleImageView userProfileImageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.exeButton = exeButton;
        this.nickNameEditText = nickNameEditText;
        this.phoneNumberEditText = phoneNumberEditText;
        this.phoneNumberTextView = phoneNumberTextView;
        this.progressBar = progressBar;
        this.titleTextViewToolbar = titleTextViewToolbar;
        this.userPhoneBt = userPhoneBt;
        this.userProfileImageView = userProfileImageView;
    }

    @NonNull
    public static ActivityPhoneNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * When attachToRoot is true the inflated root is added to root right away. The binding is
     * returned in either case.
     */
    @NonNull
    @Deprecated
    public static ActivityPhoneNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPhoneNumberBinding>inflateInternal(inflater, R.layout.activity_phone_number, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPhoneNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the returned root.
        return ViewDataBinding.<ActivityPhoneNumberBinding>inflateInternal(inflater, R.layout.activity_phone_number, null, false, component);
    }
    /**
     * The view is expected to be the root of activity_phone_number.
     */
    public static ActivityPhoneNumberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPhoneNumberBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches to views already inflated from the layout instead of creating new ones.
        return (ActivityPhoneNumberBinding)bind(component, view, R.layout.activity_phone_number);
    }
}

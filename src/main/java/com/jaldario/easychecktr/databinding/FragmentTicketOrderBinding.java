/*
 * Gives typed access to the views of the ticket order layout and holds the MainActivity variable
 * bound to it. Every static inflate and bind method ends in ViewDataBinding with
 * R.layout.fragment_ticket_order, and the shorter overloads fill in DataBindingUtil's default
 * component. A concrete subclass passes the views in through the protected constructor and
 * implements setMain, while getMain only reads the shared mMain field.
 */
package com.jaldario.easychecktr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.jaldario.easychecktr.R;

/**
 * Abstract because setMain and the rebind logic live in the subclass, which this class's static
 * factories return through ViewDataBinding.
 */
public abstract class FragmentTicketOrderBinding extends ViewDataBinding {

  /**
   * Each view field is final and non-null and is assigned once in the constructor.
   */
  @NonNull
  public final Button confirmBt;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button regenerateValidCodeBt;

  @NonNull
  public final Toolbar searchToolbar;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextInputLayout validateCode;

  @NonNull
  public final WebView webView;

  @Bindable
  protected com.jaldario.easychecktr.ui.MainActivity mMain;

  /**
   * The subclass casts each view from its binding array before the call, so a layout whose view
   * types differ fails there rather than here.
   */
  protected FragmentTicketOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmBt, ImageView imageView, Button regenerateValidCodeBt, Toolbar searchToolbar,
      TextView titleTextView, TextInputLayout validateCode, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmBt = confirmBt;
    this.imageView = imageView;
    this.regenerateValidCodeBt = regenerateValidCodeBt;
    this.searchToolbar = searchToolbar;
    this.titleTextView = titleTextView;
    this.validateCode = validateCode;
    this.webView = webView;
  }

  /**
   * The subclass decides whether storing main also schedules a rebind.
   */
  public abstract void setMain(@Nullable com.jaldario.easychecktr.ui.MainActivity main);

  @Nullable
  public com.jaldario.easychecktr.ui.MainActivity getMain() {
    return mMain;
  }

  @NonNull
  public static FragmentTicketOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the inflated view is added to root as
    // well as returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTicketOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTicketOrderBinding>inflateInternal(inflater, R.layout.fragment_ticket_order, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTicketOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTicketOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add getRoot() to a hierarchy
    // itself.
    return ViewDataBinding.<FragmentTicketOrderBinding>inflateInternal(inflater, R.layout.fragment_ticket_order, null, false, component);
  }

  @NonNull
  public static FragmentTicketOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTicketOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view came from fragment_ticket_order, since the superclass bind
    // picks the binding class by that layout id.
    return (FragmentTicketOrderBinding)bind(component, view, R.layout.fragment_ticket_order);
  }
}

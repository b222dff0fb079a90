/*
 * Holds typed references to the views of fragment_account_details: a toolbar with back button and
 * title, a scroll view of account values, a payment method row with its more button, an error text
 * and a progress bar. inflate creates the view tree and passes it to bind, which looks up all
 * twelve children and builds the instance through the private constructor. bind can also be called
 * on a root inflated elsewhere. Any absent child aborts binding with an exception, so every field
 * is set once an instance exists.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.a407.selfserviceandroid.R;

public final class FragmentAccountDetailsBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the given view to ConstraintLayout only
   * after every child lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountNameValue;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ScrollView contentLayout;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final LinearLayout paymentMethodLayout;

  @NonNull
  public final ImageButton paymentMethodMoreButton;

  @NonNull
  public final TextView paymentMethodValue;

  @NonNull
  public final TextView permissionValue;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView statementDeliveryValue;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so bind is the only way to get an instance, and its checks guarantee that none of
   * these arguments is null.
   */
  private FragmentAccountDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountNameValue, @NonNull ImageButton backButton,
      @NonNull ScrollView contentLayout, @NonNull TextView errorView,
      @NonNull LinearLayout paymentMethodLayout, @NonNull ImageButton paymentMethodMoreButton,
      @NonNull TextView paymentMethodValue, @NonNull TextView permissionValue,
      @NonNull ProgressBar progressBar, @NonNull TextView statementDeliveryValue,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.accountNameValue = accountNameValue;
    this.backButton = backButton;
    this.contentLayout = contentLayout;
    this.errorView = errorView;
    this.paymentMethodLayout = paymentMethodLayout;
    this.paymentMethodMoreButton = paymentMethodMoreButton;
    this.paymentMethodValue = paymentMethodValue;
    this.permissionValue = permissionValue;
    this.progressBar = progressBar;
    this.statementDeliveryValue = statementDeliveryValue;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and the caller must place
    // it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root; the optional
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_account_details, parent, false);
    // Attaching is done by hand after inflation, which requires a non-null parent when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before the lookup so that a break leaves id naming the missing view.
    // The steps run in field order, so when several views are missing, only the first one, for
    // example accountNameValue before backButton, appears in the message.
    missingId: {
      id = R.id.accountNameValue;
      TextView accountNameValue = ViewBindings.findChildViewById(rootView, id);
      if (accountNameValue == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.errorView;
      TextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.paymentMethodLayout;
      LinearLayout paymentMethodLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodLayout == null) {
        break missingId;
      }

      id = R.id.paymentMethodMoreButton;
      ImageButton paymentMethodMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodMoreButton == null) {
        break missingId;
      }

      id = R.id.paymentMethodValue;
      TextView paymentMethodValue = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodValue == null) {
        break missingId;
      }

      id = R.id.permissionValue;
      TextView permissionValue = ViewBindings.findChildViewById(rootView, id);
      if (permissionValue == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.statementDeliveryValue;
      TextView statementDeliveryValue = ViewBindings.findChildViewById(rootView, id);
      if (statementDeliveryValue == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The field type is the AndroidX Toolbar, so the view with this ID must be that class or a
      // subclass; any other type throws ClassCastException on assignment instead of reaching the
      // null check.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views; the cast requires the root to be a
      // ConstraintLayout.
      return new FragmentAccountDetailsBinding((ConstraintLayout) rootView, accountNameValue,
          backButton, contentLayout, errorView, paymentMethodLayout, paymentMethodMoreButton,
          paymentMethodValue, permissionValue, progressBar, statementDeliveryValue, toolbar,
          toolbarTitle);
    }
    // The resource name turns the stored numeric ID into a readable one, and the
    // NullPointerException reports the layout's missing required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

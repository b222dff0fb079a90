/*
 * Gives typed, named access to the views of the activity_overview_account_details layout. The
 * inflate methods build the view tree from that layout and pass its root to bind. bind looks up
 * twelve views by id below the root and hands them, with the root, to the private constructor.
 * Since bind is the only caller of that constructor, an instance exists only when every lookup
 * found its view, so all fields are non-null. A layout that lacks one of the ids makes bind throw
 * rather than return a partial binding.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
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

public final class ActivityOverviewAccountDetailsBinding implements ViewBinding {
  /**
   * The root of the bound tree, kept private and handed out only through getRoot; bind casts it to
   * ConstraintLayout before storing it.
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
  public final ImageView paymentMethodIcon;

  @NonNull
  public final LinearLayout paymentMethodLayout;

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
   * Private, so bind is the only way to obtain an instance; it stores each argument unchanged, in
   * the same order bind resolves them, and does no checks of its own.
   */
  private ActivityOverviewAccountDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountNameValue, @NonNull ImageButton backButton,
      @NonNull ScrollView contentLayout, @NonNull TextView errorView,
      @NonNull ImageView paymentMethodIcon, @NonNull LinearLayout paymentMethodLayout,
      @NonNull TextView paymentMethodValue, @NonNull TextView permissionValue,
      @NonNull ProgressBar progressBar, @NonNull TextView statementDeliveryValue,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.accountNameValue = accountNameValue;
    this.backButton = backButton;
    this.contentLayout = contentLayout;
    this.errorView = errorView;
    this.paymentMethodIcon = paymentMethodIcon;
    this.paymentMethodLayout = paymentMethodLayout;
    this.paymentMethodValue = paymentMethodValue;
    this.permissionValue = permissionValue;
    this.progressBar = progressBar;
    this.statementDeliveryValue = statementDeliveryValue;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Returns the stored root on every call; no view is created or looked up here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOverviewAccountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the layout's root gets no LayoutParams built from its layout_ attributes, so
    // a caller that attaches getRoot() later must supply its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOverviewAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below lets parent shape the root's LayoutParams
    // during inflation while keeping the attach step in this method. If attachToParent is true and
    // parent is null, parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_overview_account_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOverviewAccountDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step writes id before its lookup, so a break leaves id naming the view that was not
    // found. For example, if accountNameValue and backButton resolve but contentLayout does not,
    // id stays R.id.contentLayout and the lookups after it never run. The lookups search below
    // rootView, not rootView itself.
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

      id = R.id.paymentMethodIcon;
      ImageView paymentMethodIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodIcon == null) {
        break missingId;
      }

      id = R.id.paymentMethodLayout;
      LinearLayout paymentMethodLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodLayout == null) {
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
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout, and that check comes after the lookups rather than
      // before.
      return new ActivityOverviewAccountDetailsBinding((ConstraintLayout) rootView, accountNameValue,
          backButton, contentLayout, errorView, paymentMethodIcon, paymentMethodLayout,
          paymentMethodValue, permissionValue, progressBar, statementDeliveryValue, toolbar,
          toolbarTitle);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the
    // exception text is readable; this runs only after a break out of the labelled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

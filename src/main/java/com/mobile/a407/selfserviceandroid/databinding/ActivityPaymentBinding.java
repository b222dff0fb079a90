/*
 * Binds the activity_payment layout, whose root is a FrameLayout, to typed fields for its text
 * inputs and other views. inflate creates the tree and calls bind, which resolves eleven ids below
 * the root and builds the binding through the private constructor. The root appears twice:
 * privately as rootLayout, which getRoot returns, and publicly as rootView, and both hold the same
 * object. Any id the layout lacks stops bind with a NullPointerException naming it.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.a407.selfserviceandroid.R;

public final class ActivityPaymentBinding implements ViewBinding {
  /**
   * The root that getRoot returns; it is the same FrameLayout the public rootView field holds.
   */
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final TextView accountErrorText;

  @NonNull
  public final TextInputLayout accountNumberLayout;

  @NonNull
  public final TextInputEditText accountNumberText;

  @NonNull
  public final TextView amountErrorText;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextInputLayout paymentAmountLayout;

  @NonNull
  public final TextInputEditText paymentAmountText;

  /**
   * Declared as a FrameLayout rather than a ProgressBar, matching the type bind uses for
   * progress_bar; only FrameLayout methods are available on it without a further cast.
   */
  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final CheckBox rememberCheckbox;

  /**
   * Not looked up by id: bind fills it with the root itself, so it duplicates rootLayout as a
   * public field.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RelativeLayout submitButton;

  @NonNull
  public final TextView titleLabel;

  /**
   * Private; takes the root twice, as rootLayout and rootView, and stores both along with the
   * eleven looked-up views.
   */
  private ActivityPaymentBinding(@NonNull FrameLayout rootLayout,
      @NonNull TextView accountErrorText, @NonNull TextInputLayout accountNumberLayout,
      @NonNull TextInputEditText accountNumberText, @NonNull TextView amountErrorText,
      @NonNull ImageView backButton, @NonNull TextInputLayout paymentAmountLayout,
      @NonNull TextInputEditText paymentAmountText, @NonNull FrameLayout progressBar,
      @NonNull CheckBox rememberCheckbox, @NonNull FrameLayout rootView,
      @NonNull RelativeLayout submitButton, @NonNull TextView titleLabel) {
    this.rootLayout = rootLayout;
    this.accountErrorText = accountErrorText;
    this.accountNumberLayout = accountNumberLayout;
    this.accountNumberText = accountNumberText;
    this.amountErrorText = amountErrorText;
    this.backButton = backButton;
    this.paymentAmountLayout = paymentAmountLayout;
    this.paymentAmountText = paymentAmountText;
    this.progressBar = progressBar;
    this.rememberCheckbox = rememberCheckbox;
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while parent still supplies LayoutParams.
    // attachToParent true with a null parent reaches parent.addView and throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each id is written before its lookup, so a break leaves it naming the failed view. For
    // example, if account_error_text resolves but account_number_layout does not, id keeps
    // R.id.account_number_layout and no later lookup runs.
    missingId: {
      id = R.id.account_error_text;
      TextView accountErrorText = ViewBindings.findChildViewById(rootView, id);
      if (accountErrorText == null) {
        break missingId;
      }

      id = R.id.account_number_layout;
      TextInputLayout accountNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberLayout == null) {
        break missingId;
      }

      id = R.id.account_number_text;
      TextInputEditText accountNumberText = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberText == null) {
        break missingId;
      }

      id = R.id.amount_error_text;
      TextView amountErrorText = ViewBindings.findChildViewById(rootView, id);
      if (amountErrorText == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.payment_amount_layout;
      TextInputLayout paymentAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmountLayout == null) {
        break missingId;
      }

      id = R.id.payment_amount_text;
      TextInputEditText paymentAmountText = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmountText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.remember_checkbox;
      CheckBox rememberCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (rememberCheckbox == null) {
        break missingId;
      }

      // The cast sits between the remember_checkbox and submit_button lookups. A root that is not
      // a FrameLayout throws ClassCastException here, after nine lookups have succeeded and before
      // the last two run.
      FrameLayout rootView1 = (FrameLayout) rootView;

      id = R.id.submit_button;
      RelativeLayout submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.title_label;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // The root is cast again for rootLayout; it is the same object as rootView1, so getRoot() ==
      // rootView holds for every instance.
      return new ActivityPaymentBinding((FrameLayout) rootView, accountErrorText, accountNumberLayout,
          accountNumberText, amountErrorText, backButton, paymentAmountLayout, paymentAmountText,
          progressBar, rememberCheckbox, rootView1, submitButton, titleLabel);
    }
    // Converts id to its package:type/entry resource name for the exception text; only reached
    // after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

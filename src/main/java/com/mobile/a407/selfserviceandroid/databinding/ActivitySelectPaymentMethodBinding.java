/*
 * Gives typed references to the views of the activity_select_payment_method layout, so callers
 * reach them as fields instead of looking each one up by id. inflate builds the tree from
 * R.layout.activity_select_payment_method, adds it to a parent only on request, and hands the root
 * to bind. bind looks up 23 child views by id and either builds the object through the private
 * constructor or throws, naming the first id it could not find. All fields are final and set once,
 * so a binding's references never change after bind returns.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.a407.selfserviceandroid.R;

/**
 * The constructor is private, so instances come only from bind, and every public field refers to a
 * view that was actually found in the tree.
 */
public final class ActivitySelectPaymentMethodBinding implements ViewBinding {
  /**
   * This is the view that was passed to bind, cast to FrameLayout, so the layout's top-level
   * element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView accountDescription;

  @NonNull
  public final FrameLayout adBanner;

  @NonNull
  public final ImageView arrowDropDown;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextInputEditText bankAccountNumberEditText;

  @NonNull
  public final TextView bankAccountNumberErrorMessage;

  @NonNull
  public final TextInputLayout bankAccountNumberLayout;

  @NonNull
  public final TextInputEditText bankIdEditText;

  @NonNull
  public final TextView bankIdErrorMessage;

  @NonNull
  public final TextInputLayout bankIdLayout;

  @NonNull
  public final LinearLayoutCompat pacInfoContainer;

  @NonNull
  public final TextView padInformationGuide;

  @NonNull
  public final LinearLayoutCompat padInputContainer;

  /**
   * It is typed as a plain View, so only View methods, such as setting a click listener, are
   * available on it without a cast.
   */
  @NonNull
  public final View paymentMethodButton;

  @NonNull
  public final TextInputLayout paymentMethodInputView;

  @NonNull
  public final TextInputEditText paymentMethodLabel;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final FloatingActionButton submitButton;

  @NonNull
  public final TextInputEditText transitIdEditText;

  @NonNull
  public final TextView transitIdErrorMessage;

  @NonNull
  public final TextInputLayout transitIdLayout;

  @NonNull
  public final FrameLayout warningBanner;

  @NonNull
  public final TextView whereToFindInformation;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null;
   * it stores the references and does no checks of its own.
   */
  private ActivitySelectPaymentMethodBinding(@NonNull FrameLayout rootView,
      @NonNull TextView accountDescription, @NonNull FrameLayout adBanner,
      @NonNull ImageView arrowDropDown, @NonNull ImageView backButton,
      @NonNull TextInputEditText bankAccountNumberEditText,
      @NonNull TextView bankAccountNumberErrorMessage,
      @NonNull TextInputLayout bankAccountNumberLayout, @NonNull TextInputEditText bankIdEditText,
      @NonNull TextView bankIdErrorMessage, @NonNull TextInputLayout bankIdLayout,
      @NonNull LinearLayoutCompat pacInfoContainer, @NonNull TextView padInformationGuide,
      @NonNull LinearLayoutCompat padInputContainer, @NonNull View paymentMethodButton,
      @NonNull TextInputLayout paymentMethodInputView, @NonNull TextInputEditText paymentMethodLabel,
      @NonNull FrameLayout progressBar, @NonNull FloatingActionButton submitButton,
      @NonNull TextInputEditText transitIdEditText, @NonNull TextView transitIdErrorMessage,
      @NonNull TextInputLayout transitIdLayout, @NonNull FrameLayout warningBanner,
      @NonNull TextView whereToFindInformation) {
    this.rootView = rootView;
    this.accountDescription = accountDescription;
    this.adBanner = adBanner;
    this.arrowDropDown = arrowDropDown;
    this.backButton = backButton;
    this.bankAccountNumberEditText = bankAccountNumberEditText;
    this.bankAccountNumberErrorMessage = bankAccountNumberErrorMessage;
    this.bankAccountNumberLayout = bankAccountNumberLayout;
    this.bankIdEditText = bankIdEditText;
    this.bankIdErrorMessage = bankIdErrorMessage;
    this.bankIdLayout = bankIdLayout;
    this.pacInfoContainer = pacInfoContainer;
    this.padInformationGuide = padInformationGuide;
    this.padInputContainer = padInputContainer;
    this.paymentMethodButton = paymentMethodButton;
    this.paymentMethodInputView = paymentMethodInputView;
    this.paymentMethodLabel = paymentMethodLabel;
    this.progressBar = progressBar;
    this.submitButton = submitButton;
    this.transitIdEditText = transitIdEditText;
    this.transitIdErrorMessage = transitIdErrorMessage;
    this.transitIdLayout = transitIdLayout;
    this.warningBanner = warningBanner;
    this.whereToFindInformation = whereToFindInformation;
  }

  /**
   * Returns the same view that bind received, which is the view to pass to setContentView or to
   * add to a container.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the tree is built with no parent, so the root takes no
   * LayoutParams from a parent and is attached nowhere.
   */
  @NonNull
  public static ActivitySelectPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The tree is always inflated detached, and passing parent to the inflater only lets it derive
   * the root's LayoutParams from that parent; the attach happens by hand below. When
   * attachToParent is true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static ActivitySelectPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing, the root is already inside parent when
    // the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any view, but it must be this layout's root: the ids are searched below rootView, and
   * rootView itself is cast to FrameLayout.
   */
  @NonNull
  public static ActivitySelectPaymentMethodBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Success returns from inside the block, so the code after it runs only when a lookup failed;
    // id then still holds the id that failed.
    missingId: {
      // Lookups run in a fixed order, and the first null ends the search, so only one missing id
      // is reported even when several are absent.
      id = R.id.account_description;
      TextView accountDescription = ViewBindings.findChildViewById(rootView, id);
      if (accountDescription == null) {
        break missingId;
      }

      id = R.id.ad_banner;
      FrameLayout adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.arrow_drop_down;
      ImageView arrowDropDown = ViewBindings.findChildViewById(rootView, id);
      if (arrowDropDown == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bank_account_number_edit_text;
      TextInputEditText bankAccountNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountNumberEditText == null) {
        break missingId;
      }

      id = R.id.bank_account_number_error_message;
      TextView bankAccountNumberErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountNumberErrorMessage == null) {
        break missingId;
      }

      id = R.id.bank_account_number_layout;
      TextInputLayout bankAccountNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountNumberLayout == null) {
        break missingId;
      }

      id = R.id.bank_id_edit_text;
      TextInputEditText bankIdEditText = ViewBindings.findChildViewById(rootView, id);
      if (bankIdEditText == null) {
        break missingId;
      }

      id = R.id.bank_id_error_message;
      TextView bankIdErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (bankIdErrorMessage == null) {
        break missingId;
      }

      id = R.id.bank_id_layout;
      TextInputLayout bankIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankIdLayout == null) {
        break missingId;
      }

      id = R.id.pac_info_container;
      LinearLayoutCompat pacInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (pacInfoContainer == null) {
        break missingId;
      }

      id = R.id.pad_information_guide;
      TextView padInformationGuide = ViewBindings.findChildViewById(rootView, id);
      if (padInformationGuide == null) {
        break missingId;
      }

      id = R.id.pad_input_container;
      LinearLayoutCompat padInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (padInputContainer == null) {
        break missingId;
      }

      id = R.id.payment_method_button;
      View paymentMethodButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodButton == null) {
        break missingId;
      }

      id = R.id.payment_method_input_view;
      TextInputLayout paymentMethodInputView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodInputView == null) {
        break missingId;
      }

      id = R.id.payment_method_label;
      TextInputEditText paymentMethodLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodLabel == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.submit_button;
      FloatingActionButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.transit_id_edit_text;
      TextInputEditText transitIdEditText = ViewBindings.findChildViewById(rootView, id);
      if (transitIdEditText == null) {
        break missingId;
      }

      id = R.id.transit_id_error_message;
      TextView transitIdErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (transitIdErrorMessage == null) {
        break missingId;
      }

      id = R.id.transit_id_layout;
      TextInputLayout transitIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (transitIdLayout == null) {
        break missingId;
      }

      id = R.id.warning_banner;
      FrameLayout warningBanner = ViewBindings.findChildViewById(rootView, id);
      if (warningBanner == null) {
        break missingId;
      }

      id = R.id.where_to_find_information;
      TextView whereToFindInformation = ViewBindings.findChildViewById(rootView, id);
      if (whereToFindInformation == null) {
        break missingId;
      }

      // The cast happens only after all 23 lookups succeed; a root of another type then throws
      // ClassCastException instead of the missing-view error.
      return new ActivitySelectPaymentMethodBinding((FrameLayout) rootView, accountDescription,
          adBanner, arrowDropDown, backButton, bankAccountNumberEditText,
          bankAccountNumberErrorMessage, bankAccountNumberLayout, bankIdEditText,
          bankIdErrorMessage, bankIdLayout, pacInfoContainer, padInformationGuide,
          padInputContainer, paymentMethodButton, paymentMethodInputView, paymentMethodLabel,
          progressBar, submitButton, transitIdEditText, transitIdErrorMessage, transitIdLayout,
          warningBanner, whereToFindInformation);
    }
    // getResourceName turns the numeric id into its full name; for example, a missing
    // transit_id_layout gives a message ending in <package>:id/transit_id_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller gets either a complete binding or an
    // exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the create-my-account-information layout, so callers need
 * no repeated findViewById lookups. Either inflate overload builds the view tree from
 * R.layout.activity_create_my_account_information and hands its root to bind. bind resolves all
 * seventeen required children in ID order and passes them, with the root, to the private
 * constructor. An instance therefore exists only when every child was found and the root is a
 * RelativeLayout; otherwise bind throws before any object is made. All fields are final and set
 * once, so a binding describes exactly one inflated tree.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public final class ActivityCreateMyAccountInformationBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; the cast in bind
   * ensures it is a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accountNumber;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayoutCompat findOwnerName;

  @NonNull
  public final LinearLayoutCompat findOwnerNameDescription;

  @NonNull
  public final TextView generalError;

  /**
   * Each text input has three fields: a TextInputEditText, a TextInputLayout and a separate error
   * TextView. Each is looked up on its own by ID, so the binding does not assume which of them
   * contains another.
   */
  @NonNull
  public final TextInputEditText ownerName;

  @NonNull
  public final TextView ownerNameError;

  @NonNull
  public final TextInputLayout ownerNameInput;

  @NonNull
  public final TextInputEditText postalCode;

  @NonNull
  public final TextView postalCodeError;

  @NonNull
  public final TextInputLayout postalCodeInput;

  /**
   * Declared as a FrameLayout rather than a progress widget, so only FrameLayout and View methods
   * are reachable through this field.
   */
  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final ImageView showMoreInformationIcon;

  @NonNull
  public final TextInputEditText streetAddress;

  @NonNull
  public final TextView streetAddressError;

  @NonNull
  public final TextInputLayout streetAddressInput;

  @NonNull
  public final FloatingActionButton submitButton;

  private ActivityCreateMyAccountInformationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accountNumber, @NonNull ImageView backButton,
      @NonNull LinearLayoutCompat findOwnerName,
      @NonNull LinearLayoutCompat findOwnerNameDescription, @NonNull TextView generalError,
      @NonNull TextInputEditText ownerName, @NonNull TextView ownerNameError,
      @NonNull TextInputLayout ownerNameInput, @NonNull TextInputEditText postalCode,
      @NonNull TextView postalCodeError, @NonNull TextInputLayout postalCodeInput,
      @NonNull FrameLayout progressBar, @NonNull ImageView showMoreInformationIcon,
      @NonNull TextInputEditText streetAddress, @NonNull TextView streetAddressError,
      @NonNull TextInputLayout streetAddressInput, @NonNull FloatingActionButton submitButton) {
    this.rootView = rootView;
    this.accountNumber = accountNumber;
    this.backButton = backButton;
    this.findOwnerName = findOwnerName;
    this.findOwnerNameDescription = findOwnerNameDescription;
    this.generalError = generalError;
    this.ownerName = ownerName;
    this.ownerNameError = ownerNameError;
    this.ownerNameInput = ownerNameInput;
    this.postalCode = postalCode;
    this.postalCodeError = postalCodeError;
    this.postalCodeInput = postalCodeInput;
    this.progressBar = progressBar;
    this.showMoreInformationIcon = showMoreInformationIcon;
    this.streetAddress = streetAddress;
    this.streetAddressError = streetAddressError;
    this.streetAddressInput = streetAddressInput;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object bind received, so this is the view to place in the UI for this
    // binding.
    return rootView;
  }

  @NonNull
  public static ActivityCreateMyAccountInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any
    // container until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateMyAccountInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent; with true it
    // would return parent, and bind would then search the wrong tree. parent is still passed so
    // the root's layout attributes are read against it.
    View root = inflater.inflate(R.layout.activity_create_my_account_information, parent, false);
    if (attachToParent) {
      // With attachToParent true the caller must supply a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateMyAccountInformationBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it still names the view that was
      // missing. For example, if back_button is absent, id holds R.id.back_button and
      // account_number, found earlier, is not blamed.
      id = R.id.account_number;
      // A null result means no view under rootView carries this ID. A view with the ID but of
      // another class fails this typed assignment with ClassCastException instead.
      TextView accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.find_owner_name;
      LinearLayoutCompat findOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (findOwnerName == null) {
        break missingId;
      }

      id = R.id.find_owner_name_description;
      LinearLayoutCompat findOwnerNameDescription = ViewBindings.findChildViewById(rootView, id);
      if (findOwnerNameDescription == null) {
        break missingId;
      }

      id = R.id.general_error;
      TextView generalError = ViewBindings.findChildViewById(rootView, id);
      if (generalError == null) {
        break missingId;
      }

      id = R.id.owner_name;
      TextInputEditText ownerName = ViewBindings.findChildViewById(rootView, id);
      if (ownerName == null) {
        break missingId;
      }

      id = R.id.owner_name_error;
      TextView ownerNameError = ViewBindings.findChildViewById(rootView, id);
      if (ownerNameError == null) {
        break missingId;
      }

      id = R.id.owner_name_input;
      TextInputLayout ownerNameInput = ViewBindings.findChildViewById(rootView, id);
      if (ownerNameInput == null) {
        break missingId;
      }

      id = R.id.postal_code;
      TextInputEditText postalCode = ViewBindings.findChildViewById(rootView, id);
      if (postalCode == null) {
        break missingId;
      }

      id = R.id.postal_code_error;
      TextView postalCodeError = ViewBindings.findChildViewById(rootView, id);
      if (postalCodeError == null) {
        break missingId;
      }

      id = R.id.postal_code_input;
      TextInputLayout postalCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (postalCodeInput == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.show_more_information_icon;
      ImageView showMoreInformationIcon = ViewBindings.findChildViewById(rootView, id);
      if (showMoreInformationIcon == null) {
        break missingId;
      }

      id = R.id.street_address;
      TextInputEditText streetAddress = ViewBindings.findChildViewById(rootView, id);
      if (streetAddress == null) {
        break missingId;
      }

      id = R.id.street_address_error;
      TextView streetAddressError = ViewBindings.findChildViewById(rootView, id);
      if (streetAddressError == null) {
        break missingId;
      }

      id = R.id.street_address_input;
      TextInputLayout streetAddressInput = ViewBindings.findChildViewById(rootView, id);
      if (streetAddressInput == null) {
        break missingId;
      }

      id = R.id.submit_button;
      FloatingActionButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast throws ClassCastException if
      // the layout root is not a RelativeLayout, and only after every child check has passed.
      return new ActivityCreateMyAccountInformationBinding((RelativeLayout) rootView, accountNumber,
          backButton, findOwnerName, findOwnerNameDescription, generalError, ownerName,
          ownerNameError, ownerNameInput, postalCode, postalCodeError, postalCodeInput, progressBar,
          showMoreInformationIcon, streetAddress, streetAddressError, streetAddressInput,
          submitButton);
    }
    // Turns the numeric ID into its resource name, in the package:type/entry form, so the message
    // names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The absence is reported as NullPointerException at bind time, not later when a field is
    // first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

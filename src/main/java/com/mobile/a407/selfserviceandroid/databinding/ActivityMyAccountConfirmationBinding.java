/*
 * Binds the account confirmation screen: account number, owner name, street address and postal
 * code text views, a back button, a progress overlay and a submit button in a FrameLayout root.
 * inflate creates the tree and passes the root to bind. bind resolves all seven children by id in
 * alphabetical order of their ids and only then builds the instance. The first absent id ends the
 * search and is reported by resource name in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mobile.a407.selfserviceandroid.R;

/**
 * Holds the views of activity_my_account_confirmation.
 */
public final class ActivityMyAccountConfirmationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView accountNumber;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView ownerName;

  @NonNull
  public final TextView postalCode;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final TextView streetAddress;

  @NonNull
  public final FloatingActionButton submitButton;

  /**
   * Private and reached only from bind, so every field holds a view that the lookups proved
   * present.
   */
  private ActivityMyAccountConfirmationBinding(@NonNull FrameLayout rootView,
      @NonNull TextView accountNumber, @NonNull ImageView backButton, @NonNull TextView ownerName,
      @NonNull TextView postalCode, @NonNull FrameLayout progressBar,
      @NonNull TextView streetAddress, @NonNull FloatingActionButton submitButton) {
    this.rootView = rootView;
    this.accountNumber = accountNumber;
    this.backButton = backButton;
    this.ownerName = ownerName;
    this.postalCode = postalCode;
    this.progressBar = progressBar;
    this.streetAddress = streetAddress;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAccountConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own XML width, height and margins are not kept as layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAccountConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_account_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAccountConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds exactly the failing id, for
    // example R.id.postal_code when the first three views exist but that one does not.
    missingId: {
      id = R.id.account_number;
      TextView accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.owner_name;
      TextView ownerName = ViewBindings.findChildViewById(rootView, id);
      if (ownerName == null) {
        break missingId;
      }

      id = R.id.postal_code;
      TextView postalCode = ViewBindings.findChildViewById(rootView, id);
      if (postalCode == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.street_address;
      TextView streetAddress = ViewBindings.findChildViewById(rootView, id);
      if (streetAddress == null) {
        break missingId;
      }

      id = R.id.submit_button;
      FloatingActionButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a FrameLayout surfaces as
      // ClassCastException only after all seven lookups pass.
      return new ActivityMyAccountConfirmationBinding((FrameLayout) rootView, accountNumber,
          backButton, ownerName, postalCode, progressBar, streetAddress, submitButton);
    }
    // The id comes from this layout's lookups, so getResourceName resolves it to a full name
    // ending in id/ and the view's id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the profile screen layout, whose FrameLayout root holds a back button image,
 * change-password and delete-account rows, an email field and a loading overlay. inflate builds
 * the layout, attaches it to the parent only on request, and passes the root to bind. bind looks
 * up the five children in a fixed order. Only if all are present does it return a binding holding
 * them; otherwise it throws NullPointerException naming the first id not found. The binding only
 * exposes the views and sets no listeners or content.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.a407.selfserviceandroid.R;

public final class ProfileActivityViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout profileChangePasswordButton;

  @NonNull
  public final RelativeLayout profileDeleteAccountButton;

  @NonNull
  public final EditText profileEmailTextView;

  @NonNull
  public final FrameLayout profileLoadingOverlay;

  private ProfileActivityViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView backButton,
      @NonNull RelativeLayout profileChangePasswordButton,
      @NonNull RelativeLayout profileDeleteAccountButton,
      @NonNull EditText profileEmailTextView, @NonNull FrameLayout profileLoadingOverlay) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.profileChangePasswordButton = profileChangePasswordButton;
    this.profileDeleteAccountButton = profileDeleteAccountButton;
    this.profileEmailTextView = profileEmailTextView;
    this.profileLoadingOverlay = profileLoadingOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileActivityViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileActivityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs, rather
    // than the parent.
    View root = inflater.inflate(R.layout.profile_activity_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileActivityViewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported: if the back button and the
      // overlay are both missing, only back_button appears in the message.
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.profile_change_password_button;
      RelativeLayout profileChangePasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (profileChangePasswordButton == null) {
        break missingId;
      }

      id = R.id.profile_delete_account_button;
      RelativeLayout profileDeleteAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (profileDeleteAccountButton == null) {
        break missingId;
      }

      id = R.id.profile_email_text_view;
      EditText profileEmailTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileEmailTextView == null) {
        break missingId;
      }

      id = R.id.profile_loading_overlay;
      FrameLayout profileLoadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (profileLoadingOverlay == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a view with another root type throws
      // ClassCastException.
      return new ProfileActivityViewBinding((FrameLayout) rootView, backButton,
          profileChangePasswordButton, profileDeleteAccountButton, profileEmailTextView,
          profileLoadingOverlay);
    }
    // The id left in id is the one whose lookup failed, and getResourceName turns it into a
    // readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

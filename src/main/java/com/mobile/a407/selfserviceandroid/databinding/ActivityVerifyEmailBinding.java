/*
 * Finds the email label and the new-email, resend and verify-page views of activity_verify_email
 * and keeps them beside the LinearLayout root. inflate builds the tree and hands it to bind, which
 * looks the four ids up in order and only then calls the private constructor. A lookup failure
 * throws, so no caller ever sees a half-filled binding.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.a407.selfserviceandroid.R;

/**
 * Holds the views of the activity_verify_email layout. Every field is non-null on any instance.
 */
public final class ActivityVerifyEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emailLabel;

  /**
   * The three buttons are declared as TextView, so code using this binding sees only TextView
   * methods on them.
   */
  @NonNull
  public final TextView newEmailButton;

  @NonNull
  public final TextView resendButton;

  @NonNull
  public final TextView verifyPageButton;

  private ActivityVerifyEmailBinding(@NonNull LinearLayout rootView, @NonNull TextView emailLabel,
      @NonNull TextView newEmailButton, @NonNull TextView resendButton,
      @NonNull TextView verifyPageButton) {
    this.rootView = rootView;
    this.emailLabel = emailLabel;
    this.newEmailButton = newEmailButton;
    this.resendButton = resendButton;
    this.verifyPageButton = verifyPageButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent feeds layout params only; the addView below attaches the root and fails on a null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_verify_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyEmailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.email_label;
      TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.new_email_button;
      TextView newEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (newEmailButton == null) {
        break missingId;
      }

      id = R.id.resend_button;
      TextView resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      id = R.id.verify_page_button;
      TextView verifyPageButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyPageButton == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires a LinearLayout root.
      return new ActivityVerifyEmailBinding((LinearLayout) rootView, emailLabel, newEmailButton,
          resendButton, verifyPageButton);
    }
    // id still holds the failing lookup's id, e.g. resend_button if it alone is missing, and
    // getResourceName gives its full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

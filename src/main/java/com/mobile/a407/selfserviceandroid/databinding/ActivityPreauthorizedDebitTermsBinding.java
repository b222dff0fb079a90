/*
 * Binds the preauthorized debit terms layout, whose root is a FrameLayout. It exposes an accept
 * button, a back button, three agreement text views and a FrameLayout named progressBar. inflate
 * always ends in bind, which checks each required child by ID and builds the instance only when
 * all of them are present. The main field is the root itself rather than a child.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.a407.selfserviceandroid.R;

public final class ActivityPreauthorizedDebitTermsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final ImageView backButton;

  /**
   * This field refers to the same object that getRoot returns.
   */
  @NonNull
  public final FrameLayout main;

  @NonNull
  public final TextView padAgreementBody4;

  @NonNull
  public final TextView padAgreementBody7;

  @NonNull
  public final TextView padAgreementBody8;

  @NonNull
  public final FrameLayout progressBar;

  private ActivityPreauthorizedDebitTermsBinding(@NonNull FrameLayout rootView,
      @NonNull Button acceptButton, @NonNull ImageView backButton, @NonNull FrameLayout main,
      @NonNull TextView padAgreementBody4, @NonNull TextView padAgreementBody7,
      @NonNull TextView padAgreementBody8, @NonNull FrameLayout progressBar) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.backButton = backButton;
    this.main = main;
    this.padAgreementBody4 = padAgreementBody4;
    this.padAgreementBody7 = padAgreementBody7;
    this.padAgreementBody8 = padAgreementBody8;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreauthorizedDebitTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent lets the inflater build layout params while it still leaves the view
   * unattached. Attaching is then done by addView, which needs a non-null parent whenever
   * attachToParent is true.
   */
  @NonNull
  public static ActivityPreauthorizedDebitTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_preauthorized_debit_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreauthorizedDebitTermsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable tracks the lookup in progress, so a break reports exactly the view that was
    // absent, for example R.id.pad_agreement_body_7 if only that view is missing.
    missingId: {
      id = R.id.accept_button;
      Button acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The main ID sits on the root, and findChildViewById searches only the root's descendants.
      // For that reason main is taken by casting rather than by lookup, and it has no missing-ID
      // check. A root that is not a FrameLayout throws a ClassCastException here.
      FrameLayout main = (FrameLayout) rootView;

      id = R.id.pad_agreement_body_4;
      TextView padAgreementBody4 = ViewBindings.findChildViewById(rootView, id);
      if (padAgreementBody4 == null) {
        break missingId;
      }

      id = R.id.pad_agreement_body_7;
      TextView padAgreementBody7 = ViewBindings.findChildViewById(rootView, id);
      if (padAgreementBody7 == null) {
        break missingId;
      }

      id = R.id.pad_agreement_body_8;
      TextView padAgreementBody8 = ViewBindings.findChildViewById(rootView, id);
      if (padAgreementBody8 == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ActivityPreauthorizedDebitTermsBinding((FrameLayout) rootView, acceptButton,
          backButton, main, padAgreementBody4, padAgreementBody7, padAgreementBody8, progressBar);
    }
    // The numeric ID is converted to its resource name so the error text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

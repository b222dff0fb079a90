/*
 * Wraps the activity_contact_us_confirmation layout: it inflates the layout, finds fifteen views
 * beneath its root by id and keeps them in public final fields, which the screen's code fills in
 * to show a submitted form's summary, with done and share controls. inflate builds the tree and
 * hands it to bind, and bind returns a complete instance or throws, naming the first id it could
 * not find.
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

import com.mobile.a407.selfserviceandroid.R;

/**
 * Like the form binding, it exposes its views only through final fields set once, so a fresh
 * inflate or bind is needed to refer to a new view tree.
 */
public final class ActivityContactUsConfirmationBinding implements ViewBinding {
  /**
   * Top of the inflated tree, reached through getRoot so the caller can attach it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accountNumberHeader;

  /**
   * R.id values are shared across layouts: account_number_label is a TextInputEditText in the form
   * binding but a TextView here, because each binding takes the type from its own layout.
   */
  @NonNull
  public final TextView accountNumberLabel;

  /**
   * Declared as a TextView rather than a Button, so only TextView methods are available on it,
   * including setOnClickListener.
   */
  @NonNull
  public final TextView doneButton;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final TextView licencePlateHeader;

  @NonNull
  public final TextView licencePlateLabel;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final FrameLayout noticeBanner;

  @NonNull
  public final TextView phoneNumberLabel;

  @NonNull
  public final TextView postalCodeHeader;

  @NonNull
  public final TextView postalCodeLabel;

  @NonNull
  public final TextView questionLabel;

  @NonNull
  public final ImageView shareButton;

  /**
   * Uses the appcompat LinearLayoutCompat, so the layout's summary container must be that class or
   * a subclass for the lookup to pass.
   */
  @NonNull
  public final LinearLayoutCompat summaryLayout;

  @NonNull
  public final TextView tollRoadLabel;

  /**
   * Only bind calls this. Twelve of the fifteen view parameters are TextView, so arguments placed
   * in the wrong order still compile and silently swap those labels.
   */
  private ActivityContactUsConfirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accountNumberHeader, @NonNull TextView accountNumberLabel,
      @NonNull TextView doneButton, @NonNull TextView emailLabel,
      @NonNull TextView licencePlateHeader, @NonNull TextView licencePlateLabel,
      @NonNull TextView nameLabel, @NonNull FrameLayout noticeBanner,
      @NonNull TextView phoneNumberLabel, @NonNull TextView postalCodeHeader,
      @NonNull TextView postalCodeLabel, @NonNull TextView questionLabel,
      @NonNull ImageView shareButton, @NonNull LinearLayoutCompat summaryLayout,
      @NonNull TextView tollRoadLabel) {
    this.rootView = rootView;
    this.accountNumberHeader = accountNumberHeader;
    this.accountNumberLabel = accountNumberLabel;
    this.doneButton = doneButton;
    this.emailLabel = emailLabel;
    this.licencePlateHeader = licencePlateHeader;
    this.licencePlateLabel = licencePlateLabel;
    this.nameLabel = nameLabel;
    this.noticeBanner = noticeBanner;
    this.phoneNumberLabel = phoneNumberLabel;
    this.postalCodeHeader = postalCodeHeader;
    this.postalCodeLabel = postalCodeLabel;
    this.questionLabel = questionLabel;
    this.shareButton = shareButton;
    this.summaryLayout = summaryLayout;
    this.tollRoadLabel = tollRoadLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container layout params, and the caller attaches getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns this layout's own root, with layout params that
    // suit parent, rather than returning the parent.
    View root = inflater.inflate(R.layout.activity_contact_us_confirmation, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Preconditions: rootView must be a RelativeLayout and must contain all fifteen ids below among
   * its descendants.
   */
  @NonNull
  public static ActivityContactUsConfirmationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break jumps past the return to the throw, carrying the id of the lookup that failed.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so only one missing id is
      // reported at a time.
      id = R.id.account_number_header;
      TextView accountNumberHeader = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberHeader == null) {
        break missingId;
      }

      id = R.id.account_number_label;
      TextView accountNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberLabel == null) {
        break missingId;
      }

      id = R.id.done_button;
      TextView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.email_label;
      TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.licence_plate_header;
      TextView licencePlateHeader = ViewBindings.findChildViewById(rootView, id);
      if (licencePlateHeader == null) {
        break missingId;
      }

      id = R.id.licence_plate_label;
      TextView licencePlateLabel = ViewBindings.findChildViewById(rootView, id);
      if (licencePlateLabel == null) {
        break missingId;
      }

      id = R.id.name_label;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.notice_banner;
      FrameLayout noticeBanner = ViewBindings.findChildViewById(rootView, id);
      if (noticeBanner == null) {
        break missingId;
      }

      id = R.id.phone_number_label;
      TextView phoneNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLabel == null) {
        break missingId;
      }

      id = R.id.postal_code_header;
      TextView postalCodeHeader = ViewBindings.findChildViewById(rootView, id);
      if (postalCodeHeader == null) {
        break missingId;
      }

      id = R.id.postal_code_label;
      TextView postalCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (postalCodeLabel == null) {
        break missingId;
      }

      id = R.id.question_label;
      TextView questionLabel = ViewBindings.findChildViewById(rootView, id);
      if (questionLabel == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // The generic lookup casts at this assignment, so a view of another class under this id
      // throws ClassCastException instead of returning null.
      id = R.id.summary_layout;
      LinearLayoutCompat summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.toll_road_label;
      TextView tollRoadLabel = ViewBindings.findChildViewById(rootView, id);
      if (tollRoadLabel == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded; the cast still throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityContactUsConfirmationBinding((RelativeLayout) rootView,
          accountNumberHeader, accountNumberLabel, doneButton, emailLabel, licencePlateHeader,
          licencePlateLabel, nameLabel, noticeBanner, phoneNumberLabel, postalCodeHeader,
          postalCodeLabel, questionLabel, shareButton, summaryLayout, tollRoadLabel);
    }
    // For example, if share_button is the first id missing, id equals R.id.share_button and
    // getResourceName yields "package:id/share_button" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that need to recover from an incomplete layout must catch NullPointerException,
    // since that is the only failure bind signals for a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

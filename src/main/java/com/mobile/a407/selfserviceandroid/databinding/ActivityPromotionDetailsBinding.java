/*
 * Binds the promotion details layout, whose root is a RelativeLayout. It exposes twelve required
 * children: a back button, a TextView named continueButton, a WebView named description, and nine
 * more text views for the offer, the eligible plates, the period, the sign-up deadline, the status
 * and the title. Both inflate overloads delegate to bind. bind is the only route to the private
 * constructor, so an instance never holds a null view. Callers read the public final fields
 * directly and use getRoot for the container.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.a407.selfserviceandroid.R;

public final class ActivityPromotionDetailsBinding implements ViewBinding {
  /**
   * This is the root kept from inflation. getRoot returns the same object on every call.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView continueButton;

  /**
   * This field is a WebView, not a TextView, so callers fill it with loaded content rather than
   * setText.
   */
  @NonNull
  public final WebView description;

  @NonNull
  public final TextView eligiblePlates;

  @NonNull
  public final TextView eligiblePlatesNotice;

  @NonNull
  public final TextView eligiblePlatesTitle;

  @NonNull
  public final TextView offer;

  @NonNull
  public final TextView offerTitle;

  @NonNull
  public final TextView promotionPeriod;

  @NonNull
  public final TextView signUpBefore;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private. bind calls it only after all twelve lookups have succeeded, and
   * each field is assigned once.
   */
  private ActivityPromotionDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView continueButton,
      @NonNull WebView description, @NonNull TextView eligiblePlates,
      @NonNull TextView eligiblePlatesNotice, @NonNull TextView eligiblePlatesTitle,
      @NonNull TextView offer, @NonNull TextView offerTitle, @NonNull TextView promotionPeriod,
      @NonNull TextView signUpBefore, @NonNull TextView status, @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.continueButton = continueButton;
    this.description = description;
    this.eligiblePlates = eligiblePlates;
    this.eligiblePlatesNotice = eligiblePlatesNotice;
    this.eligiblePlatesTitle = eligiblePlatesTitle;
    this.offer = offer;
    this.offerTitle = offerTitle;
    this.promotionPeriod = promotionPeriod;
    this.signUpBefore = signUpBefore;
    this.status = status;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This overload has no parent, so the root's XML layout params are not resolved and the view
   * comes back detached.
   */
  @NonNull
  public static ActivityPromotionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, but it still uses the parent for layout params. Attaching
   * then happens through addView, which throws a NullPointerException if attachToParent is true
   * and parent is null.
   */
  @NonNull
  public static ActivityPromotionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_promotion_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromotionDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in alphabetical order, from back_button to title. The first one that returns
    // null breaks out with id still holding that view's ID. For example, if offer is missing, six
    // lookups succeed and the error names R.id.offer.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.continue_button;
      TextView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.description;
      // A view found under this ID that is not a WebView throws a ClassCastException at this
      // assignment instead of reaching the missing-ID path.
      WebView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.eligible_plates;
      TextView eligiblePlates = ViewBindings.findChildViewById(rootView, id);
      if (eligiblePlates == null) {
        break missingId;
      }

      id = R.id.eligible_plates_notice;
      TextView eligiblePlatesNotice = ViewBindings.findChildViewById(rootView, id);
      if (eligiblePlatesNotice == null) {
        break missingId;
      }

      id = R.id.eligible_plates_title;
      TextView eligiblePlatesTitle = ViewBindings.findChildViewById(rootView, id);
      if (eligiblePlatesTitle == null) {
        break missingId;
      }

      id = R.id.offer;
      TextView offer = ViewBindings.findChildViewById(rootView, id);
      if (offer == null) {
        break missingId;
      }

      id = R.id.offer_title;
      TextView offerTitle = ViewBindings.findChildViewById(rootView, id);
      if (offerTitle == null) {
        break missingId;
      }

      id = R.id.promotion_period;
      TextView promotionPeriod = ViewBindings.findChildViewById(rootView, id);
      if (promotionPeriod == null) {
        break missingId;
      }

      id = R.id.sign_up_before;
      TextView signUpBefore = ViewBindings.findChildViewById(rootView, id);
      if (signUpBefore == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root has to be a RelativeLayout. Any other root class throws a ClassCastException here
      // even though every child was found.
      return new ActivityPromotionDetailsBinding((RelativeLayout) rootView, backButton,
          continueButton, description, eligiblePlates, eligiblePlatesNotice, eligiblePlatesTitle,
          offer, offerTitle, promotionPeriod, signUpBefore, status, title);
    }
    // The numeric ID is resolved to its package:type/entry name so that the thrown message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

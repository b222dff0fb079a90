/*
 * Binds the layout for an enrolled promotion's details, whose root is a RelativeLayout. It finds
 * thirteen required children, including a header RelativeLayout, a WebView named description and a
 * TextView named termsAndConditionsButton, and stores them as public final fields. The inflate
 * overloads funnel into bind, and bind alone calls the private constructor, so an instance exists
 * only when every view is present. Unlike the promotion details binding, it has a header and a
 * terms button but no continue button.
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

public final class ActivityPromotionEnrolledDetailsBinding implements ViewBinding {
  /**
   * This is the inflated root. It is exposed only through getRoot and holds the RelativeLayout
   * type that bind casts to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final WebView description;

  @NonNull
  public final TextView eligiblePlates;

  @NonNull
  public final TextView eligiblePlatesNotice;

  @NonNull
  public final TextView eligiblePlatesTitle;

  /**
   * header is a nested RelativeLayout found below the root, not the root itself.
   */
  @NonNull
  public final RelativeLayout header;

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
  public final TextView termsAndConditionsButton;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private so that only bind, after its thirteen checks, can create an
   * instance. Every field is set exactly once.
   */
  private ActivityPromotionEnrolledDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButton, @NonNull WebView description,
      @NonNull TextView eligiblePlates, @NonNull TextView eligiblePlatesNotice,
      @NonNull TextView eligiblePlatesTitle, @NonNull RelativeLayout header,
      @NonNull TextView offer, @NonNull TextView offerTitle, @NonNull TextView promotionPeriod,
      @NonNull TextView signUpBefore, @NonNull TextView status,
      @NonNull TextView termsAndConditionsButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.description = description;
    this.eligiblePlates = eligiblePlates;
    this.eligiblePlatesNotice = eligiblePlatesNotice;
    this.eligiblePlatesTitle = eligiblePlatesTitle;
    this.header = header;
    this.offer = offer;
    this.offerTitle = offerTitle;
    this.promotionPeriod = promotionPeriod;
    this.signUpBefore = signUpBefore;
    this.status = status;
    this.termsAndConditionsButton = termsAndConditionsButton;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This overload passes no parent, so the layout params from the root's XML are not resolved and
   * the returned view is not attached.
   */
  @NonNull
  public static ActivityPromotionEnrolledDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. Attaching is done afterward by
   * addView, and that requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityPromotionEnrolledDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_promotion_enrolled_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromotionEnrolledDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id and then breaks out on null, so the exception always
    // names the first absent view in alphabetical order. For example, if header is missing, five
    // lookups succeed and R.id.header is reported.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.description;
      // If the view under this ID is not a WebView, a ClassCastException is thrown here rather
      // than a missing-ID error.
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

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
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

      id = R.id.terms_and_conditions_button;
      TextView termsAndConditionsButton = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws a ClassCastException at this cast, after all
      // the child checks have passed.
      return new ActivityPromotionEnrolledDetailsBinding((RelativeLayout) rootView, backButton,
          description, eligiblePlates, eligiblePlatesNotice, eligiblePlatesTitle, header, offer,
          offerTitle, promotionPeriod, signUpBefore, status, termsAndConditionsButton, title);
    }
    // getResourceName turns the numeric ID into readable text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

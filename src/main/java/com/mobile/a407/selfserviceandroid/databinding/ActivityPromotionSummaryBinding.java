/*
 * Finds the ten views of the activity_promotion_summary layout by id and keeps them as final
 * fields beside the RelativeLayout root. Both inflate overloads inflate the layout, optionally add
 * it to a parent, and hand the result to bind. bind checks every id in a fixed order and only then
 * calls the private constructor. A binding therefore exists only when all ten views were found,
 * and it holds no state beyond those references.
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

/**
 * Holds the views of activity_promotion_summary.
 */
public final class ActivityPromotionSummaryBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot; bind casts the given view to RelativeLayout,
   * so that is what the layout's root must be.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * The description is a WebView, so it takes content through the WebView's own loading calls
   * rather than setText.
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
  public final TextView title;

  private ActivityPromotionSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButton, @NonNull WebView description, @NonNull TextView eligiblePlates,
      @NonNull TextView eligiblePlatesNotice, @NonNull TextView eligiblePlatesTitle,
      @NonNull TextView offer, @NonNull TextView offerTitle, @NonNull TextView promotionPeriod,
      @NonNull TextView signUpBefore, @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.description = description;
    this.eligiblePlates = eligiblePlates;
    this.eligiblePlatesNotice = eligiblePlatesNotice;
    this.eligiblePlatesTitle = eligiblePlatesTitle;
    this.offer = offer;
    this.offerTitle = offerTitle;
    this.promotionPeriod = promotionPeriod;
    this.signUpBefore = signUpBefore;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromotionSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromotionSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // always left to the addView step below.
    View root = inflater.inflate(R.layout.activity_promotion_summary, parent, false);
    // attachToParent true requires a non-null parent; with the single-argument inflate it is
    // always false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromotionSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out with id still holding the id that was not
    // found, so the code after the block can name it.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.description;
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null.
      return new ActivityPromotionSummaryBinding((RelativeLayout) rootView, backButton, description,
          eligiblePlates, eligiblePlatesNotice, eligiblePlatesTitle, offer, offerTitle,
          promotionPeriod, signUpBefore, title);
    }
    // Turns the numeric id into its resource name, e.g. a missing title view gives a message
    // ending in its package:id/title name, and reports it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

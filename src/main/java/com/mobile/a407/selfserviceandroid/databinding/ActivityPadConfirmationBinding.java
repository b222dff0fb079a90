/*
 * Binds the activity_pad_confirmation layout to fifteen typed fields, one for each view id the
 * layout must contain, plus a RelativeLayout root. Control flows from either inflate overload into
 * bind, which resolves the ids in a fixed order and calls the private constructor only once all of
 * them are found. The fields are final and set once, so a binding stays tied to the view tree it
 * was built from. Inflating again yields a new binding over newly inflated views.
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

public final class ActivityPadConfirmationBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; bind casts the view it receives to RelativeLayout, so a
   * root of any other type never gets this far.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accountLabel;

  @NonNull
  public final TextView activityLabel;

  @NonNull
  public final TextView bankDetailsLabel;

  @NonNull
  public final TextView currentBillBanner;

  /**
   * bind finds this view and currentBillBanner through separate lookups from the root, so neither
   * depends on where the other sits in the tree.
   */
  @NonNull
  public final FrameLayout currentBillBannerLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final LinearLayoutCompat paymentMethodBody;

  @NonNull
  public final TextView paymentMethodTitle;

  @NonNull
  public final TextView referenceNumberLabel;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final LinearLayoutCompat summaryLayout;

  @NonNull
  public final TextView timeReceivedLabel;

  @NonNull
  public final ImageView vehicleColor;

  @NonNull
  public final TextView vehicleNickname;

  /**
   * Private, so every instance comes from bind with all fifteen views already checked for null;
   * the constructor itself only assigns.
   */
  private ActivityPadConfirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accountLabel, @NonNull TextView activityLabel,
      @NonNull TextView bankDetailsLabel, @NonNull TextView currentBillBanner,
      @NonNull FrameLayout currentBillBannerLayout, @NonNull TextView description,
      @NonNull TextView doneButton, @NonNull LinearLayoutCompat paymentMethodBody,
      @NonNull TextView paymentMethodTitle, @NonNull TextView referenceNumberLabel,
      @NonNull ImageView shareButton, @NonNull LinearLayoutCompat summaryLayout,
      @NonNull TextView timeReceivedLabel, @NonNull ImageView vehicleColor,
      @NonNull TextView vehicleNickname) {
    this.rootView = rootView;
    this.accountLabel = accountLabel;
    this.activityLabel = activityLabel;
    this.bankDetailsLabel = bankDetailsLabel;
    this.currentBillBanner = currentBillBanner;
    this.currentBillBannerLayout = currentBillBannerLayout;
    this.description = description;
    this.doneButton = doneButton;
    this.paymentMethodBody = paymentMethodBody;
    this.paymentMethodTitle = paymentMethodTitle;
    this.referenceNumberLabel = referenceNumberLabel;
    this.shareButton = shareButton;
    this.summaryLayout = summaryLayout;
    this.timeReceivedLabel = timeReceivedLabel;
    this.vehicleColor = vehicleColor;
    this.vehicleNickname = vehicleNickname;
  }

  /**
   * Returns the same RelativeLayout object each time; callers typically pass it to setContentView
   * or add it to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPadConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root's layout_ attributes are not turned
    // into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPadConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams during inflation; attaching happens separately
    // below. attachToParent true with a null parent reaches parent.addView and throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_pad_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does every lookup, so both inflate paths enforce the same required ids.
    return bind(root);
  }

  @NonNull
  public static ActivityPadConfirmationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is reassigned just before each lookup so that, on a break, it names the view that failed.
    // For example, if the first four ids resolve but current_bill_banner_layout does not, id
    // remains R.id.current_bill_banner_layout and the ten later lookups are skipped. Field names
    // are camelCase forms of the snake_case ids, such as time_received_label feeding
    // timeReceivedLabel.
    missingId: {
      id = R.id.account_label;
      TextView accountLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountLabel == null) {
        break missingId;
      }

      id = R.id.activity_label;
      TextView activityLabel = ViewBindings.findChildViewById(rootView, id);
      if (activityLabel == null) {
        break missingId;
      }

      id = R.id.bank_details_label;
      TextView bankDetailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (bankDetailsLabel == null) {
        break missingId;
      }

      id = R.id.current_bill_banner;
      TextView currentBillBanner = ViewBindings.findChildViewById(rootView, id);
      if (currentBillBanner == null) {
        break missingId;
      }

      id = R.id.current_bill_banner_layout;
      FrameLayout currentBillBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentBillBannerLayout == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.done_button;
      TextView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.payment_method_body;
      LinearLayoutCompat paymentMethodBody = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodBody == null) {
        break missingId;
      }

      id = R.id.payment_method_title;
      TextView paymentMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodTitle == null) {
        break missingId;
      }

      id = R.id.reference_number_label;
      TextView referenceNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (referenceNumberLabel == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.summary_layout;
      LinearLayoutCompat summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.time_received_label;
      TextView timeReceivedLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeReceivedLabel == null) {
        break missingId;
      }

      id = R.id.vehicle_color;
      ImageView vehicleColor = ViewBindings.findChildViewById(rootView, id);
      if (vehicleColor == null) {
        break missingId;
      }

      id = R.id.vehicle_nickname;
      TextView vehicleNickname = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNickname == null) {
        break missingId;
      }

      // Only reachable when no lookup broke out; the RelativeLayout cast throws ClassCastException
      // for any other root type.
      return new ActivityPadConfirmationBinding((RelativeLayout) rootView, accountLabel,
          activityLabel, bankDetailsLabel, currentBillBanner, currentBillBannerLayout, description,
          doneButton, paymentMethodBody, paymentMethodTitle, referenceNumberLabel, shareButton,
          summaryLayout, timeReceivedLabel, vehicleColor, vehicleNickname);
    }
    // getResourceName gives the full package:type/entry name for id; the NullPointerException
    // carries that name so a layout mismatch can be traced to one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

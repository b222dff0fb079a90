/*
 * Binds the payment details screen's layout. It either inflates the layout or takes a root that is
 * already inflated, finds thirteen required child views by ID, and exposes them as final public
 * fields so callers do not repeat view lookups. Both inflate overloads end in bind, and bind is
 * the only caller of the private constructor, so every instance holds a complete set of non-null
 * views. The root itself is kept private and is reached through getRoot.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.a407.selfserviceandroid.R;

public final class ActivityPaymentDetailsBinding implements ViewBinding {
  /**
   * This is the inflated layout's root. It is typed as LinearLayoutCompat because bind casts the
   * root to that class before constructing.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView accountNumber;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout bankImage;

  @NonNull
  public final ImageView creditCardImage;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView paymentAmount;

  @NonNull
  public final LinearLayoutCompat paymentDetails;

  @NonNull
  public final TextView paymentMethod;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final TextView transactionLabel;

  @NonNull
  public final ImageView vehicleColor;

  @NonNull
  public final LinearLayoutCompat vehicleInfo;

  @NonNull
  public final TextView vehicleName;

  /**
   * The constructor is private so that an instance exists only after bind has found every view.
   * Each field is assigned once here and never changes.
   */
  private ActivityPaymentDetailsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView accountNumber, @NonNull ImageView backButton,
      @NonNull FrameLayout bankImage, @NonNull ImageView creditCardImage,
      @NonNull TextView dateLabel, @NonNull TextView paymentAmount,
      @NonNull LinearLayoutCompat paymentDetails, @NonNull TextView paymentMethod,
      @NonNull ImageView shareButton, @NonNull TextView transactionLabel,
      @NonNull ImageView vehicleColor, @NonNull LinearLayoutCompat vehicleInfo,
      @NonNull TextView vehicleName) {
    this.rootView = rootView;
    this.accountNumber = accountNumber;
    this.backButton = backButton;
    this.bankImage = bankImage;
    this.creditCardImage = creditCardImage;
    this.dateLabel = dateLabel;
    this.paymentAmount = paymentAmount;
    this.paymentDetails = paymentDetails;
    this.paymentMethod = paymentMethod;
    this.shareButton = shareButton;
    this.transactionLabel = transactionLabel;
    this.vehicleColor = vehicleColor;
    this.vehicleInfo = vehicleInfo;
    this.vehicleName = vehicleName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params from the XML are not resolved against a container,
   * and the view is returned detached.
   */
  @NonNull
  public static ActivityPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can build matching layout params. Attaching is done
   * separately by addView. A true attachToParent with a null parent throws a NullPointerException
   * at addView.
   */
  @NonNull
  public static ActivityPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_payment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The views are looked up in alphabetical order, and the first one that is absent stops the
    // search. The id variable always holds the last ID tried, so the error names the view that
    // failed. For example, if share_button is absent, eight lookups succeed and the break leaves
    // id at R.id.share_button.
    missingId: {
      id = R.id.account_number;
      // findChildViewById searches only below the root. If it finds a view of a different class, a
      // ClassCastException is thrown at this assignment rather than a missing-ID error.
      TextView accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bank_image;
      FrameLayout bankImage = ViewBindings.findChildViewById(rootView, id);
      if (bankImage == null) {
        break missingId;
      }

      id = R.id.credit_card_image;
      ImageView creditCardImage = ViewBindings.findChildViewById(rootView, id);
      if (creditCardImage == null) {
        break missingId;
      }

      id = R.id.date_label;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.payment_amount;
      TextView paymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmount == null) {
        break missingId;
      }

      id = R.id.payment_details;
      LinearLayoutCompat paymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetails == null) {
        break missingId;
      }

      id = R.id.payment_method;
      TextView paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.transaction_label;
      TextView transactionLabel = ViewBindings.findChildViewById(rootView, id);
      if (transactionLabel == null) {
        break missingId;
      }

      id = R.id.vehicle_color;
      ImageView vehicleColor = ViewBindings.findChildViewById(rootView, id);
      if (vehicleColor == null) {
        break missingId;
      }

      id = R.id.vehicle_info;
      LinearLayoutCompat vehicleInfo = ViewBindings.findChildViewById(rootView, id);
      if (vehicleInfo == null) {
        break missingId;
      }

      id = R.id.vehicle_name;
      TextView vehicleName = ViewBindings.findChildViewById(rootView, id);
      if (vehicleName == null) {
        break missingId;
      }

      // The root must itself be a LinearLayoutCompat. A root of any other class throws a
      // ClassCastException even after every child has been found.
      return new ActivityPaymentDetailsBinding((LinearLayoutCompat) rootView, accountNumber,
          backButton, bankImage, creditCardImage, dateLabel, paymentAmount, paymentDetails,
          paymentMethod, shareButton, transactionLabel, vehicleColor, vehicleInfo, vehicleName);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, which keeps the @NonNull promise on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_payment_confirmation layout to ten typed view fields and its RelativeLayout
 * root. The inflate overloads create the tree and delegate to bind. bind resolves each id below
 * the root in the same order the fields are declared, and only then builds the binding via the
 * private constructor, so a returned instance never holds a null view.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.a407.selfserviceandroid.R;

public final class ActivityPaymentConfirmationBinding implements ViewBinding {
  /**
   * Root of the tree, reachable only through getRoot; set from bind's cast of the view it was
   * given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accountNumber;

  @NonNull
  public final TextView boundedMessage;

  @NonNull
  public final ImageView creditCardImage;

  @NonNull
  public final TextView dateReceived;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final TextView paymentAmount;

  @NonNull
  public final TextView paymentMethod;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final TextView unboundedMessage;

  /**
   * Private, so bind is the sole creator and has already null-checked every argument; this only
   * assigns.
   */
  private ActivityPaymentConfirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accountNumber, @NonNull TextView boundedMessage,
      @NonNull ImageView creditCardImage, @NonNull TextView dateReceived,
      @NonNull TextView doneButton, @NonNull TextView paymentAmount, @NonNull TextView paymentMethod,
      @NonNull ScrollView scrollView, @NonNull ImageView shareButton,
      @NonNull TextView unboundedMessage) {
    this.rootView = rootView;
    this.accountNumber = accountNumber;
    this.boundedMessage = boundedMessage;
    this.creditCardImage = creditCardImage;
    this.dateReceived = dateReceived;
    this.doneButton = doneButton;
    this.paymentAmount = paymentAmount;
    this.paymentMethod = paymentMethod;
    this.scrollView = scrollView;
    this.shareButton = shareButton;
    this.unboundedMessage = unboundedMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with no attach, so the root's layout_ attributes are not
    // applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit addView below rather than by the inflater; attachToParent
    // true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_payment_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentConfirmationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id always holds the id being resolved, so a break leaves the failing one. For example, if
    // account_number and bounded_message resolve but credit_card_image does not, id stays
    // R.id.credit_card_image and the remaining seven lookups are skipped.
    missingId: {
      id = R.id.account_number;
      TextView accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.bounded_message;
      TextView boundedMessage = ViewBindings.findChildViewById(rootView, id);
      if (boundedMessage == null) {
        break missingId;
      }

      id = R.id.credit_card_image;
      ImageView creditCardImage = ViewBindings.findChildViewById(rootView, id);
      if (creditCardImage == null) {
        break missingId;
      }

      id = R.id.date_received;
      TextView dateReceived = ViewBindings.findChildViewById(rootView, id);
      if (dateReceived == null) {
        break missingId;
      }

      id = R.id.done_button;
      TextView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.payment_amount;
      TextView paymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmount == null) {
        break missingId;
      }

      id = R.id.payment_method;
      TextView paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.unbounded_message;
      TextView unboundedMessage = ViewBindings.findChildViewById(rootView, id);
      if (unboundedMessage == null) {
        break missingId;
      }

      // Runs after all ten lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new ActivityPaymentConfirmationBinding((RelativeLayout) rootView, accountNumber,
          boundedMessage, creditCardImage, dateReceived, doneButton, paymentAmount, paymentMethod,
          scrollView, shareButton, unboundedMessage);
    }
    // The resource name, in package:type/entry form, replaces the bare integer so the
    // NullPointerException identifies which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

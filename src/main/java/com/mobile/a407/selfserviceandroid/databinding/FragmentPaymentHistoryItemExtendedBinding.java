/*
 * Binds the extended payment history row, a FrameLayout root with the same five children as the
 * plain row: charge icon, chevron, date, amount and title. inflate produces the detached root and
 * bind resolves the children in order, returning a binding only when all five exist. The two row
 * bindings share child ids, so only the root cast tells them apart.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.a407.selfserviceandroid.R;

public final class FragmentPaymentHistoryItemExtendedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView chargeIcon;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView paymentAmount;

  @NonNull
  public final TextView paymentTitle;

  /**
   * Private; instances exist only through bind, so no field is left unset.
   */
  private FragmentPaymentHistoryItemExtendedBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView chargeIcon, @NonNull ImageView chevron, @NonNull TextView date,
      @NonNull TextView paymentAmount, @NonNull TextView paymentTitle) {
    this.rootView = rootView;
    this.chargeIcon = chargeIcon;
    this.chevron = chevron;
    this.date = date;
    this.paymentAmount = paymentAmount;
    this.paymentTitle = paymentTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentHistoryItemExtendedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives no LayoutParams to the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentHistoryItemExtendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the FrameLayout root even when a parent is given, so the cast
    // in bind sees this layout's own root.
    View root = inflater.inflate(R.layout.fragment_payment_history_item_extended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentHistoryItemExtendedBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // The order of these assignments decides which id is reported: with date and payment_title
      // both absent, only date appears in the message.
      id = R.id.charge_icon;
      ImageView chargeIcon = ViewBindings.findChildViewById(rootView, id);
      if (chargeIcon == null) {
        break missingId;
      }

      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.payment_amount;
      TextView paymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmount == null) {
        break missingId;
      }

      id = R.id.payment_title;
      TextView paymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitle == null) {
        break missingId;
      }

      // A RelativeLayout root, as the plain row binding expects, fails this cast with
      // ClassCastException instead of reporting a missing id.
      return new FragmentPaymentHistoryItemExtendedBinding((FrameLayout) rootView, chargeIcon,
          chevron, date, paymentAmount, paymentTitle);
    }
    // getResourceName formats the id as package:type/name; the concat puts that text after the
    // fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

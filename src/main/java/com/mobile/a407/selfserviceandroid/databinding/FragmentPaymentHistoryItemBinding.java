/*
 * Binds one payment history row whose root is a RelativeLayout holding a charge icon, a chevron,
 * and date, amount and title texts. inflate creates the row detached and passes it to bind, which
 * resolves the five children in order and throws naming the first one missing; otherwise each
 * field of the returned binding is set. Its child ids match the extended variant, but the root
 * type differs.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.a407.selfserviceandroid.R;

public final class FragmentPaymentHistoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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
   * Private; only bind calls it, once all five children are confirmed non-null.
   */
  private FragmentPaymentHistoryItemBinding(@NonNull RelativeLayout rootView,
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the row's root layout_ attributes get no LayoutParams until a
    // container assigns some.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but passing false lets a list container supply LayoutParams for the
    // row without the inflater adding the row itself.
    View root = inflater.inflate(R.layout.fragment_payment_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentHistoryItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.charge_icon;
      // id is assigned before each lookup, so a break leaves it on the failing view; with
      // chargeIcon found and chevron missing, the message names chevron.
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

      // Casting to RelativeLayout means a view from the extended item layout, whose binding casts
      // its root to FrameLayout, fails here with ClassCastException even though all five ids would
      // be found.
      return new FragmentPaymentHistoryItemBinding((RelativeLayout) rootView, chargeIcon, chevron,
          date, paymentAmount, paymentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

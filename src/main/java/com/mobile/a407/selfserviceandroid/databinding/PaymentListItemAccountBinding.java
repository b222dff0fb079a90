/*
 * Binds the payment account list-item layout, a LinearLayout root holding a radio button and an
 * owner-name text view. inflate builds the layout and passes its root to bind. bind finds both
 * child views by id and returns a binding that keeps them, or throws NullPointerException naming
 * the first id it could not find.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.a407.selfserviceandroid.R;

public final class PaymentListItemAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView tvOwnerName;

  private PaymentListItemAccountBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radioButton, @NonNull TextView tvOwnerName) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.tvOwnerName = tvOwnerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentListItemAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentListItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // the parent, so bind gets the right view; attaching is done by hand below.
    View root = inflater.inflate(R.layout.payment_list_item_account, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentListItemAccountBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when both views are missing only radioButton is reported.
      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.tvOwnerName;
      TextView tvOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new PaymentListItemAccountBinding((LinearLayout) rootView, radioButton, tvOwnerName);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

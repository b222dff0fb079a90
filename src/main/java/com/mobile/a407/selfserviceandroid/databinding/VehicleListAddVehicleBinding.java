/*
 * Binds the vehicle_list_add_vehicle layout to typed fields, so callers can reach its plate text,
 * add-account label, two images, drag row and separator without looking up IDs themselves. Callers
 * either inflate the layout, which passes the new root to bind, or call bind on a root they
 * already hold. bind is the only place an instance is created, because the constructor is private,
 * and every field is set once there.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.a407.selfserviceandroid.R;

public final class VehicleListAddVehicleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addAccount;

  @NonNull
  public final ImageView detailIcon;

  @NonNull
  public final RelativeLayout dragItem;

  @NonNull
  public final ImageView imgVehicleColor;

  @NonNull
  public final TextView plate;

  @NonNull
  public final View vehicleSeparator;

  private VehicleListAddVehicleBinding(@NonNull LinearLayout rootView, @NonNull TextView addAccount,
      @NonNull ImageView detailIcon, @NonNull RelativeLayout dragItem,
      @NonNull ImageView imgVehicleColor, @NonNull TextView plate, @NonNull View vehicleSeparator) {
    this.rootView = rootView;
    this.addAccount = addAccount;
    this.detailIcon = detailIcon;
    this.dragItem = dragItem;
    this.imgVehicleColor = imgVehicleColor;
    this.plate = plate;
    this.vehicleSeparator = vehicleSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleListAddVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleListAddVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.vehicle_list_add_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleListAddVehicleBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its resource name can be reported.
    int id;
    // After a break, id holds the last ID tried, which is the view that was not found. The lookups
    // run in this fixed order, so when several views are missing only the first one in the order,
    // such as add_account before plate, is reported.
    missingId: {
      id = R.id.add_account;
      TextView addAccount = ViewBindings.findChildViewById(rootView, id);
      if (addAccount == null) {
        break missingId;
      }

      id = R.id.detail_icon;
      ImageView detailIcon = ViewBindings.findChildViewById(rootView, id);
      if (detailIcon == null) {
        break missingId;
      }

      id = R.id.drag_item;
      RelativeLayout dragItem = ViewBindings.findChildViewById(rootView, id);
      if (dragItem == null) {
        break missingId;
      }

      id = R.id.img_vehicle_color;
      ImageView imgVehicleColor = ViewBindings.findChildViewById(rootView, id);
      if (imgVehicleColor == null) {
        break missingId;
      }

      id = R.id.plate;
      TextView plate = ViewBindings.findChildViewById(rootView, id);
      if (plate == null) {
        break missingId;
      }

      id = R.id.vehicle_separator;
      View vehicleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vehicleSeparator == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child has been found. A root of another
      // type therefore passes all the lookups and then throws ClassCastException here.
      return new VehicleListAddVehicleBinding((LinearLayout) rootView, addAccount, detailIcon,
          dragItem, imgVehicleColor, plate, vehicleSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }
}

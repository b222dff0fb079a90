/*
 * Binds the vehicle_list_item layout, a single vehicle row, to typed fields. The row has a name,
 * licence plate and transponder text, a colour image, a detail icon, an image named rightView and
 * a SwipeLayout from the zerobranch library. inflate builds the view tree and passes its root to
 * bind. bind looks up the nine children by ID, stops at the first one that is missing, and
 * otherwise stores them with the root in final fields, which is the only way an instance is made.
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
import com.zerobranch.layout.SwipeLayout;

public final class VehicleListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView detailIcon;

  @NonNull
  public final RelativeLayout dragItem;

  @NonNull
  public final ImageView imgVehicleColor;

  @NonNull
  public final TextView licencePlateInput;

  @NonNull
  public final ImageView rightView;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView vehicleItemName;

  @NonNull
  public final View vehicleSeparator;

  @NonNull
  public final TextView vehicleTransponder;

  private VehicleListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView detailIcon,
      @NonNull RelativeLayout dragItem, @NonNull ImageView imgVehicleColor,
      @NonNull TextView licencePlateInput, @NonNull ImageView rightView,
      @NonNull SwipeLayout swipeLayout, @NonNull TextView vehicleItemName,
      @NonNull View vehicleSeparator, @NonNull TextView vehicleTransponder) {
    this.rootView = rootView;
    this.detailIcon = detailIcon;
    this.dragItem = dragItem;
    this.imgVehicleColor = imgVehicleColor;
    this.licencePlateInput = licencePlateInput;
    this.rightView = rightView;
    this.swipeLayout = swipeLayout;
    this.vehicleItemName = vehicleItemName;
    this.vehicleSeparator = vehicleSeparator;
    this.vehicleTransponder = vehicleTransponder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has no container to build layout params from, so the layout_
    // attributes on the XML root are not applied until the view is added somewhere with params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the root is added with addView below. A
    // true flag therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.vehicle_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleListItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its resource name can be reported.
    int id;
    // If several views are missing, id names the first one in lookup order. For example, with both
    // right_view and vehicle_transponder absent, right_view is reported because it is tried
    // earlier.
    missingId: {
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

      id = R.id.licence_plate_input;
      TextView licencePlateInput = ViewBindings.findChildViewById(rootView, id);
      if (licencePlateInput == null) {
        break missingId;
      }

      id = R.id.right_view;
      ImageView rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      // findChildViewById is generic, so the cast to SwipeLayout happens at this assignment. A
      // view with this ID but of another class throws ClassCastException instead of being reported
      // as missing.
      SwipeLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.vehicle_item_name;
      TextView vehicleItemName = ViewBindings.findChildViewById(rootView, id);
      if (vehicleItemName == null) {
        break missingId;
      }

      id = R.id.vehicle_separator;
      View vehicleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vehicleSeparator == null) {
        break missingId;
      }

      id = R.id.vehicle_transponder;
      TextView vehicleTransponder = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTransponder == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout comes after all nine lookups succeed, so a wrong root
      // type fails here and not in the missing-view path.
      return new VehicleListItemBinding((LinearLayout) rootView, detailIcon, dragItem,
          imgVehicleColor, licencePlateInput, rightView, swipeLayout, vehicleItemName,
          vehicleSeparator, vehicleTransponder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }
}

/*
 * Binds the vehicle_filter_list_item layout to an object holding its LinearLayout root plus an
 * image, a text, a separator view and a switch. inflate builds the tree and passes its root to
 * bind. bind looks up the four ids in order and, at the first one that is absent, throws an
 * exception naming it. An instance keeps only these references, all taken from the same tree.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.a407.selfserviceandroid.R;

/**
 * Constructed only through bind, since the constructor is private.
 */
public final class VehicleFilterListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgVehicleColor;

  @NonNull
  public final TextView vehicleItemName;

  /**
   * Typed as a plain View because bind looks it up without a more specific type.
   */
  @NonNull
  public final View vehicleSeparator;

  @NonNull
  public final SwitchCompat vehicleSwitch;

  private VehicleFilterListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgVehicleColor, @NonNull TextView vehicleItemName,
      @NonNull View vehicleSeparator, @NonNull SwitchCompat vehicleSwitch) {
    this.rootView = rootView;
    this.imgVehicleColor = imgVehicleColor;
    this.vehicleItemName = vehicleItemName;
    this.vehicleSeparator = vehicleSeparator;
    this.vehicleSwitch = vehicleSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleFilterListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller adds getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleFilterListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vehicle_filter_list_item, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleFilterListItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // The lookup order is image, name, separator, switch. If both the name and the switch are
    // missing, only vehicle_item_name is reported, because the break happens before the switch is
    // searched.
    missingId: {
      id = R.id.img_vehicle_color;
      ImageView imgVehicleColor = ViewBindings.findChildViewById(rootView, id);
      if (imgVehicleColor == null) {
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

      id = R.id.vehicle_switch;
      SwitchCompat vehicleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vehicleSwitch == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree whose root is another type throws
      // ClassCastException here.
      return new VehicleFilterListItemBinding((LinearLayout) rootView, imgVehicleColor,
          vehicleItemName, vehicleSeparator, vehicleSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

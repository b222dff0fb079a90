/*
 * Binds a RelativeLayout-rooted row layout with five required children: two images, a container
 * and two texts. Either inflate overload produces the root, and bind looks the children up by ID
 * in the order car_icon, checkbox, container, new_label, plate. bind builds the binding only if
 * all five are found; otherwise it throws, naming the first missing ID in that order.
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

public final class AddVehicleChoosePlateListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView carIcon;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView newLabel;

  @NonNull
  public final TextView plate;

  private AddVehicleChoosePlateListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView carIcon, @NonNull ImageView checkbox, @NonNull LinearLayout container,
      @NonNull TextView newLabel, @NonNull TextView plate) {
    this.rootView = rootView;
    this.carIcon = carIcon;
    this.checkbox = checkbox;
    this.container = container;
    this.newLabel = newLabel;
    this.plate = plate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddVehicleChoosePlateListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Suited to callers that place the row themselves, since the root is returned unattached and
    // without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddVehicleChoosePlateListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating detached lets the row receive layout params from its
    // container without being added to it. Adding it is left to the attachToParent branch, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.add_vehicle_choose_plate_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddVehicleChoosePlateListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.car_icon;
      // Each lookup searches only the root's descendants and yields null when the ID is absent. A
      // view with the ID but the wrong type throws ClassCastException at this assignment.
      ImageView carIcon = ViewBindings.findChildViewById(rootView, id);
      if (carIcon == null) {
        break missingId;
      }

      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.new_label;
      TextView newLabel = ViewBindings.findChildViewById(rootView, id);
      if (newLabel == null) {
        break missingId;
      }

      id = R.id.plate;
      TextView plate = ViewBindings.findChildViewById(rootView, id);
      if (plate == null) {
        break missingId;
      }

      // The root is cast only now, after every lookup has passed. A non-RelativeLayout root
      // therefore fails with ClassCastException only when no view is missing.
      return new AddVehicleChoosePlateListItemBinding((RelativeLayout) rootView, carIcon, checkbox,
          container, newLabel, plate);
    }
    // id holds the ID of the lookup that broke out. For example, if plate and new_label were both
    // missing, new_label is named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

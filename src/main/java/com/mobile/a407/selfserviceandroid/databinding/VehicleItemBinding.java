/*
 * Binds the vehicle_item layout to an object holding its LinearLayout root, two images and a text.
 * inflate builds the tree and hands its root to bind. bind looks up the three ids in order and
 * throws, naming the first one that is absent, before the private constructor stores them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.a407.selfserviceandroid.R;

public final class VehicleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView vehicleColor;

  @NonNull
  public final TextView vehicleNickname;

  @NonNull
  public final ImageView vehicleTransponder;

  private VehicleItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView vehicleColor,
      @NonNull TextView vehicleNickname, @NonNull ImageView vehicleTransponder) {
    this.rootView = rootView;
    this.vehicleColor = vehicleColor;
    this.vehicleNickname = vehicleNickname;
    this.vehicleTransponder = vehicleTransponder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so placing getRoot() in a container is left
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vehicle_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // Example: with vehicle_nickname absent, id equals R.id.vehicle_nickname at the break,
    // vehicle_transponder is never searched, and the message carries that id's resource name.
    missingId: {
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

      id = R.id.vehicle_transponder;
      ImageView vehicleTransponder = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTransponder == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new VehicleItemBinding((LinearLayout) rootView, vehicleColor, vehicleNickname,
          vehicleTransponder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

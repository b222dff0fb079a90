/*
 * Binds the vehicle_item_grey layout to typed references: its LinearLayout root, two images and a
 * text. Its bind looks for the same three ids as VehicleItemBinding, so both classes work with
 * layouts that share those ids; the code differs only in which layout inflate loads. inflate
 * builds the tree, and bind checks each id in order and throws with the name of the first one
 * missing.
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

public final class VehicleItemGreyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView vehicleColor;

  @NonNull
  public final TextView vehicleNickname;

  @NonNull
  public final ImageView vehicleTransponder;

  private VehicleItemGreyBinding(@NonNull LinearLayout rootView, @NonNull ImageView vehicleColor,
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
  public static VehicleItemGreyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleItemGreyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that fit parent,
    // while keeping the inflated root, not parent, as what bind receives.
    View root = inflater.inflate(R.layout.vehicle_item_grey, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleItemGreyBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // Each id is assigned before its lookup, so after any break id names the view that was absent,
    // and the throw below reports it.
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

      // The cast requires the root to be a LinearLayout.
      return new VehicleItemGreyBinding((LinearLayout) rootView, vehicleColor, vehicleNickname,
          vehicleTransponder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the vehicle_drivers_list_item layout, whose root must be a RelativeLayout, to an object
 * holding that root and its one required TextView. inflate builds the tree and passes it to bind.
 * bind looks up the driver id and throws an exception naming that id when it is absent.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.a407.selfserviceandroid.R;

public final class VehicleDriversListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView driver;

  private VehicleDriversListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView driver) {
    this.rootView = rootView;
    this.driver = driver;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleDriversListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleDriversListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent only to get fitting layout params; attaching is done separately so bind
    // receives the item's own root rather than the parent.
    View root = inflater.inflate(R.layout.vehicle_drivers_list_item, parent, false);
    // parent must be non-null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleDriversListItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // With a single lookup, the break can only fire for R.id.driver, so that is the name the
    // exception reports.
    missingId: {
      id = R.id.driver;
      TextView driver = ViewBindings.findChildViewById(rootView, id);
      if (driver == null) {
        break missingId;
      }

      return new VehicleDriversListItemBinding((RelativeLayout) rootView, driver);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_route_location_item layout, a LinearLayout root with two required TextViews,
 * so each inflated item can be filled through its fields. inflate creates the tree and passes it
 * to bind. bind checks both children and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.a407.selfserviceandroid.R;

public final class FragmentRouteLocationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView locationName;

  @NonNull
  public final TextView locationTown;

  /**
   * Private, so only bind creates instances, and only after both views are found.
   */
  private FragmentRouteLocationItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView locationName, @NonNull TextView locationTown) {
    this.rootView = rootView;
    this.locationName = locationName;
    this.locationTown = locationTown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRouteLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRouteLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; with attachToParent true it must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_route_location_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * location_name is checked before location_town; if only location_town is missing, the first
   * lookup passes, id moves on to location_town, and that name appears in the message.
   */
  @NonNull
  public static FragmentRouteLocationItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.location_name;
      TextView locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.location_town;
      TextView locationTown = ViewBindings.findChildViewById(rootView, id);
      if (locationTown == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentRouteLocationItemBinding((LinearLayout) rootView, locationName,
          locationTown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

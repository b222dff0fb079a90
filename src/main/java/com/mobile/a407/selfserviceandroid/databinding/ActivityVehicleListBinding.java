/*
 * Wraps the views of a list screen layout so callers get typed references instead of repeated ID
 * lookups. Either inflate overload inflates the layout and hands its root to bind. bind finds each
 * required child by ID, stops at the first one missing, and otherwise builds an instance holding
 * all of them. The root RelativeLayout is stored twice: privately for getRoot, and in the public
 * rootView field. Both therefore give the same object.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mobile.a407.selfserviceandroid.R;

/**
 * Only bind calls the private constructor, so an instance exists only when every required view was
 * found.
 */
public final class ActivityVehicleListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final FloatingActionButton addVehicleBtn;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout mainHeaderContainer;

  @NonNull
  public final TextView noVehiclesContainer;

  @NonNull
  public final FrameLayout progressBar;

  /**
   * Not looked up by ID: bind passes its cast root here as well as to rootView_, so this equals
   * getRoot().
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout vehicleRequestBanners;

  @NonNull
  public final RelativeLayout vehiclesList;

  @NonNull
  public final RecyclerView vehiclesListRecyclerview;

  private ActivityVehicleListBinding(@NonNull RelativeLayout rootView_,
      @NonNull FloatingActionButton addVehicleBtn, @NonNull ImageView backButton,
      @NonNull RelativeLayout mainHeaderContainer, @NonNull TextView noVehiclesContainer,
      @NonNull FrameLayout progressBar, @NonNull RelativeLayout rootView,
      @NonNull LinearLayout vehicleRequestBanners, @NonNull RelativeLayout vehiclesList,
      @NonNull RecyclerView vehiclesListRecyclerview) {
    this.rootView_ = rootView_;
    this.addVehicleBtn = addVehicleBtn;
    this.backButton = backButton;
    this.mainHeaderContainer = mainHeaderContainer;
    this.noVehiclesContainer = noVehiclesContainer;
    this.progressBar = progressBar;
    this.rootView = rootView;
    this.vehicleRequestBanners = vehicleRequestBanners;
    this.vehiclesList = vehiclesList;
    this.vehiclesListRecyclerview = vehiclesListRecyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityVehicleListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVehicleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the explicit addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_vehicle_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVehicleListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.add_vehicle_btn;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view has the ID. A view found with the ID but of another type fails the implicit
      // cast with ClassCastException.
      FloatingActionButton addVehicleBtn = ViewBindings.findChildViewById(rootView, id);
      if (addVehicleBtn == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.main_header_container;
      RelativeLayout mainHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainHeaderContainer == null) {
        break missingId;
      }

      id = R.id.no_vehicles_container;
      TextView noVehiclesContainer = ViewBindings.findChildViewById(rootView, id);
      if (noVehiclesContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast sits between lookups. A missing view among the first five is reported before a
      // root that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.vehicle_request_banners;
      LinearLayout vehicleRequestBanners = ViewBindings.findChildViewById(rootView, id);
      if (vehicleRequestBanners == null) {
        break missingId;
      }

      id = R.id.vehicles_list;
      RelativeLayout vehiclesList = ViewBindings.findChildViewById(rootView, id);
      if (vehiclesList == null) {
        break missingId;
      }

      id = R.id.vehicles_list_recyclerview;
      RecyclerView vehiclesListRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (vehiclesListRecyclerview == null) {
        break missingId;
      }

      // rootView_ is passed twice, filling both the private root and the public rootView field.
      return new ActivityVehicleListBinding(rootView_, addVehicleBtn, backButton,
          mainHeaderContainer, noVehiclesContainer, progressBar, rootView_, vehicleRequestBanners,
          vehiclesList, vehiclesListRecyclerview);
    }
    // Reached only through a break, with id still holding the first ID whose lookup returned null.
    // getResourceName turns that ID into a name such as package:id/back_button for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

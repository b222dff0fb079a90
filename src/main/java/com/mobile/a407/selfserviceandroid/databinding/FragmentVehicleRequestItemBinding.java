/*
 * Wraps the fragment_vehicle_request_item row layout, whose root is itself a SwipeLayout. It
 * exposes the plate text, detail and right-hand icons, the drag item and a separator view. inflate
 * hands the new tree to bind. bind looks up five ids in order and takes the swipe container from
 * the root itself, throwing with the first missing id's name if any lookup fails.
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
import com.zerobranch.layout.SwipeLayout;

public final class FragmentVehicleRequestItemBinding implements ViewBinding {
  /**
   * Unlike the routes row, the root here is the SwipeLayout. Both getRoot() and swipeLayout return
   * this one view.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ImageView detailIcon;

  @NonNull
  public final LinearLayout dragItem;

  @NonNull
  public final TextView plate;

  @NonNull
  public final ImageView rightView;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final View vehicleSeparator;

  private FragmentVehicleRequestItemBinding(@NonNull SwipeLayout rootView,
      @NonNull ImageView detailIcon, @NonNull LinearLayout dragItem, @NonNull TextView plate,
      @NonNull ImageView rightView, @NonNull SwipeLayout swipeLayout,
      @NonNull View vehicleSeparator) {
    this.rootView = rootView;
    this.detailIcon = detailIcon;
    this.dragItem = dragItem;
    this.plate = plate;
    this.rightView = rightView;
    this.swipeLayout = swipeLayout;
    this.vehicleSeparator = vehicleSeparator;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleRequestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleRequestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the root it returns is this row, not the parent.
    // attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.fragment_vehicle_request_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleRequestItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is recorded before its lookup so the error can name the exact view that was not
      // found.
      id = R.id.detail_icon;
      ImageView detailIcon = ViewBindings.findChildViewById(rootView, id);
      if (detailIcon == null) {
        break missingId;
      }

      id = R.id.drag_item;
      LinearLayout dragItem = ViewBindings.findChildViewById(rootView, id);
      if (dragItem == null) {
        break missingId;
      }

      id = R.id.plate;
      TextView plate = ViewBindings.findChildViewById(rootView, id);
      if (plate == null) {
        break missingId;
      }

      id = R.id.right_view;
      ImageView rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      // The swipe container is the root, so it is cast, not searched for. id is left untouched, so
      // a later failure still reports the right id.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      // The separator is typed only as View, so any view class at this id is accepted.
      id = R.id.vehicle_separator;
      View vehicleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vehicleSeparator == null) {
        break missingId;
      }

      // Only reached when all five lookups returned views. The root cast repeats the earlier one
      // and cannot fail differently.
      return new FragmentVehicleRequestItemBinding((SwipeLayout) rootView, detailIcon, dragItem,
          plate, rightView, swipeLayout, vehicleSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

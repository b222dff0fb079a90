/*
 * Wraps the fragment_usual_routes_item row layout, exposing the swipe container, the draggable
 * item, the right-hand image and the trip day, route and time text views. inflate creates the row
 * and hands it to bind. bind checks six required ids in a fixed order and builds the binding only
 * when all of them are found; otherwise it throws, naming the first missing id.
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

public final class FragmentUsualRoutesItemBinding implements ViewBinding {
  /**
   * The root is a LinearLayout. The SwipeLayout is a descendant found by id, so getRoot() and
   * swipeLayout are different views.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dragItem;

  @NonNull
  public final ImageView rightView;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView tripDay;

  @NonNull
  public final TextView tripRoute;

  @NonNull
  public final TextView tripTime;

  private FragmentUsualRoutesItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dragItem, @NonNull ImageView rightView,
      @NonNull SwipeLayout swipeLayout, @NonNull TextView tripDay, @NonNull TextView tripRoute,
      @NonNull TextView tripTime) {
    this.rootView = rootView;
    this.dragItem = dragItem;
    this.rightView = rightView;
    this.swipeLayout = swipeLayout;
    this.tripDay = tripDay;
    this.tripRoute = tripRoute;
    this.tripTime = tripTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsualRoutesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsualRoutesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the root it returns is the row itself. Attaching is done by
    // hand, and a null parent with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.fragment_usual_routes_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsualRoutesItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The six lookups run in this order and stop at the first null. If drag_item and trip_time
      // are both absent, only drag_item is reported.
      id = R.id.drag_item;
      LinearLayout dragItem = ViewBindings.findChildViewById(rootView, id);
      if (dragItem == null) {
        break missingId;
      }

      id = R.id.right_view;
      ImageView rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      // The result's type is inferred from the assignment. A view of another class at swipe_layout
      // therefore fails with ClassCastException here, not with the missing-view error.
      SwipeLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.trip_day;
      TextView tripDay = ViewBindings.findChildViewById(rootView, id);
      if (tripDay == null) {
        break missingId;
      }

      id = R.id.trip_route;
      TextView tripRoute = ViewBindings.findChildViewById(rootView, id);
      if (tripRoute == null) {
        break missingId;
      }

      id = R.id.trip_time;
      TextView tripTime = ViewBindings.findChildViewById(rootView, id);
      if (tripTime == null) {
        break missingId;
      }

      // The root is cast only after every child has been found. A root that is not a LinearLayout
      // fails here, even though all the lookups succeeded.
      return new FragmentUsualRoutesItemBinding((LinearLayout) rootView, dragItem, rightView,
          swipeLayout, tripDay, tripRoute, tripTime);
    }
    // Only a break reaches this point, and id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

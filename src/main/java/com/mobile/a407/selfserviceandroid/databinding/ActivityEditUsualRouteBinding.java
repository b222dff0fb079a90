/*
 * Binds the edit-usual-route layout to a fixed set of typed views: a back button, three ImageViews
 * named for editing the route, editing the time and removing the route, a header, a progress
 * container, and two TextViews for trip route and time. inflate builds
 * R.layout.activity_edit_usual_route and passes its root to bind. bind resolves all eight children
 * in order and throws NullPointerException naming the first one absent, so a returned binding has
 * every field set.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.a407.selfserviceandroid.R;

public final class ActivityEditUsualRouteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView editRoute;

  @NonNull
  public final ImageView editTime;

  /**
   * Found as a descendant of the root by ID, so it is a different view from the one getRoot
   * returns even though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final ImageView removeRoute;

  @NonNull
  public final TextView tripRoute;

  @NonNull
  public final TextView tripTime;

  /**
   * Private: the only way to get an instance is through bind, which has already checked all eight
   * children.
   */
  private ActivityEditUsualRouteBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButton, @NonNull ImageView editRoute, @NonNull ImageView editTime,
      @NonNull RelativeLayout header, @NonNull FrameLayout progressBar,
      @NonNull ImageView removeRoute, @NonNull TextView tripRoute, @NonNull TextView tripTime) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.editRoute = editRoute;
    this.editTime = editTime;
    this.header = header;
    this.progressBar = progressBar;
    this.removeRoute = removeRoute;
    this.tripRoute = tripRoute;
    this.tripTime = tripTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditUsualRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditUsualRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root, not parent, which is what bind must
    // receive; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_edit_usual_route, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; the one-argument inflate passes null
      // with false, so it never reaches this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditUsualRouteBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The order of these lookups decides which ID is reported when several are missing. For
      // example, with both edit_time and trip_time absent, the error names edit_time.
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.edit_route;
      ImageView editRoute = ViewBindings.findChildViewById(rootView, id);
      if (editRoute == null) {
        break missingId;
      }

      id = R.id.edit_time;
      ImageView editTime = ViewBindings.findChildViewById(rootView, id);
      if (editTime == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.remove_route;
      ImageView removeRoute = ViewBindings.findChildViewById(rootView, id);
      if (removeRoute == null) {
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

      // The root is cast only after all lookups succeed, so a root of the wrong type surfaces as
      // ClassCastException, not as the missing-view message.
      return new ActivityEditUsualRouteBinding((RelativeLayout) rootView, backButton, editRoute,
          editTime, header, progressBar, removeRoute, tripRoute, tripTime);
    }
    // getResourceName turns the ID of the absent child into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

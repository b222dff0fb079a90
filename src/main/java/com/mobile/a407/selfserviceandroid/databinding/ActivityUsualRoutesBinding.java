/*
 * Holds the usual-routes layout's RelativeLayout root and six children looked up by ID as final
 * fields, so callers reach them without repeated lookups. The six are a FloatingActionButton, an
 * ImageView, a LinearLayout, a RelativeLayout, a FrameLayout and a RecyclerView. Both inflate
 * overloads pass the inflated tree to bind, which resolves every child in a fixed order and either
 * builds the binding through the private constructor or throws naming the first ID it could not
 * find. Fields are set once and never change, so a binding stays tied to the tree it was built
 * from.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mobile.a407.selfserviceandroid.R;

public final class ActivityUsualRoutesBinding implements ViewBinding {
  /**
   * Only reachable through getRoot; bind sets it to the view it was given, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton addUsualRoute;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityUsualRoutesBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton addUsualRoute, @NonNull ImageView backButton,
      @NonNull LinearLayout emptyState, @NonNull RelativeLayout header,
      @NonNull FrameLayout progressBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.addUsualRoute = addUsualRoute;
    this.backButton = backButton;
    this.emptyState = emptyState;
    this.header = header;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUsualRoutesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root is detached and the caller must add it to
    // a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsualRoutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent lets the inflater apply its layout parameters to the root, while false defers
    // attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_usual_routes, parent, false);
    // attachToParent true assumes a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUsualRoutesBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // id is reassigned just before each lookup, so an early exit leaves it on the absent view;
    // with add_usual_route and back_button found but empty_state missing, the exception names
    // empty_state.
    missingId: {
      id = R.id.add_usual_route;
      FloatingActionButton addUsualRoute = ViewBindings.findChildViewById(rootView, id);
      if (addUsualRoute == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.empty_state;
      LinearLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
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

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a root of another type fails with
      // ClassCastException instead of the missing-view message.
      return new ActivityUsualRoutesBinding((RelativeLayout) rootView, addUsualRoute, backButton,
          emptyState, header, progressBar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

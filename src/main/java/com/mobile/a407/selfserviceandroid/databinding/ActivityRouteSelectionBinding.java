/*
 * Finds the back button, header title, RecyclerView and search EditText of
 * activity_route_selection and holds them beside the LinearLayout root. inflate creates the view
 * tree and defers to bind, which checks the four ids in declaration order and builds the binding
 * only after all are found. The fields are final, so a binding keeps pointing at the views of the
 * tree it was bound to.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.a407.selfserviceandroid.R;

/**
 * Holds the views of activity_route_selection.
 */
public final class ActivityRouteSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchText;

  private ActivityRouteSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView headerTitle,
      @NonNull RecyclerView recyclerView, @NonNull EditText searchText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.headerTitle = headerTitle;
    this.recyclerView = recyclerView;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRouteSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouteSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; the addView below does any
    // attaching and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_route_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRouteSelectionBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with its id in id; finding all four falls through to
    // the return.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_text;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      return new ActivityRouteSelectionBinding((LinearLayout) rootView, backButton, headerTitle,
          recyclerView, searchText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Finds the app bar title and back button of activity_select_location and keeps them beside the
 * LinearLayout root. inflate builds the tree and passes it to bind, which checks the two ids and
 * constructs the binding only when both exist.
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

/**
 * Holds the views of activity_select_location. The list fragment goes into R.id.frame_container.
 */
public final class ActivitySelectLocationBinding implements ViewBinding {
  /**
   * No field is kept for any other view, so a view such as R.id.frame_container has to be found
   * through getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appBarTitle;

  @NonNull
  public final ImageView backButton;

  private ActivitySelectLocationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appBarTitle, @NonNull ImageView backButton) {
    this.rootView = rootView;
    this.appBarTitle = appBarTitle;
    this.backButton = backButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens in the addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectLocationBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with its id in id; the statement after the block names it in a
    // NullPointerException.
    missingId: {
      id = R.id.app_bar_title;
      TextView appBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (appBarTitle == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      return new ActivitySelectLocationBinding((LinearLayout) rootView, appBarTitle, backButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

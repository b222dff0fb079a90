/*
 * Binds the add-usual-route-time screen's root and its five required child views into one object.
 * Either inflate overload builds the layout and hands the root to bind. bind looks the children up
 * by id in a fixed order and either returns a fully filled instance or throws on the first absent
 * id. The constructor is private, so no field is ever null.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.mobile.a407.selfserviceandroid.R;

/**
 * Holds the views of activity_add_usual_route_time.
 */
public final class ActivityAddUsualRouteTimeBinding implements ViewBinding {
  /**
   * Kept as the exact root type so getRoot returns a FrameLayout without a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextInputEditText dayInput;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final FloatingActionButton submitButton;

  @NonNull
  public final TextInputEditText timeInput;

  private ActivityAddUsualRouteTimeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backButton, @NonNull TextInputEditText dayInput,
      @NonNull FrameLayout progressBar, @NonNull FloatingActionButton submitButton,
      @NonNull TextInputEditText timeInput) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.dayInput = dayInput;
    this.progressBar = progressBar;
    this.submitButton = submitButton;
    this.timeInput = timeInput;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddUsualRouteTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater drops the root's XML layout attributes, since there is no
    // parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddUsualRouteTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false gives the root proper layout params and
    // leaves the adding to the next step; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_add_usual_route_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddUsualRouteTimeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view, so the
    // error below can name it.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.day_input;
      TextInputEditText dayInput = ViewBindings.findChildViewById(rootView, id);
      if (dayInput == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.submit_button;
      FloatingActionButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.time_input;
      // Lookups run in this order, so if day_input and time_input are both absent the message
      // names day_input.
      TextInputEditText timeInput = ViewBindings.findChildViewById(rootView, id);
      if (timeInput == null) {
        break missingId;
      }

      return new ActivityAddUsualRouteTimeBinding((FrameLayout) rootView, backButton, dayInput,
          progressBar, submitButton, timeInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

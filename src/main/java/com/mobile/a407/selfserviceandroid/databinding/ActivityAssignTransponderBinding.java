/*
 * Gives typed references to the views of the activity_assign_transponder layout, so screen code
 * need not look them up by ID itself. Both inflate methods inflate that layout without attaching
 * it, add it to a parent only when asked, and hand the new root to bind. bind looks up eleven
 * children by ID in a fixed order and then calls the private constructor, so a binding exists only
 * when every lookup succeeded. Otherwise it throws a NullPointerException naming the first ID it
 * could not find.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.a407.selfserviceandroid.R;

public final class ActivityAssignTransponderBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same cast root view for this field and for rootView, so
   * both refer to one object.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final ImageView arrowDropDown;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView plateLabel;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton submitButton;

  @NonNull
  public final TextView titleLabel;

  /**
   * Declared as plain View, so any widget carrying the transponder_button ID satisfies bind. Code
   * that needs a subtype must cast it.
   */
  @NonNull
  public final View transponderButton;

  @NonNull
  public final TextInputLayout transponderInputView;

  @NonNull
  public final TextInputEditText transponderLabel;

  @NonNull
  public final TextView vehicleTitleDescription;

  private ActivityAssignTransponderBinding(@NonNull FrameLayout rootView_,
      @NonNull ImageView arrowDropDown, @NonNull ImageView backButton,
      @NonNull FrameLayout fragmentContainer, @NonNull TextView plateLabel,
      @NonNull FrameLayout progressBar, @NonNull FrameLayout rootView,
      @NonNull FloatingActionButton submitButton, @NonNull TextView titleLabel,
      @NonNull View transponderButton, @NonNull TextInputLayout transponderInputView,
      @NonNull TextInputEditText transponderLabel, @NonNull TextView vehicleTitleDescription) {
    this.rootView_ = rootView_;
    this.arrowDropDown = arrowDropDown;
    this.backButton = backButton;
    this.fragmentContainer = fragmentContainer;
    this.plateLabel = plateLabel;
    this.progressBar = progressBar;
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.titleLabel = titleLabel;
    this.transponderButton = transponderButton;
    this.transponderInputView = transponderInputView;
    this.transponderLabel = transponderLabel;
    this.vehicleTitleDescription = vehicleTitleDescription;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityAssignTransponderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build LayoutParams from, so layout_
    // attributes on the root element are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssignTransponderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root itself rather than the parent, and bind
    // needs that root. The parent is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_assign_transponder, parent, false);
    // Callers passing true must also supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssignTransponderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block, skipping the return. The variable id still
    // holds the ID that failed, for the message below.
    missingId: {
      id = R.id.arrow_drop_down;
      ImageView arrowDropDown = ViewBindings.findChildViewById(rootView, id);
      if (arrowDropDown == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.plate_label;
      TextView plateLabel = ViewBindings.findChildViewById(rootView, id);
      if (plateLabel == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a FrameLayout throws
      // ClassCastException here, and only after the five lookups above have succeeded.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.submit_button;
      FloatingActionButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.title_label;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.transponder_button;
      View transponderButton = ViewBindings.findChildViewById(rootView, id);
      if (transponderButton == null) {
        break missingId;
      }

      id = R.id.transponder_input_view;
      TextInputLayout transponderInputView = ViewBindings.findChildViewById(rootView, id);
      if (transponderInputView == null) {
        break missingId;
      }

      id = R.id.transponder_label;
      TextInputEditText transponderLabel = ViewBindings.findChildViewById(rootView, id);
      if (transponderLabel == null) {
        break missingId;
      }

      id = R.id.vehicle_title_description;
      TextView vehicleTitleDescription = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTitleDescription == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view. rootView is cast again for rootView_,
      // and root fills the public rootView field.
      return new ActivityAssignTransponderBinding((FrameLayout) rootView, arrowDropDown, backButton,
          fragmentContainer, plateLabel, progressBar, root, submitButton, titleLabel,
          transponderButton, transponderInputView, transponderLabel, vehicleTitleDescription);
    }
    // getResourceName gives the "package:type/entry" form, so a missing plate label yields a
    // message ending in "id/plate_label".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

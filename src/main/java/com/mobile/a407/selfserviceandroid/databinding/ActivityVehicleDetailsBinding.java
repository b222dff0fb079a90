/*
 * Holds the vehicle-details layout's RelativeLayout root and eighteen children looked up by ID as
 * final fields, including a SwitchCompat, a ConstraintLayout and several ImageViews and TextViews.
 * Both inflate overloads pass the inflated tree to bind, which searches for each child in turn and
 * either builds the binding or throws naming the first absent ID. The root is stored twice: the
 * private root field backs getRoot, and the public rootView field holds the same object, since
 * bind fills both from the one view it receives.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.a407.selfserviceandroid.R;

public final class ActivityVehicleDetailsBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; always the same object as the public rootView field.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView editTransponderImage;

  @NonNull
  public final ImageView iconTransponder;

  @NonNull
  public final ImageView imgVehicleColor;

  @NonNull
  public final RelativeLayout mainHeaderContainer;

  @NonNull
  public final RelativeLayout nicknameContainer;

  @NonNull
  public final TextView nicknameTitle;

  @NonNull
  public final TextView plateTitle;

  @NonNull
  public final FrameLayout progressBar;

  /**
   * Not found by ID: bind fills it with the view it was given, so it is the same instance getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView toolbarImageDelete;

  @NonNull
  public final ConstraintLayout transponderContainer;

  @NonNull
  public final TextView transponderLabel;

  @NonNull
  public final TextView transponderTitle;

  @NonNull
  public final TextView vehicleDetailTitle;

  @NonNull
  public final TextView vehicleNickname;

  @NonNull
  public final TextView vehicleNotificationTitle;

  @NonNull
  public final SwitchCompat vehicleNotificationToggle;

  @NonNull
  public final TextView vehiclePlate;

  /**
   * Argument order must mirror the call in bind; many parameters share a type, so two swapped
   * ImageView or TextView arguments would still compile but point fields at the wrong views.
   */
  private ActivityVehicleDetailsBinding(@NonNull RelativeLayout root, @NonNull ImageView backButton,
      @NonNull ImageView editTransponderImage, @NonNull ImageView iconTransponder,
      @NonNull ImageView imgVehicleColor, @NonNull RelativeLayout mainHeaderContainer,
      @NonNull RelativeLayout nicknameContainer, @NonNull TextView nicknameTitle,
      @NonNull TextView plateTitle, @NonNull FrameLayout progressBar,
      @NonNull RelativeLayout rootView, @NonNull ImageView toolbarImageDelete,
      @NonNull ConstraintLayout transponderContainer, @NonNull TextView transponderLabel,
      @NonNull TextView transponderTitle, @NonNull TextView vehicleDetailTitle,
      @NonNull TextView vehicleNickname, @NonNull TextView vehicleNotificationTitle,
      @NonNull SwitchCompat vehicleNotificationToggle, @NonNull TextView vehiclePlate) {
    this.root = root;
    this.backButton = backButton;
    this.editTransponderImage = editTransponderImage;
    this.iconTransponder = iconTransponder;
    this.imgVehicleColor = imgVehicleColor;
    this.mainHeaderContainer = mainHeaderContainer;
    this.nicknameContainer = nicknameContainer;
    this.nicknameTitle = nicknameTitle;
    this.plateTitle = plateTitle;
    this.progressBar = progressBar;
    this.rootView = rootView;
    this.toolbarImageDelete = toolbarImageDelete;
    this.transponderContainer = transponderContainer;
    this.transponderLabel = transponderLabel;
    this.transponderTitle = transponderTitle;
    this.vehicleDetailTitle = vehicleDetailTitle;
    this.vehicleNickname = vehicleNickname;
    this.vehicleNotificationTitle = vehicleNotificationTitle;
    this.vehicleNotificationToggle = vehicleNotificationToggle;
    this.vehiclePlate = vehiclePlate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment; the caller adds the detached root to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; a non-null parent only supplies layout parameters,
    // and attaching happens explicitly below.
    View root = inflater.inflate(R.layout.activity_vehicle_details, parent, false);
    // Requires parent to be non-null whenever attachToParent is true, since addView is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVehicleDetailsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // Lookups run in field order and id is set before each one, so an early exit leaves id on the
    // first absent view; if everything through plate_title is found and progress_bar is missing,
    // the message names progress_bar even when later views are also missing.
    missingId: {
      id = R.id.back_button;
      // findChildViewById is generic, so its result is cast on assignment: a view of a different
      // class under this ID throws ClassCastException here instead of yielding null.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.edit_transponder_image;
      ImageView editTransponderImage = ViewBindings.findChildViewById(rootView, id);
      if (editTransponderImage == null) {
        break missingId;
      }

      id = R.id.icon_transponder;
      ImageView iconTransponder = ViewBindings.findChildViewById(rootView, id);
      if (iconTransponder == null) {
        break missingId;
      }

      id = R.id.img_vehicle_color;
      ImageView imgVehicleColor = ViewBindings.findChildViewById(rootView, id);
      if (imgVehicleColor == null) {
        break missingId;
      }

      id = R.id.main_header_container;
      RelativeLayout mainHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainHeaderContainer == null) {
        break missingId;
      }

      id = R.id.nickname_container;
      RelativeLayout nicknameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nicknameContainer == null) {
        break missingId;
      }

      id = R.id.nickname_title;
      TextView nicknameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTitle == null) {
        break missingId;
      }

      id = R.id.plate_title;
      TextView plateTitle = ViewBindings.findChildViewById(rootView, id);
      if (plateTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast midway through the lookups, so a root that is not a RelativeLayout throws
      // ClassCastException here, and toolbar_image_delete and later IDs are never checked.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.toolbar_image_delete;
      ImageView toolbarImageDelete = ViewBindings.findChildViewById(rootView, id);
      if (toolbarImageDelete == null) {
        break missingId;
      }

      id = R.id.transponder_container;
      ConstraintLayout transponderContainer = ViewBindings.findChildViewById(rootView, id);
      if (transponderContainer == null) {
        break missingId;
      }

      id = R.id.transponder_label;
      TextView transponderLabel = ViewBindings.findChildViewById(rootView, id);
      if (transponderLabel == null) {
        break missingId;
      }

      id = R.id.transponder_title;
      TextView transponderTitle = ViewBindings.findChildViewById(rootView, id);
      if (transponderTitle == null) {
        break missingId;
      }

      id = R.id.vehicle_detail_title;
      TextView vehicleDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDetailTitle == null) {
        break missingId;
      }

      id = R.id.vehicle_nickname;
      TextView vehicleNickname = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNickname == null) {
        break missingId;
      }

      id = R.id.vehicle_notification_title;
      TextView vehicleNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNotificationTitle == null) {
        break missingId;
      }

      id = R.id.vehicle_notification_toggle;
      // Typed as SwitchCompat, so the view under vehicle_notification_toggle must be that class or
      // a subclass for the assignment's cast to succeed.
      SwitchCompat vehicleNotificationToggle = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNotificationToggle == null) {
        break missingId;
      }

      id = R.id.vehicle_plate;
      TextView vehiclePlate = ViewBindings.findChildViewById(rootView, id);
      if (vehiclePlate == null) {
        break missingId;
      }

      // The first argument and rootView_ are two casts of the same parameter, which is how the
      // private root and public rootView fields end up identical.
      return new ActivityVehicleDetailsBinding((RelativeLayout) rootView, backButton,
          editTransponderImage, iconTransponder, imgVehicleColor, mainHeaderContainer,
          nicknameContainer, nicknameTitle, plateTitle, progressBar, rootView_, toolbarImageDelete,
          transponderContainer, transponderLabel, transponderTitle, vehicleDetailTitle,
          vehicleNickname, vehicleNotificationTitle, vehicleNotificationToggle, vehiclePlate);
    }
    // Reached only through break; getResourceName expands the integer ID into its
    // package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Being unchecked, this exception needs no throws clause on bind or on the inflate overloads
    // that call it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

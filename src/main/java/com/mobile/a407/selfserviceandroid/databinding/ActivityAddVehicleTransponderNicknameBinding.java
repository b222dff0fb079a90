/*
 * Binds the views of the activity_add_vehicle_transponder_nickname layout to typed fields so
 * callers reach them without their own id lookups. Callers use either inflate overload, which
 * inflates the layout and hands the root to bind, or they call bind directly on a view that
 * already holds the layout. bind looks up each required child by id in a fixed order. It then
 * either builds the immutable binding through the private constructor or throws, naming the first
 * id it could not find. getRoot returns the root FrameLayout, which the public rootView field also
 * holds.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.a407.selfserviceandroid.R;

/**
 * Every field is final and set once by the private constructor, so an instance exists only after
 * bind has found all of its views.
 */
public final class ActivityAddVehicleTransponderNicknameBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same object as the public rootView field, since bind passes the
   * one root view for both.
   */
  @NonNull
  private final FrameLayout rootView_;

  /**
   * Fields follow the alphabetical order of their layout ids, the same order in which bind looks
   * them up.
   */
  @NonNull
  public final ImageView arrowDropDown;

  @NonNull
  public final ImageView backButton;

  /**
   * Twelve ImageView fields named after colours, from colorBlack to colorYellow, are each
   * required; a layout missing any one of them makes bind throw.
   */
  @NonNull
  public final ImageView colorBlack;

  @NonNull
  public final ImageView colorBlueDark;

  @NonNull
  public final ImageView colorBlueLight;

  @NonNull
  public final ImageView colorBrown;

  @NonNull
  public final ImageView colorGreenDark;

  @NonNull
  public final ImageView colorGreyDark;

  @NonNull
  public final ImageView colorGreyLight;

  @NonNull
  public final ImageView colorOrange;

  @NonNull
  public final ImageView colorPink;

  @NonNull
  public final ImageView colorRedDark;

  /**
   * Declared as LinearLayout; if the layout gives this id a different view class, the assignment
   * in bind fails with a ClassCastException rather than the missing-id error.
   */
  @NonNull
  public final LinearLayout colorSelectorSectionOne;

  @NonNull
  public final LinearLayout colorSelectorSectionTwo;

  @NonNull
  public final ImageView colorWhite;

  @NonNull
  public final ImageView colorYellow;

  @NonNull
  public final TextView colourTitleText;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final TextInputLayout nicknameView;

  @NonNull
  public final TextView plateLabel;

  /**
   * Typed as FrameLayout, so only FrameLayout methods are reachable through this field without a
   * cast.
   */
  @NonNull
  public final FrameLayout progressBar;

  /**
   * Not looked up by id: bind casts the root itself into it, so this field can never be the cause
   * of a missing-view error.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton submitButton;

  @NonNull
  public final TextView titleLabel;

  /**
   * Typed as plain View, so any view class in the layout satisfies the lookup for this id.
   */
  @NonNull
  public final View transponderButton;

  @NonNull
  public final TextInputEditText transponderLabel;

  @NonNull
  public final TextInputEditText vehicleNickname;

  @NonNull
  public final TextView vehicleTitleDescription;

  /**
   * Only stores references; the parameter rootView goes to the private rootView_ and rootView2 to
   * the public rootView, and bind passes the same view for both.
   */
  private ActivityAddVehicleTransponderNicknameBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView arrowDropDown, @NonNull ImageView backButton,
      @NonNull ImageView colorBlack, @NonNull ImageView colorBlueDark,
      @NonNull ImageView colorBlueLight, @NonNull ImageView colorBrown,
      @NonNull ImageView colorGreenDark, @NonNull ImageView colorGreyDark,
      @NonNull ImageView colorGreyLight, @NonNull ImageView colorOrange,
      @NonNull ImageView colorPink, @NonNull ImageView colorRedDark,
      @NonNull LinearLayout colorSelectorSectionOne, @NonNull LinearLayout colorSelectorSectionTwo,
      @NonNull ImageView colorWhite, @NonNull ImageView colorYellow,
      @NonNull TextView colourTitleText, @NonNull TextView descriptionLabel,
      @NonNull TextInputLayout nicknameView, @NonNull TextView plateLabel,
      @NonNull FrameLayout progressBar, @NonNull FrameLayout rootView2,
      @NonNull FloatingActionButton submitButton, @NonNull TextView titleLabel,
      @NonNull View transponderButton, @NonNull TextInputEditText transponderLabel,
      @NonNull TextInputEditText vehicleNickname, @NonNull TextView vehicleTitleDescription) {
    this.rootView_ = rootView;
    this.arrowDropDown = arrowDropDown;
    this.backButton = backButton;
    this.colorBlack = colorBlack;
    this.colorBlueDark = colorBlueDark;
    this.colorBlueLight = colorBlueLight;
    this.colorBrown = colorBrown;
    this.colorGreenDark = colorGreenDark;
    this.colorGreyDark = colorGreyDark;
    this.colorGreyLight = colorGreyLight;
    this.colorOrange = colorOrange;
    this.colorPink = colorPink;
    this.colorRedDark = colorRedDark;
    this.colorSelectorSectionOne = colorSelectorSectionOne;
    this.colorSelectorSectionTwo = colorSelectorSectionTwo;
    this.colorWhite = colorWhite;
    this.colorYellow = colorYellow;
    this.colourTitleText = colourTitleText;
    this.descriptionLabel = descriptionLabel;
    this.nicknameView = nicknameView;
    this.plateLabel = plateLabel;
    this.progressBar = progressBar;
    this.rootView = rootView2;
    this.submitButton = submitButton;
    this.titleLabel = titleLabel;
    this.transponderButton = transponderButton;
    this.transponderLabel = transponderLabel;
    this.vehicleNickname = vehicleNickname;
    this.vehicleTitleDescription = vehicleTitleDescription;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout so callers get the concrete root class.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes from the XML have no parent to be
   * resolved against and the result is not attached anywhere.
   */
  @NonNull
  public static ActivityAddVehicleTransponderNicknameBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddVehicleTransponderNicknameBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the root afterwards, so bind always receives the
    // layout's own root rather than the parent; when attachToParent is true, parent must be
    // non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_add_vehicle_transponder_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be the root of this layout, a FrameLayout, with every listed id among its
   * children or their descendants; it never returns null.
   */
  @NonNull
  public static ActivityAddVehicleTransponderNicknameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this labelled block, skipping the return and falling
    // through to the throw below.
    missingId: {
      // id is reassigned before each lookup so that after a break it still holds the id that
      // failed; for example, if arrow_drop_down is found but back_button is not, the message names
      // back_button.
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

      id = R.id.color_black;
      ImageView colorBlack = ViewBindings.findChildViewById(rootView, id);
      if (colorBlack == null) {
        break missingId;
      }

      id = R.id.color_blue_dark;
      ImageView colorBlueDark = ViewBindings.findChildViewById(rootView, id);
      if (colorBlueDark == null) {
        break missingId;
      }

      id = R.id.color_blue_light;
      ImageView colorBlueLight = ViewBindings.findChildViewById(rootView, id);
      if (colorBlueLight == null) {
        break missingId;
      }

      id = R.id.color_brown;
      ImageView colorBrown = ViewBindings.findChildViewById(rootView, id);
      if (colorBrown == null) {
        break missingId;
      }

      id = R.id.color_green_dark;
      ImageView colorGreenDark = ViewBindings.findChildViewById(rootView, id);
      if (colorGreenDark == null) {
        break missingId;
      }

      id = R.id.color_grey_dark;
      ImageView colorGreyDark = ViewBindings.findChildViewById(rootView, id);
      if (colorGreyDark == null) {
        break missingId;
      }

      id = R.id.color_grey_light;
      ImageView colorGreyLight = ViewBindings.findChildViewById(rootView, id);
      if (colorGreyLight == null) {
        break missingId;
      }

      id = R.id.color_orange;
      ImageView colorOrange = ViewBindings.findChildViewById(rootView, id);
      if (colorOrange == null) {
        break missingId;
      }

      id = R.id.color_pink;
      ImageView colorPink = ViewBindings.findChildViewById(rootView, id);
      if (colorPink == null) {
        break missingId;
      }

      id = R.id.color_red_dark;
      ImageView colorRedDark = ViewBindings.findChildViewById(rootView, id);
      if (colorRedDark == null) {
        break missingId;
      }

      id = R.id.color_selector_section_one;
      LinearLayout colorSelectorSectionOne = ViewBindings.findChildViewById(rootView, id);
      if (colorSelectorSectionOne == null) {
        break missingId;
      }

      id = R.id.color_selector_section_two;
      LinearLayout colorSelectorSectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (colorSelectorSectionTwo == null) {
        break missingId;
      }

      id = R.id.color_white;
      ImageView colorWhite = ViewBindings.findChildViewById(rootView, id);
      if (colorWhite == null) {
        break missingId;
      }

      id = R.id.color_yellow;
      ImageView colorYellow = ViewBindings.findChildViewById(rootView, id);
      if (colorYellow == null) {
        break missingId;
      }

      id = R.id.colour_title_text;
      TextView colourTitleText = ViewBindings.findChildViewById(rootView, id);
      if (colourTitleText == null) {
        break missingId;
      }

      id = R.id.description_label;
      TextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.nickname_view;
      TextInputLayout nicknameView = ViewBindings.findChildViewById(rootView, id);
      if (nicknameView == null) {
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

      // The root is cast rather than looked up; a root that is not a FrameLayout throws
      // ClassCastException here, after the earlier lookups have already succeeded.
      FrameLayout rootView2 = (FrameLayout) rootView;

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

      id = R.id.transponder_label;
      TextInputEditText transponderLabel = ViewBindings.findChildViewById(rootView, id);
      if (transponderLabel == null) {
        break missingId;
      }

      id = R.id.vehicle_nickname;
      TextInputEditText vehicleNickname = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNickname == null) {
        break missingId;
      }

      id = R.id.vehicle_title_description;
      TextView vehicleTitleDescription = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTitleDescription == null) {
        break missingId;
      }

      // The same root object is passed twice, once cast for rootView_ and once as rootView2.
      return new ActivityAddVehicleTransponderNicknameBinding((FrameLayout) rootView, arrowDropDown,
          backButton, colorBlack, colorBlueDark, colorBlueLight, colorBrown, colorGreenDark,
          colorGreyDark, colorGreyLight, colorOrange, colorPink, colorRedDark,
          colorSelectorSectionOne, colorSelectorSectionTwo, colorWhite, colorYellow,
          colourTitleText, descriptionLabel, nicknameView, plateLabel, progressBar, rootView2,
          submitButton, titleLabel, transponderButton, transponderLabel, vehicleNickname,
          vehicleTitleDescription);
    }
    // getResourceName returns the full name in the form package:id/entry, so the message
    // identifies the missing view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break, so an incomplete layout fails here with a NullPointerException
    // instead of producing a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

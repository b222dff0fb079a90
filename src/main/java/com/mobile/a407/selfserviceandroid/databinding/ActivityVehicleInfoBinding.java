/*
 * Collects the vehicle-info layout's FrameLayout root and 21 children found by ID into final
 * fields. The children are twelve color ImageViews, two color selector LinearLayouts, a back
 * button, the vehicle title and description texts, a colour title, a progress_bar FrameLayout, a
 * nickname TextInputLayout and a TextInputEditText. Both inflate overloads hand the inflated tree
 * to bind, which resolves each ID in a fixed order and either calls the private constructor with
 * all of them or throws naming the first ID it could not find. The fields never change after
 * construction, so the binding stays tied to one view tree.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.a407.selfserviceandroid.R;

public final class ActivityVehicleInfoBinding implements ViewBinding {
  /**
   * Root of the layout, set by casting the view passed to bind; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backButton;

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
   * The two selector LinearLayouts are bound as separate fields; bind checks only that each exists
   * somewhere under the root, not which ImageViews they hold.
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

  /**
   * The TextInputLayout here and the TextInputEditText in vehicleNickname are looked up under
   * separate IDs; bind does not check that one contains the other.
   */
  @NonNull
  public final TextInputLayout nicknameView;

  /**
   * Declared as FrameLayout, so the view under progress_bar in this layout must be a FrameLayout
   * or a subclass for bind's assignment to succeed.
   */
  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final TextInputEditText vehicleNickname;

  @NonNull
  public final TextView vehicleTitleDescription;

  @NonNull
  public final TextView vehicleTitleText;

  /**
   * Thirteen parameters are ImageView, so the order here and in bind's constructor call must match
   * exactly; swapping two colors compiles but binds each field to the other's view.
   */
  private ActivityVehicleInfoBinding(@NonNull FrameLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView colorBlack, @NonNull ImageView colorBlueDark,
      @NonNull ImageView colorBlueLight, @NonNull ImageView colorBrown,
      @NonNull ImageView colorGreenDark, @NonNull ImageView colorGreyDark,
      @NonNull ImageView colorGreyLight, @NonNull ImageView colorOrange,
      @NonNull ImageView colorPink, @NonNull ImageView colorRedDark,
      @NonNull LinearLayout colorSelectorSectionOne, @NonNull LinearLayout colorSelectorSectionTwo,
      @NonNull ImageView colorWhite, @NonNull ImageView colorYellow,
      @NonNull TextView colourTitleText, @NonNull TextInputLayout nicknameView,
      @NonNull FrameLayout progressBar, @NonNull TextInputEditText vehicleNickname,
      @NonNull TextView vehicleTitleDescription, @NonNull TextView vehicleTitleText) {
    this.rootView = rootView;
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
    this.nicknameView = nicknameView;
    this.progressBar = progressBar;
    this.vehicleNickname = vehicleNickname;
    this.vehicleTitleDescription = vehicleTitleDescription;
    this.vehicleTitleText = vehicleTitleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVehicleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller owns placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVehicleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a given parent only supplies layout parameters, and the explicit
    // addView below attaches when asked.
    View root = inflater.inflate(R.layout.activity_vehicle_info, parent, false);
    // attachToParent true with a null parent reaches parent.addView, so callers asking to attach
    // must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVehicleInfoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // Lookups run in field order, 21 in all, and the first absent view ends the block; if
    // color_black and color_pink are both missing, only color_black is reported because it is
    // checked first.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Adding a color means a new field, a constructor parameter, a lookup step here and an
      // argument in the matching position of the constructor call.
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

      id = R.id.nickname_view;
      TextInputLayout nicknameView = ViewBindings.findChildViewById(rootView, id);
      if (nicknameView == null) {
        break missingId;
      }

      // progress_bar and back_button are IDs also bound by the other two layouts; the search is
      // confined to this root, so the same ID elsewhere does not interfere.
      id = R.id.progress_bar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Looked up as TextInputEditText here, while the vehicle-details binding takes the same
      // vehicle_nickname ID as a TextView; the expected class comes from this binding, not from
      // the ID.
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

      id = R.id.vehicle_title_text;
      TextView vehicleTitleText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTitleText == null) {
        break missingId;
      }

      // The FrameLayout cast is done last, after all 21 lookups, so a wrong root type surfaces as
      // ClassCastException only once every child was found.
      return new ActivityVehicleInfoBinding((FrameLayout) rootView, backButton, colorBlack,
          colorBlueDark, colorBlueLight, colorBrown, colorGreenDark, colorGreyDark, colorGreyLight,
          colorOrange, colorPink, colorRedDark, colorSelectorSectionOne, colorSelectorSectionTwo,
          colorWhite, colorYellow, colourTitleText, nicknameView, progressBar, vehicleNickname,
          vehicleTitleDescription, vehicleTitleText);
    }
    // id still holds the ID whose lookup returned null, and getResourceName turns it into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended, so the failing ID shows in
    // the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

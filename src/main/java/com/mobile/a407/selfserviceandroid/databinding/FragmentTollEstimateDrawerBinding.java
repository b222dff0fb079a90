/*
 * Holds typed references to the views of the fragment_toll_estimate_drawer layout.
 * FragmentTollCalculatorBinding.bind calls bind here on the view it finds under
 * toll_estimate_drawer, and inflate can also build the tree directly. bind looks up each required
 * descendant by id in a fixed order and fails on the first that is absent, naming that id. The one
 * field it does not look up is layoutTollEstimateDrawer, which is the root itself. Unlike the
 * calculator binding, none of its fields is a nested binding, so every failure is reported from
 * this class.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.a407.selfserviceandroid.R;

public final class FragmentTollEstimateDrawerBinding implements ViewBinding {
  /**
   * Same object as the view given to bind; getRoot returns it, and layoutTollEstimateDrawer holds
   * the same reference.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cameraChargeLabel;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout detailView;

  @NonNull
  public final LinearLayout drawerHandle;

  @NonNull
  public final LinearLayout drawerStatus;

  /**
   * Typed as plain View, so any view class under drawer_top_margin passes the lookup.
   */
  @NonNull
  public final View drawerTopMargin;

  @NonNull
  public final ImageView entranceError;

  @NonNull
  public final TextView errorMessageText;

  @NonNull
  public final ImageView exitError;

  @NonNull
  public final ImageView icTravelTime;

  @NonNull
  public final ImageView iconWarning;

  @NonNull
  public final ImageView iconWarningWhite;

  @NonNull
  public final TextView inputTravelTime;

  @NonNull
  public final TextView justTollLabel;

  /**
   * The two settings buttons are of different layout classes; each lookup casts to its own
   * declared type, so swapping their classes in the layout throws ClassCastException at bind.
   */
  @NonNull
  public final LinearLayout largeVehicleSettingsButton;

  /**
   * Not looked up by id: bind assigns the root view itself, so this and getRoot return the same
   * object.
   */
  @NonNull
  public final LinearLayout layoutTollEstimateDrawer;

  @NonNull
  public final RelativeLayout rlHeavyVehicleWarning;

  @NonNull
  public final TextView selectEntrance;

  @NonNull
  public final TextView selectExit;

  @NonNull
  public final RelativeLayout smallVehicleSettingsButton;

  @NonNull
  public final ImageView swapButton;

  @NonNull
  public final FrameLayout tollAlertsContainer;

  @NonNull
  public final TextView tollName;

  @NonNull
  public final NestedScrollView tollScrollView;

  @NonNull
  public final TextView totalToll;

  @NonNull
  public final LinearLayout totalTollBackground;

  @NonNull
  public final TextView totalTollLarge;

  @NonNull
  public final LinearLayout totalTollLargeBackground;

  @NonNull
  public final ImageView transponderLarge;

  @NonNull
  public final ImageView transponderSmall;

  /**
   * Declared as AppCompatTextView rather than TextView, so the view under travel_time must be that
   * class or a subclass.
   */
  @NonNull
  public final AppCompatTextView travelTime;

  @NonNull
  public final TextView tripChargeLabel;

  @NonNull
  public final TextView tripDistanceAndAlerts;

  @NonNull
  public final ImageView vehicleLarge;

  @NonNull
  public final ImageView vehicleSmall;

  /**
   * Arguments follow the field declarations one to one; bind must pass them in exactly this order,
   * since many neighbours share a type and a swap would still compile.
   */
  private FragmentTollEstimateDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cameraChargeLabel, @NonNull ImageView closeButton,
      @NonNull LinearLayout detailView, @NonNull LinearLayout drawerHandle,
      @NonNull LinearLayout drawerStatus, @NonNull View drawerTopMargin,
      @NonNull ImageView entranceError, @NonNull TextView errorMessageText,
      @NonNull ImageView exitError, @NonNull ImageView icTravelTime, @NonNull ImageView iconWarning,
      @NonNull ImageView iconWarningWhite, @NonNull TextView inputTravelTime,
      @NonNull TextView justTollLabel, @NonNull LinearLayout largeVehicleSettingsButton,
      @NonNull LinearLayout layoutTollEstimateDrawer,
      @NonNull RelativeLayout rlHeavyVehicleWarning, @NonNull TextView selectEntrance,
      @NonNull TextView selectExit, @NonNull RelativeLayout smallVehicleSettingsButton,
      @NonNull ImageView swapButton, @NonNull FrameLayout tollAlertsContainer,
      @NonNull TextView tollName, @NonNull NestedScrollView tollScrollView,
      @NonNull TextView totalToll, @NonNull LinearLayout totalTollBackground,
      @NonNull TextView totalTollLarge, @NonNull LinearLayout totalTollLargeBackground,
      @NonNull ImageView transponderLarge, @NonNull ImageView transponderSmall,
      @NonNull AppCompatTextView travelTime, @NonNull TextView tripChargeLabel,
      @NonNull TextView tripDistanceAndAlerts, @NonNull ImageView vehicleLarge,
      @NonNull ImageView vehicleSmall) {
    this.rootView = rootView;
    this.cameraChargeLabel = cameraChargeLabel;
    this.closeButton = closeButton;
    this.detailView = detailView;
    this.drawerHandle = drawerHandle;
    this.drawerStatus = drawerStatus;
    this.drawerTopMargin = drawerTopMargin;
    this.entranceError = entranceError;
    this.errorMessageText = errorMessageText;
    this.exitError = exitError;
    this.icTravelTime = icTravelTime;
    this.iconWarning = iconWarning;
    this.iconWarningWhite = iconWarningWhite;
    this.inputTravelTime = inputTravelTime;
    this.justTollLabel = justTollLabel;
    this.largeVehicleSettingsButton = largeVehicleSettingsButton;
    this.layoutTollEstimateDrawer = layoutTollEstimateDrawer;
    this.rlHeavyVehicleWarning = rlHeavyVehicleWarning;
    this.selectEntrance = selectEntrance;
    this.selectExit = selectExit;
    this.smallVehicleSettingsButton = smallVehicleSettingsButton;
    this.swapButton = swapButton;
    this.tollAlertsContainer = tollAlertsContainer;
    this.tollName = tollName;
    this.tollScrollView = tollScrollView;
    this.totalToll = totalToll;
    this.totalTollBackground = totalTollBackground;
    this.totalTollLarge = totalTollLarge;
    this.totalTollLargeBackground = totalTollLargeBackground;
    this.transponderLarge = transponderLarge;
    this.transponderSmall = transponderSmall;
    this.travelTime = travelTime;
    this.tripChargeLabel = tripChargeLabel;
    this.tripDistanceAndAlerts = tripDistanceAndAlerts;
    this.vehicleLarge = vehicleLarge;
    this.vehicleSmall = vehicleSmall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTollEstimateDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root is neither attached nor given layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTollEstimateDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so bind checks the tree first; a non-null parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_toll_estimate_drawer, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTollEstimateDrawerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the view to report.
    int id;
    missingId: {
      // Lookups follow the field names in alphabetical order. If, say, both close_button and
      // swap_button are absent, close_button is the one reported, because its check runs first.
      id = R.id.camera_charge_label;
      // findChildViewById searches below rootView and casts to the declared type; a matching id on
      // the wrong view class throws ClassCastException instead of breaking out.
      TextView cameraChargeLabel = ViewBindings.findChildViewById(rootView, id);
      if (cameraChargeLabel == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.detail_view;
      LinearLayout detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.drawer_handle;
      LinearLayout drawerHandle = ViewBindings.findChildViewById(rootView, id);
      if (drawerHandle == null) {
        break missingId;
      }

      id = R.id.drawer_status;
      LinearLayout drawerStatus = ViewBindings.findChildViewById(rootView, id);
      if (drawerStatus == null) {
        break missingId;
      }

      id = R.id.drawer_top_margin;
      View drawerTopMargin = ViewBindings.findChildViewById(rootView, id);
      if (drawerTopMargin == null) {
        break missingId;
      }

      id = R.id.entrance_error;
      ImageView entranceError = ViewBindings.findChildViewById(rootView, id);
      if (entranceError == null) {
        break missingId;
      }

      id = R.id.error_message_text;
      TextView errorMessageText = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageText == null) {
        break missingId;
      }

      id = R.id.exit_error;
      ImageView exitError = ViewBindings.findChildViewById(rootView, id);
      if (exitError == null) {
        break missingId;
      }

      id = R.id.ic_travel_time;
      ImageView icTravelTime = ViewBindings.findChildViewById(rootView, id);
      if (icTravelTime == null) {
        break missingId;
      }

      id = R.id.icon_warning;
      ImageView iconWarning = ViewBindings.findChildViewById(rootView, id);
      if (iconWarning == null) {
        break missingId;
      }

      id = R.id.icon_warning_white;
      ImageView iconWarningWhite = ViewBindings.findChildViewById(rootView, id);
      if (iconWarningWhite == null) {
        break missingId;
      }

      id = R.id.input_travel_time;
      TextView inputTravelTime = ViewBindings.findChildViewById(rootView, id);
      if (inputTravelTime == null) {
        break missingId;
      }

      id = R.id.just_toll_label;
      TextView justTollLabel = ViewBindings.findChildViewById(rootView, id);
      if (justTollLabel == null) {
        break missingId;
      }

      id = R.id.large_vehicle_settings_button;
      LinearLayout largeVehicleSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (largeVehicleSettingsButton == null) {
        break missingId;
      }

      // Needs no null check because rootView is non-null, but the cast requires the drawer root to
      // be a LinearLayout. When reached from the calculator binding, that is the view found under
      // toll_estimate_drawer.
      LinearLayout layoutTollEstimateDrawer = (LinearLayout) rootView;

      id = R.id.rl_heavy_vehicle_warning;
      RelativeLayout rlHeavyVehicleWarning = ViewBindings.findChildViewById(rootView, id);
      if (rlHeavyVehicleWarning == null) {
        break missingId;
      }

      id = R.id.select_entrance;
      TextView selectEntrance = ViewBindings.findChildViewById(rootView, id);
      if (selectEntrance == null) {
        break missingId;
      }

      id = R.id.select_exit;
      TextView selectExit = ViewBindings.findChildViewById(rootView, id);
      if (selectExit == null) {
        break missingId;
      }

      id = R.id.small_vehicle_settings_button;
      RelativeLayout smallVehicleSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (smallVehicleSettingsButton == null) {
        break missingId;
      }

      id = R.id.swap_button;
      ImageView swapButton = ViewBindings.findChildViewById(rootView, id);
      if (swapButton == null) {
        break missingId;
      }

      id = R.id.toll_alerts_container;
      FrameLayout tollAlertsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tollAlertsContainer == null) {
        break missingId;
      }

      id = R.id.toll_name;
      TextView tollName = ViewBindings.findChildViewById(rootView, id);
      if (tollName == null) {
        break missingId;
      }

      id = R.id.toll_scroll_view;
      NestedScrollView tollScrollView = ViewBindings.findChildViewById(rootView, id);
      if (tollScrollView == null) {
        break missingId;
      }

      id = R.id.total_toll;
      TextView totalToll = ViewBindings.findChildViewById(rootView, id);
      if (totalToll == null) {
        break missingId;
      }

      id = R.id.total_toll_background;
      LinearLayout totalTollBackground = ViewBindings.findChildViewById(rootView, id);
      if (totalTollBackground == null) {
        break missingId;
      }

      id = R.id.total_toll_large;
      TextView totalTollLarge = ViewBindings.findChildViewById(rootView, id);
      if (totalTollLarge == null) {
        break missingId;
      }

      id = R.id.total_toll_large_background;
      LinearLayout totalTollLargeBackground = ViewBindings.findChildViewById(rootView, id);
      if (totalTollLargeBackground == null) {
        break missingId;
      }

      id = R.id.transponder_large;
      ImageView transponderLarge = ViewBindings.findChildViewById(rootView, id);
      if (transponderLarge == null) {
        break missingId;
      }

      id = R.id.transponder_small;
      ImageView transponderSmall = ViewBindings.findChildViewById(rootView, id);
      if (transponderSmall == null) {
        break missingId;
      }

      id = R.id.travel_time;
      // A wrong class under travel_time fails here with ClassCastException, not with the
      // missing-view message.
      AppCompatTextView travelTime = ViewBindings.findChildViewById(rootView, id);
      if (travelTime == null) {
        break missingId;
      }

      id = R.id.trip_charge_label;
      TextView tripChargeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tripChargeLabel == null) {
        break missingId;
      }

      id = R.id.trip_distance_and_alerts;
      TextView tripDistanceAndAlerts = ViewBindings.findChildViewById(rootView, id);
      if (tripDistanceAndAlerts == null) {
        break missingId;
      }

      id = R.id.vehicle_large;
      ImageView vehicleLarge = ViewBindings.findChildViewById(rootView, id);
      if (vehicleLarge == null) {
        break missingId;
      }

      id = R.id.vehicle_small;
      ImageView vehicleSmall = ViewBindings.findChildViewById(rootView, id);
      if (vehicleSmall == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; the root is cast again and also
      // passed as layoutTollEstimateDrawer.
      return new FragmentTollEstimateDrawerBinding((LinearLayout) rootView, cameraChargeLabel,
          closeButton, detailView, drawerHandle, drawerStatus, drawerTopMargin, entranceError,
          errorMessageText, exitError, icTravelTime, iconWarning, iconWarningWhite, inputTravelTime,
          justTollLabel, largeVehicleSettingsButton, layoutTollEstimateDrawer,
          rlHeavyVehicleWarning, selectEntrance, selectExit, smallVehicleSettingsButton, swapButton,
          tollAlertsContainer, tollName, tollScrollView, totalToll, totalTollBackground,
          totalTollLarge, totalTollLargeBackground, transponderLarge, transponderSmall, travelTime,
          tripChargeLabel, tripDistanceAndAlerts, vehicleLarge, vehicleSmall);
    }
    // id still holds the last id assigned before the break, so the message names exactly the view
    // whose lookup returned null. When called from the calculator binding, this exception
    // propagates out of that class's bind unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the activity_trip_settings layout: a LinearLayout root with seventeen typed children.
 * Besides the back button there are seven pairs of a row LinearLayout and a checked ImageView:
 * heavy, light, medium, motorcycle, multi vehicle, transponder and no transponder. There are also
 * separate containers for medium and motorcycle. inflate builds the tree and hands it to bind,
 * which looks the ids up in alphabetical order of their names and calls the private constructor
 * only after all seventeen are found, so a caller never receives a partly filled binding.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.a407.selfserviceandroid.R;

public final class ActivityTripSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * Each checked ImageView is found by its own id, independently of its row, so bind never checks
   * that one sits inside the other.
   */
  @NonNull
  public final ImageView heavyVehicleChecked;

  @NonNull
  public final LinearLayout heavyVehicleRow;

  @NonNull
  public final ImageView lightVehicleChecked;

  @NonNull
  public final LinearLayout lightVehicleRow;

  /**
   * mediumContainer and mediumRow are separate lookups, and bind requires both ids to exist under
   * the root. The same holds for motorcycleContainer and motorcycleRow.
   */
  @NonNull
  public final LinearLayout mediumContainer;

  @NonNull
  public final LinearLayout mediumRow;

  @NonNull
  public final ImageView mediumVehicleChecked;

  @NonNull
  public final ImageView motorcycleChecked;

  @NonNull
  public final LinearLayout motorcycleContainer;

  @NonNull
  public final LinearLayout motorcycleRow;

  @NonNull
  public final ImageView multiVehicleChecked;

  @NonNull
  public final LinearLayout multiVehicleRow;

  @NonNull
  public final ImageView noTransponderChecked;

  @NonNull
  public final LinearLayout noTransponderRow;

  @NonNull
  public final ImageView transponderChecked;

  @NonNull
  public final LinearLayout transponderRow;

  /**
   * Arguments are positional and many share a type, so swapping two ImageView or two LinearLayout
   * arguments would still compile and silently attach views to the wrong fields. Keep this order
   * matched to the call in bind.
   */
  private ActivityTripSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull ImageView heavyVehicleChecked,
      @NonNull LinearLayout heavyVehicleRow, @NonNull ImageView lightVehicleChecked,
      @NonNull LinearLayout lightVehicleRow, @NonNull LinearLayout mediumContainer,
      @NonNull LinearLayout mediumRow, @NonNull ImageView mediumVehicleChecked,
      @NonNull ImageView motorcycleChecked, @NonNull LinearLayout motorcycleContainer,
      @NonNull LinearLayout motorcycleRow, @NonNull ImageView multiVehicleChecked,
      @NonNull LinearLayout multiVehicleRow, @NonNull ImageView noTransponderChecked,
      @NonNull LinearLayout noTransponderRow, @NonNull ImageView transponderChecked,
      @NonNull LinearLayout transponderRow) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.heavyVehicleChecked = heavyVehicleChecked;
    this.heavyVehicleRow = heavyVehicleRow;
    this.lightVehicleChecked = lightVehicleChecked;
    this.lightVehicleRow = lightVehicleRow;
    this.mediumContainer = mediumContainer;
    this.mediumRow = mediumRow;
    this.mediumVehicleChecked = mediumVehicleChecked;
    this.motorcycleChecked = motorcycleChecked;
    this.motorcycleContainer = motorcycleContainer;
    this.motorcycleRow = motorcycleRow;
    this.multiVehicleChecked = multiVehicleChecked;
    this.multiVehicleRow = multiVehicleRow;
    this.noTransponderChecked = noTransponderChecked;
    this.noTransponderRow = noTransponderRow;
    this.transponderChecked = transponderChecked;
    this.transponderRow = transponderRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTripSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached, with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout's root rather than
    // parent. That root is what bind needs; parent still supplies layout params. attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_trip_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTripSettingsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in `id`.
    int id;
    missingId: {
      // Lookups run in alphabetical id order, and the first missing id ends the block. Only that
      // id is reported, even when several are absent.
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.heavy_vehicle_checked;
      // A view found under this id that is not an ImageView makes the assignment throw
      // ClassCastException rather than break out.
      ImageView heavyVehicleChecked = ViewBindings.findChildViewById(rootView, id);
      if (heavyVehicleChecked == null) {
        break missingId;
      }

      id = R.id.heavy_vehicle_row;
      LinearLayout heavyVehicleRow = ViewBindings.findChildViewById(rootView, id);
      if (heavyVehicleRow == null) {
        break missingId;
      }

      id = R.id.light_vehicle_checked;
      ImageView lightVehicleChecked = ViewBindings.findChildViewById(rootView, id);
      if (lightVehicleChecked == null) {
        break missingId;
      }

      id = R.id.light_vehicle_row;
      LinearLayout lightVehicleRow = ViewBindings.findChildViewById(rootView, id);
      if (lightVehicleRow == null) {
        break missingId;
      }

      id = R.id.medium_container;
      LinearLayout mediumContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediumContainer == null) {
        break missingId;
      }

      id = R.id.medium_row;
      LinearLayout mediumRow = ViewBindings.findChildViewById(rootView, id);
      if (mediumRow == null) {
        break missingId;
      }

      id = R.id.medium_vehicle_checked;
      ImageView mediumVehicleChecked = ViewBindings.findChildViewById(rootView, id);
      if (mediumVehicleChecked == null) {
        break missingId;
      }

      id = R.id.motorcycle_checked;
      ImageView motorcycleChecked = ViewBindings.findChildViewById(rootView, id);
      if (motorcycleChecked == null) {
        break missingId;
      }

      id = R.id.motorcycle_container;
      LinearLayout motorcycleContainer = ViewBindings.findChildViewById(rootView, id);
      if (motorcycleContainer == null) {
        break missingId;
      }

      id = R.id.motorcycle_row;
      LinearLayout motorcycleRow = ViewBindings.findChildViewById(rootView, id);
      if (motorcycleRow == null) {
        break missingId;
      }

      id = R.id.multi_vehicle_checked;
      ImageView multiVehicleChecked = ViewBindings.findChildViewById(rootView, id);
      if (multiVehicleChecked == null) {
        break missingId;
      }

      id = R.id.multi_vehicle_row;
      LinearLayout multiVehicleRow = ViewBindings.findChildViewById(rootView, id);
      if (multiVehicleRow == null) {
        break missingId;
      }

      id = R.id.no_transponder_checked;
      ImageView noTransponderChecked = ViewBindings.findChildViewById(rootView, id);
      if (noTransponderChecked == null) {
        break missingId;
      }

      id = R.id.no_transponder_row;
      LinearLayout noTransponderRow = ViewBindings.findChildViewById(rootView, id);
      if (noTransponderRow == null) {
        break missingId;
      }

      id = R.id.transponder_checked;
      ImageView transponderChecked = ViewBindings.findChildViewById(rootView, id);
      if (transponderChecked == null) {
        break missingId;
      }

      id = R.id.transponder_row;
      LinearLayout transponderRow = ViewBindings.findChildViewById(rootView, id);
      if (transponderRow == null) {
        break missingId;
      }

      // Assumes the root is a LinearLayout; a layout with another root type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityTripSettingsBinding((LinearLayout) rootView, backButton,
          heavyVehicleChecked, heavyVehicleRow, lightVehicleChecked, lightVehicleRow,
          mediumContainer, mediumRow, mediumVehicleChecked, motorcycleChecked, motorcycleContainer,
          motorcycleRow, multiVehicleChecked, multiVehicleRow, noTransponderChecked, noTransponderRow,
          transponderChecked, transponderRow);
    }
    // For example, if motorcycle_row and transponder_row are both missing, id holds motorcycle_row
    // because it is checked first, and the exception names only that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

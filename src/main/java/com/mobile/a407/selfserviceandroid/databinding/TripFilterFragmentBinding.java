/*
 * Binds the views of the trip_filter_fragment layout to typed fields so callers can reach them
 * without doing their own lookups. A caller either calls inflate, which builds the view tree and
 * passes its root to bind, or calls bind directly on a tree it already has. bind resolves every
 * required id in a fixed order and stops at the first one that is absent, throwing an exception
 * that names it. Otherwise it passes all the found views to the private constructor. After that
 * the object only hands out the views it was built with and holds no other state.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.a407.selfserviceandroid.R;

/**
 * Holds one final reference for each required view plus the root, all set once by the constructor.
 * Instances come only from bind, because the constructor is private, so every field refers to a
 * view found under the same root.
 */
public final class TripFilterFragmentBinding implements ViewBinding {
  /**
   * The layout's outermost view, typed as RelativeLayout because bind casts the root to that type
   * before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final SwitchCompat cameraTripSwitch;

  @NonNull
  public final View dateContentDivider;

  @NonNull
  public final RelativeLayout endDateContainer;

  @NonNull
  public final View endDateContentDivider;

  @NonNull
  public final TextView endDateRangeText;

  @NonNull
  public final ImageView endDateResetIcon;

  /**
   * Stores the nested binding built over the picker view rather than the picker view itself, so
   * callers reach the picker's inner views through that binding's fields.
   */
  @NonNull
  public final DateTimePickerViewBinding endDateTimePickerView;

  @NonNull
  public final TextView endDateTitle;

  @NonNull
  public final RelativeLayout mainHeaderContainer;

  @NonNull
  public final RelativeLayout startDateContainer;

  @NonNull
  public final TextView startDateRangeText;

  @NonNull
  public final ImageView startDateResetIcon;

  /**
   * Like the end picker field, this holds the nested binding built by bind rather than the raw
   * view.
   */
  @NonNull
  public final DateTimePickerViewBinding startDateTimePickerView;

  @NonNull
  public final TextView startDateTitle;

  @NonNull
  public final SwitchCompat tagBusinessSwitch;

  @NonNull
  public final SwitchCompat tagPersonalSwitch;

  @NonNull
  public final SwitchCompat tagUntaggedSwitch;

  @NonNull
  public final ImageView toolbarImageFilter;

  @NonNull
  public final SwitchCompat transponderTripSwitch;

  @NonNull
  public final LinearLayout travelPeriodContainer;

  @NonNull
  public final LinearLayout tripTagsContainer;

  @NonNull
  public final LinearLayout tripVehiclesContainer;

  @NonNull
  public final LinearLayout vehicleTripsListContainer;

  @NonNull
  public final SwitchCompat withNotesSwitch;

  @NonNull
  public final SwitchCompat withoutNotesSwitch;

  /**
   * Only assigns fields; every argument was already found and checked for null by bind, which is
   * the only caller.
   */
  private TripFilterFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
      @NonNull SwitchCompat cameraTripSwitch, @NonNull View dateContentDivider,
      @NonNull RelativeLayout endDateContainer, @NonNull View endDateContentDivider,
      @NonNull TextView endDateRangeText, @NonNull ImageView endDateResetIcon,
      @NonNull DateTimePickerViewBinding endDateTimePickerView, @NonNull TextView endDateTitle,
      @NonNull RelativeLayout mainHeaderContainer, @NonNull RelativeLayout startDateContainer,
      @NonNull TextView startDateRangeText, @NonNull ImageView startDateResetIcon,
      @NonNull DateTimePickerViewBinding startDateTimePickerView,
      @NonNull TextView startDateTitle, @NonNull SwitchCompat tagBusinessSwitch,
      @NonNull SwitchCompat tagPersonalSwitch, @NonNull SwitchCompat tagUntaggedSwitch,
      @NonNull ImageView toolbarImageFilter, @NonNull SwitchCompat transponderTripSwitch,
      @NonNull LinearLayout travelPeriodContainer, @NonNull LinearLayout tripTagsContainer,
      @NonNull LinearLayout tripVehiclesContainer, @NonNull LinearLayout vehicleTripsListContainer,
      @NonNull SwitchCompat withNotesSwitch, @NonNull SwitchCompat withoutNotesSwitch) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cameraTripSwitch = cameraTripSwitch;
    this.dateContentDivider = dateContentDivider;
    this.endDateContainer = endDateContainer;
    this.endDateContentDivider = endDateContentDivider;
    this.endDateRangeText = endDateRangeText;
    this.endDateResetIcon = endDateResetIcon;
    this.endDateTimePickerView = endDateTimePickerView;
    this.endDateTitle = endDateTitle;
    this.mainHeaderContainer = mainHeaderContainer;
    this.startDateContainer = startDateContainer;
    this.startDateRangeText = startDateRangeText;
    this.startDateResetIcon = startDateResetIcon;
    this.startDateTimePickerView = startDateTimePickerView;
    this.startDateTitle = startDateTitle;
    this.tagBusinessSwitch = tagBusinessSwitch;
    this.tagPersonalSwitch = tagPersonalSwitch;
    this.tagUntaggedSwitch = tagUntaggedSwitch;
    this.toolbarImageFilter = toolbarImageFilter;
    this.transponderTripSwitch = transponderTripSwitch;
    this.travelPeriodContainer = travelPeriodContainer;
    this.tripTagsContainer = tripTagsContainer;
    this.tripVehiclesContainer = tripVehiclesContainer;
    this.vehicleTripsListContainer = vehicleTripsListContainer;
    this.withNotesSwitch = withNotesSwitch;
    this.withoutNotesSwitch = withoutNotesSwitch;
  }

  /**
   * Returns the same object that was given to bind, now typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container. The caller must add getRoot() to a parent itself if the view is to be shown.
   */
  @NonNull
  public static TripFilterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it directly.
   * When it is false, parent may be null and is used only while inflating.
   */
  @NonNull
  public static TripFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build layout params that suit
    // that parent, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.trip_filter_fragment, parent, false);
    if (attachToParent) {
      // Adding the view here, rather than letting the inflater attach it, keeps root as the
      // inflated layout itself instead of the parent, so bind receives the layout's own root.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required id under rootView and stops at the first one that is absent. rootView
   * must be a RelativeLayout, since the success path casts it. Example: if end_date_title is
   * missing, id holds R.id.end_date_title when the break fires, the later lookups never run, and
   * the exception message names that id.
   */
  @NonNull
  public static TripFilterFragmentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // Leaving this labeled block by break skips the return and falls through to the throw; the
    // only normal exit is the return at its end. The label and the String variable after the block
    // share a name, which is legal because Java keeps labels in a separate namespace.
    missingId: {
      id = R.id.back_button;
      // Each lookup sets id first, so at any break id already holds the id that failed.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.camera_trip_switch;
      SwitchCompat cameraTripSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cameraTripSwitch == null) {
        break missingId;
      }

      id = R.id.date_content_divider;
      View dateContentDivider = ViewBindings.findChildViewById(rootView, id);
      if (dateContentDivider == null) {
        break missingId;
      }

      id = R.id.end_date_container;
      RelativeLayout endDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (endDateContainer == null) {
        break missingId;
      }

      id = R.id.end_date_content_divider;
      View endDateContentDivider = ViewBindings.findChildViewById(rootView, id);
      if (endDateContentDivider == null) {
        break missingId;
      }

      id = R.id.end_date_range_text;
      TextView endDateRangeText = ViewBindings.findChildViewById(rootView, id);
      if (endDateRangeText == null) {
        break missingId;
      }

      id = R.id.end_date_reset_icon;
      ImageView endDateResetIcon = ViewBindings.findChildViewById(rootView, id);
      if (endDateResetIcon == null) {
        break missingId;
      }

      id = R.id.end_date_time_picker_view;
      // Looked up as a plain View because it is wrapped in its own binding before being stored.
      View endDateTimePickerView = ViewBindings.findChildViewById(rootView, id);
      if (endDateTimePickerView == null) {
        break missingId;
      }
      // The found picker view is handed to DateTimePickerViewBinding.bind at once, so any failure
      // there surfaces before the lookups that follow.
      DateTimePickerViewBinding binding_endDateTimePickerView = DateTimePickerViewBinding.bind(endDateTimePickerView);

      id = R.id.end_date_title;
      TextView endDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (endDateTitle == null) {
        break missingId;
      }

      id = R.id.main_header_container;
      RelativeLayout mainHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainHeaderContainer == null) {
        break missingId;
      }

      id = R.id.start_date_container;
      RelativeLayout startDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (startDateContainer == null) {
        break missingId;
      }

      id = R.id.start_date_range_text;
      TextView startDateRangeText = ViewBindings.findChildViewById(rootView, id);
      if (startDateRangeText == null) {
        break missingId;
      }

      id = R.id.start_date_reset_icon;
      ImageView startDateResetIcon = ViewBindings.findChildViewById(rootView, id);
      if (startDateResetIcon == null) {
        break missingId;
      }

      id = R.id.start_date_time_picker_view;
      View startDateTimePickerView = ViewBindings.findChildViewById(rootView, id);
      if (startDateTimePickerView == null) {
        break missingId;
      }
      // As with the end picker, the nested binding is built before start_date_title is looked up.
      DateTimePickerViewBinding binding_startDateTimePickerView = DateTimePickerViewBinding.bind(startDateTimePickerView);

      id = R.id.start_date_title;
      TextView startDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (startDateTitle == null) {
        break missingId;
      }

      id = R.id.tag_business_switch;
      SwitchCompat tagBusinessSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tagBusinessSwitch == null) {
        break missingId;
      }

      id = R.id.tag_personal_switch;
      SwitchCompat tagPersonalSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tagPersonalSwitch == null) {
        break missingId;
      }

      id = R.id.tag_untagged_switch;
      SwitchCompat tagUntaggedSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tagUntaggedSwitch == null) {
        break missingId;
      }

      id = R.id.toolbar_image_filter;
      ImageView toolbarImageFilter = ViewBindings.findChildViewById(rootView, id);
      if (toolbarImageFilter == null) {
        break missingId;
      }

      id = R.id.transponder_trip_switch;
      SwitchCompat transponderTripSwitch = ViewBindings.findChildViewById(rootView, id);
      if (transponderTripSwitch == null) {
        break missingId;
      }

      id = R.id.travel_period_container;
      LinearLayout travelPeriodContainer = ViewBindings.findChildViewById(rootView, id);
      if (travelPeriodContainer == null) {
        break missingId;
      }

      id = R.id.trip_tags_container;
      LinearLayout tripTagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tripTagsContainer == null) {
        break missingId;
      }

      id = R.id.trip_vehicles_container;
      LinearLayout tripVehiclesContainer = ViewBindings.findChildViewById(rootView, id);
      if (tripVehiclesContainer == null) {
        break missingId;
      }

      id = R.id.vehicle_trips_list_container;
      LinearLayout vehicleTripsListContainer = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTripsListContainer == null) {
        break missingId;
      }

      id = R.id.with_notes_switch;
      SwitchCompat withNotesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (withNotesSwitch == null) {
        break missingId;
      }

      id = R.id.without_notes_switch;
      SwitchCompat withoutNotesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (withoutNotesSwitch == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new TripFilterFragmentBinding((RelativeLayout) rootView, backButton, cameraTripSwitch,
          dateContentDivider, endDateContainer, endDateContentDivider, endDateRangeText,
          endDateResetIcon, binding_endDateTimePickerView, endDateTitle, mainHeaderContainer,
          startDateContainer, startDateRangeText, startDateResetIcon,
          binding_startDateTimePickerView, startDateTitle, tagBusinessSwitch, tagPersonalSwitch,
          tagUntaggedSwitch, toolbarImageFilter, transponderTripSwitch, travelPeriodContainer,
          tripTagsContainer, tripVehiclesContainer, vehicleTripsListContainer, withNotesSwitch,
          withoutNotesSwitch);
    }
    // Turns the numeric id kept in id into its resource name so the message is readable. This line
    // runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as a NullPointerException with the name appended, so a layout
    // that lacks a required id fails at bind time rather than on first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

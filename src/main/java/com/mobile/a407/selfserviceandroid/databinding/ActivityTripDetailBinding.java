/*
 * Connects the trip detail screen's layout to typed Java references so callers can reach its views
 * without their own id lookups. The inflate overloads build the view tree from
 * R.layout.activity_trip_detail and hand its root to bind. bind resolves every required view by id
 * in a fixed order and, once all are found, passes them to the private constructor. Only bind
 * creates instances, so a binding exists only when the whole layout matched. If any id is absent,
 * bind throws a NullPointerException naming the first missing one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.a407.selfserviceandroid.R;

/**
 * Holds one final reference per required view, plus the root twice: once in rootView_, which
 * getRoot returns, and once in the public rootView field.
 */
public final class ActivityTripDetailBinding implements ViewBinding {
  /**
   * The object getRoot returns. bind passes the same root object here and to the public rootView
   * field, so the two refer to one view.
   */
  @NonNull
  private final FrameLayout rootView_;

  /**
   * Every public view field is non-null once an instance exists, because bind calls the
   * constructor only after each lookup returned a view. They are final, so they keep pointing at
   * the same views for the binding's lifetime.
   */
  @NonNull
  public final TextView averageSpeed;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView cameraFeeLabel;

  @NonNull
  public final TextView cameraTripDescription;

  /**
   * Each field's declared class also fixes the class the lookup in bind must yield.
   * findChildViewById is generic, so a view under this id that is not a LinearLayout fails with
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final LinearLayout containerDelayedDetectionHeader;

  @NonNull
  public final LinearLayout containerEntryExit;

  @NonNull
  public final LinearLayout containerTripCharge;

  @NonNull
  public final LinearLayout containerTripTag;

  @NonNull
  public final LinearLayout containerTripTime;

  @NonNull
  public final LinearLayout containerVehicle;

  @NonNull
  public final LinearLayout containerVehicleTransponder;

  @NonNull
  public final LinearLayout containerVehicleType;

  @NonNull
  public final ImageView delayedImg;

  @NonNull
  public final TextView delayedTitle;

  @NonNull
  public final ImageView imageTag;

  @NonNull
  public final ImageView imageTagBusiness;

  @NonNull
  public final ImageView imageTagNone;

  @NonNull
  public final ImageView imageTagPersonal;

  @NonNull
  public final ImageView imageVehicle;

  @NonNull
  public final ImageView imageVehicleType;

  @NonNull
  public final ImageView imgVehicleColor;

  @NonNull
  public final ImageView offerImage;

  @NonNull
  public final TextView offerKeyLabel;

  @NonNull
  public final TextView offerValueLabel;

  @NonNull
  public final RelativeLayout offerView;

  /**
   * Not found by id. It is the root view itself cast to FrameLayout, so it is the same object as
   * rootView_ and getRoot().
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout tagBusinessItem;

  @NonNull
  public final LinearLayout tagPersonalItem;

  @NonNull
  public final LinearLayout tagUntaggedItem;

  @NonNull
  public final TextView textDistance;

  @NonNull
  public final TextView textDuration;

  @NonNull
  public final TextView textEntrance;

  @NonNull
  public final TextView textExit;

  @NonNull
  public final TextView textTag;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textVehicleNickname;

  @NonNull
  public final TextView textVehicleType;

  @NonNull
  public final TextView tollCostLabel;

  @NonNull
  public final TextView totalCostLabel;

  @NonNull
  public final TextView totalCostSummaryLabel;

  @NonNull
  public final TextView tripChargeLabel;

  @NonNull
  public final ImageView tripNoteEdit;

  @NonNull
  public final TextView tripNoteLabel;

  @NonNull
  public final ImageView tripRouteImage;

  @NonNull
  public final ImageView tripTagEdit;

  @NonNull
  public final LinearLayout tripTagsContainer;

  @NonNull
  public final LinearLayout tripTotalHeader;

  @NonNull
  public final ImageView tripTypeImageView;

  @NonNull
  public final TextView tripTypeTextView;

  /**
   * Private, so bind is the only way in. Many parameters share a type, so two same-typed arguments
   * swapped in bind's call would still compile and quietly bind the wrong views. The argument
   * order there must match this list.
   */
  private ActivityTripDetailBinding(@NonNull FrameLayout rootView_,
      @NonNull TextView averageSpeed, @NonNull ImageView backButton,
      @NonNull TextView cameraFeeLabel, @NonNull TextView cameraTripDescription,
      @NonNull LinearLayout containerDelayedDetectionHeader,
      @NonNull LinearLayout containerEntryExit, @NonNull LinearLayout containerTripCharge,
      @NonNull LinearLayout containerTripTag, @NonNull LinearLayout containerTripTime,
      @NonNull LinearLayout containerVehicle, @NonNull LinearLayout containerVehicleTransponder,
      @NonNull LinearLayout containerVehicleType, @NonNull ImageView delayedImg,
      @NonNull TextView delayedTitle, @NonNull ImageView imageTag, @NonNull ImageView imageTagBusiness,
      @NonNull ImageView imageTagNone, @NonNull ImageView imageTagPersonal,
      @NonNull ImageView imageVehicle, @NonNull ImageView imageVehicleType,
      @NonNull ImageView imgVehicleColor, @NonNull ImageView offerImage,
      @NonNull TextView offerKeyLabel, @NonNull TextView offerValueLabel,
      @NonNull RelativeLayout offerView, @NonNull FrameLayout rootView,
      @NonNull LinearLayout tagBusinessItem, @NonNull LinearLayout tagPersonalItem,
      @NonNull LinearLayout tagUntaggedItem, @NonNull TextView textDistance,
      @NonNull TextView textDuration, @NonNull TextView textEntrance, @NonNull TextView textExit,
      @NonNull TextView textTag, @NonNull TextView textTime, @NonNull TextView textVehicleNickname,
      @NonNull TextView textVehicleType, @NonNull TextView tollCostLabel,
      @NonNull TextView totalCostLabel, @NonNull TextView totalCostSummaryLabel,
      @NonNull TextView tripChargeLabel, @NonNull ImageView tripNoteEdit,
      @NonNull TextView tripNoteLabel, @NonNull ImageView tripRouteImage,
      @NonNull ImageView tripTagEdit, @NonNull LinearLayout tripTagsContainer,
      @NonNull LinearLayout tripTotalHeader, @NonNull ImageView tripTypeImageView,
      @NonNull TextView tripTypeTextView) {
    // bind passes the same root object as both rootView_ and rootView, so these two assignments
    // store one view.
    this.rootView_ = rootView_;
    this.averageSpeed = averageSpeed;
    this.backButton = backButton;
    this.cameraFeeLabel = cameraFeeLabel;
    this.cameraTripDescription = cameraTripDescription;
    this.containerDelayedDetectionHeader = containerDelayedDetectionHeader;
    this.containerEntryExit = containerEntryExit;
    this.containerTripCharge = containerTripCharge;
    this.containerTripTag = containerTripTag;
    this.containerTripTime = containerTripTime;
    this.containerVehicle = containerVehicle;
    this.containerVehicleTransponder = containerVehicleTransponder;
    this.containerVehicleType = containerVehicleType;
    this.delayedImg = delayedImg;
    this.delayedTitle = delayedTitle;
    this.imageTag = imageTag;
    this.imageTagBusiness = imageTagBusiness;
    this.imageTagNone = imageTagNone;
    this.imageTagPersonal = imageTagPersonal;
    this.imageVehicle = imageVehicle;
    this.imageVehicleType = imageVehicleType;
    this.imgVehicleColor = imgVehicleColor;
    this.offerImage = offerImage;
    this.offerKeyLabel = offerKeyLabel;
    this.offerValueLabel = offerValueLabel;
    this.offerView = offerView;
    this.rootView = rootView;
    this.tagBusinessItem = tagBusinessItem;
    this.tagPersonalItem = tagPersonalItem;
    this.tagUntaggedItem = tagUntaggedItem;
    this.textDistance = textDistance;
    this.textDuration = textDuration;
    this.textEntrance = textEntrance;
    this.textExit = textExit;
    this.textTag = textTag;
    this.textTime = textTime;
    this.textVehicleNickname = textVehicleNickname;
    this.textVehicleType = textVehicleType;
    this.tollCostLabel = tollCostLabel;
    this.totalCostLabel = totalCostLabel;
    this.totalCostSummaryLabel = totalCostSummaryLabel;
    this.tripChargeLabel = tripChargeLabel;
    this.tripNoteEdit = tripNoteEdit;
    this.tripNoteLabel = tripNoteLabel;
    this.tripRouteImage = tripRouteImage;
    this.tripTagEdit = tripTagEdit;
    this.tripTagsContainer = tripTagsContainer;
    this.tripTotalHeader = tripTotalHeader;
    this.tripTypeImageView = tripTypeImageView;
    this.tripTypeTextView = tripTypeTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityTripDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater create matching layout params for the root. Passing false
    // keeps it from attaching, because an attaching inflate returns the parent rather than the
    // layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_trip_detail, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation adds the view to parent while keeping root as the
      // layout's top view.
      parent.addView(root);
    }
    // May throw if the inflated layout lacks any required id, so a layout edit that drops one
    // fails here rather than at first use.
    return bind(root);
  }

  @NonNull
  public static ActivityTripDetailBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so that when break leaves the labeled block it still holds the
    // id that failed, for use in the error message.
    int id;
    // The block can end only by returning a binding or by break. Code after the block therefore
    // runs only on the failure path.
    missingId: {
      // Lookups follow field order. When several ids are missing, only the first one in this
      // sequence is reported.
      id = R.id.average_speed;
      TextView averageSpeed = ViewBindings.findChildViewById(rootView, id);
      if (averageSpeed == null) {
        // Stops at the first missing view. Later lookups are skipped, so any further missing ids
        // go unreported.
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.camera_fee_label;
      TextView cameraFeeLabel = ViewBindings.findChildViewById(rootView, id);
      if (cameraFeeLabel == null) {
        break missingId;
      }

      id = R.id.camera_trip_description;
      TextView cameraTripDescription = ViewBindings.findChildViewById(rootView, id);
      if (cameraTripDescription == null) {
        break missingId;
      }

      id = R.id.container_delayed_detection_header;
      LinearLayout containerDelayedDetectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (containerDelayedDetectionHeader == null) {
        break missingId;
      }

      id = R.id.container_entry_exit;
      LinearLayout containerEntryExit = ViewBindings.findChildViewById(rootView, id);
      if (containerEntryExit == null) {
        break missingId;
      }

      id = R.id.container_trip_charge;
      LinearLayout containerTripCharge = ViewBindings.findChildViewById(rootView, id);
      if (containerTripCharge == null) {
        break missingId;
      }

      id = R.id.container_trip_tag;
      LinearLayout containerTripTag = ViewBindings.findChildViewById(rootView, id);
      if (containerTripTag == null) {
        break missingId;
      }

      id = R.id.container_trip_time;
      LinearLayout containerTripTime = ViewBindings.findChildViewById(rootView, id);
      if (containerTripTime == null) {
        break missingId;
      }

      id = R.id.container_vehicle;
      LinearLayout containerVehicle = ViewBindings.findChildViewById(rootView, id);
      if (containerVehicle == null) {
        break missingId;
      }

      id = R.id.container_vehicle_transponder;
      LinearLayout containerVehicleTransponder = ViewBindings.findChildViewById(rootView, id);
      if (containerVehicleTransponder == null) {
        break missingId;
      }

      id = R.id.container_vehicle_type;
      LinearLayout containerVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (containerVehicleType == null) {
        break missingId;
      }

      id = R.id.delayed_img;
      ImageView delayedImg = ViewBindings.findChildViewById(rootView, id);
      if (delayedImg == null) {
        break missingId;
      }

      id = R.id.delayed_title;
      TextView delayedTitle = ViewBindings.findChildViewById(rootView, id);
      if (delayedTitle == null) {
        break missingId;
      }

      id = R.id.image_tag;
      ImageView imageTag = ViewBindings.findChildViewById(rootView, id);
      if (imageTag == null) {
        break missingId;
      }

      id = R.id.image_tag_business;
      ImageView imageTagBusiness = ViewBindings.findChildViewById(rootView, id);
      if (imageTagBusiness == null) {
        break missingId;
      }

      id = R.id.image_tag_none;
      ImageView imageTagNone = ViewBindings.findChildViewById(rootView, id);
      if (imageTagNone == null) {
        break missingId;
      }

      id = R.id.image_tag_personal;
      ImageView imageTagPersonal = ViewBindings.findChildViewById(rootView, id);
      if (imageTagPersonal == null) {
        break missingId;
      }

      id = R.id.image_vehicle;
      ImageView imageVehicle = ViewBindings.findChildViewById(rootView, id);
      if (imageVehicle == null) {
        break missingId;
      }

      id = R.id.image_vehicle_type;
      ImageView imageVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (imageVehicleType == null) {
        break missingId;
      }

      id = R.id.img_vehicle_color;
      ImageView imgVehicleColor = ViewBindings.findChildViewById(rootView, id);
      if (imgVehicleColor == null) {
        break missingId;
      }

      id = R.id.offer_image;
      ImageView offerImage = ViewBindings.findChildViewById(rootView, id);
      if (offerImage == null) {
        break missingId;
      }

      id = R.id.offer_key_label;
      TextView offerKeyLabel = ViewBindings.findChildViewById(rootView, id);
      if (offerKeyLabel == null) {
        break missingId;
      }

      id = R.id.offer_value_label;
      TextView offerValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (offerValueLabel == null) {
        break missingId;
      }

      id = R.id.offer_view;
      RelativeLayout offerView = ViewBindings.findChildViewById(rootView, id);
      if (offerView == null) {
        break missingId;
      }

      // The root is not looked up by id. It is the layout's top view itself, and it supplies the
      // public rootView field. A root that is not a FrameLayout throws ClassCastException here,
      // but only if all the lookups above succeeded first.
      FrameLayout rootView2 = (FrameLayout) rootView;

      id = R.id.tag_business_item;
      // Lookups keep using rootView rather than rootView2. Both refer to the same object, so the
      // results are identical.
      LinearLayout tagBusinessItem = ViewBindings.findChildViewById(rootView, id);
      if (tagBusinessItem == null) {
        break missingId;
      }

      id = R.id.tag_personal_item;
      LinearLayout tagPersonalItem = ViewBindings.findChildViewById(rootView, id);
      if (tagPersonalItem == null) {
        break missingId;
      }

      id = R.id.tag_untagged_item;
      LinearLayout tagUntaggedItem = ViewBindings.findChildViewById(rootView, id);
      if (tagUntaggedItem == null) {
        break missingId;
      }

      id = R.id.text_distance;
      TextView textDistance = ViewBindings.findChildViewById(rootView, id);
      if (textDistance == null) {
        break missingId;
      }

      id = R.id.text_duration;
      TextView textDuration = ViewBindings.findChildViewById(rootView, id);
      if (textDuration == null) {
        break missingId;
      }

      id = R.id.text_entrance;
      TextView textEntrance = ViewBindings.findChildViewById(rootView, id);
      if (textEntrance == null) {
        break missingId;
      }

      id = R.id.text_exit;
      TextView textExit = ViewBindings.findChildViewById(rootView, id);
      if (textExit == null) {
        break missingId;
      }

      id = R.id.text_tag;
      TextView textTag = ViewBindings.findChildViewById(rootView, id);
      if (textTag == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.text_vehicle_nickname;
      TextView textVehicleNickname = ViewBindings.findChildViewById(rootView, id);
      if (textVehicleNickname == null) {
        break missingId;
      }

      id = R.id.text_vehicle_type;
      TextView textVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (textVehicleType == null) {
        break missingId;
      }

      id = R.id.toll_cost_label;
      TextView tollCostLabel = ViewBindings.findChildViewById(rootView, id);
      if (tollCostLabel == null) {
        break missingId;
      }

      id = R.id.total_cost_label;
      TextView totalCostLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalCostLabel == null) {
        break missingId;
      }

      id = R.id.total_cost_summary_label;
      TextView totalCostSummaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalCostSummaryLabel == null) {
        break missingId;
      }

      id = R.id.trip_charge_label;
      TextView tripChargeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tripChargeLabel == null) {
        break missingId;
      }

      id = R.id.trip_note_edit;
      ImageView tripNoteEdit = ViewBindings.findChildViewById(rootView, id);
      if (tripNoteEdit == null) {
        break missingId;
      }

      id = R.id.trip_note_label;
      TextView tripNoteLabel = ViewBindings.findChildViewById(rootView, id);
      if (tripNoteLabel == null) {
        break missingId;
      }

      id = R.id.trip_route_image;
      ImageView tripRouteImage = ViewBindings.findChildViewById(rootView, id);
      if (tripRouteImage == null) {
        break missingId;
      }

      id = R.id.trip_tag_edit;
      ImageView tripTagEdit = ViewBindings.findChildViewById(rootView, id);
      if (tripTagEdit == null) {
        break missingId;
      }

      id = R.id.trip_tags_container;
      LinearLayout tripTagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tripTagsContainer == null) {
        break missingId;
      }

      id = R.id.trip_total_header;
      LinearLayout tripTotalHeader = ViewBindings.findChildViewById(rootView, id);
      if (tripTotalHeader == null) {
        break missingId;
      }

      id = R.id.trip_type_image_view;
      ImageView tripTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (tripTypeImageView == null) {
        break missingId;
      }

      id = R.id.trip_type_text_view;
      // Final lookup. Reaching the return below means every required id was found.
      TextView tripTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (tripTypeTextView == null) {
        break missingId;
      }

      // The first argument casts rootView again and is the same object as rootView2. Argument
      // order mirrors the constructor's parameter list exactly.
      return new ActivityTripDetailBinding((FrameLayout) rootView, averageSpeed, backButton,
          cameraFeeLabel, cameraTripDescription, containerDelayedDetectionHeader,
          containerEntryExit, containerTripCharge, containerTripTag, containerTripTime,
          containerVehicle, containerVehicleTransponder, containerVehicleType, delayedImg,
          delayedTitle, imageTag, imageTagBusiness, imageTagNone, imageTagPersonal, imageVehicle,
          imageVehicleType, imgVehicleColor, offerImage, offerKeyLabel, offerValueLabel, offerView,
          rootView2, tagBusinessItem, tagPersonalItem, tagUntaggedItem, textDistance, textDuration,
          textEntrance, textExit, textTag, textTime, textVehicleNickname, textVehicleType,
          tollCostLabel, totalCostLabel, totalCostSummaryLabel, tripChargeLabel, tripNoteEdit,
          tripNoteLabel, tripRouteImage, tripTagEdit, tripTagsContainer, tripTotalHeader,
          tripTypeImageView, tripTypeTextView);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/entry
    // name, which is far easier to trace in a crash log than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Message example: "Missing required view with ID: " followed by the resource name of the
    // first id not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

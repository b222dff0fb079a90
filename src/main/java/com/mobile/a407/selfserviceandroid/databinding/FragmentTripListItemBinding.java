/*
 * Binds the fragment_trip_list_item layout, whose root is a FrameLayout holding twenty child
 * views: text fields, image views and nested LinearLayouts. The inflate overloads build the tree
 * and pass its root to bind. bind looks up every child by id in a fixed order, stops at the first
 * one that is absent, and throws a NullPointerException naming that id. Only when all twenty are
 * found does it call the private constructor. The result is one holder whose public fields are set
 * once and never reassigned.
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

import com.mobile.a407.selfserviceandroid.R;

public final class FragmentTripListItemBinding implements ViewBinding {
  /**
   * A FrameLayout, unlike the LinearLayout and ConstraintLayout roots of the neighbouring
   * bindings, so the getRoot override returns that type too.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the first lookup in bind. If several children are missing, the error names this one
   * ahead of the others.
   */
  @NonNull
  public final LinearLayout containerDelayedDetection;

  @NonNull
  public final LinearLayout containerTrip;

  @NonNull
  public final ImageView iconHalfTripWarning;

  @NonNull
  public final ImageView imageTag;

  @NonNull
  public final ImageView imageTagBusiness;

  @NonNull
  public final ImageView imageTagNone;

  @NonNull
  public final ImageView imageTagPersonal;

  @NonNull
  public final TextView notAvailable;

  @NonNull
  public final ImageView offerImage;

  @NonNull
  public final LinearLayout tagBusinessItem;

  @NonNull
  public final LinearLayout tagPersonalItem;

  @NonNull
  public final LinearLayout tagUntaggedItem;

  @NonNull
  public final TextView textCost;

  /**
   * Found under R.id.text_date, the same id the trip header binding uses. Each binding searches
   * only inside its own root, so the shared id does not mix the two up.
   */
  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDistance;

  @NonNull
  public final TextView textLocation;

  @NonNull
  public final TextView textVehicle;

  @NonNull
  public final ImageView transponderIcon;

  @NonNull
  public final LinearLayout tripTagsContainer;

  /**
   * This is the last lookup in bind. Finding it is the final condition before the binding is
   * built.
   */
  @NonNull
  public final ImageView vehicleColor;

  private FragmentTripListItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout containerDelayedDetection, @NonNull LinearLayout containerTrip,
      @NonNull ImageView iconHalfTripWarning, @NonNull ImageView imageTag,
      @NonNull ImageView imageTagBusiness, @NonNull ImageView imageTagNone,
      @NonNull ImageView imageTagPersonal, @NonNull TextView notAvailable,
      @NonNull ImageView offerImage, @NonNull LinearLayout tagBusinessItem,
      @NonNull LinearLayout tagPersonalItem, @NonNull LinearLayout tagUntaggedItem,
      @NonNull TextView textCost, @NonNull TextView textDate, @NonNull TextView textDistance,
      @NonNull TextView textLocation, @NonNull TextView textVehicle,
      @NonNull ImageView transponderIcon, @NonNull LinearLayout tripTagsContainer,
      @NonNull ImageView vehicleColor) {
    this.rootView = rootView;
    this.containerDelayedDetection = containerDelayedDetection;
    this.containerTrip = containerTrip;
    this.iconHalfTripWarning = iconHalfTripWarning;
    this.imageTag = imageTag;
    this.imageTagBusiness = imageTagBusiness;
    this.imageTagNone = imageTagNone;
    this.imageTagPersonal = imageTagPersonal;
    this.notAvailable = notAvailable;
    this.offerImage = offerImage;
    this.tagBusinessItem = tagBusinessItem;
    this.tagPersonalItem = tagPersonalItem;
    this.tagUntaggedItem = tagUntaggedItem;
    this.textCost = textCost;
    this.textDate = textDate;
    this.textDistance = textDistance;
    this.textLocation = textLocation;
    this.textVehicle = textVehicle;
    this.transponderIcon = transponderIcon;
    this.tripTagsContainer = tripTagsContainer;
    this.vehicleColor = vehicleColor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTripListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the FrameLayout root itself rather than parent, so
    // bind searches the right tree. parent still provides layout params. When attachToParent is
    // true the root is added afterwards, and parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_trip_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTripListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each of the twenty steps stores its id and then searches. A null result breaks out with that
    // id still in place. For example, if the first eight children exist but offer_image does not,
    // id equals R.id.offer_image when the code below runs. The later lookups never execute.
    missingId: {
      id = R.id.container_delayed_detection;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches. Its generic result is cast to the variable's type, so a view of a different
      // class under this id throws ClassCastException instead of breaking out.
      LinearLayout containerDelayedDetection = ViewBindings.findChildViewById(rootView, id);
      if (containerDelayedDetection == null) {
        break missingId;
      }

      id = R.id.container_trip;
      LinearLayout containerTrip = ViewBindings.findChildViewById(rootView, id);
      if (containerTrip == null) {
        break missingId;
      }

      id = R.id.icon_half_trip_warning;
      ImageView iconHalfTripWarning = ViewBindings.findChildViewById(rootView, id);
      if (iconHalfTripWarning == null) {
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

      id = R.id.not_available;
      TextView notAvailable = ViewBindings.findChildViewById(rootView, id);
      if (notAvailable == null) {
        break missingId;
      }

      id = R.id.offer_image;
      ImageView offerImage = ViewBindings.findChildViewById(rootView, id);
      if (offerImage == null) {
        break missingId;
      }

      id = R.id.tag_business_item;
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

      id = R.id.text_cost;
      TextView textCost = ViewBindings.findChildViewById(rootView, id);
      if (textCost == null) {
        break missingId;
      }

      // This id also appears in the trip header layout. The search is limited to rootView's
      // descendants, so only this layout's view is returned.
      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_distance;
      TextView textDistance = ViewBindings.findChildViewById(rootView, id);
      if (textDistance == null) {
        break missingId;
      }

      id = R.id.text_location;
      TextView textLocation = ViewBindings.findChildViewById(rootView, id);
      if (textLocation == null) {
        break missingId;
      }

      id = R.id.text_vehicle;
      TextView textVehicle = ViewBindings.findChildViewById(rootView, id);
      if (textVehicle == null) {
        break missingId;
      }

      id = R.id.transponder_icon;
      ImageView transponderIcon = ViewBindings.findChildViewById(rootView, id);
      if (transponderIcon == null) {
        break missingId;
      }

      id = R.id.trip_tags_container;
      LinearLayout tripTagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tripTagsContainer == null) {
        break missingId;
      }

      id = R.id.vehicle_color;
      ImageView vehicleColor = ViewBindings.findChildViewById(rootView, id);
      if (vehicleColor == null) {
        break missingId;
      }

      // Reached only after all twenty lookups have returned non-null. Casting rootView throws
      // ClassCastException if the view given to bind is not a FrameLayout.
      return new FragmentTripListItemBinding((FrameLayout) rootView, containerDelayedDetection,
          containerTrip, iconHalfTripWarning, imageTag, imageTagBusiness, imageTagNone,
          imageTagPersonal, notAvailable, offerImage, tagBusinessItem, tagPersonalItem,
          tagUntaggedItem, textCost, textDate, textDistance, textLocation, textVehicle,
          transponderIcon, tripTagsContainer, vehicleColor);
    }
    // getResourceName returns the full resource name, in the form package:type/entry. The message
    // therefore names the missing view's id as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds an alert row layout rooted at a LinearLayout: two icons, five text views and a divider
 * view become typed fields. Either inflate overload produces the root, and bind looks up the eight
 * children by ID in a fixed order. bind constructs the binding only when all eight are present;
 * otherwise it throws, naming the first one missing. Instances hold references only and never
 * change after construction.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.a407.selfserviceandroid.R;

public final class AlertListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView alertIconDirection;

  @NonNull
  public final ImageView alertImageIcon;

  @NonNull
  public final TextView alertPopupTitle;

  @NonNull
  public final TextView alertTextDate;

  @NonNull
  public final TextView alertTextDescription;

  @NonNull
  public final TextView alertTextTime;

  @NonNull
  public final TextView alertTextUpdated;

  /**
   * Typed as plain View, so any kind of view carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View horizontalLine;

  private AlertListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView alertIconDirection, @NonNull ImageView alertImageIcon,
      @NonNull TextView alertPopupTitle, @NonNull TextView alertTextDate,
      @NonNull TextView alertTextDescription, @NonNull TextView alertTextTime,
      @NonNull TextView alertTextUpdated, @NonNull View horizontalLine) {
    this.rootView = rootView;
    this.alertIconDirection = alertIconDirection;
    this.alertImageIcon = alertImageIcon;
    this.alertPopupTitle = alertPopupTitle;
    this.alertTextDate = alertTextDate;
    this.alertTextDescription = alertTextDescription;
    this.alertTextTime = alertTextTime;
    this.alertTextUpdated = alertTextUpdated;
    this.horizontalLine = horizontalLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row root is detached and gets default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching happens only through the addView branch. That
    // branch needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.alert_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.alert_icon_direction;
      // findChildViewById returns null when no descendant of the root has the ID. A match of
      // another view type throws ClassCastException on assignment instead of taking the break.
      ImageView alertIconDirection = ViewBindings.findChildViewById(rootView, id);
      if (alertIconDirection == null) {
        break missingId;
      }

      id = R.id.alert_image_icon;
      ImageView alertImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertImageIcon == null) {
        break missingId;
      }

      id = R.id.alert_popup_title;
      TextView alertPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertPopupTitle == null) {
        break missingId;
      }

      id = R.id.alert_text_date;
      TextView alertTextDate = ViewBindings.findChildViewById(rootView, id);
      if (alertTextDate == null) {
        break missingId;
      }

      id = R.id.alert_text_description;
      TextView alertTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (alertTextDescription == null) {
        break missingId;
      }

      id = R.id.alert_text_time;
      TextView alertTextTime = ViewBindings.findChildViewById(rootView, id);
      if (alertTextTime == null) {
        break missingId;
      }

      id = R.id.alert_text_updated;
      TextView alertTextUpdated = ViewBindings.findChildViewById(rootView, id);
      if (alertTextUpdated == null) {
        break missingId;
      }

      id = R.id.horizontal_line;
      // Because the target type is View, this lookup can fail only by absence, not by type
      // mismatch.
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all eight lookups. Missing views are therefore reported
      // before a wrong root type raises ClassCastException.
      return new AlertListItemBinding((LinearLayout) rootView, alertIconDirection, alertImageIcon,
          alertPopupTitle, alertTextDate, alertTextDescription, alertTextTime, alertTextUpdated,
          horizontalLine);
    }
    // Example: with alert_text_time absent, the break leaves id at R.id.alert_text_time. The
    // message names that resource, of the form package:id/alert_text_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the views of fragment_alert_bottom_view: three images, a title and four text fields for
 * date, description, time and update, with the LinearLayout root also serving as alertLayout.
 * inflate produces the view tree and passes it to bind, which resolves each child in a fixed order
 * and builds the instance. A missing child stops binding with a NullPointerException naming its
 * ID, so a constructed binding holds only non-null views.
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

public final class FragmentAlertBottomViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView alertIconDirection;

  @NonNull
  public final ImageView alertImageClose;

  @NonNull
  public final ImageView alertImageIcon;

  /**
   * Holds the root itself, not a child, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout alertLayout;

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

  private FragmentAlertBottomViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView alertIconDirection, @NonNull ImageView alertImageClose,
      @NonNull ImageView alertImageIcon, @NonNull LinearLayout alertLayout,
      @NonNull TextView alertPopupTitle, @NonNull TextView alertTextDate,
      @NonNull TextView alertTextDescription, @NonNull TextView alertTextTime,
      @NonNull TextView alertTextUpdated) {
    this.rootView = rootView;
    this.alertIconDirection = alertIconDirection;
    this.alertImageClose = alertImageClose;
    this.alertImageIcon = alertImageIcon;
    this.alertLayout = alertLayout;
    this.alertPopupTitle = alertPopupTitle;
    this.alertTextDate = alertTextDate;
    this.alertTextDescription = alertTextDescription;
    this.alertTextTime = alertTextTime;
    this.alertTextUpdated = alertTextUpdated;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned view is the layout root; the parent, if given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_alert_bottom_view, parent, false);
    // Manual attachment needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertBottomViewBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that a break leaves it naming the view that was not
    // found; only the first missing view in this order is reported.
    missingId: {
      id = R.id.alert_icon_direction;
      ImageView alertIconDirection = ViewBindings.findChildViewById(rootView, id);
      if (alertIconDirection == null) {
        break missingId;
      }

      id = R.id.alert_image_close;
      ImageView alertImageClose = ViewBindings.findChildViewById(rootView, id);
      if (alertImageClose == null) {
        break missingId;
      }

      id = R.id.alert_image_icon;
      ImageView alertImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertImageIcon == null) {
        break missingId;
      }

      // The cast sits after the first three lookups. If alert_icon_direction is missing, the
      // NullPointerException comes first even when the root has the wrong type; if all three are
      // found and the root is not a LinearLayout, this line throws ClassCastException before the
      // text views are checked.
      LinearLayout alertLayout = (LinearLayout) rootView;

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

      // rootView and alertLayout are passed as the same object.
      return new FragmentAlertBottomViewBinding((LinearLayout) rootView, alertIconDirection,
          alertImageClose, alertImageIcon, alertLayout, alertPopupTitle, alertTextDate,
          alertTextDescription, alertTextTime, alertTextUpdated);
    }
    // Maps the last assigned ID to its resource name, so the message names the view that ended
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

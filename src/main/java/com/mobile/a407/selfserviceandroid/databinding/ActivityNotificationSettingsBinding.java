/*
 * Binds the notification settings screen in a FrameLayout root: four switches,
 * switchAccountsContainer and switchAccountsDivider, pushNotificationWarningView and
 * turnOnPushNotification, a back button and a progress overlay. bind resolves the ten children one
 * by one in id-name order and returns a filled instance only when all exist. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing id. Both inflate overloads
 * end in bind, so an instance never holds a null view.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.a407.selfserviceandroid.R;

/**
 * Holds the views of activity_notification_settings.
 */
public final class ActivityNotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final LinearLayout pushNotificationWarningView;

  @NonNull
  public final SwitchCompat switchAccidents;

  @NonNull
  public final SwitchCompat switchAccounts;

  @NonNull
  public final LinearLayout switchAccountsContainer;

  /**
   * Typed as plain View, so a view of any class carrying this id is accepted without a cast
   * failure, unlike the typed fields.
   */
  @NonNull
  public final View switchAccountsDivider;

  @NonNull
  public final SwitchCompat switchRoadWork;

  @NonNull
  public final SwitchCompat switchTripReports;

  @NonNull
  public final TextView turnOnPushNotification;

  private ActivityNotificationSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backButton, @NonNull FrameLayout progressBar,
      @NonNull LinearLayout pushNotificationWarningView, @NonNull SwitchCompat switchAccidents,
      @NonNull SwitchCompat switchAccounts, @NonNull LinearLayout switchAccountsContainer,
      @NonNull View switchAccountsDivider, @NonNull SwitchCompat switchRoadWork,
      @NonNull SwitchCompat switchTripReports, @NonNull TextView turnOnPushNotification) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.progressBar = progressBar;
    this.pushNotificationWarningView = pushNotificationWarningView;
    this.switchAccidents = switchAccidents;
    this.switchAccounts = switchAccounts;
    this.switchAccountsContainer = switchAccountsContainer;
    this.switchAccountsDivider = switchAccountsDivider;
    this.switchRoadWork = switchRoadWork;
    this.switchTripReports = switchTripReports;
    this.turnOnPushNotification = turnOnPushNotification;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's XML layout params are ignored; the three-argument form keeps them
    // when it is given a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, once and only when
    // requested.
    View root = inflater.inflate(R.layout.activity_notification_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below breaks out of this labelled block on null and leaves id set to the
    // failing view, so the code after the block runs only for a missing view.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.push_notification_warning_view;
      LinearLayout pushNotificationWarningView = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationWarningView == null) {
        break missingId;
      }

      id = R.id.switch_accidents;
      SwitchCompat switchAccidents = ViewBindings.findChildViewById(rootView, id);
      if (switchAccidents == null) {
        break missingId;
      }

      id = R.id.switch_accounts;
      SwitchCompat switchAccounts = ViewBindings.findChildViewById(rootView, id);
      if (switchAccounts == null) {
        break missingId;
      }

      id = R.id.switch_accounts_container;
      LinearLayout switchAccountsContainer = ViewBindings.findChildViewById(rootView, id);
      if (switchAccountsContainer == null) {
        break missingId;
      }

      id = R.id.switch_accounts_divider;
      View switchAccountsDivider = ViewBindings.findChildViewById(rootView, id);
      if (switchAccountsDivider == null) {
        break missingId;
      }

      // Lookups follow id-name order, so if switch_road_work and switch_trip_reports are both
      // absent, the message names switch_road_work.
      id = R.id.switch_road_work;
      SwitchCompat switchRoadWork = ViewBindings.findChildViewById(rootView, id);
      if (switchRoadWork == null) {
        break missingId;
      }

      id = R.id.switch_trip_reports;
      SwitchCompat switchTripReports = ViewBindings.findChildViewById(rootView, id);
      if (switchTripReports == null) {
        break missingId;
      }

      id = R.id.turn_on_push_notification;
      TextView turnOnPushNotification = ViewBindings.findChildViewById(rootView, id);
      if (turnOnPushNotification == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, so a root of another class passes every lookup
      // and then throws ClassCastException.
      return new ActivityNotificationSettingsBinding((FrameLayout) rootView, backButton,
          progressBar, pushNotificationWarningView, switchAccidents, switchAccounts,
          switchAccountsContainer, switchAccountsDivider, switchRoadWork, switchTripReports,
          turnOnPushNotification);
    }
    // getResourceName turns the id into package:type/entry form, ending in
    // id/turn_on_push_notification when that last view is the absent one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_app_settings layout to typed fields for its back button, notifications menu
 * container and notification icon, under a LinearLayoutCompat root. The inflate overloads inflate
 * the layout and call bind. bind looks the three views up by id and either returns the binding or
 * throws with the name of the first one it lacks.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.a407.selfserviceandroid.R;

public final class ActivityAppSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * Typed as ConstraintLayout, so a view of another class under menu_notifications makes bind fail
   * with ClassCastException instead of the missing-id message.
   */
  @NonNull
  public final ConstraintLayout menuNotifications;

  @NonNull
  public final ImageView notificationIcon;

  private ActivityAppSettingsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView backButton, @NonNull ConstraintLayout menuNotifications,
      @NonNull ImageView notificationIcon) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.menuNotifications = menuNotifications;
    this.notificationIcon = notificationIcon;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is left to addView so bind always gets the layout
    // root, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_app_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run back_button, menu_notifications, notification_icon; if only
    // notification_icon is absent, the two earlier finds are discarded and the message names
    // notification_icon.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.menu_notifications;
      ConstraintLayout menuNotifications = ViewBindings.findChildViewById(rootView, id);
      if (menuNotifications == null) {
        break missingId;
      }

      id = R.id.notification_icon;
      ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      return new ActivityAppSettingsBinding((LinearLayoutCompat) rootView, backButton,
          menuNotifications, notificationIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

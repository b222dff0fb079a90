/*
 * Gives typed access to the maintenance alert's description and positive label inside a
 * LinearLayout root. The inflate overloads create the view tree, and bind checks that both text
 * views exist. It returns an instance only when they do and otherwise throws with the missing id's
 * resource name.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.a407.selfserviceandroid.R;

/**
 * Holds the views of activity_maintenance_alert.
 */
public final class ActivityMaintenanceAlertBinding implements ViewBinding {
  /**
   * getRoot returns this typed as LinearLayout; bind casts the root only after both lookups
   * succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView positiveLabel;

  private ActivityMaintenanceAlertBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull TextView positiveLabel) {
    this.rootView = rootView;
    this.description = description;
    this.positiveLabel = positiveLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaintenanceAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintenanceAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that adding happens in one place below, only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_maintenance_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaintenanceAlertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.positive_label;
      // Reached only when description was found; if both are absent the error names description.
      TextView positiveLabel = ViewBindings.findChildViewById(rootView, id);
      if (positiveLabel == null) {
        break missingId;
      }

      return new ActivityMaintenanceAlertBinding((LinearLayout) rootView, description,
          positiveLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

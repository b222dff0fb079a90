/*
 * Binds a FrameLayout-rooted layout holding one required ImageView, alert, which bind finds by ID
 * after either inflate overload has produced the root.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.a407.selfserviceandroid.R;

public final class CarAnimationAlertBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView alert;

  private CarAnimationAlertBinding(@NonNull FrameLayout rootView, @NonNull ImageView alert) {
    this.rootView = rootView;
    this.alert = alert;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarAnimationAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarAnimationAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached by addView only when asked, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.car_animation_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarAnimationAlertBinding bind(@NonNull View rootView) {
    // Only one ID is tracked, so any failure here names alert.
    int id;
    missingId: {
      id = R.id.alert;
      // Returns null if no descendant of the root carries this ID. A non-ImageView with it throws
      // ClassCastException.
      ImageView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new CarAnimationAlertBinding((FrameLayout) rootView, alert);
    }
    // getResourceName turns the ID into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to fragment_alert_car_animation: a LinearLayout frame and three ImageViews,
 * for the entrance, exit and car icon, under a RelativeLayout root. inflate builds the tree and
 * calls bind, which finds the four children in order and constructs the binding. The first absent
 * child ends binding with an exception that names its ID.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.a407.selfserviceandroid.R;

public final class FragmentAlertCarAnimationBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts it to RelativeLayout only after all four lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout carAniAlertsFrame;

  @NonNull
  public final ImageView carAniEntrance;

  @NonNull
  public final ImageView carAniExit;

  @NonNull
  public final ImageView carIcon;

  private FragmentAlertCarAnimationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout carAniAlertsFrame, @NonNull ImageView carAniEntrance,
      @NonNull ImageView carAniExit, @NonNull ImageView carIcon) {
    this.rootView = rootView;
    this.carAniAlertsFrame = carAniAlertsFrame;
    this.carAniEntrance = carAniEntrance;
    this.carAniExit = carAniExit;
    this.carIcon = carIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertCarAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertCarAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root comes back; a given parent only supplies layout
    // params, and attaching with a null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_alert_car_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertCarAnimationBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so that a break leaves it pointing at the absent view;
    // car_ani_alerts_frame is checked first, so it is reported even if later views are missing
    // too.
    missingId: {
      id = R.id.car_ani_alerts_frame;
      LinearLayout carAniAlertsFrame = ViewBindings.findChildViewById(rootView, id);
      if (carAniAlertsFrame == null) {
        break missingId;
      }

      id = R.id.car_ani_entrance;
      ImageView carAniEntrance = ViewBindings.findChildViewById(rootView, id);
      if (carAniEntrance == null) {
        break missingId;
      }

      id = R.id.car_ani_exit;
      ImageView carAniExit = ViewBindings.findChildViewById(rootView, id);
      if (carAniExit == null) {
        break missingId;
      }

      id = R.id.car_icon;
      ImageView carIcon = ViewBindings.findChildViewById(rootView, id);
      if (carIcon == null) {
        break missingId;
      }

      return new FragmentAlertCarAnimationBinding((RelativeLayout) rootView, carAniAlertsFrame,
          carAniEntrance, carAniExit, carIcon);
    }
    // Resolves the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_alert_detail layout, which has a LinearLayout root, to typed fields, and
 * turns the included alert_bottom_view into its own nested binding. The inflate overloads inflate
 * the layout and pass the root to bind, which looks up the three required children in order and
 * throws naming the first absent id.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.a407.selfserviceandroid.R;
import com.mobile.a407.selfserviceandroid.util.CropImageView;

public final class ActivityAlertDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding built from the alert_bottom_view view rather than the view itself.
   */
  @NonNull
  public final FragmentAlertBottomViewBinding alertBottomView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final CropImageView highlightOverlay;

  private ActivityAlertDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentAlertBottomViewBinding alertBottomView, @NonNull ImageView backButton,
      @NonNull CropImageView highlightOverlay) {
    this.rootView = rootView;
    this.alertBottomView = alertBottomView;
    this.backButton = backButton;
    this.highlightOverlay = highlightOverlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlertDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlertDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call so bind receives the layout root; attaching is done
    // by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_alert_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlertDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.alert_bottom_view;
      View alertBottomView = ViewBindings.findChildViewById(rootView, id);
      if (alertBottomView == null) {
        break missingId;
      }
      // The found view is handed to FragmentAlertBottomViewBinding.bind before the remaining
      // lookups, so that binding is built even if back_button or highlight_overlay later turns out
      // to be missing.
      FragmentAlertBottomViewBinding binding_alertBottomView = FragmentAlertBottomViewBinding.bind(alertBottomView);

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.highlight_overlay;
      CropImageView highlightOverlay = ViewBindings.findChildViewById(rootView, id);
      if (highlightOverlay == null) {
        break missingId;
      }

      return new ActivityAlertDetailBinding((LinearLayout) rootView, binding_alertBottomView,
          backButton, highlightOverlay);
    }
    // id still holds the last id tried, so the message names the first view not found, as
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

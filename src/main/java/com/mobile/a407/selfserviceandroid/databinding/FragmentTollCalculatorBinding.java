/*
 * Holds typed references to the views of the fragment_toll_calculator layout, so callers need no
 * findViewById calls of their own. Either inflate method builds the view tree and passes it to
 * bind. bind looks up each required view by id and wraps the three included sub-layouts with their
 * own binding classes. It then returns a filled instance or throws, naming the first missing id.
 * All fields are final and set once in the private constructor, so one binding describes one
 * inflated tree for its whole life.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mobile.a407.selfserviceandroid.R;
import com.mobile.a407.selfserviceandroid.util.CropImageView;

public final class FragmentTollCalculatorBinding implements ViewBinding {
  /**
   * Same object as the view given to bind, cast to CoordinatorLayout; getRoot returns it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Binding of an included sub-layout, made by FragmentAlertBottomViewBinding.bind on the view
   * found under alert_bottom_view; that sub-layout's views are reached through it.
   */
  @NonNull
  public final FragmentAlertBottomViewBinding alertBottomView;

  @NonNull
  public final FloatingActionButton hamburgerMenu;

  @NonNull
  public final CropImageView highlightOverlay;

  @NonNull
  public final FloatingActionButton myLocation;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final ImageView snowflakeImage;

  @NonNull
  public final FragmentSnowplowBottomViewBinding snowplowBottomView;

  @NonNull
  public final FrameLayout snowplowButton;

  @NonNull
  public final TextView snowplowMessageTextView;

  @NonNull
  public final LinearLayout snowplowMessageView;

  @NonNull
  public final FragmentTollEstimateDrawerBinding tollEstimateDrawer;

  private FragmentTollCalculatorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentAlertBottomViewBinding alertBottomView,
      @NonNull FloatingActionButton hamburgerMenu, @NonNull CropImageView highlightOverlay,
      @NonNull FloatingActionButton myLocation, @NonNull FrameLayout progressBar,
      @NonNull ImageView snowflakeImage,
      @NonNull FragmentSnowplowBottomViewBinding snowplowBottomView,
      @NonNull FrameLayout snowplowButton, @NonNull TextView snowplowMessageTextView,
      @NonNull LinearLayout snowplowMessageView,
      @NonNull FragmentTollEstimateDrawerBinding tollEstimateDrawer) {
    this.rootView = rootView;
    this.alertBottomView = alertBottomView;
    this.hamburgerMenu = hamburgerMenu;
    this.highlightOverlay = highlightOverlay;
    this.myLocation = myLocation;
    this.progressBar = progressBar;
    this.snowflakeImage = snowflakeImage;
    this.snowplowBottomView = snowplowBottomView;
    this.snowplowButton = snowplowButton;
    this.snowplowMessageTextView = snowplowMessageTextView;
    this.snowplowMessageView = snowplowMessageView;
    this.tollEstimateDrawer = tollEstimateDrawer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTollCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no parent to build layout params from,
    // and nothing is attached; the caller adds the root where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTollCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so bind checks the tree before it joins the
    // parent, while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_toll_calculator, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; with null this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTollCalculatorBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the view to report.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are missing, the earliest one in this
      // sequence is the one reported.
      id = R.id.alert_bottom_view;
      View alertBottomView = ViewBindings.findChildViewById(rootView, id);
      if (alertBottomView == null) {
        break missingId;
      }
      // The nested bind throws its own exception naming its own missing id, so that failure never
      // reaches the message built below.
      FragmentAlertBottomViewBinding binding_alertBottomView = FragmentAlertBottomViewBinding.bind(alertBottomView);

      id = R.id.hamburger_menu;
      // findChildViewById casts to the declared type, so a different view class under this id
      // throws ClassCastException instead of taking the missing-view path.
      FloatingActionButton hamburgerMenu = ViewBindings.findChildViewById(rootView, id);
      if (hamburgerMenu == null) {
        break missingId;
      }

      id = R.id.highlight_overlay;
      CropImageView highlightOverlay = ViewBindings.findChildViewById(rootView, id);
      if (highlightOverlay == null) {
        break missingId;
      }

      id = R.id.my_location;
      FloatingActionButton myLocation = ViewBindings.findChildViewById(rootView, id);
      if (myLocation == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.snowflake_image;
      ImageView snowflakeImage = ViewBindings.findChildViewById(rootView, id);
      if (snowflakeImage == null) {
        break missingId;
      }

      id = R.id.snowplow_bottom_view;
      View snowplowBottomView = ViewBindings.findChildViewById(rootView, id);
      if (snowplowBottomView == null) {
        break missingId;
      }
      FragmentSnowplowBottomViewBinding binding_snowplowBottomView = FragmentSnowplowBottomViewBinding.bind(snowplowBottomView);

      id = R.id.snowplow_button;
      FrameLayout snowplowButton = ViewBindings.findChildViewById(rootView, id);
      if (snowplowButton == null) {
        break missingId;
      }

      id = R.id.snowplow_message_text_view;
      TextView snowplowMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (snowplowMessageTextView == null) {
        break missingId;
      }

      id = R.id.snowplow_message_view;
      LinearLayout snowplowMessageView = ViewBindings.findChildViewById(rootView, id);
      if (snowplowMessageView == null) {
        break missingId;
      }

      id = R.id.toll_estimate_drawer;
      View tollEstimateDrawer = ViewBindings.findChildViewById(rootView, id);
      if (tollEstimateDrawer == null) {
        break missingId;
      }
      FragmentTollEstimateDrawerBinding binding_tollEstimateDrawer = FragmentTollEstimateDrawerBinding.bind(tollEstimateDrawer);

      // The layout's root must be a CoordinatorLayout; any other root throws ClassCastException
      // here even after every child was found.
      return new FragmentTollCalculatorBinding((CoordinatorLayout) rootView, binding_alertBottomView,
          hamburgerMenu, highlightOverlay, myLocation, progressBar, snowflakeImage,
          binding_snowplowBottomView, snowplowButton, snowplowMessageTextView, snowplowMessageView,
          binding_tollEstimateDrawer);
    }
    // getResourceName yields the qualified package:id/name form of the id that was last assigned
    // before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

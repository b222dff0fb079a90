/*
 * Finds the account list container, back button, error banner, progress overlay and floating
 * submit button of activity_select_account and keeps them beside the FrameLayout root. inflate
 * builds the tree and hands it to bind, which looks the five ids up in order. bind stops at the
 * first one not found and throws with its resource name. A binding is only ever built with all
 * five views present.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mobile.a407.selfserviceandroid.R;

/**
 * Holds the views of activity_select_account. Account rows are added to accountListContainer.
 */
public final class ActivitySelectAccountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A plain LinearLayout, not a list view: rows placed in it are kept as child views, with no
   * recycling.
   */
  @NonNull
  public final LinearLayout accountListContainer;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView errorBanner;

  /**
   * progress_bar is a FrameLayout, so it is shown and hidden as a whole through its visibility.
   */
  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final FloatingActionButton submitButton;

  private ActivitySelectAccountBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout accountListContainer, @NonNull ImageView backButton,
      @NonNull TextView errorBanner, @NonNull FrameLayout progressBar,
      @NonNull FloatingActionButton submitButton) {
    this.rootView = rootView;
    this.accountListContainer = accountListContainer;
    this.backButton = backButton;
    this.errorBanner = errorBanner;
    this.progressBar = progressBar;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params only; the addView below attaches it when asked and
    // needs a non-null parent then.
    View root = inflater.inflate(R.layout.activity_select_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAccountBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it names the view that was missing.
    missingId: {
      id = R.id.account_list_container;
      LinearLayout accountListContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountListContainer == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.error_banner;
      TextView errorBanner = ViewBindings.findChildViewById(rootView, id);
      if (errorBanner == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.submit_button;
      FloatingActionButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new ActivitySelectAccountBinding((FrameLayout) rootView, accountListContainer,
          backButton, errorBanner, progressBar, submitButton);
    }
    // getResourceName turns the int id into a name such as package:id/submit_button for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

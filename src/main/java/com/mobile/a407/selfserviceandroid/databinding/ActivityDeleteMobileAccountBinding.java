/*
 * Binds the delete-mobile-account layout: inflate builds it from
 * R.layout.activity_delete_mobile_account, and bind looks up five required children before
 * creating the binding. The layout root must be a FrameLayout. It is stored twice, privately as
 * rootLayout for getRoot and publicly as rootView, so both names refer to the same view object.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.a407.selfserviceandroid.R;

public final class ActivityDeleteMobileAccountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextInputEditText confirmEditText;

  @NonNull
  public final TextInputLayout confirmInput;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final FrameLayout progressBar;

  /**
   * Same object as rootLayout, because bind passes one reference for both; this gives callers
   * public access without going through getRoot.
   */
  @NonNull
  public final FrameLayout rootView;

  private ActivityDeleteMobileAccountBinding(@NonNull FrameLayout rootLayout,
      @NonNull ImageView backButton, @NonNull TextInputEditText confirmEditText,
      @NonNull TextInputLayout confirmInput, @NonNull Button deleteButton,
      @NonNull FrameLayout progressBar, @NonNull FrameLayout rootView) {
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.confirmEditText = confirmEditText;
    this.confirmInput = confirmInput;
    this.deleteButton = deleteButton;
    this.progressBar = progressBar;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityDeleteMobileAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteMobileAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the returned view is the layout root itself, which bind needs.
    // Attachment, if requested, is done by hand next; a null parent with attachToParent true
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_delete_mobile_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteMobileAccountBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // id is updated before each lookup, so on a break it holds the ID that was missing.
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.confirm_edit_text;
      TextInputEditText confirmEditText = ViewBindings.findChildViewById(rootView, id);
      if (confirmEditText == null) {
        break missingId;
      }

      id = R.id.confirm_input;
      TextInputLayout confirmInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmInput == null) {
        break missingId;
      }

      id = R.id.delete_button;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Cast after all five children are found, so a root that is not a FrameLayout throws
      // ClassCastException here instead of the missing-view error.
      FrameLayout rootLayout = (FrameLayout) rootView;

      return new ActivityDeleteMobileAccountBinding(rootLayout, backButton,
          confirmEditText, confirmInput, deleteButton, progressBar, rootLayout);
    }
    // Reached only through a break, so id names the first absent child in lookup order:
    // back_button, confirm_edit_text, confirm_input, delete_button, progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

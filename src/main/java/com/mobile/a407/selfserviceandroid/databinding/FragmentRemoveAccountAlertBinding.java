/*
 * Binds the fragment_remove_account_alert view tree to final fields for its ConstraintLayout root
 * and nine public views, eight of which bind finds by id. The ninth, container, is the root
 * itself, so it can never be the view reported missing. Both inflate overloads feed the new root
 * to bind, and bind can also wrap a tree inflated elsewhere. A lookup that finds nothing ends the
 * search, and a NullPointerException is thrown that names that id. References are set once in the
 * private constructor and do not change afterwards.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.a407.selfserviceandroid.R;

public final class FragmentRemoveAccountAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountLabel;

  @NonNull
  public final TextView bottomDescription;

  /**
   * Same object as rootView; bind assigns the root here instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout dialogFrame;

  @NonNull
  public final ImageView imageHeader;

  @NonNull
  public final TextView noButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView topDescription;

  @NonNull
  public final TextView yesButton;

  /**
   * Private, so instances only come from bind once all eight looked-up views are known to be
   * non-null.
   */
  private FragmentRemoveAccountAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountLabel, @NonNull TextView bottomDescription,
      @NonNull ConstraintLayout container, @NonNull LinearLayout dialogFrame,
      @NonNull ImageView imageHeader, @NonNull TextView noButton, @NonNull TextView title,
      @NonNull TextView topDescription, @NonNull TextView yesButton) {
    this.rootView = rootView;
    this.accountLabel = accountLabel;
    this.bottomDescription = bottomDescription;
    this.container = container;
    this.dialogFrame = dialogFrame;
    this.imageHeader = imageHeader;
    this.noButton = noButton;
    this.title = title;
    this.topDescription = topDescription;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRemoveAccountAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is created with no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemoveAccountAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; attaching happens below,
    // so attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_remove_account_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks account_label, bottom_description, dialog_frame, image_header, no_button, title,
   * top_description and yes_button in order. If image_header is missing, the first three pass, id
   * is set to image_header and the block breaks, so no_button and the later ids are never checked.
   */
  @NonNull
  public static FragmentRemoveAccountAlertBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.account_label;
      TextView accountLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountLabel == null) {
        break missingId;
      }

      id = R.id.bottom_description;
      TextView bottomDescription = ViewBindings.findChildViewById(rootView, id);
      if (bottomDescription == null) {
        break missingId;
      }

      // The container is the root, so it is taken by cast and not looked up; a root that is not a
      // ConstraintLayout throws ClassCastException here, after the first two lookups have passed.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.dialog_frame;
      LinearLayout dialogFrame = ViewBindings.findChildViewById(rootView, id);
      if (dialogFrame == null) {
        break missingId;
      }

      id = R.id.image_header;
      ImageView imageHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageHeader == null) {
        break missingId;
      }

      id = R.id.no_button;
      TextView noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_description;
      TextView topDescription = ViewBindings.findChildViewById(rootView, id);
      if (topDescription == null) {
        break missingId;
      }

      id = R.id.yes_button;
      TextView yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // This cast gives the same object already held in container, so rootView and container refer
      // to one view.
      return new FragmentRemoveAccountAlertBinding((ConstraintLayout) rootView, accountLabel,
          bottomDescription, container, dialogFrame, imageHeader, noButton, title, topDescription,
          yesButton);
    }
    // The id left from the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

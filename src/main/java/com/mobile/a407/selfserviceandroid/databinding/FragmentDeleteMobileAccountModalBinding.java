/*
 * Gives typed access to the views of the fragment_delete_mobile_account_modal layout: a
 * ConstraintLayout root with a LinearLayout frame, a header ImageView, an intro TextView and a
 * done TextView. The inflate overloads inflate the layout and pass its root to bind. bind resolves
 * the four children by id and throws a NullPointerException naming the first missing one. The
 * container field is the root itself, so it and getRoot() return the same view.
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

public final class FragmentDeleteMobileAccountModalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child view: bind sets it to the root, the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout dialogFrame;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final ImageView imageHeader;

  @NonNull
  public final TextView introLabel;

  private FragmentDeleteMobileAccountModalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull LinearLayout dialogFrame,
      @NonNull TextView doneButton, @NonNull ImageView imageHeader,
      @NonNull TextView introLabel) {
    this.rootView = rootView;
    this.container = container;
    this.dialogFrame = dialogFrame;
    this.doneButton = doneButton;
    this.imageHeader = imageHeader;
    this.introLabel = introLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteMobileAccountModalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteMobileAccountModalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the result is the layout root; a true
    // attachToParent below requires parent to be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_delete_mobile_account_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteMobileAccountModalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any child is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.dialog_frame;
      LinearLayout dialogFrame = ViewBindings.findChildViewById(rootView, id);
      if (dialogFrame == null) {
        break missingId;
      }

      id = R.id.done_button;
      TextView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.image_header;
      ImageView imageHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageHeader == null) {
        break missingId;
      }

      id = R.id.intro_label;
      TextView introLabel = ViewBindings.findChildViewById(rootView, id);
      if (introLabel == null) {
        break missingId;
      }

      // The root is passed twice, as the private rootView and as the public container.
      return new FragmentDeleteMobileAccountModalBinding((ConstraintLayout) rootView, container,
          dialogFrame, doneButton, imageHeader, introLabel);
    }
    // id holds the first failed lookup in the order dialog_frame, done_button, image_header,
    // intro_label. If only intro_label is absent, the message names intro_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

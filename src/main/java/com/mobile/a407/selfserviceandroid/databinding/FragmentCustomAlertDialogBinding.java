/*
 * Gives typed access to the views of the fragment_custom_alert_dialog layout: a FrameLayout root
 * holding title and body labels, a single button, a multi-button LinearLayout, and confirm and
 * cancel TextViews. The inflate overloads inflate the layout and pass its root to bind. bind
 * resolves each child by id in a fixed order and builds the binding only when all six are found.
 * The container field is not looked up, because it is the root view itself.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.a407.selfserviceandroid.R;

public final class FragmentCustomAlertDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bodyLabel;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  /**
   * Same object as the value getRoot() returns; bind assigns it from the root, not from a child
   * lookup.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout multiButton;

  @NonNull
  public final TextView singleButton;

  @NonNull
  public final TextView titleLabel;

  private FragmentCustomAlertDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView bodyLabel, @NonNull TextView cancelButton, @NonNull TextView confirmButton,
      @NonNull FrameLayout container, @NonNull LinearLayout multiButton,
      @NonNull TextView singleButton, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.bodyLabel = bodyLabel;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.container = container;
    this.multiButton = multiButton;
    this.singleButton = singleButton;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root has no container-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the layout root itself, so bind gets the
    // FrameLayout rather than parent; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_custom_alert_dialog, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomAlertDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Any null lookup breaks straight to the throw after this block; only a complete set of views
    // reaches the return.
    missingId: {
      id = R.id.body_label;
      TextView bodyLabel = ViewBindings.findChildViewById(rootView, id);
      if (bodyLabel == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // This cast runs after the first three lookups. A non-FrameLayout root therefore fails here
      // with ClassCastException only if body_label, cancel_button and confirm_button were all
      // found.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.multi_button;
      LinearLayout multiButton = ViewBindings.findChildViewById(rootView, id);
      if (multiButton == null) {
        break missingId;
      }

      id = R.id.single_button;
      TextView singleButton = ViewBindings.findChildViewById(rootView, id);
      if (singleButton == null) {
        break missingId;
      }

      id = R.id.title_label;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      return new FragmentCustomAlertDialogBinding((FrameLayout) rootView, bodyLabel, cancelButton,
          confirmButton, container, multiButton, singleButton, titleLabel);
    }
    // id is the first missing view in lookup order: body_label, cancel_button, confirm_button,
    // multi_button, single_button, title_label. If cancel_button and title_label are both absent,
    // only cancel_button is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

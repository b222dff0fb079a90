/*
 * Wraps the fragment_updated_app_dialog layout in typed references to its header image, title,
 * description, update button and frame, so callers need no repeated lookups. Both inflate
 * overloads build the view tree and pass it to bind, and bind can also be called on a tree that
 * already exists. bind resolves every required child and builds the binding only if all of them
 * are present. Otherwise it throws, naming the first id it could not find.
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

public final class FragmentUpdatedAppDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView. The layout root is reachable both under this name and
   * through getRoot.
   */
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout dialogFrame;

  @NonNull
  public final ImageView imageHeader;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView updateButton;

  private FragmentUpdatedAppDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout background, @NonNull TextView description,
      @NonNull LinearLayout dialogFrame, @NonNull ImageView imageHeader, @NonNull TextView title,
      @NonNull TextView updateButton) {
    this.rootView = rootView;
    this.background = background;
    this.description = description;
    this.dialogFrame = dialogFrame;
    this.imageHeader = imageHeader;
    this.title = title;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdatedAppDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container. Use the
    // three-argument overload when those parameters matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdatedAppDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root instead of the
    // parent, and attaching is done by hand below. If attachToParent is true, parent must not be
    // null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_updated_app_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdatedAppDialogBinding bind(@NonNull View rootView) {
    // The root is cast, not looked up by id. A root of another type throws ClassCastException
    // before any child is checked.
    ConstraintLayout background = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the failing id. For
      // example, if both title and update_button are missing, the error names title because it is
      // checked first.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.update_button;
      TextView updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      return new FragmentUpdatedAppDialogBinding((ConstraintLayout) rootView, background,
          description, dialogFrame, imageHeader, title, updateButton);
    }
    // Reached only through a break. The numeric id is turned into its resource name so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

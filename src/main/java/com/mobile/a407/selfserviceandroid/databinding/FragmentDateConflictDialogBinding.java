/*
 * Gives typed access to the views of the fragment_date_conflict_dialog layout: a ConstraintLayout
 * root with a LinearLayout frame and an okay TextView. The inflate overloads inflate the layout
 * and hand its root to bind. bind looks up the two children by id and fails with a
 * NullPointerException naming the first one absent. The container field is the root itself, so it
 * and getRoot() refer to one view.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.a407.selfserviceandroid.R;

public final class FragmentDateConflictDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Assigned from the root in bind, so it is identical to getRoot() and not a separate child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout dialogFrame;

  @NonNull
  public final TextView okayButton;

  private FragmentDateConflictDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull LinearLayout dialogFrame,
      @NonNull TextView okayButton) {
    this.rootView = rootView;
    this.container = container;
    this.dialogFrame = dialogFrame;
    this.okayButton = okayButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDateConflictDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDateConflictDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so the returned view is the layout root that bind
    // expects; a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_date_conflict_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDateConflictDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing-view check runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.dialog_frame;
      LinearLayout dialogFrame = ViewBindings.findChildViewById(rootView, id);
      if (dialogFrame == null) {
        break missingId;
      }

      id = R.id.okay_button;
      TextView okayButton = ViewBindings.findChildViewById(rootView, id);
      if (okayButton == null) {
        break missingId;
      }

      return new FragmentDateConflictDialogBinding((ConstraintLayout) rootView, container,
          dialogFrame, okayButton);
    }
    // id is dialog_frame if that lookup failed, otherwise okay_button; no other id can reach here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the activity_trip_note layout in typed fields: a RelativeLayout root holding a back
 * ImageView, a FrameLayout progress holder, three LinearLayout tags and an EditText. Both inflate
 * overloads end in bind. bind resolves every id before the private constructor runs, so a returned
 * instance has no null field and a missing view fails the same way on either path.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.a407.selfserviceandroid.R;

public final class ActivityTripNoteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final LinearLayout tagBusiness;

  @NonNull
  public final LinearLayout tagPersonal;

  @NonNull
  public final LinearLayout tagUntagged;

  @NonNull
  public final EditText tripNote;

  private ActivityTripNoteBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
      @NonNull FrameLayout progressBar, @NonNull LinearLayout tagBusiness,
      @NonNull LinearLayout tagPersonal, @NonNull LinearLayout tagUntagged,
      @NonNull EditText tripNote) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.progressBar = progressBar;
    this.tagBusiness = tagBusiness;
    this.tagPersonal = tagPersonal;
    this.tagUntagged = tagUntagged;
    this.tripNote = tripNote;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTripNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater then returns the
    // layout's own root instead of parent. parent is still passed so its layout params apply. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_trip_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTripNoteBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in `id`.
    int id;
    missingId: {
      id = R.id.back_button;
      // If a view with this id exists but is not an ImageView, this assignment throws
      // ClassCastException instead of taking the missing-view path.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tag_business;
      LinearLayout tagBusiness = ViewBindings.findChildViewById(rootView, id);
      if (tagBusiness == null) {
        break missingId;
      }

      id = R.id.tag_personal;
      LinearLayout tagPersonal = ViewBindings.findChildViewById(rootView, id);
      if (tagPersonal == null) {
        break missingId;
      }

      id = R.id.tag_untagged;
      LinearLayout tagUntagged = ViewBindings.findChildViewById(rootView, id);
      if (tagUntagged == null) {
        break missingId;
      }

      id = R.id.trip_note;
      EditText tripNote = ViewBindings.findChildViewById(rootView, id);
      if (tripNote == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new ActivityTripNoteBinding((RelativeLayout) rootView, backButton, progressBar,
          tagBusiness, tagPersonal, tagUntagged, tripNote);
    }
    // Reached only through a break. For example, if tag_personal is absent, id still holds
    // R.id.tag_personal, the message ends with its full resource name, and tag_untagged and
    // trip_note are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_trip_note_guide layout, whose root is a ConstraintLayout holding a header, a
 * body text, a GifImageView and a spacer view. inflate creates the layout, optionally attaches it,
 * and passes the root to bind. bind looks up the four children in order: body, header,
 * image_container_view, space. It keeps them with the root. The first one absent ends binding with
 * a NullPointerException naming its id.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.a407.selfserviceandroid.R;

import pl.droidsonroids.gif.GifImageView;

public final class FragmentTripNoteGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView header;

  @NonNull
  public final GifImageView imageContainerView;

  /**
   * This field is held as a plain View, so whatever view class carries the space id binds here
   * without a cast failure.
   */
  @NonNull
  public final View space;

  private FragmentTripNoteGuideBinding(@NonNull ConstraintLayout rootView, @NonNull TextView body,
      @NonNull TextView header, @NonNull GifImageView imageContainerView, @NonNull View space) {
    this.rootView = rootView;
    this.body = body;
    this.header = header;
    this.imageContainerView = imageContainerView;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTripNoteGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripNoteGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is set to false so that inflate returns the ConstraintLayout root rather than parent,
    // which is the view bind needs. parent only supplies layout params. A true attachToParent then
    // adds the root, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_trip_note_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTripNoteGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup, so a break leaves it on the first missing view. For
    // example, if body and header exist but image_container_view does not, the error names
    // image_container_view.
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.image_container_view;
      // The lookup's generic result is cast to GifImageView at this assignment. A view of another
      // class under this id throws ClassCastException rather than taking the break below.
      GifImageView imageContainerView = ViewBindings.findChildViewById(rootView, id);
      if (imageContainerView == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // Reached only when all four children were found. Casting the root throws ClassCastException
      // unless the bound view is a ConstraintLayout.
      return new FragmentTripNoteGuideBinding((ConstraintLayout) rootView, body, header,
          imageContainerView, space);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

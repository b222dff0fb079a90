/*
 * Wraps the activity_trip_note_guide layout: a FrameLayout root with a close TextView, two
 * ImageView indicators and a ViewPager. inflate builds the tree and delegates to bind, which finds
 * every id before calling the private constructor, so the fields are non-null once an instance
 * exists.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.mobile.a407.selfserviceandroid.R;

public final class ActivityTripNoteGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final ImageView indicator1;

  @NonNull
  public final ImageView indicator2;

  @NonNull
  public final ViewPager pager;

  private ActivityTripNoteGuideBinding(@NonNull FrameLayout rootView,
      @NonNull TextView closeButton, @NonNull ImageView indicator1, @NonNull ImageView indicator2,
      @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.pager = pager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTripNoteGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripNoteGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not parent, is returned; attaching is done by
    // hand afterwards. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_trip_note_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTripNoteGuideBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in `id`.
    int id;
    missingId: {
      id = R.id.close_button;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.indicator1;
      ImageView indicator1 = ViewBindings.findChildViewById(rootView, id);
      if (indicator1 == null) {
        break missingId;
      }

      id = R.id.indicator2;
      ImageView indicator2 = ViewBindings.findChildViewById(rootView, id);
      if (indicator2 == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Requires a FrameLayout root; another root type fails this cast with ClassCastException.
      return new ActivityTripNoteGuideBinding((FrameLayout) rootView, closeButton, indicator1,
          indicator2, pager);
    }
    // id still holds the failed lookup. For example, a layout lacking indicator2 yields a message
    // naming that id, and pager is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

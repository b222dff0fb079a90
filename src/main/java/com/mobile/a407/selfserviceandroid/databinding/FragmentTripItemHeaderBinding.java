/*
 * Binds the fragment_trip_item_header layout, a LinearLayout root holding a date text view and a
 * distance text view. inflate creates the layout, attaches it if asked, and hands the root to
 * bind. bind looks up text_date and then text_distance and keeps both with the root. The first one
 * missing ends binding with a NullPointerException carrying its resource name.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.a407.selfserviceandroid.R;

public final class FragmentTripItemHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDistance;

  private FragmentTripItemHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textDate, @NonNull TextView textDistance) {
    this.rootView = rootView;
    this.textDate = textDate;
    this.textDistance = textDistance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTripItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout's own root, which is the view bind
    // expects, while parent only supplies layout params. A true attachToParent adds the root
    // afterwards, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.fragment_trip_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTripItemHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order: text_date, then text_distance. id is set before each one, so
    // if only text_distance is absent, the message names text_distance.
    missingId: {
      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_distance;
      TextView textDistance = ViewBindings.findChildViewById(rootView, id);
      if (textDistance == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. Casting the root throws ClassCastException if the
      // view passed in is not a LinearLayout.
      return new FragmentTripItemHeaderBinding((LinearLayout) rootView, textDate, textDistance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

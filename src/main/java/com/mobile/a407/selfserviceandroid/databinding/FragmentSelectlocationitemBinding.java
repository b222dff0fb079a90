/*
 * Wraps the fragment_selectlocationitem layout and holds its root LinearLayout, two ImageViews
 * (check and location) and two TextViews (location name and town). inflate loads the layout
 * without attaching it, adds it to parent when asked and passes it to bind. bind finds all four
 * children in order and hands them to the private constructor. The root is exposed only through
 * getRoot, with no public field for it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.a407.selfserviceandroid.R;

public final class FragmentSelectlocationitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageCheck;

  @NonNull
  public final ImageView imageLocation;

  @NonNull
  public final TextView textLocationName;

  @NonNull
  public final TextView textLocationTown;

  private FragmentSelectlocationitemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageCheck, @NonNull ImageView imageLocation,
      @NonNull TextView textLocationName, @NonNull TextView textLocationTown) {
    this.rootView = rootView;
    this.imageCheck = imageCheck;
    this.imageLocation = imageLocation;
    this.textLocationName = textLocationName;
    this.textLocationTown = textLocationTown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectlocationitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectlocationitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while parent still supplies layout params. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_selectlocationitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectlocationitemBinding bind(@NonNull View rootView) {
    int id;
    // A break from any null lookup skips the constructor, and id then holds the last id assigned.
    // So if image_check and image_location are found but text_location_name is missing, the error
    // names text_location_name.
    missingId: {
      id = R.id.image_check;
      ImageView imageCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageCheck == null) {
        break missingId;
      }

      id = R.id.image_location;
      ImageView imageLocation = ViewBindings.findChildViewById(rootView, id);
      if (imageLocation == null) {
        break missingId;
      }

      id = R.id.text_location_name;
      TextView textLocationName = ViewBindings.findChildViewById(rootView, id);
      if (textLocationName == null) {
        break missingId;
      }

      id = R.id.text_location_town;
      TextView textLocationTown = ViewBindings.findChildViewById(rootView, id);
      if (textLocationTown == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentSelectlocationitemBinding((LinearLayout) rootView, imageCheck,
          imageLocation, textLocationName, textLocationTown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException rather than returned, so callers get either
    // a complete holder or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a LinearLayout-rooted header layout whose one required child, the sectionLabel TextView,
 * bind finds by ID after either inflate overload has produced the root.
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

public final class AddVehicleChoosePlateListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sectionLabel;

  private AddVehicleChoosePlateListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sectionLabel) {
    this.rootView = rootView;
    this.sectionLabel = sectionLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddVehicleChoosePlateListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the header root is inflated detached with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddVehicleChoosePlateListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; when attachToParent is true, addView attaches it and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.add_vehicle_choose_plate_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddVehicleChoosePlateListHeaderBinding bind(@NonNull View rootView) {
    // With a single lookup, any failure here names section_label.
    int id;
    missingId: {
      id = R.id.section_label;
      TextView sectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (sectionLabel == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after the lookup
      // has succeeded.
      return new AddVehicleChoosePlateListHeaderBinding((LinearLayout) rootView, sectionLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

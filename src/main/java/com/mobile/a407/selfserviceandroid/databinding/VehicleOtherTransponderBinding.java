/*
 * Binds the vehicle_other_transponder layout, a LinearLayout holding one transponder label, to a
 * typed field. inflate builds and optionally attaches the view, and bind finds the label and wraps
 * it together with the root.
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

public final class VehicleOtherTransponderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView transponderLabel;

  private VehicleOtherTransponderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView transponderLabel) {
    this.rootView = rootView;
    this.transponderLabel = transponderLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleOtherTransponderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleOtherTransponderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. With attachToParent true it must be non-null,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.vehicle_other_transponder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleOtherTransponderBinding bind(@NonNull View rootView) {
    // With a single child to find, the ID is used directly and not tracked in a variable. A
    // missing label throws NullPointerException naming the transponder_label resource before the
    // root is cast to LinearLayout.
    TextView transponderLabel = ViewBindings.findChildViewById(rootView, R.id.transponder_label);
    if (transponderLabel == null) {
      String missingId = rootView.getResources().getResourceName(R.id.transponder_label);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new VehicleOtherTransponderBinding((LinearLayout) rootView, transponderLabel);
  }
}

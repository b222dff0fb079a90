/*
 * Binds the fragment_rsa_help_selection layout to final fields: a LinearLayout root, also exposed
 * as rsaHelpSelection, a close ImageView, a ListView and a SlideToActView from the
 * com.ncorti.slidetoact library. inflate creates the tree and passes it to bind. bind finds the
 * three children by id in a fixed order and takes the root by cast between the second and third
 * lookups. The first missing child ends the search with a NullPointerException that names its id.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.a407.selfserviceandroid.R;
import com.ncorti.slidetoact.SlideToActView;

public final class FragmentRsaHelpSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView alertImageClose;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout rsaHelpSelection;

  /**
   * This view comes from the slidetoact library, so the layout must use that class at the slider
   * id.
   */
  @NonNull
  public final SlideToActView slider;

  private FragmentRsaHelpSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView alertImageClose, @NonNull ListView listView,
      @NonNull LinearLayout rsaHelpSelection, @NonNull SlideToActView slider) {
    this.rootView = rootView;
    this.alertImageClose = alertImageClose;
    this.listView = listView;
    this.rsaHelpSelection = rsaHelpSelection;
    this.slider = slider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRsaHelpSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRsaHelpSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_rsa_help_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks alert_image_close, then list_view, then slider. findChildViewById is generic, so a view
   * with a matching id but a different class throws ClassCastException at the assignment instead
   * of being reported as missing.
   */
  @NonNull
  public static FragmentRsaHelpSelectionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.alert_image_close;
      ImageView alertImageClose = ViewBindings.findChildViewById(rootView, id);
      if (alertImageClose == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The root is cast after two lookups, so a root that is not a LinearLayout fails here,
      // before slider is checked.
      LinearLayout rsaHelpSelection = (LinearLayout) rootView;

      id = R.id.slider;
      SlideToActView slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      // rootView and rsaHelpSelection receive the same LinearLayout.
      return new FragmentRsaHelpSelectionBinding((LinearLayout) rootView, alertImageClose, listView,
          rsaHelpSelection, slider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_route_location_section layout, a LinearLayout root holding one required
 * TextView, to a final field. inflate creates the tree and passes it to bind. With only one view
 * to find, bind tests it directly and needs no labelled block and no id variable.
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

public final class FragmentRouteLocationSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sectionTextView;

  private FragmentRouteLocationSectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sectionTextView) {
    this.rootView = rootView;
    this.sectionTextView = sectionTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRouteLocationSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRouteLocationSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params; attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_route_location_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRouteLocationSectionBinding bind(@NonNull View rootView) {
    // Only descendants are searched, and a missing section_text_view gives null here.
    TextView sectionTextView = ViewBindings.findChildViewById(rootView, R.id.section_text_view);
    if (sectionTextView == null) {
      // The error names section_text_view by its full resource name.
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.section_text_view)));
    }
    // Throws ClassCastException if the root is not a LinearLayout.
    return new FragmentRouteLocationSectionBinding((LinearLayout) rootView, sectionTextView);
  }
}

/*
 * Wraps the offers_detail_list_header layout: a LinearLayout root holding one TextView with the id
 * section_label. inflate builds the tree and hands it to bind. bind requires that label and
 * otherwise throws, naming the missing id.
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

public final class OffersDetailListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the only view the binding tracks apart from the root.
   */
  @NonNull
  public final TextView sectionLabel;

  private OffersDetailListHeaderBinding(@NonNull LinearLayout rootView,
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
  public static OffersDetailListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OffersDetailListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned root is the header, not the parent.
    // Attaching with a null parent throws in addView.
    View root = inflater.inflate(R.layout.offers_detail_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OffersDetailListHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one required id, a break always leaves id holding section_label.
      id = R.id.section_label;
      TextView sectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (sectionLabel == null) {
        break missingId;
      }

      // The root cast comes after the lookup. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new OffersDetailListHeaderBinding((LinearLayout) rootView, sectionLabel);
    }
    // The numeric id is turned into its resource name so the exception message identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the offers_detail_list_item row layout: a LinearLayout root with a saving label and a trip
 * label. inflate produces the row and passes it to bind. bind looks up both labels in order and
 * builds the binding only if both are found; otherwise it throws, naming the first one missing.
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

public final class OffersDetailListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both labels are plain TextViews. The binding holds only the references and sets no text.
   */
  @NonNull
  public final TextView savingLabel;

  @NonNull
  public final TextView tripLabel;

  private OffersDetailListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView savingLabel, @NonNull TextView tripLabel) {
    this.rootView = rootView;
    this.savingLabel = savingLabel;
    this.tripLabel = tripLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OffersDetailListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OffersDetailListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the root it returns is the row. attachToParent with a null
    // parent throws in addView.
    View root = inflater.inflate(R.layout.offers_detail_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OffersDetailListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // saving_label is checked before trip_label, so if both are absent, only saving_label is
      // reported.
      id = R.id.saving_label;
      TextView savingLabel = ViewBindings.findChildViewById(rootView, id);
      if (savingLabel == null) {
        break missingId;
      }

      id = R.id.trip_label;
      TextView tripLabel = ViewBindings.findChildViewById(rootView, id);
      if (tripLabel == null) {
        break missingId;
      }

      // The root is cast only once both labels exist. A root of another type fails with
      // ClassCastException after the lookups.
      return new OffersDetailListItemBinding((LinearLayout) rootView, savingLabel, tripLabel);
    }
    // Reached only through a break, with id holding the label whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

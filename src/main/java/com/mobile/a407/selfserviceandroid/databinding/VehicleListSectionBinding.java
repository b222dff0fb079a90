/*
 * Binds the vehicle_list_section layout, a section header with account text, a user name and a
 * chevron image, to typed fields. Unlike the row layouts, its root is a RelativeLayout that also
 * fills the dragItem field, so getRoot and dragItem return the same view. inflate builds and
 * optionally attaches the view, then hands it to bind.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.a407.selfserviceandroid.R;

public final class VehicleListSectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView account;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final RelativeLayout dragItem;

  @NonNull
  public final TextView userName;

  private VehicleListSectionBinding(@NonNull RelativeLayout rootView, @NonNull TextView account,
      @NonNull ImageView chevron, @NonNull RelativeLayout dragItem, @NonNull TextView userName) {
    this.rootView = rootView;
    this.account = account;
    this.chevron = chevron;
    this.dragItem = dragItem;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleListSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleListSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vehicle_list_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleListSectionBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its resource name can be reported.
    int id;
    // Only three IDs are looked up, and drag_item is never among them, so id can only name
    // account, chevron or user_name. The cast of the root to RelativeLayout runs before the
    // user_name lookup, so a root of another type throws ClassCastException even when user_name is
    // also missing.
    missingId: {
      id = R.id.account;
      TextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      // The root layout itself serves as the drag item.
      RelativeLayout dragItem = (RelativeLayout) rootView;

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new VehicleListSectionBinding((RelativeLayout) rootView, account, chevron, dragItem,
          userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }
}

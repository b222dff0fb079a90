/*
 * Wraps the fragment_snowplow_bottom_view layout and holds its root RelativeLayout, which doubles
 * as snowplowDialog, plus close and icon ImageViews and title, direction and update TextViews.
 * inflate loads the layout, attaches it to parent only on request and calls bind. bind searches
 * for the four children in a fixed order and passes them, with the root, to the private
 * constructor. If any lookup fails, no object is made and bind throws a NullPointerException
 * naming the missing id.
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

public final class FragmentSnowplowBottomViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView snowplowClose;

  @NonNull
  public final RelativeLayout snowplowDialog;

  @NonNull
  public final TextView snowplowDirectionLabel;

  @NonNull
  public final ImageView snowplowIcon;

  @NonNull
  public final TextView snowplowTitle;

  @NonNull
  public final TextView snowplowUpdateLabel;

  private FragmentSnowplowBottomViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView snowplowClose, @NonNull RelativeLayout snowplowDialog,
      @NonNull TextView snowplowDirectionLabel, @NonNull ImageView snowplowIcon,
      @NonNull TextView snowplowTitle, @NonNull TextView snowplowUpdateLabel) {
    this.rootView = rootView;
    this.snowplowClose = snowplowClose;
    // This is the same reference as rootView, kept under the dialog's id.
    this.snowplowDialog = snowplowDialog;
    this.snowplowDirectionLabel = snowplowDirectionLabel;
    this.snowplowIcon = snowplowIcon;
    this.snowplowTitle = snowplowTitle;
    this.snowplowUpdateLabel = snowplowUpdateLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSnowplowBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSnowplowBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes layout params only; an attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_snowplow_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSnowplowBottomViewBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id takes the next required id, so a break leaves it pointing at the
    // failed view. With snowplow_close and snowplow_direction_label present but snowplow_icon
    // absent, the message names snowplow_icon.
    missingId: {
      id = R.id.snowplow_close;
      ImageView snowplowClose = ViewBindings.findChildViewById(rootView, id);
      if (snowplowClose == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. This cast runs before the remaining lookups, so a wrong
      // root type throws ClassCastException even when later children are missing.
      RelativeLayout snowplowDialog = (RelativeLayout) rootView;

      id = R.id.snowplow_direction_label;
      TextView snowplowDirectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (snowplowDirectionLabel == null) {
        break missingId;
      }

      id = R.id.snowplow_icon;
      ImageView snowplowIcon = ViewBindings.findChildViewById(rootView, id);
      if (snowplowIcon == null) {
        break missingId;
      }

      id = R.id.snowplow_title;
      TextView snowplowTitle = ViewBindings.findChildViewById(rootView, id);
      if (snowplowTitle == null) {
        break missingId;
      }

      id = R.id.snowplow_update_label;
      TextView snowplowUpdateLabel = ViewBindings.findChildViewById(rootView, id);
      if (snowplowUpdateLabel == null) {
        break missingId;
      }

      return new FragmentSnowplowBottomViewBinding((RelativeLayout) rootView, snowplowClose,
          snowplowDialog, snowplowDirectionLabel, snowplowIcon, snowplowTitle, snowplowUpdateLabel);
    }
    // Resolves the int id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_notification_banner layout, whose whole tree is a single TextView. bind has no
 * children to find and no missing-id path. It exposes the root under a second name,
 * notificationText.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mobile.a407.selfserviceandroid.R;

public final class ItemNotificationBannerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView notificationText;

  private ItemNotificationBannerBinding(@NonNull TextView rootView,
      @NonNull TextView notificationText) {
    this.rootView = rootView;
    this.notificationText = notificationText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notification_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBannerBinding bind(@NonNull View rootView) {
    // Casting null would not throw and would yield a binding full of nulls. This check rejects a
    // null root before any cast is made.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the text view itself, so rootView and notificationText hold the same object. A
    // root that is not a TextView throws ClassCastException.
    TextView textView = (TextView) rootView;

    return new ItemNotificationBannerBinding((TextView) rootView, textView);
  }
}

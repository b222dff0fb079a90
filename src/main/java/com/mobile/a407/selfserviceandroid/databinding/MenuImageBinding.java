/*
 * Wraps the menu_image layout: a FrameLayout root holding an ImageView with the id next_icon.
 * inflate passes the new tree to bind. bind returns a binding only when that image is found and
 * otherwise throws, naming the missing id.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.a407.selfserviceandroid.R;

public final class MenuImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the only child exposed, and bind requires it to be present.
   */
  @NonNull
  public final ImageView nextIcon;

  private MenuImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView nextIcon) {
    this.rootView = rootView;
    this.nextIcon = nextIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned root is the FrameLayout itself.
    // attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.menu_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.next_icon;
      ImageView nextIcon = ViewBindings.findChildViewById(rootView, id);
      if (nextIcon == null) {
        break missingId;
      }

      // The FrameLayout cast of the root happens only after the image lookup succeeds. A
      // mismatched root type fails with ClassCastException.
      return new MenuImageBinding((FrameLayout) rootView, nextIcon);
    }
    // Only the single break above leads here, so the reported name is always next_icon's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the landing_page_activity_container layout: a LinearLayout root holding one FrameLayout
 * named container. inflate produces the tree and passes it to bind. bind requires the container to
 * be present and throws with its resource name if it is absent.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.a407.selfserviceandroid.R;

public final class LandingPageActivityContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the only child the binding tracks. Other views in the layout, if any, are not
   * reachable through this object.
   */
  @NonNull
  public final FrameLayout container;

  private LandingPageActivityContainerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingPageActivityContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingPageActivityContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the root it returns is the LinearLayout. Attaching
    // with a null parent throws in addView.
    View root = inflater.inflate(R.layout.landing_page_activity_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingPageActivityContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is a single required id, so on a break id always holds the container id.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is cast only after the container has been found. A root that is not a
      // LinearLayout throws ClassCastException here.
      return new LandingPageActivityContainerBinding((LinearLayout) rootView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

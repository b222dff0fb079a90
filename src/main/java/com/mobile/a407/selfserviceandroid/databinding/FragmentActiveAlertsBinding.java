/*
 * Binds fragment_active_alerts, whose FrameLayout root is itself the fragment container and holds
 * one FrameLayout child with ID progress_bar. inflate creates the tree and hands it to bind, which
 * performs a single lookup and throws if it fails.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.a407.selfserviceandroid.R;

public final class FragmentActiveAlertsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout progressBar;

  /**
   * fragmentContainer and rootView are the same object, so getRoot and fragmentContainer return
   * one view.
   */
  private FragmentActiveAlertsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull FrameLayout progressBar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActiveAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActiveAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; a non-null parent only supplies layout params, and addView below
    // needs parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_active_alerts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActiveAlertsBinding bind(@NonNull View rootView) {
    // The root view itself is the fragment container.
    FrameLayout fragmentContainer = (FrameLayout) rootView;

    // Because the cast above runs first, a root that is not a FrameLayout throws
    // ClassCastException before progress_bar is looked up.
    int id;
    missingId: {
      id = R.id.progress_bar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentActiveAlertsBinding((FrameLayout) rootView, fragmentContainer,
          progressBar);
    }
    // Converts the stored ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

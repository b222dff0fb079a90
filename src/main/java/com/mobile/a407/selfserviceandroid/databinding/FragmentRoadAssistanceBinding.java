/*
 * Wraps the fragment_road_assistance layout: a FrameLayout root with three required children, two
 * FrameLayouts and an ImageView, exposed as final fields. inflate creates the tree and hands it to
 * bind; bind can also wrap a root inflated elsewhere. bind looks the children up in a fixed order
 * and throws a NullPointerException naming the first id that is absent.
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

public final class FragmentRoadAssistanceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView hamburgerMenu;

  /**
   * Typed as a FrameLayout, not a ProgressBar, so only FrameLayout methods can be called on it
   * through this field.
   */
  @NonNull
  public final FrameLayout progressBar;

  private FragmentRoadAssistanceBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView hamburgerMenu,
      @NonNull FrameLayout progressBar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.hamburgerMenu = hamburgerMenu;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoadAssistanceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoadAssistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives the inflater layout params; attachToParent true needs a non-null
    // parent because addView is called on it below.
    View root = inflater.inflate(R.layout.fragment_road_assistance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up fragment_container, hamburger_menu and progress_bar in that order; if hamburger_menu
   * is absent, progress_bar is never checked and hamburger_menu is named in the error.
   */
  @NonNull
  public static FragmentRoadAssistanceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.hamburger_menu;
      ImageView hamburgerMenu = ViewBindings.findChildViewById(rootView, id);
      if (hamburgerMenu == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a FrameLayout.
      return new FragmentRoadAssistanceBinding((FrameLayout) rootView, fragmentContainer,
          hamburgerMenu, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

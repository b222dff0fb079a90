/*
 * Inflates or wraps the fragment_promotion_banner view tree and holds non-null references to its
 * FrameLayout root and five child views, so callers reach them through fields instead of repeated
 * lookups. Both inflate overloads end in bind, which checks every required child in a fixed order.
 * It either builds the holder or throws, naming the first id it could not find. The only state is
 * the set of final references assigned once in the constructor.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.a407.selfserviceandroid.R;

public final class FragmentPromotionBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final RelativeLayout frameContainer;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final ImageView presentImage;

  @NonNull
  public final TextView title;

  /**
   * Private, so every instance comes out of bind after each reference has been checked non-null.
   */
  private FragmentPromotionBannerBinding(@NonNull FrameLayout rootView,
      @NonNull TextView description, @NonNull RelativeLayout frameContainer,
      @NonNull TextView linkText, @NonNull ImageView presentImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.frameContainer = frameContainer;
    this.linkText = linkText;
    this.presentImage = presentImage;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromotionBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromotionBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for building the root's layout params; attaching is
    // done by hand below, so attachToParent true needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.fragment_promotion_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up description, frame_container, link_text, present_image and title in that order; if
   * link_text and title are both absent, id holds link_text when the block breaks, so only
   * link_text is named.
   */
  @NonNull
  public static FragmentPromotionBannerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.frame_container;
      RelativeLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.link_text;
      TextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = R.id.present_image;
      ImageView presentImage = ViewBindings.findChildViewById(rootView, id);
      if (presentImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a FrameLayout.
      return new FragmentPromotionBannerBinding((FrameLayout) rootView, description,
          frameContainer, linkText, presentImage, title);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

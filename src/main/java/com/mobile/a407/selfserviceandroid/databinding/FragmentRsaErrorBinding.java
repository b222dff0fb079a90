/*
 * Binds the fragment_rsa_error layout to final fields: a RelativeLayout root, two Buttons, an
 * ImageView, a LinearLayout, two TextViews, and rsaError, which is the root itself. inflate
 * creates the tree and passes it to bind, which looks up six children by id and takes rsaError by
 * casting the root. The first child that cannot be found stops the search, and a
 * NullPointerException naming its id is thrown.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.a407.selfserviceandroid.R;

public final class FragmentRsaErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button close;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView errorTitle;

  /**
   * Same object as rootView; it is assigned by cast in bind and never looked up.
   */
  @NonNull
  public final RelativeLayout rsaError;

  @NonNull
  public final Button settings;

  private FragmentRsaErrorBinding(@NonNull RelativeLayout rootView, @NonNull Button close,
      @NonNull ImageView divider, @NonNull LinearLayout errorContainer,
      @NonNull TextView errorMessage, @NonNull TextView errorTitle,
      @NonNull RelativeLayout rsaError, @NonNull Button settings) {
    this.rootView = rootView;
    this.close = close;
    this.divider = divider;
    this.errorContainer = errorContainer;
    this.errorMessage = errorMessage;
    this.errorTitle = errorTitle;
    this.rsaError = rsaError;
    this.settings = settings;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRsaErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRsaErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_rsa_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks close, divider, error_container, error_message and error_title, casts the root, then
   * checks settings. If only settings is missing, the root cast has already run, so a root that is
   * not a RelativeLayout throws ClassCastException before settings can be reported.
   */
  @NonNull
  public static FragmentRsaErrorBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.close;
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.divider;
      ImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.error_container;
      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.error_title;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      // The root is cast between two lookups, so a root of the wrong type fails here, after the
      // first five children have been found.
      RelativeLayout rsaError = (RelativeLayout) rootView;

      id = R.id.settings;
      Button settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      // rootView and rsaError both receive the same RelativeLayout.
      return new FragmentRsaErrorBinding((RelativeLayout) rootView, close, divider, errorContainer,
          errorMessage, errorTitle, rsaError, settings);
    }
    // id still holds the id of the lookup that failed, and it is turned into a name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the nav_header layout, exposing the email and name text views and the root LinearLayout
 * under the extra name userProfile. inflate builds the tree and hands it to bind. bind finds the
 * two text views in order, takes userProfile from the root itself, and throws with the first
 * missing id's name if either text view is absent.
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

public final class NavHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final TextView textName;

  /**
   * This is the same object as rootView. The root carries its own id and is exposed under that
   * name as well as through getRoot.
   */
  @NonNull
  public final LinearLayout userProfile;

  private NavHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView textEmail,
      @NonNull TextView textName, @NonNull LinearLayout userProfile) {
    this.rootView = rootView;
    this.textEmail = textEmail;
    this.textName = textName;
    this.userProfile = userProfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the root it returns is the header itself. Passing
    // attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.nav_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // text_email is checked before text_name. If both are missing, the error names text_email.
      id = R.id.text_email;
      TextView textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // The root is cast, not looked up, and id is not changed. A root that is not a LinearLayout
      // throws ClassCastException here, after both text views were found.
      LinearLayout userProfile = (LinearLayout) rootView;

      return new NavHeaderBinding((LinearLayout) rootView, textEmail, textName, userProfile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

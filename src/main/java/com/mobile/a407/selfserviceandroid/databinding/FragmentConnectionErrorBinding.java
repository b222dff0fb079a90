/*
 * Gives typed access to the views of the fragment_connection_error layout: a ConstraintLayout root
 * holding one ImageView and two TextViews. Both inflate overloads inflate the layout and pass its
 * root to bind. Callers that already have the view can call bind directly. bind looks up each
 * required child by id and throws a NullPointerException that names the first id it cannot find,
 * so a constructed binding never holds a null view.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.a407.selfserviceandroid.R;

public final class FragmentConnectionErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconNoSignal;

  @NonNull
  public final TextView noInternetConnection;

  @NonNull
  public final TextView noInternetConnectionDesc;

  private FragmentConnectionErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconNoSignal, @NonNull TextView noInternetConnection,
      @NonNull TextView noInternetConnectionDesc) {
    this.rootView = rootView;
    this.iconNoSignal = iconNoSignal;
    this.noInternetConnection = noInternetConnection;
    this.noInternetConnectionDesc = noInternetConnectionDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectionErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that suit parent while still
    // returning the layout's own root rather than parent, which bind needs as its starting view.
    View root = inflater.inflate(R.layout.fragment_connection_error, parent, false);
    // A true attachToParent with a null parent fails here, because addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectionErrorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.icon_no_signal;
      ImageView iconNoSignal = ViewBindings.findChildViewById(rootView, id);
      if (iconNoSignal == null) {
        break missingId;
      }

      id = R.id.no_internet_connection;
      TextView noInternetConnection = ViewBindings.findChildViewById(rootView, id);
      if (noInternetConnection == null) {
        break missingId;
      }

      id = R.id.no_internet_connection_desc;
      TextView noInternetConnectionDesc = ViewBindings.findChildViewById(rootView, id);
      if (noInternetConnectionDesc == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type raises
      // ClassCastException instead of the missing-view error.
      return new FragmentConnectionErrorBinding((ConstraintLayout) rootView, iconNoSignal,
          noInternetConnection, noInternetConnectionDesc);
    }
    // Reached only through a break, so id holds the first lookup that returned null: if
    // icon_no_signal exists but no_internet_connection does not, the message names
    // no_internet_connection.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the fragment_rsa_request_sending layout and holds its root RelativeLayout plus six
 * children: a call FrameLayout, a cancel Button, a divider ImageView, a ProgressBar, and two
 * TextViews for the request state title and message. inflate loads the layout, optionally attaches
 * it and calls bind. bind looks up each child by id in a fixed order and builds the object through
 * the private constructor. The object exists only when all six lookups succeed; the first failure
 * stops the search and raises a NullPointerException naming that id.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.a407.selfserviceandroid.R;

public final class FragmentRsaRequestSendingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout call;

  @NonNull
  public final Button cancel;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView requestStateMessage;

  @NonNull
  public final TextView requestStateTitle;

  @NonNull
  public final RelativeLayout rsaRequestSending;

  private FragmentRsaRequestSendingBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout call, @NonNull Button cancel, @NonNull ImageView divider,
      @NonNull ProgressBar progressBar, @NonNull TextView requestStateMessage,
      @NonNull TextView requestStateTitle, @NonNull RelativeLayout rsaRequestSending) {
    this.rootView = rootView;
    this.call = call;
    this.cancel = cancel;
    this.divider = divider;
    this.progressBar = progressBar;
    this.requestStateMessage = requestStateMessage;
    this.requestStateTitle = requestStateTitle;
    this.rsaRequestSending = rsaRequestSending;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRsaRequestSendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRsaRequestSendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here.
    View root = inflater.inflate(R.layout.fragment_rsa_request_sending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRsaRequestSendingBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it names the failing view. If call,
    // cancel and divider are found but progress_bar is not, the message names progress_bar and the
    // two text views are never searched.
    missingId: {
      id = R.id.call;
      FrameLayout call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.divider;
      ImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.request_state_message;
      TextView requestStateMessage = ViewBindings.findChildViewById(rootView, id);
      if (requestStateMessage == null) {
        break missingId;
      }

      id = R.id.request_state_title;
      TextView requestStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (requestStateTitle == null) {
        break missingId;
      }

      // No lookup is needed because this field is rootView itself; the cast requires the root to
      // be a RelativeLayout.
      RelativeLayout rsaRequestSending = (RelativeLayout) rootView;

      return new FragmentRsaRequestSendingBinding((RelativeLayout) rootView, call, cancel, divider,
          progressBar, requestStateMessage, requestStateTitle, rsaRequestSending);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

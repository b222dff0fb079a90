/*
 * Wraps the live-chat-unavailable layout, a LinearLayout root with a required back button and
 * send-email label. inflate builds the view tree and passes the root to bind. bind finds each
 * child by id and throws a NullPointerException naming the first one absent, so a returned
 * instance always holds both views.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.a407.selfserviceandroid.R;

/**
 * Holds the views of activity_live_chat_unavailable.
 */
public final class ActivityLiveChatUnavailableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView sendEmailLabel;

  private ActivityLiveChatUnavailableBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView sendEmailLabel) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.sendEmailLabel = sendEmailLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveChatUnavailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveChatUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it receives the root solely through the addView
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_live_chat_unavailable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveChatUnavailableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.send_email_label;
      // Reached only after back_button was found; if both views are absent the message names
      // back_button.
      TextView sendEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (sendEmailLabel == null) {
        break missingId;
      }

      // The root is cast only after both lookups, so a root that is not a LinearLayout fails with
      // ClassCastException only when both children were found.
      return new ActivityLiveChatUnavailableBinding((LinearLayout) rootView, backButton,
          sendEmailLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one pending request row: a RelativeLayout root with RelativeLayout accept and decline
 * containers and email, name and phone number texts. inflate builds the row without attaching it,
 * unless asked to, and hands it to bind. bind checks the five children in order and throws at the
 * first missing id, so a returned binding always has all fields set.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.a407.selfserviceandroid.R;

public final class FragmentPendingRequestListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * acceptButton and declineButton are typed as RelativeLayout containers, not Button widgets.
   */
  @NonNull
  public final RelativeLayout acceptButton;

  @NonNull
  public final RelativeLayout declineButton;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phoneNumber;

  /**
   * Private; bind is the only path to an instance, after every lookup has succeeded.
   */
  private FragmentPendingRequestListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout acceptButton, @NonNull RelativeLayout declineButton,
      @NonNull TextView email, @NonNull TextView name, @NonNull TextView phoneNumber) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.declineButton = declineButton;
    this.email = email;
    this.name = name;
    this.phoneNumber = phoneNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPendingRequestListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the row has no LayoutParams until a container
    // assigns some.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPendingRequestListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply LayoutParams while bind still receives the row root rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_pending_request_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPendingRequestListItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // id is updated before each lookup, so after a break it names the missing view; with
      // acceptButton found and declineButton absent, the message ends in id/decline_button.
      id = R.id.accept_button;
      RelativeLayout acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.decline_button;
      RelativeLayout declineButton = ViewBindings.findChildViewById(rootView, id);
      if (declineButton == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups pass, so a non-RelativeLayout root throws
      // ClassCastException, not the missing-view message.
      return new FragmentPendingRequestListItemBinding((RelativeLayout) rootView, acceptButton,
          declineButton, email, name, phoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the activity_settings_help layout. inflate creates the tree
 * from that resource, adds it to a parent when asked, and calls bind. bind fetches seven required
 * child views by id and returns a binding that holds them, or throws, naming the first one that is
 * absent. The root view must be a FrameLayout.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.a407.selfserviceandroid.R;

/**
 * The constructor is private, so instances come only from a successful bind, and no field of a
 * binding is ever null.
 */
public final class ActivitySettingsHelpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView contactOurSupportTeam;

  @NonNull
  public final TextView helpDescCantAddVehicle;

  @NonNull
  public final TextView helpDescProvinceHighway;

  @NonNull
  public final TextView helpDescUseForBusinessTravel;

  @NonNull
  public final ImageView liveChatButton;

  /**
   * It is typed as FrameLayout, not as a progress widget, so only FrameLayout and View methods are
   * available on it without a cast.
   */
  @NonNull
  public final FrameLayout progressBar;

  private ActivitySettingsHelpBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView contactOurSupportTeam,
      @NonNull TextView helpDescCantAddVehicle, @NonNull TextView helpDescProvinceHighway,
      @NonNull TextView helpDescUseForBusinessTravel, @NonNull ImageView liveChatButton,
      @NonNull FrameLayout progressBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.contactOurSupportTeam = contactOurSupportTeam;
    this.helpDescCantAddVehicle = helpDescCantAddVehicle;
    this.helpDescProvinceHighway = helpDescProvinceHighway;
    this.helpDescUseForBusinessTravel = helpDescUseForBusinessTravel;
    this.liveChatButton = liveChatButton;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the tree is added as the last child of parent, and parent must
   * not be null; when it is false, the caller attaches getRoot itself.
   */
  @NonNull
  public static ActivitySettingsHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The attach comes before bind, so a missing view throws after the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsHelpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Success returns from inside the block; falling out of it is the only way to reach the throw
    // below.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.contact_our_support_team;
      TextView contactOurSupportTeam = ViewBindings.findChildViewById(rootView, id);
      if (contactOurSupportTeam == null) {
        break missingId;
      }

      id = R.id.help_desc_cant_add_vehicle;
      TextView helpDescCantAddVehicle = ViewBindings.findChildViewById(rootView, id);
      if (helpDescCantAddVehicle == null) {
        break missingId;
      }

      id = R.id.help_desc_province_highway;
      TextView helpDescProvinceHighway = ViewBindings.findChildViewById(rootView, id);
      if (helpDescProvinceHighway == null) {
        break missingId;
      }

      id = R.id.help_desc_use_for_business_travel;
      TextView helpDescUseForBusinessTravel = ViewBindings.findChildViewById(rootView, id);
      if (helpDescUseForBusinessTravel == null) {
        break missingId;
      }

      id = R.id.live_chat_button;
      ImageView liveChatButton = ViewBindings.findChildViewById(rootView, id);
      if (liveChatButton == null) {
        break missingId;
      }

      // progress_bar is the last of the seven checks; if it alone is missing, the six earlier
      // lookups succeed and the message names progress_bar.
      id = R.id.progress_bar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ActivitySettingsHelpBinding((FrameLayout) rootView, backButton,
          contactOurSupportTeam, helpDescCantAddVehicle, helpDescProvinceHighway,
          helpDescUseForBusinessTravel, liveChatButton, progressBar);
    }
    // getResourceName expands the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_settings_about layout. inflate builds the tree from that resource and passes
 * its root to bind. bind finds eight child views by id and stores them in final fields, or throws
 * with the name of the first id it cannot find. Callers then use these fields and getRoot instead
 * of calling findViewById themselves.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.a407.selfserviceandroid.R;

public final class ActivitySettingsAboutBinding implements ViewBinding {
  /**
   * The root of the layout, which must be a LinearLayout, because bind casts the view it receives
   * to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout mainHeaderContainer;

  @NonNull
  public final RelativeLayout privacyNotice;

  @NonNull
  public final RelativeLayout softwareLicenses;

  @NonNull
  public final RelativeLayout termsOfService;

  @NonNull
  public final TextView versionTitle;

  @NonNull
  public final RelativeLayout visitOurWebsite;

  private ActivitySettingsAboutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appVersion, @NonNull ImageView backButton,
      @NonNull RelativeLayout mainHeaderContainer, @NonNull RelativeLayout privacyNotice,
      @NonNull RelativeLayout softwareLicenses, @NonNull RelativeLayout termsOfService,
      @NonNull TextView versionTitle, @NonNull RelativeLayout visitOurWebsite) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.backButton = backButton;
    this.mainHeaderContainer = mainHeaderContainer;
    this.privacyNotice = privacyNotice;
    this.softwareLicenses = softwareLicenses;
    this.termsOfService = termsOfService;
    this.versionTitle = versionTitle;
    this.visitOurWebsite = visitOurWebsite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent, and nothing is attached.
   */
  @NonNull
  public static ActivitySettingsAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater uses parent only for layout parameters; the attach is the addView below, which
   * runs only when attachToParent is true and then needs a non-null parent.
   */
  @NonNull
  public static ActivitySettingsAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout; a view from another layout fails at the first of
   * these ids that it lacks.
   */
  @NonNull
  public static ActivitySettingsAboutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks follow field order, app_version first and visit_our_website last; breaking out leaves
    // id at the lookup that failed.
    missingId: {
      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.main_header_container;
      RelativeLayout mainHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainHeaderContainer == null) {
        break missingId;
      }

      id = R.id.privacy_notice;
      RelativeLayout privacyNotice = ViewBindings.findChildViewById(rootView, id);
      if (privacyNotice == null) {
        break missingId;
      }

      id = R.id.software_licenses;
      RelativeLayout softwareLicenses = ViewBindings.findChildViewById(rootView, id);
      if (softwareLicenses == null) {
        break missingId;
      }

      id = R.id.terms_of_service;
      RelativeLayout termsOfService = ViewBindings.findChildViewById(rootView, id);
      if (termsOfService == null) {
        break missingId;
      }

      id = R.id.version_title;
      TextView versionTitle = ViewBindings.findChildViewById(rootView, id);
      if (versionTitle == null) {
        break missingId;
      }

      id = R.id.visit_our_website;
      RelativeLayout visitOurWebsite = ViewBindings.findChildViewById(rootView, id);
      if (visitOurWebsite == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the LinearLayout cast throws
      // ClassCastException if the root has another type.
      return new ActivitySettingsAboutBinding((LinearLayout) rootView, appVersion, backButton,
          mainHeaderContainer, privacyNotice, softwareLicenses, termsOfService, versionTitle,
          visitOurWebsite);
    }
    // Resolves the numeric id to a readable name such as <package>:id/privacy_notice for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

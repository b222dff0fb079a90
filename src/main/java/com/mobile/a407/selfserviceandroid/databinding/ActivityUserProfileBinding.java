/*
 * Wraps the activity_user_profile layout: a FrameLayout root with thirteen typed children. They
 * include EditTexts for first name, last name and email address, two RelativeLayout rows for
 * change password and delete mobile account, name section containers, plain View separators and a
 * FrameLayout progress holder. inflate creates the tree and hands it to bind. bind looks the ids
 * up one by one, builds the instance only when all thirteen are found, and otherwise throws with
 * the first missing id.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.a407.selfserviceandroid.R;

public final class ActivityUserProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout changePasswordLabel;

  @NonNull
  public final RelativeLayout deleteMobileAccountLabel;

  @NonNull
  public final EditText emailAddress;

  @NonNull
  public final EditText firstName;

  @NonNull
  public final LinearLayout firstNameSection;

  /**
   * Typed as plain View, so only View methods are available without a cast; the same holds for
   * lastNameSeparator and nameSectionSeparator.
   */
  @NonNull
  public final View firstNameSeparator;

  @NonNull
  public final EditText lastName;

  @NonNull
  public final LinearLayout lastNameSection;

  @NonNull
  public final View lastNameSeparator;

  /**
   * A TextView, unlike firstNameSection and lastNameSection, which are LinearLayout containers.
   */
  @NonNull
  public final TextView nameSection;

  @NonNull
  public final View nameSectionSeparator;

  @NonNull
  public final FrameLayout progressBar;

  /**
   * Arguments are positional and several share a type: three EditTexts, three Views, two
   * RelativeLayouts and two LinearLayouts. Reordering them would compile but bind views to the
   * wrong fields, so keep this list matched to the call in bind.
   */
  private ActivityUserProfileBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backButton, @NonNull RelativeLayout changePasswordLabel,
      @NonNull RelativeLayout deleteMobileAccountLabel, @NonNull EditText emailAddress,
      @NonNull EditText firstName, @NonNull LinearLayout firstNameSection,
      @NonNull View firstNameSeparator, @NonNull EditText lastName,
      @NonNull LinearLayout lastNameSection, @NonNull View lastNameSeparator,
      @NonNull TextView nameSection, @NonNull View nameSectionSeparator,
      @NonNull FrameLayout progressBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.changePasswordLabel = changePasswordLabel;
    this.deleteMobileAccountLabel = deleteMobileAccountLabel;
    this.emailAddress = emailAddress;
    this.firstName = firstName;
    this.firstNameSection = firstNameSection;
    this.firstNameSeparator = firstNameSeparator;
    this.lastName = lastName;
    this.lastNameSection = lastNameSection;
    this.lastNameSeparator = lastNameSeparator;
    this.nameSection = nameSection;
    this.nameSectionSeparator = nameSectionSeparator;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back detached with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater would otherwise return parent instead of the
    // layout root that bind needs. parent still supplies layout params, and must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in `id`.
    int id;
    missingId: {
      id = R.id.back_button;
      // If a view with this id exists but is not an ImageView, this assignment throws
      // ClassCastException rather than reporting a missing view.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.change_password_label;
      RelativeLayout changePasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordLabel == null) {
        break missingId;
      }

      id = R.id.delete_mobile_account_label;
      RelativeLayout deleteMobileAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (deleteMobileAccountLabel == null) {
        break missingId;
      }

      id = R.id.email_address;
      EditText emailAddress = ViewBindings.findChildViewById(rootView, id);
      if (emailAddress == null) {
        break missingId;
      }

      id = R.id.first_name;
      EditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.first_name_section;
      LinearLayout firstNameSection = ViewBindings.findChildViewById(rootView, id);
      if (firstNameSection == null) {
        break missingId;
      }

      id = R.id.first_name_separator;
      View firstNameSeparator = ViewBindings.findChildViewById(rootView, id);
      if (firstNameSeparator == null) {
        break missingId;
      }

      id = R.id.last_name;
      EditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.last_name_section;
      LinearLayout lastNameSection = ViewBindings.findChildViewById(rootView, id);
      if (lastNameSection == null) {
        break missingId;
      }

      id = R.id.last_name_separator;
      View lastNameSeparator = ViewBindings.findChildViewById(rootView, id);
      if (lastNameSeparator == null) {
        break missingId;
      }

      id = R.id.name_section;
      TextView nameSection = ViewBindings.findChildViewById(rootView, id);
      if (nameSection == null) {
        break missingId;
      }

      id = R.id.name_section_separator;
      View nameSectionSeparator = ViewBindings.findChildViewById(rootView, id);
      if (nameSectionSeparator == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Requires the layout's top-level view to be a FrameLayout; another root type throws
      // ClassCastException here.
      return new ActivityUserProfileBinding((FrameLayout) rootView, backButton, changePasswordLabel,
          deleteMobileAccountLabel, emailAddress, firstName, firstNameSection, firstNameSeparator,
          lastName, lastNameSection, lastNameSeparator, nameSection, nameSectionSeparator,
          progressBar);
    }
    // For example, if last_name_separator is absent, the nine lookups before it succeed and id
    // keeps R.id.last_name_separator. name_section and the later ids are never searched, and the
    // message names only that separator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the terms screen's views: the root FrameLayout, an agree Button, two
 * FrameLayouts and five TextViews. Callers either go through inflate, which inflates the
 * activity_tos layout and passes the root to bind, or call bind on an existing view tree. bind
 * looks up the eight children in a fixed order and throws on the first one that is absent. Because
 * the private constructor runs only after every lookup succeeds, every field of a returned binding
 * is non-null.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.a407.selfserviceandroid.R;

public final class ActivityTosBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonAgree;

  /**
   * Typed as a FrameLayout container rather than a ProgressBar, so callers can only treat it as a
   * generic view group, for example to show or hide it.
   */
  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final FrameLayout termsBanner;

  @NonNull
  public final TextView termsBody;

  @NonNull
  public final TextView termsBodyTitle;

  @NonNull
  public final TextView termsDate;

  @NonNull
  public final TextView termsHeader;

  @NonNull
  public final TextView title;

  private ActivityTosBinding(@NonNull FrameLayout rootView, @NonNull Button buttonAgree,
      @NonNull FrameLayout progressBar, @NonNull FrameLayout termsBanner,
      @NonNull TextView termsBody, @NonNull TextView termsBodyTitle, @NonNull TextView termsDate,
      @NonNull TextView termsHeader, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonAgree = buttonAgree;
    this.progressBar = progressBar;
    this.termsBanner = termsBanner;
    this.termsBody = termsBody;
    this.termsBodyTitle = termsBodyTitle;
    this.termsDate = termsDate;
    this.termsHeader = termsHeader;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTosBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and false, so the root is inflated without a parent's layout params and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and then adds the root itself when asked, so bind always
    // receives the layout's root; when attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_tos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTosBinding bind(@NonNull View rootView) {
    // Breaks out to the error path with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in declaration order, so when several views are absent only the first
      // absent one is reported; if button_agree and title are both absent, the error names
      // button_agree.
      id = R.id.button_agree;
      Button buttonAgree = ViewBindings.findChildViewById(rootView, id);
      if (buttonAgree == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.terms_banner;
      FrameLayout termsBanner = ViewBindings.findChildViewById(rootView, id);
      if (termsBanner == null) {
        break missingId;
      }

      id = R.id.terms_body;
      TextView termsBody = ViewBindings.findChildViewById(rootView, id);
      if (termsBody == null) {
        break missingId;
      }

      id = R.id.terms_body_title;
      TextView termsBodyTitle = ViewBindings.findChildViewById(rootView, id);
      if (termsBodyTitle == null) {
        break missingId;
      }

      id = R.id.terms_date;
      TextView termsDate = ViewBindings.findChildViewById(rootView, id);
      if (termsDate == null) {
        break missingId;
      }

      id = R.id.terms_header;
      TextView termsHeader = ViewBindings.findChildViewById(rootView, id);
      if (termsHeader == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityTosBinding((FrameLayout) rootView, buttonAgree, progressBar, termsBanner,
          termsBody, termsBodyTitle, termsDate, termsHeader, title);
    }
    // getResourceName turns the numeric id into its resource name for the message; an id with no
    // matching resource would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, non-null references to twenty views of the activity_billing_history layout and to
 * its RelativeLayout root, so screen code can reach them without its own ID lookups. Each inflate
 * method inflates the layout without attaching it, optionally adds the result to a parent, and
 * passes the root to bind. bind fetches each child by ID in a fixed order and stops at the first
 * one that is absent; otherwise it calls the private constructor. A binding therefore exists only
 * when every lookup succeeded. Fields are final and set once, so a binding stays tied to the view
 * tree it was built from.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.a407.selfserviceandroid.R;

public final class ActivityBillingHistoryBinding implements ViewBinding {
  /**
   * Backing field for getRoot. bind supplies the same root view for this field and for the public
   * rootView field, so both name one object.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final LinearLayoutCompat accountContainer;

  @NonNull
  public final TextView accountLabel;

  /**
   * Typed as plain View, so bind only checks that some view carries account_number_button. Callers
   * that need a specific widget type must cast it themselves.
   */
  @NonNull
  public final View accountNumberButton;

  @NonNull
  public final TextInputLayout accountNumberInputView;

  @NonNull
  public final TextInputEditText accountNumberLabel;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout filterActiveNotifier;

  @NonNull
  public final ImageView filterButton;

  @NonNull
  public final ImageView filterCloseButton;

  @NonNull
  public final ImageView filterEnabledChevron;

  /**
   * header is found by ID like the other children. The layout root, unlike header, is never looked
   * up and is cast instead.
   */
  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final FrameLayout multiAccountContainer;

  @NonNull
  public final FrameLayout noAccountContainer;

  @NonNull
  public final FrameLayout noResultsContainer;

  @NonNull
  public final TextView noResultsDescription;

  @NonNull
  public final FrameLayout progressBar;

  /**
   * Bound as found; bind sets no adapter or layout manager, so the screen must configure it before
   * it can show rows.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final LinearLayoutCompat singleAccountContainer;

  @NonNull
  public final ImageView toolbarFilterEnable;

  private ActivityBillingHistoryBinding(@NonNull RelativeLayout rootView_,
      @NonNull LinearLayoutCompat accountContainer, @NonNull TextView accountLabel,
      @NonNull View accountNumberButton, @NonNull TextInputLayout accountNumberInputView,
      @NonNull TextInputEditText accountNumberLabel, @NonNull ImageView backButton,
      @NonNull FrameLayout filterActiveNotifier, @NonNull ImageView filterButton,
      @NonNull ImageView filterCloseButton, @NonNull ImageView filterEnabledChevron,
      @NonNull RelativeLayout header, @NonNull FrameLayout multiAccountContainer,
      @NonNull FrameLayout noAccountContainer, @NonNull FrameLayout noResultsContainer,
      @NonNull TextView noResultsDescription, @NonNull FrameLayout progressBar,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rootView,
      @NonNull ImageView shareButton, @NonNull LinearLayoutCompat singleAccountContainer,
      @NonNull ImageView toolbarFilterEnable) {
    this.rootView_ = rootView_;
    this.accountContainer = accountContainer;
    this.accountLabel = accountLabel;
    this.accountNumberButton = accountNumberButton;
    this.accountNumberInputView = accountNumberInputView;
    this.accountNumberLabel = accountNumberLabel;
    this.backButton = backButton;
    this.filterActiveNotifier = filterActiveNotifier;
    this.filterButton = filterButton;
    this.filterCloseButton = filterCloseButton;
    this.filterEnabledChevron = filterEnabledChevron;
    this.header = header;
    this.multiAccountContainer = multiAccountContainer;
    this.noAccountContainer = noAccountContainer;
    this.noResultsContainer = noResultsContainer;
    this.noResultsDescription = noResultsDescription;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.shareButton = shareButton;
    this.singleAccountContainer = singleAccountContainer;
    this.toolbarFilterEnable = toolbarFilterEnable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityBillingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no LayoutParams from a parent. Its layout_
    // attributes take effect only once it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root rather than the parent,
    // which bind requires. The parent, when given, still supplies LayoutParams, and attaching is
    // done by hand just below.
    View root = inflater.inflate(R.layout.activity_billing_history, parent, false);
    // Callers passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillingHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Labeled block: a failed lookup jumps past the return with id still holding the ID that
    // failed, and the code after the block turns that ID into the error message.
    missingId: {
      // The lookups run in this fixed order, so when several views are absent only the earliest is
      // reported. For example, if both header and share_button are missing, the message names
      // header, because header is checked first.
      id = R.id.account_container;
      LinearLayoutCompat accountContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountContainer == null) {
        break missingId;
      }

      id = R.id.account_label;
      TextView accountLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountLabel == null) {
        break missingId;
      }

      id = R.id.account_number_button;
      View accountNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberButton == null) {
        break missingId;
      }

      id = R.id.account_number_input_view;
      TextInputLayout accountNumberInputView = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberInputView == null) {
        break missingId;
      }

      id = R.id.account_number_label;
      TextInputEditText accountNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberLabel == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.filter_active_notifier;
      FrameLayout filterActiveNotifier = ViewBindings.findChildViewById(rootView, id);
      if (filterActiveNotifier == null) {
        break missingId;
      }

      id = R.id.filter_button;
      ImageView filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.filter_close_button;
      ImageView filterCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (filterCloseButton == null) {
        break missingId;
      }

      id = R.id.filter_enabled_chevron;
      ImageView filterEnabledChevron = ViewBindings.findChildViewById(rootView, id);
      if (filterEnabledChevron == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.multi_account_container;
      FrameLayout multiAccountContainer = ViewBindings.findChildViewById(rootView, id);
      if (multiAccountContainer == null) {
        break missingId;
      }

      id = R.id.no_account_container;
      FrameLayout noAccountContainer = ViewBindings.findChildViewById(rootView, id);
      if (noAccountContainer == null) {
        break missingId;
      }

      id = R.id.no_results_container;
      FrameLayout noResultsContainer = ViewBindings.findChildViewById(rootView, id);
      if (noResultsContainer == null) {
        break missingId;
      }

      id = R.id.no_results_description;
      TextView noResultsDescription = ViewBindings.findChildViewById(rootView, id);
      if (noResultsDescription == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A cast, not a lookup. If rootView is not a RelativeLayout, this throws ClassCastException
      // instead of the NullPointerException below, and only after the seventeen lookups above have
      // all succeeded.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.share_button;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.single_account_container;
      LinearLayoutCompat singleAccountContainer = ViewBindings.findChildViewById(rootView, id);
      if (singleAccountContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_filter_enable;
      ImageView toolbarFilterEnable = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFilterEnable == null) {
        break missingId;
      }

      // Reached only when all twenty lookups found views. rootView is cast once more for the
      // private rootView_, while root fills the public rootView field.
      return new ActivityBillingHistoryBinding((RelativeLayout) rootView, accountContainer,
          accountLabel, accountNumberButton, accountNumberInputView, accountNumberLabel, backButton,
          filterActiveNotifier, filterButton, filterCloseButton, filterEnabledChevron, header,
          multiAccountContainer, noAccountContainer, noResultsContainer, noResultsDescription,
          progressBar, recyclerView, root, shareButton, singleAccountContainer,
          toolbarFilterEnable);
    }
    // getResourceName returns the "package:type/entry" form, so a missing recycler view produces a
    // message ending in "id/recycler_view". The name is resolved only on failure, so successful
    // binds do no resource lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a layout that lacks any required view fails at
    // bind time, before a caller can touch a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

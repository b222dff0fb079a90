/*
 * Binds the billing-history filter layout. Its views include a start and an end date, each with a
 * container, title, label and reset icon, plus an end-date error block. There are also a
 * RadioGroup with two sort RadioButtons, two SwitchCompat toggles and a reset-all icon. inflate
 * builds R.layout.activity_filter_billing_history, and bind resolves the sixteen required children
 * in alphabetical ID order, throwing NullPointerException with the first missing ID. The
 * FrameLayout root is held both as rootLayout, returned by getRoot, and as the public rootView
 * field. A binding exists only when every lookup succeeded and the root cast held.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.a407.selfserviceandroid.R;

public final class ActivityFilterBillingHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout endDateContainer;

  /**
   * A LinearLayoutCompat, not a TextView, so any text inside it belongs to child views that this
   * binding has no field for.
   */
  @NonNull
  public final LinearLayoutCompat endDateErrorMessage;

  @NonNull
  public final TextView endDateLabel;

  @NonNull
  public final TextView endDateTitle;

  /**
   * The two sort options are bound as separate RadioButtons; sortRadioGroup is looked up on its
   * own ID, so this binding links them only by being fields of the same object.
   */
  @NonNull
  public final RadioButton newestToOldest;

  @NonNull
  public final RadioButton oldestToNewest;

  /**
   * paymentsSwitch and statementsSwitch are AppCompat SwitchCompat views, so their state is read
   * and set through the usual CompoundButton checked methods.
   */
  @NonNull
  public final SwitchCompat paymentsSwitch;

  @NonNull
  public final ImageView resetEndDateButton;

  @NonNull
  public final ImageView resetFilterButton;

  @NonNull
  public final ImageView resetStartDateButton;

  /**
   * Public alias of rootLayout: bind passes the same cast root for both constructor parameters.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RadioGroup sortRadioGroup;

  @NonNull
  public final RelativeLayout startDateContainer;

  @NonNull
  public final TextView startDateLabel;

  @NonNull
  public final TextView startDateTitle;

  @NonNull
  public final SwitchCompat statementsSwitch;

  /**
   * Takes rootLayout and rootView as separate parameters, although bind always supplies one object
   * for both.
   */
  private ActivityFilterBillingHistoryBinding(@NonNull FrameLayout rootLayout,
      @NonNull ImageView backButton, @NonNull RelativeLayout endDateContainer,
      @NonNull LinearLayoutCompat endDateErrorMessage, @NonNull TextView endDateLabel,
      @NonNull TextView endDateTitle, @NonNull RadioButton newestToOldest,
      @NonNull RadioButton oldestToNewest, @NonNull SwitchCompat paymentsSwitch,
      @NonNull ImageView resetEndDateButton, @NonNull ImageView resetFilterButton,
      @NonNull ImageView resetStartDateButton, @NonNull FrameLayout rootView,
      @NonNull RadioGroup sortRadioGroup, @NonNull RelativeLayout startDateContainer,
      @NonNull TextView startDateLabel, @NonNull TextView startDateTitle,
      @NonNull SwitchCompat statementsSwitch) {
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.endDateContainer = endDateContainer;
    this.endDateErrorMessage = endDateErrorMessage;
    this.endDateLabel = endDateLabel;
    this.endDateTitle = endDateTitle;
    this.newestToOldest = newestToOldest;
    this.oldestToNewest = oldestToNewest;
    this.paymentsSwitch = paymentsSwitch;
    this.resetEndDateButton = resetEndDateButton;
    this.resetFilterButton = resetFilterButton;
    this.resetStartDateButton = resetStartDateButton;
    this.rootView = rootView;
    this.sortRadioGroup = sortRadioGroup;
    this.startDateContainer = startDateContainer;
    this.startDateLabel = startDateLabel;
    this.startDateTitle = startDateTitle;
    this.statementsSwitch = statementsSwitch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns rootLayout, which is the same view as the public rootView field.
    return rootLayout;
  }

  @NonNull
  public static ActivityFilterBillingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterBillingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, so bind
    // searches the right tree; parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_filter_billing_history, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterBillingHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // id is set before every lookup, so after a break it names exactly the child that was
      // missing. Lookups run in alphabetical ID order; for example, a layout lacking both
      // payments_switch and start_date_label reports payments_switch.
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.end_date_container;
      RelativeLayout endDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (endDateContainer == null) {
        break missingId;
      }

      id = R.id.end_date_error_message;
      LinearLayoutCompat endDateErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (endDateErrorMessage == null) {
        break missingId;
      }

      id = R.id.end_date_label;
      TextView endDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (endDateLabel == null) {
        break missingId;
      }

      id = R.id.end_date_title;
      TextView endDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (endDateTitle == null) {
        break missingId;
      }

      id = R.id.newest_to_oldest;
      RadioButton newestToOldest = ViewBindings.findChildViewById(rootView, id);
      if (newestToOldest == null) {
        break missingId;
      }

      id = R.id.oldest_to_newest;
      RadioButton oldestToNewest = ViewBindings.findChildViewById(rootView, id);
      if (oldestToNewest == null) {
        break missingId;
      }

      id = R.id.payments_switch;
      SwitchCompat paymentsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (paymentsSwitch == null) {
        break missingId;
      }

      id = R.id.reset_end_date_button;
      ImageView resetEndDateButton = ViewBindings.findChildViewById(rootView, id);
      if (resetEndDateButton == null) {
        break missingId;
      }

      id = R.id.reset_filter_button;
      ImageView resetFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (resetFilterButton == null) {
        break missingId;
      }

      id = R.id.reset_start_date_button;
      ImageView resetStartDateButton = ViewBindings.findChildViewById(rootView, id);
      if (resetStartDateButton == null) {
        break missingId;
      }

      // Unlike the lookups around it, this step cannot break to the missing-ID path. If the root
      // is not a FrameLayout, the cast throws ClassCastException here, before sort_radio_group and
      // the later children are checked.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.sort_radio_group;
      RadioGroup sortRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (sortRadioGroup == null) {
        break missingId;
      }

      id = R.id.start_date_container;
      RelativeLayout startDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (startDateContainer == null) {
        break missingId;
      }

      id = R.id.start_date_label;
      TextView startDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (startDateLabel == null) {
        break missingId;
      }

      id = R.id.start_date_title;
      TextView startDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (startDateTitle == null) {
        break missingId;
      }

      id = R.id.statements_switch;
      SwitchCompat statementsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (statementsSwitch == null) {
        break missingId;
      }

      // rootLayout is passed twice, filling both the private root and the public rootView field.
      return new ActivityFilterBillingHistoryBinding(rootLayout, backButton,
          endDateContainer, endDateErrorMessage, endDateLabel, endDateTitle, newestToOldest,
          oldestToNewest, paymentsSwitch, resetEndDateButton, resetFilterButton, resetStartDateButton,
          rootLayout, sortRadioGroup, startDateContainer, startDateLabel, startDateTitle,
          statementsSwitch);
    }
    // Reached only by a break, so id is the ID of an absent child and getResourceName can name it
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

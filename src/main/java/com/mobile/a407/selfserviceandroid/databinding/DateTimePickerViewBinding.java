/*
 * Gives typed access to the views of the date_time_picker_view layout: a date picker, a time
 * picker, two header containers, two selector views and two text labels. Both inflate methods end
 * in bind, and bind can also take a root that was inflated elsewhere. bind resolves each child
 * once and stops at the first missing ID, so an instance that gets built never holds a null field.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.a407.selfserviceandroid.R;

public final class DateTimePickerViewBinding implements ViewBinding {
  /**
   * Root of the layout, reachable only through getRoot; bind casts it to LinearLayout after all
   * lookups succeed, so a root of another type fails with ClassCastException at that point.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatePicker filterDatePicker;

  @NonNull
  public final TimePicker filterTimePicker;

  @NonNull
  public final LinearLayout headerContent;

  @NonNull
  public final LinearLayout headerSelectorContainer;

  @NonNull
  public final View selectorDate;

  @NonNull
  public final View selectorTime;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textTime;

  private DateTimePickerViewBinding(@NonNull LinearLayout rootView,
      @NonNull DatePicker filterDatePicker, @NonNull TimePicker filterTimePicker,
      @NonNull LinearLayout headerContent, @NonNull LinearLayout headerSelectorContainer,
      @NonNull View selectorDate, @NonNull View selectorTime, @NonNull TextView textDate,
      @NonNull TextView textTime) {
    this.rootView = rootView;
    this.filterDatePicker = filterDatePicker;
    this.filterTimePicker = filterTimePicker;
    this.headerContent = headerContent;
    this.headerSelectorContainer = headerSelectorContainer;
    this.selectorDate = selectorDate;
    this.selectorTime = selectorTime;
    this.textDate = textDate;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateTimePickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateTimePickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root and not the
    // parent; a non-null parent still lets the inflater build the root's layout params.
    View root = inflater.inflate(R.layout.date_time_picker_view, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateTimePickerViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to the shared error path below. id is set before
    // each lookup, so after a break it still holds the ID that was not found. If both text_date
    // and text_time are absent, only text_date is reported, because lookups run in this order.
    missingId: {
      id = R.id.filter_date_picker;
      DatePicker filterDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (filterDatePicker == null) {
        break missingId;
      }

      id = R.id.filter_time_picker;
      TimePicker filterTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (filterTimePicker == null) {
        break missingId;
      }

      id = R.id.header_content;
      LinearLayout headerContent = ViewBindings.findChildViewById(rootView, id);
      if (headerContent == null) {
        break missingId;
      }

      id = R.id.header_selector_container;
      LinearLayout headerSelectorContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerSelectorContainer == null) {
        break missingId;
      }

      id = R.id.selector_date;
      View selectorDate = ViewBindings.findChildViewById(rootView, id);
      if (selectorDate == null) {
        break missingId;
      }

      id = R.id.selector_time;
      View selectorTime = ViewBindings.findChildViewById(rootView, id);
      if (selectorTime == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      return new DateTimePickerViewBinding((LinearLayout) rootView, filterDatePicker,
          filterTimePicker, headerContent, headerSelectorContainer, selectorDate, selectorTime,
          textDate, textTime);
    }
    // Resolves the numeric ID to its resource name so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

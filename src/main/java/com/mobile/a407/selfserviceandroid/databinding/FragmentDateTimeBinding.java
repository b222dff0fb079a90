/*
 * Gives typed access to the views of the fragment_date_time layout: a FrameLayout root with date
 * and time header buttons, date and time layouts, a NumberPicker, a TimePicker, a rate chart
 * TextView and done and leave-now buttons. Both inflate overloads create the layout and pass its
 * root to bind. bind resolves all nine children by id in a fixed order. It returns a binding only
 * if every lookup succeeds; otherwise it throws a NullPointerException naming the first missing
 * id.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.a407.selfserviceandroid.R;

public final class FragmentDateTimeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button dateHeader;

  @NonNull
  public final FrameLayout dateLayout;

  @NonNull
  public final Button done;

  @NonNull
  public final Button leaveNow;

  @NonNull
  public final NumberPicker numberPicker;

  @NonNull
  public final TextView rateChart;

  @NonNull
  public final Button timeHeader;

  @NonNull
  public final FrameLayout timeLayout;

  @NonNull
  public final TimePicker timePicker;

  private FragmentDateTimeBinding(@NonNull FrameLayout rootView, @NonNull Button dateHeader,
      @NonNull FrameLayout dateLayout, @NonNull Button done, @NonNull Button leaveNow,
      @NonNull NumberPicker numberPicker, @NonNull TextView rateChart, @NonNull Button timeHeader,
      @NonNull FrameLayout timeLayout, @NonNull TimePicker timePicker) {
    this.rootView = rootView;
    this.dateHeader = dateHeader;
    this.dateLayout = dateLayout;
    this.done = done;
    this.leaveNow = leaveNow;
    this.numberPicker = numberPicker;
    this.rateChart = rateChart;
    this.timeHeader = timeHeader;
    this.timeLayout = timeLayout;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDateTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent but false yields layout params that fit parent, and the returned
    // view is the layout root rather than parent.
    View root = inflater.inflate(R.layout.fragment_date_time, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any of the nine required ids, so a successful
    // return means every field is set.
    return bind(root);
  }

  @NonNull
  public static FragmentDateTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // A failed lookup leaves this block through the break. The code after the block is reached
    // only that way, because the success path returns inside it.
    missingId: {
      id = R.id.date_header;
      Button dateHeader = ViewBindings.findChildViewById(rootView, id);
      if (dateHeader == null) {
        break missingId;
      }

      id = R.id.date_layout;
      FrameLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.done;
      Button done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.leave_now;
      Button leaveNow = ViewBindings.findChildViewById(rootView, id);
      if (leaveNow == null) {
        break missingId;
      }

      id = R.id.numberPicker;
      NumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      id = R.id.rate_chart;
      TextView rateChart = ViewBindings.findChildViewById(rootView, id);
      if (rateChart == null) {
        break missingId;
      }

      id = R.id.time_header;
      Button timeHeader = ViewBindings.findChildViewById(rootView, id);
      if (timeHeader == null) {
        break missingId;
      }

      id = R.id.time_layout;
      FrameLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.time_picker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed, so a non-FrameLayout root yields
      // ClassCastException rather than the missing-view error.
      return new FragmentDateTimeBinding((FrameLayout) rootView, dateHeader, dateLayout, done,
          leaveNow, numberPicker, rateChart, timeHeader, timeLayout, timePicker);
    }
    // Lookups run date_header, date_layout, done, leave_now, numberPicker, rate_chart,
    // time_header, time_layout, time_picker. If done and time_picker are both absent, the message
    // names done.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

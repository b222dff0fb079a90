/*
 * Gives typed access to the views of the fragment_export_billing_history layout: a RelativeLayout
 * root with a body container, a close ImageView, start and end date TextViews, payments and
 * statements TextViews, and a next TextView. The inflate overloads inflate the layout and hand its
 * root to bind. bind resolves the seven children by id in a fixed order and throws a
 * NullPointerException naming the first one absent. The background field is the root itself rather
 * than a looked-up child.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.a407.selfserviceandroid.R;

public final class FragmentExportBillingHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as getRoot(); bind assigns it from the root view.
   */
  @NonNull
  public final RelativeLayout background;

  @NonNull
  public final LinearLayoutCompat body;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView hasPayments;

  @NonNull
  public final TextView hasStatements;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final TextView startDate;

  private FragmentExportBillingHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout background, @NonNull LinearLayoutCompat body,
      @NonNull ImageView closeButton, @NonNull TextView endDate, @NonNull TextView hasPayments,
      @NonNull TextView hasStatements, @NonNull TextView nextButton,
      @NonNull TextView startDate) {
    this.rootView = rootView;
    this.background = background;
    this.body = body;
    this.closeButton = closeButton;
    this.endDate = endDate;
    this.hasPayments = hasPayments;
    this.hasStatements = hasStatements;
    this.nextButton = nextButton;
    this.startDate = startDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExportBillingHistoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExportBillingHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent with attach false, so the returned view is the layout root that bind
    // needs; when attachToParent is true below, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_export_billing_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExportBillingHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before the missing-view checks.
      RelativeLayout background = (RelativeLayout) rootView;

      id = R.id.body;
      LinearLayoutCompat body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.end_date;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.has_payments;
      TextView hasPayments = ViewBindings.findChildViewById(rootView, id);
      if (hasPayments == null) {
        break missingId;
      }

      id = R.id.has_statements;
      TextView hasStatements = ViewBindings.findChildViewById(rootView, id);
      if (hasStatements == null) {
        break missingId;
      }

      id = R.id.next_button;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.start_date;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      // The root appears twice, as the private rootView and as the public background field.
      return new FragmentExportBillingHistoryBinding((RelativeLayout) rootView, background, body,
          closeButton, endDate, hasPayments, hasStatements, nextButton, startDate);
    }
    // id is the first failed lookup in the order body, close_button, end_date, has_payments,
    // has_statements, next_button, start_date. If has_payments and start_date are both absent,
    // has_payments is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of a layout with two text input fields, their TextInputLayouts, a submit button,
 * a back button, texts and a progress overlay to typed fields. Either inflate overload inflates
 * the layout and passes the root to bind. bind looks up ten children by ID in a fixed order and
 * throws on the first absent one, so a returned instance holds every view. The root must be a
 * RelativeLayout, and getRoot returns it.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.a407.selfserviceandroid.R;

public final class ActivityWhereRuGoingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FloatingActionButton btnSubmit;

  @NonNull
  public final TextInputLayout destinationLayout;

  @NonNull
  public final TextInputLayout entryLayout;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextInputEditText inputDestination;

  @NonNull
  public final TextInputEditText inputEntry;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout warningMessage;

  /**
   * Private, so bind is the only way to build an instance and each field is non-null once set.
   */
  private ActivityWhereRuGoingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButton, @NonNull FloatingActionButton btnSubmit,
      @NonNull TextInputLayout destinationLayout, @NonNull TextInputLayout entryLayout,
      @NonNull TextView errorMessage, @NonNull TextInputEditText inputDestination,
      @NonNull TextInputEditText inputEntry, @NonNull FrameLayout progressBar,
      @NonNull TextView title, @NonNull LinearLayout warningMessage) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnSubmit = btnSubmit;
    this.destinationLayout = destinationLayout;
    this.entryLayout = entryLayout;
    this.errorMessage = errorMessage;
    this.inputDestination = inputDestination;
    this.inputEntry = inputEntry;
    this.progressBar = progressBar;
    this.title = title;
    this.warningMessage = warningMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhereRuGoingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets default layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhereRuGoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attaching is requested, because addView below does
    // the attaching. The parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_where_ru_going, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWhereRuGoingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.back_button;
      // Returns null when no descendant of the root has this ID. If the view found has a different
      // type, the assignment throws ClassCastException instead of reporting a missing view.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      FloatingActionButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.destination_layout;
      TextInputLayout destinationLayout = ViewBindings.findChildViewById(rootView, id);
      if (destinationLayout == null) {
        break missingId;
      }

      id = R.id.entry_layout;
      TextInputLayout entryLayout = ViewBindings.findChildViewById(rootView, id);
      if (entryLayout == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.input_destination;
      TextInputEditText inputDestination = ViewBindings.findChildViewById(rootView, id);
      if (inputDestination == null) {
        break missingId;
      }

      id = R.id.input_entry;
      TextInputEditText inputEntry = ViewBindings.findChildViewById(rootView, id);
      if (inputEntry == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title;
      // If the layout has more than one descendant with this ID, only the first one the search
      // reaches is bound.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.warning_message;
      LinearLayout warningMessage = ViewBindings.findChildViewById(rootView, id);
      if (warningMessage == null) {
        break missingId;
      }

      // The cast runs only after all ten lookups succeed, so a missing view is always reported
      // before a non-RelativeLayout root can raise ClassCastException.
      return new ActivityWhereRuGoingBinding((RelativeLayout) rootView, backButton, btnSubmit,
          destinationLayout, entryLayout, errorMessage, inputDestination, inputEntry, progressBar,
          title, warningMessage);
    }
    // Example: if error_message is absent, the break leaves id at R.id.error_message. The message
    // then ends with the resource name for that ID, of the form package:id/error_message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning null means callers cannot receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

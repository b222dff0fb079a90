/*
 * Wraps the activity_contact_us layout: it inflates the layout, finds thirty views beneath the
 * root by id, and keeps them in public final fields, so screen code can reach the form's inputs,
 * error texts, progress container and buttons without its own lookups. Callers either use inflate,
 * which builds the view tree and passes it to bind, or call bind on a tree that already exists.
 * bind either returns an instance with every field set or throws, naming the first id it could not
 * find, so callers never see a half-filled binding.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.a407.selfserviceandroid.R;

/**
 * Implementing ViewBinding lets generic code handle this class through getRoot alone; all other
 * access goes through the typed fields.
 */
public final class ActivityContactUsBinding implements ViewBinding {
  /**
   * Top of the inflated tree, held privately and exposed through getRoot so the caller can attach
   * it, for example with setContentView.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accountNumberError;

  @NonNull
  public final TextInputLayout accountNumberInputView;

  @NonNull
  public final TextInputEditText accountNumberLabel;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView emailAddressError;

  @NonNull
  public final TextInputLayout emailInputView;

  @NonNull
  public final TextInputEditText emailLabel;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final LinearLayout errorMessageContainer;

  @NonNull
  public final TextView licensePlateNumberError;

  @NonNull
  public final TextInputLayout licensePlateNumberInputView;

  @NonNull
  public final TextInputEditText licensePlateNumberLabel;

  @NonNull
  public final TextView nameError;

  @NonNull
  public final TextInputLayout nameInputView;

  @NonNull
  public final TextInputEditText nameLabel;

  @NonNull
  public final TextView phoneNumberError;

  @NonNull
  public final TextInputLayout phoneNumberInputView;

  @NonNull
  public final TextInputEditText phoneNumberLabel;

  @NonNull
  public final TextView postalCodeError;

  @NonNull
  public final TextInputLayout postalCodeInputView;

  @NonNull
  public final TextInputEditText postalCodeLabel;

  /**
   * Typed as FrameLayout, not ProgressBar, so only container and View methods such as
   * setVisibility are available on it without a cast.
   */
  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final TextView questionError;

  @NonNull
  public final TextInputLayout questionInputView;

  @NonNull
  public final TextInputEditText questionNote;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button sendButton;

  /**
   * Declared as a plain View, so any view type carrying this id satisfies the lookup, and callers
   * get only View methods unless they cast.
   */
  @NonNull
  public final View tollRoadButton;

  @NonNull
  public final TextInputLayout tollRoadInputView;

  @NonNull
  public final TextInputEditText tollRoadLabel;

  /**
   * Only bind calls this constructor. Arguments are positional and many share a type (ten
   * TextInputLayout or TextInputEditText pairs, several TextView), so an argument out of order in
   * bind still compiles but wires a view to the wrong field.
   */
  private ActivityContactUsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accountNumberError, @NonNull TextInputLayout accountNumberInputView,
      @NonNull TextInputEditText accountNumberLabel, @NonNull ImageView backButton,
      @NonNull TextView emailAddressError, @NonNull TextInputLayout emailInputView,
      @NonNull TextInputEditText emailLabel, @NonNull TextView errorMessage,
      @NonNull LinearLayout errorMessageContainer, @NonNull TextView licensePlateNumberError,
      @NonNull TextInputLayout licensePlateNumberInputView,
      @NonNull TextInputEditText licensePlateNumberLabel, @NonNull TextView nameError,
      @NonNull TextInputLayout nameInputView, @NonNull TextInputEditText nameLabel,
      @NonNull TextView phoneNumberError, @NonNull TextInputLayout phoneNumberInputView,
      @NonNull TextInputEditText phoneNumberLabel, @NonNull TextView postalCodeError,
      @NonNull TextInputLayout postalCodeInputView, @NonNull TextInputEditText postalCodeLabel,
      @NonNull FrameLayout progressBar, @NonNull TextView questionError,
      @NonNull TextInputLayout questionInputView, @NonNull TextInputEditText questionNote,
      @NonNull ScrollView scrollView, @NonNull Button sendButton, @NonNull View tollRoadButton,
      @NonNull TextInputLayout tollRoadInputView, @NonNull TextInputEditText tollRoadLabel) {
    // No null checks are made here; the @NonNull guarantee rests on bind refusing to reach this
    // constructor while any lookup returned null.
    this.rootView = rootView;
    this.accountNumberError = accountNumberError;
    this.accountNumberInputView = accountNumberInputView;
    this.accountNumberLabel = accountNumberLabel;
    this.backButton = backButton;
    this.emailAddressError = emailAddressError;
    this.emailInputView = emailInputView;
    this.emailLabel = emailLabel;
    this.errorMessage = errorMessage;
    this.errorMessageContainer = errorMessageContainer;
    this.licensePlateNumberError = licensePlateNumberError;
    this.licensePlateNumberInputView = licensePlateNumberInputView;
    this.licensePlateNumberLabel = licensePlateNumberLabel;
    this.nameError = nameError;
    this.nameInputView = nameInputView;
    this.nameLabel = nameLabel;
    this.phoneNumberError = phoneNumberError;
    this.phoneNumberInputView = phoneNumberInputView;
    this.phoneNumberLabel = phoneNumberLabel;
    this.postalCodeError = postalCodeError;
    this.postalCodeInputView = postalCodeInputView;
    this.postalCodeLabel = postalCodeLabel;
    this.progressBar = progressBar;
    this.questionError = questionError;
    this.questionInputView = questionInputView;
    this.questionNote = questionNote;
    this.scrollView = scrollView;
    this.sendButton = sendButton;
    this.tollRoadButton = tollRoadButton;
    this.tollRoadInputView = tollRoadInputView;
    this.tollRoadLabel = tollRoadLabel;
  }

  /**
   * Narrows the interface's View return to RelativeLayout, which holds only because bind casts the
   * root to that type before construction.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and the caller
    // must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that suit the
    // parent while still returning the layout's own root; with true it would return the parent,
    // and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    // Attaching is done by hand after inflation, so attachToParent true needs a non-null parent or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Routing through bind keeps one lookup path, so inflate fails the same way as a direct bind
    // when the layout lacks a view.
    return bind(root);
  }

  /**
   * Preconditions: rootView must be a RelativeLayout and must contain every id below, searched
   * among its descendants through ViewBindings.findChildViewById.
   */
  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every break skips the return at the end of the block and falls through to the throw, with id
    // still holding the value assigned just before the failed lookup.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so only one missing id is ever
      // reported even when several are absent. A new field needs a step here, a constructor
      // parameter and an argument in the matching position.
      id = R.id.account_number_error;
      // findChildViewById is generic, so the cast to TextView happens at this assignment: a view
      // of the wrong type under this id throws ClassCastException here instead of yielding null.
      TextView accountNumberError = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberError == null) {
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

      id = R.id.email_address_error;
      TextView emailAddressError = ViewBindings.findChildViewById(rootView, id);
      if (emailAddressError == null) {
        break missingId;
      }

      id = R.id.email_input_view;
      TextInputLayout emailInputView = ViewBindings.findChildViewById(rootView, id);
      if (emailInputView == null) {
        break missingId;
      }

      id = R.id.email_label;
      TextInputEditText emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.error_message_container;
      LinearLayout errorMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageContainer == null) {
        break missingId;
      }

      id = R.id.license_plate_number_error;
      TextView licensePlateNumberError = ViewBindings.findChildViewById(rootView, id);
      if (licensePlateNumberError == null) {
        break missingId;
      }

      id = R.id.license_plate_number_input_view;
      TextInputLayout licensePlateNumberInputView = ViewBindings.findChildViewById(rootView, id);
      if (licensePlateNumberInputView == null) {
        break missingId;
      }

      id = R.id.license_plate_number_label;
      TextInputEditText licensePlateNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (licensePlateNumberLabel == null) {
        break missingId;
      }

      id = R.id.name_error;
      TextView nameError = ViewBindings.findChildViewById(rootView, id);
      if (nameError == null) {
        break missingId;
      }

      id = R.id.name_input_view;
      TextInputLayout nameInputView = ViewBindings.findChildViewById(rootView, id);
      if (nameInputView == null) {
        break missingId;
      }

      id = R.id.name_label;
      TextInputEditText nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.phone_number_error;
      TextView phoneNumberError = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberError == null) {
        break missingId;
      }

      id = R.id.phone_number_input_view;
      TextInputLayout phoneNumberInputView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInputView == null) {
        break missingId;
      }

      id = R.id.phone_number_label;
      TextInputEditText phoneNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLabel == null) {
        break missingId;
      }

      id = R.id.postal_code_error;
      TextView postalCodeError = ViewBindings.findChildViewById(rootView, id);
      if (postalCodeError == null) {
        break missingId;
      }

      id = R.id.postal_code_input_view;
      TextInputLayout postalCodeInputView = ViewBindings.findChildViewById(rootView, id);
      if (postalCodeInputView == null) {
        break missingId;
      }

      id = R.id.postal_code_label;
      TextInputEditText postalCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (postalCodeLabel == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.question_error;
      TextView questionError = ViewBindings.findChildViewById(rootView, id);
      if (questionError == null) {
        break missingId;
      }

      id = R.id.question_input_view;
      TextInputLayout questionInputView = ViewBindings.findChildViewById(rootView, id);
      if (questionInputView == null) {
        break missingId;
      }

      id = R.id.question_note;
      TextInputEditText questionNote = ViewBindings.findChildViewById(rootView, id);
      if (questionNote == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.send_button;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.toll_road_button;
      // Unlike the other steps, no narrower type is asked for, so this step can fail only when the
      // id is absent, never on the view's type.
      View tollRoadButton = ViewBindings.findChildViewById(rootView, id);
      if (tollRoadButton == null) {
        break missingId;
      }

      id = R.id.toll_road_input_view;
      TextInputLayout tollRoadInputView = ViewBindings.findChildViewById(rootView, id);
      if (tollRoadInputView == null) {
        break missingId;
      }

      id = R.id.toll_road_label;
      TextInputEditText tollRoadLabel = ViewBindings.findChildViewById(rootView, id);
      if (tollRoadLabel == null) {
        break missingId;
      }

      // Reached only after all thirty lookups succeed. The cast throws ClassCastException if the
      // root is not a RelativeLayout, even when every child was found.
      return new ActivityContactUsBinding((RelativeLayout) rootView, accountNumberError,
          accountNumberInputView, accountNumberLabel, backButton, emailAddressError, emailInputView,
          emailLabel, errorMessage, errorMessageContainer, licensePlateNumberError,
          licensePlateNumberInputView, licensePlateNumberLabel, nameError, nameInputView, nameLabel,
          phoneNumberError, phoneNumberInputView, phoneNumberLabel, postalCodeError,
          postalCodeInputView, postalCodeLabel, progressBar, questionError, questionInputView,
          questionNote, scrollView, sendButton, tollRoadButton, tollRoadInputView, tollRoadLabel);
    }
    // getResourceName gives "package:type/entry". For example, if every lookup through
    // question_note succeeds and scroll_view is absent, id equals R.id.scroll_view and the message
    // ends in "id/scroll_view".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled as NullPointerException, not as a checked or custom exception,
    // so a caller that wants to recover must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

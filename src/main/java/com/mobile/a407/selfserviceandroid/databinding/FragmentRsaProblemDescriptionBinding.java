/*
 * Wraps the fragment_rsa_problem_description layout and holds its root LinearLayout plus a close
 * ImageView, an EditText and a submit TextView. inflate loads the layout without attaching it,
 * adds it to the parent if asked, then calls bind. bind checks each required child in turn and
 * reaches the private constructor only when all of them are found. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.a407.selfserviceandroid.R;

public final class FragmentRsaProblemDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView alertImageClose;

  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayout rsaProblemDescription;

  @NonNull
  public final TextView submit;

  private FragmentRsaProblemDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView alertImageClose, @NonNull EditText editText,
      @NonNull LinearLayout rsaProblemDescription, @NonNull TextView submit) {
    this.rootView = rootView;
    this.alertImageClose = alertImageClose;
    this.editText = editText;
    this.rsaProblemDescription = rsaProblemDescription;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRsaProblemDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRsaProblemDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rsa_problem_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRsaProblemDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id on the view that
    // failed. For example, if alert_image_close is found but editText is not, the message names
    // editText and submit is never searched.
    missingId: {
      id = R.id.alert_image_close;
      ImageView alertImageClose = ViewBindings.findChildViewById(rootView, id);
      if (alertImageClose == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException; the field is the
      // same object as rootView.
      LinearLayout rsaProblemDescription = (LinearLayout) rootView;

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      return new FragmentRsaProblemDescriptionBinding((LinearLayout) rootView, alertImageClose,
          editText, rsaProblemDescription, submit);
    }
    // getResourceName gives the full package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

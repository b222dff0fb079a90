/*
 * Gives typed access to the one message TextView of the fragment_empty_alerts layout under its
 * ConstraintLayout root. The inflate overloads inflate the layout and pass its root to bind, which
 * finds the TextView by id and throws a NullPointerException naming that id if it is absent.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.a407.selfserviceandroid.R;

public final class FragmentEmptyAlertsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMessage;

  private FragmentEmptyAlertsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmptyAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmptyAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so bind receives the layout root; attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_empty_alerts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmptyAlertsBinding bind(@NonNull View rootView) {
    // Set before the lookup so the code after the block can name the id that failed.
    int id;
    // A failed lookup breaks here to the throw; success returns inside the block.
    missingId: {
      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root cast runs only after tv_message is found; a non-ConstraintLayout root then raises
      // ClassCastException.
      return new FragmentEmptyAlertsBinding((ConstraintLayout) rootView, tvMessage);
    }
    // Only tv_message can be missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

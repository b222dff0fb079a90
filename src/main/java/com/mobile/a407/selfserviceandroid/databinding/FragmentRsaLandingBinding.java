/*
 * Wraps the fragment_rsa_landing layout and gives typed access to its root LinearLayout and its
 * btn_get_help_now Button. Both inflate overloads load the layout and pass it to bind. bind looks
 * up the button, casts the root and builds the object through the private constructor. If the
 * button is absent, bind throws a NullPointerException that names the resource, so a holder exists
 * only when every field can be filled.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.a407.selfserviceandroid.R;

public final class FragmentRsaLandingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGetHelpNow;

  @NonNull
  public final LinearLayout rsaLanding;

  private FragmentRsaLandingBinding(@NonNull LinearLayout rootView, @NonNull Button btnGetHelpNow,
      @NonNull LinearLayout rsaLanding) {
    this.rootView = rootView;
    this.btnGetHelpNow = btnGetHelpNow;
    // This is the same object as rootView, exposed under the root's own id.
    this.rsaLanding = rsaLanding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRsaLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRsaLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and attaching happens below so that bind always
    // receives the inflated layout's own root. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_rsa_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRsaLandingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_get_help_now;
      Button btnGetHelpNow = ViewBindings.findChildViewById(rootView, id);
      if (btnGetHelpNow == null) {
        break missingId;
      }

      LinearLayout rsaLanding = (LinearLayout) rootView;

      return new FragmentRsaLandingBinding((LinearLayout) rootView, btnGetHelpNow, rsaLanding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

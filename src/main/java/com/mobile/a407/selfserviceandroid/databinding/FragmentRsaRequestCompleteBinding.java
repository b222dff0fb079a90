/*
 * Wraps the fragment_rsa_request_complete layout and keeps its root RelativeLayout and a done
 * Button. Inflation runs through bind, which finds the button, reuses the root as
 * rsaRequestComplete and calls the private constructor. If done is absent, bind throws a
 * NullPointerException carrying that id's resource name.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.a407.selfserviceandroid.R;

public final class FragmentRsaRequestCompleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button done;

  @NonNull
  public final RelativeLayout rsaRequestComplete;

  private FragmentRsaRequestCompleteBinding(@NonNull RelativeLayout rootView, @NonNull Button done,
      @NonNull RelativeLayout rsaRequestComplete) {
    this.rootView = rootView;
    this.done = done;
    this.rsaRequestComplete = rsaRequestComplete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRsaRequestCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRsaRequestCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent set the root's layout params without attaching it. The
    // explicit addView then attaches only when asked, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_rsa_request_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRsaRequestCompleteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.done;
      Button done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      RelativeLayout rsaRequestComplete = (RelativeLayout) rootView;

      return new FragmentRsaRequestCompleteBinding((RelativeLayout) rootView, done, rsaRequestComplete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This line is reached only after a break, so id always holds done here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_rsa_header layout: a RelativeLayout root, also exposed as rsaHeader, with a
 * ProgressBar and a TextView as required children. inflate creates the tree and passes it to bind.
 * bind casts the root first, then finds the two children in order, and throws a
 * NullPointerException naming the first id that is missing.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.a407.selfserviceandroid.R;

public final class FragmentRsaHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, taken by casting the root in bind.
   */
  @NonNull
  public final RelativeLayout rsaHeader;

  @NonNull
  public final ProgressBar rsaHeaderProgressBar;

  @NonNull
  public final TextView rsaHeaderText;

  /**
   * Private, so instances only come from bind with both children found.
   */
  private FragmentRsaHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rsaHeader, @NonNull ProgressBar rsaHeaderProgressBar,
      @NonNull TextView rsaHeaderText) {
    this.rootView = rootView;
    this.rsaHeader = rsaHeader;
    this.rsaHeaderProgressBar = rsaHeaderProgressBar;
    this.rsaHeaderText = rsaHeaderText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRsaHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRsaHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.fragment_rsa_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRsaHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // even if children are also missing. id is not yet assigned here, but every break follows an
      // assignment, so Java's definite-assignment rule holds after the block.
      RelativeLayout rsaHeader = (RelativeLayout) rootView;

      id = R.id.rsa_header_progress_bar;
      ProgressBar rsaHeaderProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (rsaHeaderProgressBar == null) {
        break missingId;
      }

      id = R.id.rsa_header_text;
      TextView rsaHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (rsaHeaderText == null) {
        break missingId;
      }

      // rootView and rsaHeader both get the same RelativeLayout.
      return new FragmentRsaHeaderBinding((RelativeLayout) rootView, rsaHeader,
          rsaHeaderProgressBar, rsaHeaderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

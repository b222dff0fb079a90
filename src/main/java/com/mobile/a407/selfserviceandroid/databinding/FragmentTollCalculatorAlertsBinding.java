/*
 * Wraps the fragment_toll_calculator_alerts layout, whose root is a FrameLayout exposed both by
 * getRoot and as fragmentContainer. inflate loads it, attaches it to parent when asked and calls
 * bind, which needs no child lookups.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mobile.a407.selfserviceandroid.R;

public final class FragmentTollCalculatorAlertsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  private FragmentTollCalculatorAlertsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    // Both fields point to the same FrameLayout.
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTollCalculatorAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTollCalculatorAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching; a true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.fragment_toll_calculator_alerts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTollCalculatorAlertsBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is the only thing that stops a holder
    // being built with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout fragmentContainer = (FrameLayout) rootView;
    return new FragmentTollCalculatorAlertsBinding((FrameLayout) rootView, fragmentContainer);
  }
}

/*
 * Shows an empty-alerts screen with a message chosen by the caller. The message travels through
 * the fragment's argument Bundle: newInstance stores it under the key "message", onCreate reads it
 * back, and onViewCreated puts it into the tvMessage view. The view binding exists only between
 * onCreateView and onDestroyView, and getBinding may be called only in that window.
 */
package com.mobile.a407.selfserviceandroid.alerts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.StabilityInferred;

import com.mobile.a407.selfserviceandroid.databinding.FragmentEmptyAlertsBinding;
import com.mobile.a407.selfserviceandroid.util.BaseFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
@StabilityInferred(parameters = 0)
public final class EmptyAlertsFragment extends BaseFragment {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param message Message to display.
     * @return A new instance of fragment EmptyAlertsFragment.
     */
    public static final EmptyAlertsFragment newInstance(String message) {
        // Delegates to the companion so that static and companion calls build the fragment the
        // same way.
        return Companion.newInstance(message);
    }

    private String message;

    /**
     * Null whenever no view exists: set in onCreateView and cleared in onDestroyView.
     */
    private FragmentEmptyAlertsBinding _binding;

    private FragmentEmptyAlertsBinding getBinding() {
        FragmentEmptyAlertsBinding fragmentEmptyAlertsBinding = _binding;
        // Throws when called while no view exists, for example from a callback that outlives the
        // view.
        Intrinsics.checkNotNull(fragmentEmptyAlertsBinding);
        return fragmentEmptyAlertsBinding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Arguments survive fragment recreation, so the message is restored here as well.
            // Without arguments it stays null, and the text view then shows empty text.
            message = args.getString("message");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        _binding = FragmentEmptyAlertsBinding.inflate(inflater, container, false);
        FragmentEmptyAlertsBinding fragmentEmptyAlertsBinding = _binding;
        return fragmentEmptyAlertsBinding != null ? fragmentEmptyAlertsBinding.getRoot() : null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the old view hierarchy be collected while the fragment itself
        // stays on the back stack.
        _binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        getBinding().tvMessage.setText(message);
    }

    public static final class Companion {
        private Companion() {
        }

        public final EmptyAlertsFragment newInstance(String message) {
            // A null message is rejected here with an exception rather than being stored.
            Intrinsics.checkNotNullParameter(message, "message");
            EmptyAlertsFragment fragment = new EmptyAlertsFragment();
            Bundle args = new Bundle();
            args.putString("message", message);
            fragment.setArguments(args);
            return fragment;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

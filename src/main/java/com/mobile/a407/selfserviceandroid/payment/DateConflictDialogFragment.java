/*
 * Shows a dialog-styled view whose only action is closing itself: a tap on the surrounding
 * container or on the okay button pops the parent fragment manager's back stack at once. The view
 * binding exists from onCreateView to onDestroyView and is reached through getBinding in between.
 */
package com.mobile.a407.selfserviceandroid.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.StabilityInferred;

import com.mobile.a407.selfserviceandroid.databinding.FragmentDateConflictDialogBinding;
import com.mobile.a407.selfserviceandroid.util.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class DateConflictDialogFragment extends BaseFragment {
    public static final int $stable = 8;
    private FragmentDateConflictDialogBinding _binding;

    /**
     * Throws NullPointerException if called before onCreateView or after onDestroyView, when
     * _binding is null.
     */
    private final FragmentDateConflictDialogBinding getBinding() {
        FragmentDateConflictDialogBinding binding = this._binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    private static final void onViewCreated$lambda$0(DateConflictDialogFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // popBackStackImmediate runs the pop synchronously, so this fragment is removed before the
        // click handler returns; both listeners do the same thing.
        fragment.getParentFragmentManager().popBackStackImmediate();
    }

    private static final void onViewCreated$lambda$1(DateConflictDialogFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getParentFragmentManager().popBackStackImmediate();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentDateConflictDialogBinding binding = FragmentDateConflictDialogBinding.inflate(inflater, container, false);
        this._binding = binding;
        binding = this._binding;
        return binding != null ? binding.getRoot() : null;
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding lets the old view hierarchy be released while the fragment object
        // may still live on in the back stack.
        this._binding = null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentDateConflictDialogBinding binding = this.getBinding();
        binding.container.setOnClickListener(it -> onViewCreated$lambda$0(this, it));
        binding = this.getBinding();
        binding.okayButton.setOnClickListener(it -> onViewCreated$lambda$1(this, it));
    }
}

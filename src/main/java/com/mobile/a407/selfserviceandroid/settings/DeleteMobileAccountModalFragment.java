/*
 * Shows the delete-account modal and reports a tap on its done button to the hosting context,
 * which must implement DeleteMobileAccountModalListener. The listener is captured in onAttach and
 * cleared in onDetach. The view binding lives from onCreateView until onDestroyView. The done
 * button is wired in onViewCreated, and a tap does nothing once the listener is null.
 */
package com.mobile.a407.selfserviceandroid.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mobile.a407.selfserviceandroid.databinding.FragmentDeleteMobileAccountModalBinding;
import com.mobile.a407.selfserviceandroid.util.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class DeleteMobileAccountModalFragment extends BaseFragment {
    public static final int $stable = 8;
    private FragmentDeleteMobileAccountModalBinding _binding;
    private DeleteMobileAccountModalListener listener;

    /**
     * Throws a NullPointerException through checkNotNull if called outside the window from
     * onCreateView to onDestroyView, because _binding is null there.
     */
    private final FragmentDeleteMobileAccountModalBinding getBinding() {
        FragmentDeleteMobileAccountModalBinding fragmentDeleteMobileAccountModalBinding = this._binding;
        Intrinsics.checkNotNull(fragmentDeleteMobileAccountModalBinding);
        return fragmentDeleteMobileAccountModalBinding;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The host context must itself be the listener. Any other context makes the fragment throw
        // a RuntimeException that names it, so the error shows up at attach time rather than on
        // the first tap.
        if (context instanceof DeleteMobileAccountModalListener) {
            this.listener = (DeleteMobileAccountModalListener) context;
            return;
        }
        throw new RuntimeException(context + " must implement DeleteMobileAccountModalListener");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        this._binding = FragmentDeleteMobileAccountModalBinding.inflate(inflater, container, false);
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is dropped once the view is gone so the fragment does not keep holding views
        // it outlives. Any getBinding call after this point throws.
        this._binding = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the host reference here means a tap that arrives after detach reaches no
        // listener.
        this.listener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        getBinding().doneButton.setOnClickListener(view2 -> DeleteMobileAccountModalFragment.onDoneClicked(DeleteMobileAccountModalFragment.this, view2));
    }

    /**
     * Reads the listener at tap time and skips the call when it is null.
     */
    private static void onDoneClicked(DeleteMobileAccountModalFragment fragment, View view) {
        DeleteMobileAccountModalListener deleteMobileAccountModalListener = fragment.listener;
        if (deleteMobileAccountModalListener != null) {
            deleteMobileAccountModalListener.onDone();
        }
    }
}

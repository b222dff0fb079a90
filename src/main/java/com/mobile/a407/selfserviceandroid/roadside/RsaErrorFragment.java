/*
 * Shows one of five roadside-assistance error screens inside a parent fragment and reports the
 * user's choice back to that parent. newInstance puts the chosen ErrorState into the fragment
 * arguments. onCreate reads it back and binds the parent as RsaErrorListener. onViewCreated wires
 * the buttons and fills the title, message and close-button label from that state. Closing an
 * UnableToConnect screen first asks for confirmation and then calls onCancelRsaError, while the
 * other states close directly through onCloseRsaError. The Settings button is shown only for the
 * location-permission and no-internet states, and it opens the system settings screen.
 */
package com.mobile.a407.selfserviceandroid.roadside;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.Fragment;

import com.mobile.a407.selfserviceandroid.R;
import com.mobile.a407.selfserviceandroid.databinding.FragmentRsaErrorBinding;
import com.mobile.a407.selfserviceandroid.util.BaseFragment;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@StabilityInferred(parameters = 0)
public final class RsaErrorFragment extends BaseFragment {
    /**
     * Parent fragment bound in onCreate and cleared in onDetach, so each click handler tests it
     * for null before calling it.
     */
    @org.jetbrains.annotations.Nullable()
    private RsaErrorListener listener;
    /**
     * Read from the arguments in onCreate. It stays null when the fragment was built without
     * arguments, and then no text is replaced.
     */
    @org.jetbrains.annotations.Nullable()
    private ErrorState errorState;
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not keep a destroyed
     * view tree.
     */
    @org.jetbrains.annotations.Nullable()
    private FragmentRsaErrorBinding _binding;
    @org.jetbrains.annotations.NotNull()
    public static final com.mobile.a407.selfserviceandroid.roadside.RsaErrorFragment.Companion Companion = new Companion();
    public static final int $stable = 8;
    /**
     * Bundle key shared by newInstance, which writes the state, and onCreate, which reads it back.
     */
    private static final String ARG_ERROR_STATE = "error_state";
    
    public RsaErrorFragment() {
        super();
    }
    
    // Only valid between onCreateView and onDestroyView.
    private final com.mobile.a407.selfserviceandroid.databinding.FragmentRsaErrorBinding getBinding() {
        return _binding;
    }
    
    /**
     * A fragment with no parent passes null here, and null fails the instanceof test just as a
     * parent without the interface does. Both cases throw RuntimeException during onCreate, before
     * any button can be tapped.
     */
    private final void onAttachToParentFragment(androidx.fragment.app.Fragment childFragment) {
        if (!(childFragment instanceof RsaErrorListener)) {
            throw new RuntimeException(childFragment + " must implement RsaErrorFragment");
        }
        listener = (RsaErrorListener) childFragment;
    }
    
    /**
     * Maps each state to a title, a message, a close-button label and the visibility of the
     * Settings row. For example, NoLocationPermission sets the help-us-find-you texts, labels the
     * button Done and shows Settings. It needs a live binding and a non-null state, because
     * switching on null throws.
     */
    private final void showErrorStateMessage(com.mobile.a407.selfserviceandroid.roadside.RsaErrorFragment.ErrorState errorState) {
        switch (errorState) {
            case UnableToConnect:
                getBinding().errorTitle.setText(getString(R.string.unable_to_connect));
                getBinding().errorMessage.setText(getString(R.string.unable_to_connect_message));
                getBinding().close.setText(getString(R.string.cancel));
                hideSettingButton();
                break;
            case RequestCancelled:
                getBinding().errorTitle.setText(getString(R.string.request_cancelled));
                getBinding().errorMessage.setText(getString(R.string.request_cancelled_message));
                getBinding().close.setText(getString(R.string.ok));
                hideSettingButton();
                break;
            case OutOfServiceArea:
                getBinding().errorTitle.setText(getString(R.string.out_of_service_area));
                getBinding().errorMessage.setText(getString(R.string.out_of_service_area_message));
                getBinding().close.setText(getString(R.string.ok));
                hideSettingButton();
                break;
            case NoLocationPermission:
                getBinding().errorTitle.setText(getString(R.string.help_us_find_you));
                getBinding().errorMessage.setText(getString(R.string.help_us_find_you_message));
                getBinding().close.setText(getString(R.string.done));
                showSettingButton();
                break;
            case NoInternetConnection:
                getBinding().errorTitle.setText(getString(R.string.no_internet_connection));
                getBinding().errorMessage.setText(getString(R.string.no_internet_connection_message));
                getBinding().close.setText(getString(R.string.done));
                showSettingButton();
                break;
            // Each of the five ErrorState values has its own case, so none of them reaches this
            // branch.
            default:
                break;
        }
    }
    
    /**
     * The divider and the Settings button always change visibility together in this class.
     */
    private final void showSettingButton() {
        getBinding().divider.setVisibility(View.VISIBLE);
        getBinding().settings.setVisibility(View.VISIBLE);
    }
    
    private final void hideSettingButton() {
        getBinding().divider.setVisibility(View.GONE);
        getBinding().settings.setVisibility(View.GONE);
    }
    
    @java.lang.Override()
    public void onCreate(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading the state from the arguments lets it survive re-creation, because the framework
        // restores a fragment's arguments, while the field set in newInstance is lost with the old
        // instance.
        Bundle args = getArguments();
        if (args != null && args.containsKey(ARG_ERROR_STATE)) {
            errorState = (ErrorState) args.getSerializable(ARG_ERROR_STATE);
        }
        // Binding here makes the parent check run before any view exists.
        onAttachToParentFragment(getParentFragment());
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.Nullable()
    public android.view.View onCreateView(@org.jetbrains.annotations.NotNull()
    android.view.LayoutInflater inflater, @org.jetbrains.annotations.Nullable()
    android.view.ViewGroup container, @org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        FragmentRsaErrorBinding binding = FragmentRsaErrorBinding.inflate(inflater, container, false);
        _binding = binding;
        return binding != null ? binding.getRoot() : null;
    }
    
    @java.lang.Override()
    public void onDestroyView() {
        super.onDestroyView();
        _binding = null;
    }
    
    @java.lang.Override()
    public void onDetach() {
        super.onDetach();
        listener = null;
    }
    
    @java.lang.Override()
    public void onViewCreated(@org.jetbrains.annotations.NotNull()
    android.view.View view, @org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Consumes touches so they don't pass through to views below.
        getBinding().rsaError.setOnClickListener(clickedView -> {
        });
        // Only UnableToConnect asks for confirmation. Yes calls onCancelRsaError, and No has a
        // null handler, so it only dismisses the dialog.
        getBinding().close.setOnClickListener(clickedView -> {
            if (errorState == ErrorState.UnableToConnect) {
                new AlertDialog.Builder(getActivity()).setTitle(R.string.cancel_assistance_title)
                        .setMessage(R.string.cancel_assistance_message).setNegativeButton(R.string.no, null)
                        .setPositiveButton(R.string.yes, (dialog, which) -> {
                            if (listener != null) {
                                listener.onCancelRsaError();
                            }
                        }).show();
            } else {
                if (listener != null) {
                    listener.onCloseRsaError();
                }
            }
        });
        // Starts the device's general settings screen through the standard settings intent action,
        // with request code 0.
        getBinding().settings.setOnClickListener(clickedView ->
                startActivityForResult(new Intent("android.settings.SETTINGS"), 0));
        // errorState comes only from newInstance and its arguments. A fragment built with the no-argument constructor
        // keeps the layout's default texts.
        if (errorState != null) {
            showErrorStateMessage(errorState);
        }
    }
    
    /**
     * Static entry point that delegates to Companion.newInstance, so Java callers can skip the
     * companion object.
     */
    @org.jetbrains.annotations.NotNull()
    public static final androidx.fragment.app.Fragment newInstance(@org.jetbrains.annotations.NotNull()
    com.mobile.a407.selfserviceandroid.roadside.RsaErrorFragment.ErrorState errorState) {
        return Companion.newInstance(errorState);
    }
    
    public static final class Companion {
        
        private Companion() {
            super();
        }
        
        @org.jetbrains.annotations.NotNull()
        public final androidx.fragment.app.Fragment newInstance(@org.jetbrains.annotations.NotNull()
        com.mobile.a407.selfserviceandroid.roadside.RsaErrorFragment.ErrorState errorStateValue) {
            RsaErrorFragment fragment = new RsaErrorFragment();
            // The state is stored on the instance and in its arguments before it is returned.
            fragment.errorState = errorStateValue;
            Bundle args = new Bundle();
            args.putSerializable(ARG_ERROR_STATE, errorStateValue);
            fragment.setArguments(args);
            return fragment;
        }
    }
    
    /**
     * The screens this fragment can show. Each value selects one branch of showErrorStateMessage
     * and travels through the arguments Bundle as a Serializable, which every Java enum is.
     */
    public enum ErrorState {
        UnableToConnect,
        RequestCancelled,
        OutOfServiceArea,
        NoLocationPermission,
        NoInternetConnection;
        
        /**
         * Built once from values(), so getEntries returns the same immutable list on every call
         * instead of a fresh array copy.
         */
        private static final EnumEntries<ErrorState> ENTRIES = EnumEntriesKt.enumEntries(values());
        
        @org.jetbrains.annotations.NotNull()
        public static kotlin.enums.EnumEntries<com.mobile.a407.selfserviceandroid.roadside.RsaErrorFragment.ErrorState> getEntries() {
            return ENTRIES;
        }
    }
    
    /**
     * Implemented by the parent fragment. onCloseRsaError signals a plain dismissal, and
     * onCancelRsaError signals that the user confirmed cancelling on the UnableToConnect screen.
     */
    public interface RsaErrorListener {
        
        public abstract void onCloseRsaError();
        
        public abstract void onCancelRsaError();
    }
}

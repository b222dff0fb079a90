/*
 * Collects a free-text problem description for a roadside request and hands it to the parent
 * fragment. onCreate binds the parent as RsaProblemDescriptionListener. The submit button trims
 * the entered text, then either warns that it is empty or passes it to
 * onSubmitRsaProblemDescription. The close image calls onCloseRsaProblemDescription. The listener
 * lives from onCreate to onDetach, and the binding from onCreateView to onDestroyView.
 */
package com.mobile.a407.selfserviceandroid.roadside;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.Fragment;

import com.mobile.a407.selfserviceandroid.R;
import com.mobile.a407.selfserviceandroid.databinding.FragmentRsaProblemDescriptionBinding;
import com.mobile.a407.selfserviceandroid.util.BaseFragment;

import kotlin.text.StringsKt;

@StabilityInferred(parameters = 0)
public final class RsaProblemDescriptionFragment extends BaseFragment {
    /**
     * Null before onCreate and after onDetach, so each click handler checks it before calling.
     */
    @org.jetbrains.annotations.Nullable()
    private RsaProblemDescriptionListener listener;
    @org.jetbrains.annotations.Nullable()
    private FragmentRsaProblemDescriptionBinding _binding;
    @org.jetbrains.annotations.NotNull()
    public static final Companion Companion = new Companion();
    public static final int $stable = 8;
    
    public RsaProblemDescriptionFragment() {
        super();
    }
    
    // Only valid between onCreateView and onDestroyView.
    private final FragmentRsaProblemDescriptionBinding getBinding() {
        return _binding;
    }
    
    /**
     * A null parent or a parent without the interface fails the instanceof test and throws
     * RuntimeException during onCreate.
     */
    private final void onAttachToParentFragment(Fragment childFragment) {
        if (!(childFragment instanceof RsaProblemDescriptionListener)) {
            throw new RuntimeException(childFragment + " must implement RsaProblemDescriptionListener");
        }
        listener = (RsaProblemDescriptionListener) childFragment;
    }
    
    @Override
    public void onCreate(@Nullable
    Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onAttachToParentFragment(getParentFragment());
    }
    
    @Nullable
    @Override
    public View onCreateView(@NonNull
    LayoutInflater inflater, @Nullable
    ViewGroup container, @Nullable
    Bundle savedInstanceState) {
        FragmentRsaProblemDescriptionBinding binding = FragmentRsaProblemDescriptionBinding.inflate(inflater, container,
                false);
        _binding = binding;
        return binding != null ? binding.getRoot() : null;
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _binding = null;
    }
    
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }
    
    @Override
    public void onViewCreated(@NonNull
    View view, @Nullable
    Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Consumes touches so they don't pass through to views below.
        getBinding().rsaProblemDescription.setOnClickListener(clickedView -> {
        });
        // Closing passes nothing about the typed text to the parent.
        getBinding().alertImageClose.setOnClickListener(clickedView -> {
            if (listener != null) {
                listener.onCloseRsaProblemDescription();
            }
        });
        getBinding().submit.setOnClickListener(clickedView -> {
            // Kotlin trim strips leading and trailing whitespace and keeps interior spaces, so "
            // flat tyre \n" becomes "flat tyre".
            String description = StringsKt.trim((CharSequence) getBinding().editText.getText().toString()).toString();
            // A whitespace-only entry trims to length 0 and shows the warning instead of
            // submitting. OK has a null handler, so it only dismisses the dialog and leaves the
            // typed text in the field.
            if (description.length() == 0) {
                new AlertDialog.Builder(getActivity()).setMessage(getString(R.string.empty_note_warning))
                        .setPositiveButton(getString(R.string.ok), null).show();
            } else {
                if (listener != null) {
                    // The listener only ever receives a trimmed, non-empty string, which matches
                    // the NotNull parameter.
                    listener.onSubmitRsaProblemDescription(description);
                }
            }
        });
    }
    
    /**
     * Static shortcut to Companion.newInstance. No arguments are set, since the description is
     * read from the field at submit time.
     */
    @org.jetbrains.annotations.NotNull()
    public static final com.mobile.a407.selfserviceandroid.roadside.RsaProblemDescriptionFragment newInstance() {
        return Companion.newInstance();
    }
    
    public static final class Companion {
        
        private Companion() {
            super();
        }
        
        @org.jetbrains.annotations.NotNull()
        public final com.mobile.a407.selfserviceandroid.roadside.RsaProblemDescriptionFragment newInstance() {
            return new RsaProblemDescriptionFragment();
        }
    }
    
    /**
     * Parent-side callbacks. Submit carries the trimmed description, and close carries nothing.
     */
    public interface RsaProblemDescriptionListener {
        
        public abstract void onSubmitRsaProblemDescription(@org.jetbrains.annotations.NotNull()
        java.lang.String description);
        
        public abstract void onCloseRsaProblemDescription();
    }
}

/*
 * Shows the roadside request-complete screen and tells the parent fragment when the user taps
 * Done. onCreate binds the parent as RsaRequestCompleteListener, which stays set until onDetach.
 * onViewCreated wires the Done button to onDoneRsaRequestComplete, and the view binding is held
 * only from onCreateView to onDestroyView.
 */
package com.mobile.a407.selfserviceandroid.roadside;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.Fragment;

import com.mobile.a407.selfserviceandroid.databinding.FragmentRsaRequestCompleteBinding;
import com.mobile.a407.selfserviceandroid.util.BaseFragment;

@StabilityInferred(parameters = 0)
public final class RsaRequestCompleteFragment extends BaseFragment {
    /**
     * Null before onCreate and after onDetach, so the Done handler checks it before calling.
     */
    @org.jetbrains.annotations.Nullable()
    private RsaRequestCompleteListener listener;
    @org.jetbrains.annotations.Nullable()
    private FragmentRsaRequestCompleteBinding _binding;
    @org.jetbrains.annotations.NotNull()
    public static final Companion Companion = new Companion();
    public static final int $stable = 8;
    
    public RsaRequestCompleteFragment() {
        super();
    }
    
    // Only valid between onCreateView and onDestroyView.
    private final FragmentRsaRequestCompleteBinding getBinding() {
        return _binding;
    }
    
    /**
     * A fragment with no parent passes null, which fails the instanceof test like a parent without
     * the interface. Either case throws RuntimeException during onCreate.
     */
    private final void onAttachToParentFragment(Fragment childFragment) {
        if (!(childFragment instanceof RsaRequestCompleteListener)) {
            throw new RuntimeException(childFragment + " must implement RsaRequestCompleteListener");
        }
        listener = (RsaRequestCompleteListener) childFragment;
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
        FragmentRsaRequestCompleteBinding binding = FragmentRsaRequestCompleteBinding.inflate(inflater, container, false);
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
        getBinding().rsaRequestComplete.setOnClickListener(clickedView -> {
        });
        // Done only forwards the tap. Any navigation after it is left to the parent.
        getBinding().done.setOnClickListener(clickedView -> {
            if (listener != null) {
                listener.onDoneRsaRequestComplete();
            }
        });
    }
    
    /**
     * Static shortcut to Companion.newInstance. The screen needs no arguments.
     */
    @org.jetbrains.annotations.NotNull()
    public static final com.mobile.a407.selfserviceandroid.roadside.RsaRequestCompleteFragment newInstance() {
        return Companion.newInstance();
    }
    
    public static final class Companion {
        
        private Companion() {
            super();
        }
        
        @org.jetbrains.annotations.NotNull()
        public final com.mobile.a407.selfserviceandroid.roadside.RsaRequestCompleteFragment newInstance() {
            return new RsaRequestCompleteFragment();
        }
    }
    
    /**
     * Must be implemented by the parent fragment, because the lookup uses getParentFragment and
     * not the activity.
     */
    public interface RsaRequestCompleteListener {
        
        public abstract void onDoneRsaRequestComplete();
    }
}

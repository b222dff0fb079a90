/*
 * Shows the roadside-assistance landing screen, whose one action, Get Help Now, is reported to the
 * parent fragment. onCreate requires the parent to implement RsaLandingListener and keeps it until
 * onDetach. The view binding lives only from onCreateView to onDestroyView, and each onResume
 * records a screen view named Roadside.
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

import com.mobile.a407.selfserviceandroid.analytics.GoogleAnalyticsManager;
import com.mobile.a407.selfserviceandroid.databinding.FragmentRsaLandingBinding;
import com.mobile.a407.selfserviceandroid.util.BaseFragment;

@StabilityInferred(parameters = 0)
public final class RsaLandingFragment extends BaseFragment {
    /**
     * Null before onCreate and after onDetach, which is why the click handler checks it first.
     */
    @org.jetbrains.annotations.Nullable()
    private RsaLandingListener listener;
    @org.jetbrains.annotations.Nullable()
    private FragmentRsaLandingBinding _binding;
    @org.jetbrains.annotations.NotNull()
    public static final Companion Companion = new Companion();
    public static final int $stable = 8;
    
    public RsaLandingFragment() {
        super();
    }
    
    // Only valid between onCreateView and onDestroyView.
    private final FragmentRsaLandingBinding getBinding() {
        return _binding;
    }
    
    /**
     * A missing parent gives null, and a parent without the interface fails the instanceof test.
     * Both cases throw RuntimeException in onCreate.
     */
    private final void onAttachToParentFragment(Fragment childFragment) {
        if (!(childFragment instanceof RsaLandingListener)) {
            throw new RuntimeException(childFragment + " must implement RsaLandingListener");
        }
        listener = (RsaLandingListener) childFragment;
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
        FragmentRsaLandingBinding binding = FragmentRsaLandingBinding.inflate(inflater, container, false);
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
        getBinding().rsaLanding.setOnClickListener(clickedView -> {
        });
        // Forwards the tap to the parent. This fragment takes no other action on Get Help Now.
        getBinding().btnGetHelpNow.setOnClickListener(clickedView -> {
            if (listener != null) {
                listener.onGetHelpNowRsaLanding();
            }
        });
    }
    
    /**
     * Static shortcut to Companion.newInstance. No arguments are set because the screen carries no
     * state of its own.
     */
    @org.jetbrains.annotations.NotNull()
    public static final com.mobile.a407.selfserviceandroid.roadside.RsaLandingFragment newInstance() {
        return Companion.newInstance();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen from another one logs another view.
        GoogleAnalyticsManager.INSTANCE.trackScreenView("Roadside");
    }
    
    public static final class Companion {
        
        private Companion() {
            super();
        }
        
        @org.jetbrains.annotations.NotNull()
        public final com.mobile.a407.selfserviceandroid.roadside.RsaLandingFragment newInstance() {
            return new RsaLandingFragment();
        }
    }
    
    /**
     * Must be implemented by the parent fragment rather than the activity, since the lookup uses
     * getParentFragment.
     */
    public interface RsaLandingListener {
        
        public abstract void onGetHelpNowRsaLanding();
    }
}

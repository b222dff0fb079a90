/*
 * Shows a roadside-assistance status banner whose text and visibility follow events from the
 * default EventBus. Event handlers update headerText and hasRsaStatus, and the host toggles
 * isVisibleTab through setVisible. Each path ends in updateView, which copies that state onto the
 * banner when a view exists. The subscription lasts from onCreate to onDestroy, so events that
 * arrive while no view exists are kept in the fields and applied when onViewCreated runs.
 */
package com.mobile.a407.selfserviceandroid.roadside;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.StabilityInferred;

import com.mobile.a407.selfserviceandroid.R;
import com.mobile.a407.selfserviceandroid.databinding.FragmentRsaHeaderBinding;
import com.mobile.a407.selfserviceandroid.messages.RsaMessageEvent;
import com.mobile.a407.selfserviceandroid.messages.RsaUnitRouteMessageEvent;
import com.mobile.a407.selfserviceandroid.util.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

@StabilityInferred(parameters = 0)
public final class RsaHeaderFragment extends BaseFragment {
    @org.jetbrains.annotations.Nullable()
    private FragmentRsaHeaderBinding _binding;
    /**
     * Set by the host through setVisible. The banner shows only when both this and hasRsaStatus
     * are true.
     */
    private boolean isVisibleTab;
    /**
     * Becomes true on any active-request event and false again on the completed-or-cancelled
     * event.
     */
    private boolean hasRsaStatus;
    /**
     * Last banner text. It stays null until a status event sets it and is kept even after
     * hasRsaStatus turns false.
     */
    private String headerText;
    public static final int $stable = 8;
    
    public RsaHeaderFragment() {
        super();
    }
    
    // Only valid between onCreateView and onDestroyView.
    private final com.mobile.a407.selfserviceandroid.databinding.FragmentRsaHeaderBinding getBinding() {
        return _binding;
    }
    
    @java.lang.Override()
    public void onCreate(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate instead of onViewCreated keeps status events flowing while the
        // view is rebuilt. The matching unregister in onDestroy stops the bus from holding the
        // fragment.
        EventBus.getDefault().register(this);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.Nullable()
    public android.view.View onCreateView(@org.jetbrains.annotations.NotNull()
    android.view.LayoutInflater inflater, @org.jetbrains.annotations.Nullable()
    android.view.ViewGroup container, @org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        FragmentRsaHeaderBinding binding = FragmentRsaHeaderBinding.inflate(inflater, container, false);
        _binding = binding;
        return binding != null ? binding.getRoot() : null;
    }
    
    @java.lang.Override()
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    
    @java.lang.Override()
    public void onDestroyView() {
        super.onDestroyView();
        _binding = null;
    }
    
    @java.lang.Override()
    public void onViewCreated(@org.jetbrains.annotations.NotNull()
    android.view.View view, @org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateView();
    }
    
    public final void setVisible(boolean isVisibleTab) {
        this.isVisibleTab = isVisibleTab;
        updateView();
    }
    
    /**
     * Callable at any point in the lifecycle: with no binding it returns early and leaves the
     * fields for the next onViewCreated. For example, setVisible(true) before any status event
     * leaves hasRsaStatus false, so the banner stays GONE.
     */
    private final void updateView() {
        FragmentRsaHeaderBinding binding = getBinding();
        if (binding == null) {
            return;
        }
        // A null headerText leaves whatever text the layout or an earlier update set.
        if (headerText != null) {
            binding.rsaHeaderText.setText(headerText);
        }
        binding.rsaHeader.setVisibility(isVisibleTab && hasRsaStatus ? View.VISIBLE : View.GONE);
    }
    
    /**
     * Delivered on the main thread, so the handler may touch views directly. An unknown message
     * changes no field but still refreshes the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRsaMessageEvent(@org.jetbrains.annotations.NotNull()
    com.mobile.a407.selfserviceandroid.messages.RsaMessageEvent event) {
        switch (event.getMessage()) {
            case "notification_roadside_assist_not_acknowledged":
                hasRsaStatus = true;
                headerText = getString(R.string.rsa_header_not_acknowledged);
                break;
            case "notification_roadside_assist_acknowledged":
                hasRsaStatus = true;
                headerText = getString(R.string.rsa_header_acknowledged);
                break;
            // Hides the banner without clearing headerText.
            case "notification_roadside_assist_completed_cancelled":
                hasRsaStatus = false;
                break;
            case "notification_roadside_assist_submitted":
                hasRsaStatus = true;
                headerText = getString(R.string.rsa_header_submitted);
                break;
            case "notification_roadside_assist_unit_dispatched":
                hasRsaStatus = true;
                headerText = getString(R.string.rsa_header_dispatched);
                break;
            case "notification_roadside_assist_unit_timeout":
                hasRsaStatus = true;
                headerText = getString(R.string.rsa_header_unit_timeout);
                break;
            default:
                break;
        }
        updateView();
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRsaUnitRouteMessageEvent(@org.jetbrains.annotations.NotNull()
    com.mobile.a407.selfserviceandroid.messages.RsaUnitRouteMessageEvent event) throws JSONException {
        // Reads legs[0].duration.text from the route response, so {"legs":[{"duration":{"text":"12
        // mins"}}]} yields "12 mins", which is formatted into the arriving-in string. A missing
        // key or an empty legs array throws JSONException before any field changes, so the banner
        // stays as it was.
        if ("notification_roadside_assist_unit_route".equals(event.getMessage())) {
            String duration = event.getResponse().getJSONArray("legs").getJSONObject(0).getJSONObject("duration")
                    .getString("text");
            headerText = getString(R.string.rsa_header_arriving_in, duration);
            hasRsaStatus = true;
            updateView();
        }
    }
}

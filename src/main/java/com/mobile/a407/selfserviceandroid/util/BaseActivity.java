/*
 * Keeps each subclass subscribed to the default EventBus while it is started and opens the
 * maintenance alert screen when a ServiceUnavailableEvent arrives. Registration happens in onStart
 * and removal in onStop, unless a subclass calls setUnregisterEventBusOnStop(false), which leaves
 * onDestroy to unregister. Each resume also records a screen view under the concrete subclass's
 * simple name and calls the review manager with this activity.
 */
package com.mobile.a407.selfserviceandroid.util;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.internal.StabilityInferred;

import com.mobile.a407.selfserviceandroid.analytics.GoogleAnalyticsManager;
import com.mobile.a407.selfserviceandroid.messages.ServiceUnavailableEvent;
import com.mobile.a407.selfserviceandroid.onboarding.MaintenanceAlertActivity;
import com.mobile.a407.selfserviceandroid.review.AppReviewManager;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
@StabilityInferred(parameters = 0)
public abstract class BaseActivity extends AppCompatActivity {

    private final String TAG = "BaseActivity";
    /**
     * When false, the activity stays registered while stopped, so it keeps receiving posted events
     * until onDestroy.
     */
    private boolean unregisterEventBusOnStop = true;

    public final String getTAG() {
        return this.TAG;
    }

    public final boolean getUnregisterEventBusOnStop() {
        return this.unregisterEventBusOnStop;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregister if activity is destroyed for some reason
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the runtime class, so each subclass is reported as its own screen name.
        GoogleAnalyticsManager.INSTANCE.trackScreenView(this.getClass().getSimpleName());
        AppReviewManager.INSTANCE.launchReview(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onServiceUnavailable(ServiceUnavailableEvent event) {
        // EventBus calls this on the main thread for each event posted while the activity is
        // registered, and each call starts the alert activity again.
        startActivity(new Intent(this, MaintenanceAlertActivity.class));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Register to EventBus if not registered
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // If a subclass cleared this flag, the registration survives a stop, and the isRegistered
        // check in onStart then stops EventBus from rejecting a second registration.
        if (unregisterEventBusOnStop) {
            // Unregister from EventBus only if it's registered
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
    }

    public final void setUnregisterEventBusOnStop(boolean unregisterEventBusOnStop) {
        this.unregisterEventBusOnStop = unregisterEventBusOnStop;
    }
}

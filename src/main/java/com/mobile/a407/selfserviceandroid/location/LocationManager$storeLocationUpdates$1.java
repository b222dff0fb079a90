package com.mobile.a407.selfserviceandroid.location;

import com.mobile.a407.selfserviceandroid.model.DataModelManager;
import com.mobile.a407.selfserviceandroid.network.GenericApiListener;

import unnamed.NoArgCallback;
import unnamed.kh1;

/**
 * Forwards completion to the caller and clears the location cache only when the post succeeds.
 */
public final class LocationManager$storeLocationUpdates$1 extends GenericApiListener<Object> {
    public final NoArgCallback<kh1> onFinish;

    public LocationManager$storeLocationUpdates$1(NoArgCallback<kh1> onFinish) {
        this.onFinish = onFinish;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
        // The caller's onFinish is invoked from this callback, whatever the outcome.
        this.onFinish.invoke();
    }

    @Override
    public void onSuccess(Object data) {
        // The cache is cleared only here. A failure or cancel keeps the cached points for the next
        // storeLocationUpdates call.
        DataModelManager.INSTANCE.clearCachedLocations();
        String TAG = LocationManager.TAG;
    }

    @Override
    public void onFailure(String error) {
        String TAG = LocationManager.TAG;
    }

    @Override
    public void onCancelled() {
    }
}

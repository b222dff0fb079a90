/*
 * Listener for the device-location post. A success clears the cached locations that the post
 * carried, and finish runs the caller's onFinish callback. Start and cancel do nothing.
 */
package com.mobile.a407.selfserviceandroid.location;

import com.mobile.a407.selfserviceandroid.model.DataModelManager;
import com.mobile.a407.selfserviceandroid.network.GenericApiListener;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
public final class LocationManager$storeLocationUpdates$1 extends GenericApiListener<Object> {
    public final Function0<Unit> onFinish;

    public LocationManager$storeLocationUpdates$1(Function0<Unit> onFinish) {
        this.onFinish = onFinish;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
        this.onFinish.invoke();
    }

    @Override
    public void onSuccess(Object data) {
        DataModelManager.INSTANCE.clearCachedLocations();
        String TAG = LocationManager.TAG;
    }

    @Override
    public void onFailure(String error) {
        // A failure leaves the cache intact, so those points are posted again with the next batch.
        String TAG = LocationManager.TAG;
    }

    @Override
    public void onCancelled() {
    }
}

/*
 * Asks the backend to drop the push registration for the given device ARN, then clears the ARN
 * stored locally. The request carries the argument passed in, but the local removal clears
 * whatever DataModelManager holds, independent of that argument. Only onFinish reaches the caller,
 * so the callback signals completion, not outcome.
 */
package com.mobile.a407.selfserviceandroid.settings.delete_account.domain;

import androidx.compose.runtime.internal.StabilityInferred;

import com.mobile.a407.selfserviceandroid.AWSServicesManager;
import com.mobile.a407.selfserviceandroid.model.DataModelManager;
import com.mobile.a407.selfserviceandroid.network.GenericApiListener;
import com.mobile.a407.selfserviceandroid.services.model.DeviceRegistrationDeleteRequest;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
@StabilityInferred(parameters = 0)
public final class UnregisterDevicePushTokenUseCase {
    public static final int $stable = 8;
    private final AWSServicesManager awsServicesManager;
    private final DataModelManager dataModelManager;

    public UnregisterDevicePushTokenUseCase(AWSServicesManager awsServicesManager, DataModelManager dataModelManager) {
        this.awsServicesManager = awsServicesManager;
        this.dataModelManager = dataModelManager;
    }

    public final void execute(String deviceArn, Function0<Unit> callback) {
        DeviceRegistrationDeleteRequest request = new DeviceRegistrationDeleteRequest();
        request.setDeviceArn(deviceArn);
        awsServicesManager.unregisterDevicePushToken(request, new GenericApiListener<Object>() {
            // The stored ARN is dropped whether or not the backend call succeeds
            @Override
            public void onFailure(String message) {
                dataModelManager.removeDeviceArn();
            }

            @Override
            public void onFinish() {
                // The callback takes no arguments, so the caller cannot tell success from failure;
                // by then the stored ARN is already gone in both cases.
                callback.invoke();
            }

            @Override
            public void onSuccess(Object result) {
                dataModelManager.removeDeviceArn();
            }

            // A cancelled request neither removes the stored ARN nor, unless onFinish also fires,
            // notifies the caller.
            @Override
            public void onCancelled() {}

            @Override
            public void onStart() {}
        });
    }
}

/*
 * Fetches the device's Firebase Cloud Messaging token and registers it with the backend, then
 * stores the device ARN that comes back. onHandleIntent only starts the token request; the
 * completion listener runs later and passes a token to registerDevice only on success.
 * registerDevice sends a request marked as device type "Android" through AWSServicesManager, and
 * only the success callback changes any state, by saving the ARN through DataModelManager.
 */
package com.mobile.a407.selfserviceandroid.network;

import android.app.IntentService;
import android.content.Intent;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.firebase.messaging.FirebaseMessaging;
import com.mobile.a407.selfserviceandroid.AWSServicesManager;
import com.mobile.a407.selfserviceandroid.model.DataModelManager;
import com.mobile.a407.selfserviceandroid.services.model.DeviceRegistrationPostRequest;
import com.mobile.a407.selfserviceandroid.services.model.DeviceRegistrationPostResponse;

@StabilityInferred(parameters = 1)
public final class MessagingIntentService extends IntentService {
    private static final String TAG = "MessagingIntentService";
    public static final Companion Companion = new Companion();
    public static final int $stable = 0;

    public MessagingIntentService() {
        // IntentService uses this name for its worker thread.
        super("MessagingIntentService");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        try {
            // getToken is asynchronous, so onHandleIntent returns before the token arrives and
            // registration happens inside the listener.
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                // The result is read only from a successful task; on failure no registration is
                // attempted.
                if (task.isSuccessful()) {
                    String token = task.getResult();
                    registerDevice(token);
                } else {
                    new StringBuilder().append("Fetching FCM registration token failed: ").append(task.getException());
                }
            });
        } catch (Exception e) {
            new StringBuilder().append("Fetching FCM registration token failed: ").append(e);
        }
    }

    /**
     * The request carries the fixed device type "Android" plus the token, which may be whatever
     * the task returned.
     */
    private final void registerDevice(String token) {
        DeviceRegistrationPostRequest request = new DeviceRegistrationPostRequest();
        request.setDeviceType("Android");
        request.setToken(token);
        AWSServicesManager.INSTANCE.registerDevice(request, new GenericApiListener<DeviceRegistrationPostResponse>() {
            @Override
            public void onFailure(String message) {
                new StringBuilder().append("registerUserDevice: onFailure(): ").append(message);
            }

            @Override
            public void onSuccess(DeviceRegistrationPostResponse response) {
                // A null response saves a null ARN rather than skipping the save.
                DataModelManager.INSTANCE.saveDeviceArn(response != null ? response.getDeviceArn() : null);
            }

            @Override
            public void onCancelled() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onStart() {
            }
        });
    }

    public static final class Companion {

        private Companion() {
            super();
        }
    }
}

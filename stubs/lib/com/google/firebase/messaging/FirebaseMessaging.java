// Stand-in for Firebase Cloud Messaging's client (com.google.firebase.messaging.FirebaseMessaging), a
// service that can't be reached here: the device's push token is a random one made once per run.
// Messages reach the app's FirebaseMessagingService the way the system hands them over.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private final String token = UUID.randomUUID().toString();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}

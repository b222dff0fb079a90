/*
 * Deletes the current user's account through AWSServicesManager.usersUseridDelete and maps the
 * listener's callbacks onto the three functions passed to execute. Success records the analytics
 * event before notifying the caller. Failure always passes a non-null message. onStart and
 * onCancelled are ignored, so a cancelled request reaches the caller only through onFinish, if the
 * manager sends it.
 */
package com.mobile.a407.selfserviceandroid.settings.delete_account.domain;

import androidx.compose.runtime.internal.StabilityInferred;

import com.mobile.a407.selfserviceandroid.AWSServicesManager;
import com.mobile.a407.selfserviceandroid.analytics.GoogleAnalyticsManager;
import com.mobile.a407.selfserviceandroid.network.GenericApiListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
@StabilityInferred(parameters = 0)
public final class DeleteUserUseCase {
    public static final int $stable = 8;
    private final AWSServicesManager awsServicesManager;
    private final GoogleAnalyticsManager googleAnalyticsManager;

    public DeleteUserUseCase(AWSServicesManager awsServicesManager, GoogleAnalyticsManager googleAnalyticsManager) {
        this.awsServicesManager = awsServicesManager;
        this.googleAnalyticsManager = googleAnalyticsManager;
    }

    public final void execute(Function0<Unit> onSuccess, Function1<? super String, Unit> onFailure, Function0<Unit> onFinish) {
        awsServicesManager.usersUseridDelete(new GenericApiListener<Object>() {
            @Override
            public void onSuccess(Object result) {
                // Tracking happens before onSuccess runs, so the event is recorded even if the
                // caller's handler throws.
                googleAnalyticsManager.trackMobileAccountDeleted();
                onSuccess.invoke();
            }

            @Override
            public void onFailure(String message) {
                // A null message is replaced by fixed text, so callers never have to null-check
                // the string they receive.
                onFailure.invoke(message == null ? "Unknown error occurred" : message);
            }

            @Override
            public void onFinish() {
                onFinish.invoke();
            }

            @Override
            public void onCancelled() {}

            @Override
            public void onStart() {}
        });
    }
}

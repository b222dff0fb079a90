package com.mobile.a407.selfserviceandroid.myAccount.overview_page.domain;

import androidx.annotation.NonNull;
import androidx.compose.runtime.internal.StabilityInferred;

import com.mobile.a407.selfserviceandroid.AWSServicesManager;
import com.mobile.a407.selfserviceandroid.network.GenericApiListener;
import com.mobile.a407.selfserviceandroid.services.model.CustomMessagesGetResponse;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import com.google.gson.Gson;
import kotlin.Unit;
/**
 * Use case for fetching banner text messages.
 * This class abstracts the logic for retrieving banner text from underlying services.
 *
 * @param awsServicesManager The AWS services manager used for API calls.
 */
@StabilityInferred(parameters = 0)
public final class FetchBannerTextUseCase {
    private static final String TAG = "FetchBannerTextUseCase";
    private final AWSServicesManager awsServicesManager;

    @SuppressWarnings("unused")
    public FetchBannerTextUseCase(@NonNull AWSServicesManager awsServicesManager) {
        Intrinsics.checkNotNullParameter(awsServicesManager, "awsServicesManager");
        this.awsServicesManager = awsServicesManager;
    }

    /**
     * Fetches the banner text.
     *
     * @param onSuccess Callback to handle successful response with CustomMessagesGetResponse.
     * @param onError   Callback to handle error message.
     */
    public void execute(
        @NonNull Function1<? super CustomMessagesGetResponse, Unit> onSuccess,
        @NonNull Function1<? super String, Unit> onError) {
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onError, "onError");
        // Each call starts a new request and nothing is cached; start, cancel and finish are
        // ignored, so a cancelled request invokes neither callback.
        awsServicesManager.usersUseridMessagesDashboardLevel3Get(
            new GenericApiListener<CustomMessagesGetResponse>() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(CustomMessagesGetResponse object) {
                    // The listener is untyped, so the payload is cast here; AWSApiThread passes
                    // null when the body is empty or no response class was given.
                    CustomMessagesGetResponse data = (CustomMessagesGetResponse) object;
                    // Diagnostic message; it is built but not written to the log.
                    new StringBuilder().append("getDashboardLevel3Messages: onSuccess: ").append(new Gson().toJson(data));
                    // A null payload is replaced by an empty CustomMessagesGetResponse, so
                    // onSuccess never receives null.
                    onSuccess.invoke(data != null ? data : new CustomMessagesGetResponse());
                }

                @Override
                public void onFailure(String message) {
                    // Diagnostic message; it is built but not written to the log.
                    new StringBuilder().append("getDashboardLevel3Messages: onFailure: ").append(message);
                    // The message is prefixed, e.g. "Failed to fetch banner text: timeout"; a null
                    // message gives "Failed to fetch banner text: null".
                    onError.invoke("Failed to fetch banner text: " + message);
                }

                @Override
                public void onCancelled() {
                }

                @Override
                public void onFinish() {
                }
            }
        );
    }
}

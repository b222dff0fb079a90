package com.mobile.a407.selfserviceandroid.sip;

import androidx.compose.runtime.internal.StabilityInferred;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;

@StabilityInferred(parameters = 1)
public final class ActivityServices {
    public static final com.mobile.a407.selfserviceandroid.sip.ActivityServices INSTANCE = new ActivityServices();
    public static final int $stable = 0;

    private ActivityServices() {
        super();
    }

    /**
     * Every path gets the /activities prefix plus the shared headers and bearer token from
     * SipService.
     */
    private final Request.Builder request(String urlPath) {
        return SipService.INSTANCE.requestWithHeaders("/activities" + urlPath);
    }

    /**
     * Fetches billing history for the specified account ID.
     *
     * @param accountID The account ID for which billing history is fetched.
     * @param callback The callback to be executed when the request is completed.
     */
    public final Call getBillingHistory(
    String accountID,
    Callback callback) {
        // Both window bounds use LocalDate.now(), so they follow the device's default time zone.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        // Payments and statements of the last two years, newest first
        Request request = request("/" + accountID + "?activityTypes=PAYMENTS,STATEMENTS&startDate="
                + LocalDate.now().minusYears(2L).format(formatter) + "&endDate=" + LocalDate.now().format(formatter)
                + "&page=1&sortBy=DATE&direction=DESC&size=100").build();
        // The returned Call is already enqueued, so callers must not enqueue or execute it again;
        // OkHttp would throw.
        return SipService.INSTANCE.newCall(request, callback);
    }
}

/*
 * Runs one API Gateway request as an AsyncTask and reports the outcome to a GenericApiListener.
 * onPreExecute calls onStart. doInBackground executes the request and stores the body and status
 * code in an AWSResponse. onPostExecute then branches on the status: it parses the body with Gson
 * into responseClass for 200 to 207, hands failures to the listener, or posts EventBus events for
 * session, account, service and connection errors. onFinish follows each completed path, and the
 * cancelReported flag keeps the two cancellation callbacks from reporting one cancel twice.
 */
package com.mobile.a407.selfserviceandroid.network;

import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

import com.amazonaws.mobileconnectors.apigateway.ApiRequest;
import com.amazonaws.mobileconnectors.apigateway.ApiResponse;
import com.mobile.a407.selfserviceandroid.AWSServicesManager;
import com.mobile.a407.selfserviceandroid.messages.AccountNotAvailableErrorEvent;
import com.mobile.a407.selfserviceandroid.messages.ConnectionErrorEvent;
import com.mobile.a407.selfserviceandroid.messages.ServiceUnavailableEvent;
import com.mobile.a407.selfserviceandroid.services.MobileapiQATClient;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import kotlin.text.StringsKt;

@StabilityInferred(parameters = 0)
public final class AWSApiThread extends AsyncTask<String, Integer, AWSResponse> {
    private static final String TAG = AWSApiThread.class.getName();
    private final MobileapiQATClient mobileApiClient;
    private final ApiRequest apiRequest;
    private final GenericApiListener apiListener;
    private final @Nullable Class<?> responseClass;
    private final Gson gson;
    /**
     * Set by onCancelled() and read by onCancelled(AWSResponse), so the listener hears onCancelled
     * and onFinish once per cancellation.
     */
    private boolean cancelReported;

    public AWSApiThread(MobileapiQATClient mobileApiClient,
                        ApiRequest apiRequest,
                        GenericApiListener<?> apiListener,
                        @Nullable Class<?> responseClass) {
        super();
        Intrinsics.checkNotNullParameter(mobileApiClient, "mobileApiClient");
        Intrinsics.checkNotNullParameter(apiRequest, "apiRequest");
        this.mobileApiClient = mobileApiClient;
        this.apiRequest = apiRequest;
        this.apiListener = apiListener;
        this.responseClass = responseClass;
        this.gson = new GsonBuilder().create();
    }

    // Diagnostic messages are built but not written to the log.
    private void logRequest(ApiRequest request) {
        new StringBuilder().append("API Request: ").append(request.getHttpMethod()).append(' ').append(request.getPath());
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            String headerKey = header.getKey();
            String headerValue = header.getValue();
            new StringBuilder().append(headerKey).append(": ").append(headerValue);
        }
        new StringBuilder().append("Request Body: ").append(request);
    }

    // Diagnostic messages are built but not written to the log.
    private void logResponse(ApiResponse response) {
        new StringBuilder().append("API Response Status: ").append(response.getStatusCode());
        for (Map.Entry<String, String> header : response.getHeaders().entrySet()) {
            String headerKey = header.getKey();
            String headerValue = header.getValue();
            new StringBuilder().append(headerKey).append(": ").append(headerValue);
        }
    }

    @Override
    public void onPreExecute() {
        if (apiListener != null) {
            apiListener.onStart();
        }
    }

    @Override
    public AWSResponse doInBackground(String... strings) {
        String responseString = "";
        AWSResponse awsResponse = new AWSResponse();

        try {
            //execute request
            logRequest(apiRequest);
            // Blocks the background thread until the call returns; the listener hears nothing more
            // until onPostExecute or a cancel callback.
            ApiResponse response = mobileApiClient.execute(apiRequest);
            Intrinsics.checkNotNull(response);
            logResponse(response);

            if (response.getContent() != null) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(response.getContent()));
                try {
                    StringBuilder sb = new StringBuilder();
                    String line;
                    // readLine drops line terminators, so a multi-line body is joined into one
                    // line with no separators.
                    while ((line = reader.readLine()) != null) {
                        sb.append(line);
                    }
                    responseString = sb.toString();
                } finally {
                    // Closing in finally releases the content stream even when a read throws; that
                    // exception then reaches the outer catch.
                    reader.close();
                }
            }

            // status code
            awsResponse.setHttpStatusCode(response.getStatusCode());
        } catch (Exception e) {
            // Runs on the background thread. The status code is never set here and stays 0, so
            // onPostExecute later takes its final else branch, which tells the listener on the
            // main thread.
            EventBus.getDefault().post(new ConnectionErrorEvent());
        }
        // Runs on both paths, so after a failure the body is empty unless the read had already
        // finished.
        awsResponse.setResponseResult(responseString);
        return awsResponse;
    }

    @Override
    public void onCancelled() {
        super.onCancelled();
        // AsyncTask's default onCancelled(Result) calls this method, and the flag set here then
        // stops onCancelled(AWSResponse) from repeating the listener calls.
        cancelReported = true;

        if (apiListener!= null) {
            apiListener.onCancelled();
        }

        if (apiListener != null) {
            apiListener.onFinish();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onPostExecute(AWSResponse awsResponse) {
        Intrinsics.checkNotNullParameter(awsResponse, "awsResponse");

        // Statuses 200 through 207 count as success; for example a 204 with an empty body skips
        // parsing and yields onSuccess(null), as does any body when responseClass is null.
        if (awsResponse.getHttpStatusCode() >= 200 && awsResponse.getHttpStatusCode() <= 207) {
            try {
                if (!TextUtils.isEmpty(awsResponse.getResponseResult()) && responseClass != null) {
                    Object response = gson.fromJson(awsResponse.getResponseResult(), responseClass);

                    new StringBuilder().append("Parsed response: ").append(response);

                    if (apiListener != null) {
                        apiListener.onSuccess(response);
                    }
                } else {
                    if (apiListener != null) {
                        apiListener.onSuccess(null);
                    }
                }
            } catch (Exception e) {
                // Reached when Gson cannot map the body to responseClass, and also when the
                // listener's own onSuccess throws; either way the listener gets onFailure with the
                // exception text.
                if (apiListener != null) {
                    apiListener.onFailure(e.toString());
                }
            }
        } else if (awsResponse.getHttpStatusCode() == 403
                && awsResponse.getResponseResult() != null
                && StringsKt.contains(awsResponse.getResponseResult().toLowerCase(Locale.ROOT), "unauthorized robot detected", false)) {
            // This 403 test comes before the general 401/403 branch, so a body containing the
            // robot-detection text, matched case-insensitively, reaches the listener as a failure
            // instead of posting SessionExpiredEvent.
            if (apiListener != null) {
                apiListener.onFailure(awsResponse.getResponseResult());
            }
        } else if (awsResponse.getHttpStatusCode() == 401 || awsResponse.getHttpStatusCode() == 403) {
            new StringBuilder().append("Unauthorized access: ").append(awsResponse.getHttpStatusCode());
            // Only the event is posted: the listener gets neither onSuccess nor onFailure here,
            // just the onFinish below. The 400, 503 and 504 branches work the same way.
            EventBus.getDefault().post(new SessionExpiredEvent());
        } else if (awsResponse.getHttpStatusCode() == 400 && awsResponse.getResponseResult() != null
                && StringsKt.contains(awsResponse.getResponseResult().toLowerCase(Locale.ROOT), "not a primary account", false)) {
            EventBus.getDefault().post(new AccountNotAvailableErrorEvent());
        } else if (awsResponse.getHttpStatusCode() == 503) {
            EventBus.getDefault().post(new ServiceUnavailableEvent(""));
        } else if (awsResponse.getHttpStatusCode() == 504) {
            EventBus.getDefault().post(new ConnectionErrorEvent());
        } else {
            // Any other status, including 0 from a failed doInBackground, is stored in the shared
            // AWSServicesManager singleton before the listener hears of it.
            AWSServicesManager.INSTANCE.setHttpStatus(awsResponse.getHttpStatusCode());

            new StringBuilder().append("API call failed with status code: ").append(AWSServicesManager.INSTANCE.getHttpStatus());

            if (apiListener != null) {
                apiListener.onFailure(awsResponse.getResponseResult());
            }
        }

        // Runs after every status branch, including those that only post an event.
        if (apiListener != null) {
            apiListener.onFinish();
        }
    }

    @Override
    public void onCancelled(AWSResponse response) {
        // The default onCancelled(Result) calls onCancelled(), which notifies the listener and
        // sets cancelReported, so the guarded calls below normally stay silent.
        super.onCancelled(response);

        new StringBuilder().append("API call cancelled with response: ").append(response);

        if (apiListener != null && !cancelReported) {
            apiListener.onCancelled();
        }

        if (apiListener != null && !cancelReported) {
            apiListener.onFinish();
        }
    }
}

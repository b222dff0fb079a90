/*
 * Builds authenticated API Gateway requests and hands each one to a new AWSApiThread on the shared
 * thread pool. The constructor fetches the authorizer and builds one generated client for the
 * server's /api endpoint, with a TrustKit trust manager for that host and a socket timeout.
 * buildRequest stamps every request with the current ID and access tokens and fixed JSON headers.
 * The public methods differ only in HTTP method, query parameters and body. They return at once,
 * and results arrive through the GenericApiListener.
 */
package com.mobile.a407.selfserviceandroid.network;

import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.http.HttpMethodName;
import com.amazonaws.mobileconnectors.apigateway.ApiClientFactory;
import com.amazonaws.mobileconnectors.apigateway.ApiRequest;
import com.mobile.a407.selfserviceandroid.BuildConfig;
import com.mobile.a407.selfserviceandroid.auth.AppAuthProvider;
import com.mobile.a407.selfserviceandroid.auth.AuthServiceLocator;
import com.mobile.a407.selfserviceandroid.services.MobileapiQATClient;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;
import java.util.Map;

import kotlin.text.Charsets;
import com.datatheorem.android.trustkit.TrustKit;
@StabilityInferred(parameters = 0)
public final class ApiClientWrapper {
    private static final String TAG = ApiClientWrapper.class.getName();
    @NonNull
    private AppAuthProvider authManager;
    @NonNull
    private MobileapiQATClient mobileApiClient;
    public static final String HEADER_ID_TOKEN = "Id";
    public static final String HEADER_SESSION_TOKEN = "Authorization";

    public ApiClientWrapper() {
        authManager = AuthServiceLocator.INSTANCE.getAuthorizer();
        ApiClientFactory factory = new ApiClientFactory();
        factory.endpoint(BuildConfig.SERVER_URL + "/api");
        try {
            ClientConfiguration clientConfiguration = new ClientConfiguration();
            // The host comes from the same URL as the endpoint, so the trust manager is chosen for
            // the server actually called.
            clientConfiguration.setTrustManager(TrustKit.getInstance().getTrustManager(new URL(BuildConfig.SERVER_URL + "/api").getHost()));
            // Socket timeout in milliseconds: 40000 is 40 seconds.
            clientConfiguration.setSocketTimeout(40000);
            factory.clientConfiguration(clientConfiguration);
        } catch (MalformedURLException e) {
            // The error text is built but not logged.
            e.toString();
        }
        // If the URL was malformed, the configuration above was never passed to the factory, so
        // the client is built without that trust manager and timeout.
        mobileApiClient = factory.build(MobileapiQATClient.class);
    }

    private ApiRequest buildRequest(@NonNull String path, @NonNull HttpMethodName methodName) {
        ApiRequest request = new ApiRequest();
        request.withPath(path);
        request.withHttpMethod(methodName);
        // Tokens are read from authManager on every call, so each request carries whatever tokens
        // the authorizer holds at that moment.
        request.addHeader(HEADER_ID_TOKEN, "Bearer " + authManager.getJwtIdToken());
        request.addHeader(HEADER_SESSION_TOKEN, "Bearer " + authManager.getJwtAccessToken());
        request.addHeader("accept", "application/json");
        request.addHeader("Content-Type", "application/json");
        request.addHeader("accept-language", "en-us");
        request.addHeader("accept-encoding", "br, gzip, deflate");
        // Milliseconds since the epoch as a decimal string, taken when the request is built rather
        // than when it is sent.
        request.addHeader("x-amz-date", String.valueOf(new Date().getTime()));
        request.addHeader("Channel", "MOBILE_ANDROID");
        return request;
    }

    private void execute(ApiRequest request, GenericApiListener<?> listener, @Nullable Class<?> responseClass) {
        AWSApiThread task = new AWSApiThread(mobileApiClient, request, listener, responseClass);
        // A fresh task is created for each request because an AsyncTask runs only once.
        // THREAD_POOL_EXECUTOR lets requests run in parallel instead of one after another on the
        // default serial executor.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void executeGetRequest(@NonNull String path, GenericApiListener<?> listener, @Nullable Class<?> responseClass) {
        // Delegates with null parameters, which adds no query parameters.
        executeGetRequest(path, null, listener, responseClass);
    }

    public void executeGetRequest(@NonNull String path,
                                  @Nullable Map<String, String> parameters,
                                  GenericApiListener<?> listener,
                                  @Nullable Class<?> responseClass) {
        ApiRequest request = buildRequest(path, HttpMethodName.GET);
        // A null or empty map adds nothing; otherwise each entry becomes one query parameter.
        if (parameters != null && !parameters.isEmpty()) {
            for (Map.Entry<String, String> p : parameters.entrySet()) {
                request.withParameter(p.getKey(), p.getValue());
            }
        }

        // Diagnostic messages are built but not written to the log.
        new StringBuilder().append("Full URL: " + BuildConfig.SERVER_URL + "/api").append(path);
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            String headerKey = header.getKey();
            String headerValue = header.getValue();
            new StringBuilder().append(headerKey).append(": ").append(headerValue);
        }

        execute(request, listener, responseClass);
    }

    public void executePostRequest(@NonNull String path, @NonNull String postBody,
                                   GenericApiListener<?> listener,
                                   @Nullable Class<?> responseClass) {
        ApiRequest request = buildRequest(path, HttpMethodName.POST).withBody(postBody);
        // The length counts UTF-8 bytes, not characters: a body of {"n":"é"} has 9 characters but
        // 10 bytes.
        request.addHeader("Content-Length", String.valueOf(postBody.getBytes(Charsets.UTF_8).length));
        execute(request, listener, responseClass);
    }

    public void executePutRequest(@NonNull String path, @NonNull String postBody,
                                  GenericApiListener<?> listener,
                                  @Nullable Class<?> responseClass) {
        ApiRequest request = buildRequest(path, HttpMethodName.PUT).withBody(postBody);
        request.addHeader("Content-Length", String.valueOf(postBody.getBytes(Charsets.UTF_8).length));
        execute(request, listener, responseClass);
    }

    public void executeDeleteRequest(@NonNull String path,
                                     GenericApiListener<?> listener,
                                     @Nullable Class<?> responseClass) {

        // Sends no body and no Content-Length header, unlike the overload below.
        ApiRequest request = buildRequest(path, HttpMethodName.DELETE);
        execute(request, listener, responseClass);
    }

    public void executeDeleteRequest(@NonNull String path, @NonNull String postBody,
                                     GenericApiListener<?> listener,
                                     @Nullable Class<?> responseClass) {

        ApiRequest request = buildRequest(path, HttpMethodName.DELETE).withBody(postBody);
        // Same UTF-8 byte count as in executePostRequest, so non-ASCII bodies are measured
        // correctly.
        request.addHeader("Content-Length", String.valueOf(postBody.getBytes(Charsets.UTF_8).length));
        execute(request, listener, responseClass);
    }

    public void executePatchRequest(@NonNull String path, @NonNull String postBody,
                                    GenericApiListener<?> listener,
                                    @Nullable Class<?> responseClass) {

        ApiRequest request = buildRequest(path, HttpMethodName.PATCH).withBody(postBody);
        request.addHeader("Content-Length", String.valueOf(postBody.getBytes(Charsets.UTF_8).length));
        execute(request, listener, responseClass);
    }
}

/*
 * Builds Google Pay API JSON requests and runs two client calls, a readiness check and a payment
 * sheet launch. The constructor builds the shared pieces once: an API version base, a card method
 * with allowed networks, auth methods and gateway tokenization, and merchant info. initialize then
 * creates the PaymentsClient that both public calls need, and newInstance does both steps.
 * validateIsReadyToPay reports later through onSuccess or onFailure. requestPayment adds a price
 * to a copy of the base request and hands the load to AutoResolveHelper, so the payment data comes
 * back to the activity's result callback under request code 991.
 */
package com.mobile.a407.selfserviceandroid.payment;

import android.app.Activity;

import androidx.annotation.VisibleForTesting;
import androidx.compose.runtime.internal.StabilityInferred;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentDataRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.wallet.AutoResolveHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import com.google.android.gms.wallet.PaymentsClient;
import kotlin.Unit;
import com.google.android.gms.wallet.Wallet;

@StabilityInferred(parameters = 0)
public final class GooglePayManager {
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    public static final int $stable = 8;
    /**
     * Same value as the literal passed to resolveTask, so the activity can recognise the payment
     * result by this code.
     */
    public static final int LOAD_PAYMENT_DATA_REQUEST_CODE = 991;
    private static final String TAG;
    private static final String GATEWAY = "cybersource";
    private static final String GATEWAY_MERCHANT_ID = "YOUR_GATEWAY_MERCHANT_ID";
    private PaymentsClient paymentsClient;
    private final JSONObject baseRequest;
    private final JSONObject cardPaymentMethod;
    private final JSONObject merchantInfo;
    private final JSONObject baseCardPaymentMethod;
    private final JSONArray allowedCardAuthMethods;
    private final JSONArray allowedCardNetworks;
    private final JSONObject gatewayTokenizationSpecification;

    static {
        TAG = GooglePayManager.class.getSimpleName();
    }

    /**
     * Copies baseRequest by serialising and reparsing it, so the fields added here do not change
     * the shared base; any exception yields null, which requestPayment turns into onFailure.
     */
    private final JSONObject getPaymentDataRequest(String price) {
        JSONObject paymentDataRequest;
        try {
            JSONObject request = new JSONObject(this.baseRequest.toString());
            request.put("allowedPaymentMethods", (new JSONArray()).put(this.cardPaymentMethod));
            request.put("transactionInfo", this.getTransactionInfo(price));
            request.put("merchantInfo", this.merchantInfo);
            paymentDataRequest = request;
        } catch (Exception e) {
            paymentDataRequest = null;
        }

        return paymentDataRequest;
    }

    /**
     * The price string is passed through untouched; for "25.00" this gives totalPrice "25.00",
     * status FINAL, country CA and currency CAD.
     */
    private final JSONObject getTransactionInfo(String totalPrice) throws JSONException {
        JSONObject transactionInfo = new JSONObject();
        transactionInfo.put("totalPrice", totalPrice);
        transactionInfo.put("totalPriceStatus", "FINAL");
        transactionInfo.put("countryCode", "CA");
        transactionInfo.put("currencyCode", "CAD");
        return transactionInfo;
    }

    /**
     * Returns null on any exception so validateIsReadyToPay can report failure instead of
     * throwing.
     */
    private final JSONObject isReadyToPayRequest() {
        JSONObject request;
        try {
            request = this.baseRequest.put("allowedPaymentMethods", (new JSONArray()).put(this.baseCardPaymentMethod));
        } catch (Exception e) {
            request = null;
        }

        return request;
    }

    /**
     * getResult with ApiException.class rethrows a failed task's ApiException, which is caught and
     * reported as failure; a true result calls onSuccess, false calls onFailure, and a null result
     * calls neither.
     */
    private static final void isReadyToPay$lambda$0(Function0 onFailure, Function0 onSuccess, Task<Boolean> completedTask) {
        Intrinsics.checkNotNullParameter(onFailure, "$onFailure");
        Intrinsics.checkNotNullParameter(onSuccess, "$onSuccess");
        Intrinsics.checkNotNullParameter(completedTask, "completedTask");

        try {
            Boolean result = completedTask.getResult(ApiException.class);
            if (result != null) {
                if (result) {
                    onSuccess.invoke();
                } else {
                    onFailure.invoke();
                }
            }
        } catch (ApiException e) {
            new StringBuilder().append("isReadyToPay failed: ").append(e);
            onFailure.invoke();
        }

    }

    /**
     * Returns the same object the requests are built from, not a copy, so any change made through
     * it affects later requests.
     */
    @VisibleForTesting
    public final JSONObject getBaseRequest$app_release_digital() {
        return this.baseRequest;
    }

    public final void initialize(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        PaymentsClient client = Wallet.getPaymentsClient(activity, (new Wallet.WalletOptions.Builder()).setEnvironment(1).build());
        Intrinsics.checkNotNullExpressionValue(client, "getPaymentsClient(...)");
        this.paymentsClient = client;
    }

    public final void requestPayment(String price, Activity activity, Function0<Unit> onFailure) {
        Intrinsics.checkNotNullParameter(price, "price");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(onFailure, "onFailure");
        // A null request means building the JSON failed; nothing is sent and onFailure runs.
        JSONObject paymentDataRequest = this.getPaymentDataRequest(price);
        if (paymentDataRequest == null) {
            onFailure.invoke();
        } else {
            new StringBuilder().append("paymentDataRequest: ").append(paymentDataRequest);
            PaymentDataRequest request = PaymentDataRequest.fromJson(paymentDataRequest.toString());
            Intrinsics.checkNotNullExpressionValue(request, "fromJson(...)");
            PaymentsClient client = this.paymentsClient;
            // paymentsClient is set only by initialize; before that, the Kotlin helper throws
            // UninitializedPropertyAccessException, so the assignment that follows never runs.
            if (client == null) {
                Intrinsics.throwUninitializedPropertyAccessException("paymentsClient");
                client = null;
            }

            // Nothing is returned here; AutoResolveHelper shows any needed UI and delivers the
            // result to the activity under request code 991, so onFailure covers only a failure to
            // build the request.
            AutoResolveHelper.resolveTask(client.loadPaymentData(request), activity, 991);
        }

    }

    public final void validateIsReadyToPay(Function0<Unit> onSuccess, Function0<Unit> onFailure) {
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onFailure, "onFailure");
        JSONObject readyToPayRequest = this.isReadyToPayRequest();
        if (readyToPayRequest == null) {
            onFailure.invoke();
        } else {
            IsReadyToPayRequest request = IsReadyToPayRequest.fromJson(readyToPayRequest.toString());
            Intrinsics.checkNotNullExpressionValue(request, "fromJson(...)");
            PaymentsClient client = this.paymentsClient;
            if (client == null) {
                Intrinsics.throwUninitializedPropertyAccessException("paymentsClient");
                client = null;
            }

            // The check is asynchronous: the listener runs once the task completes, whether it
            // succeeded or failed.
            Task<Boolean> task = client.isReadyToPay(request);
            Intrinsics.checkNotNullExpressionValue(task, "isReadyToPay(...)");
            task.addOnCompleteListener(completedTask -> isReadyToPay$lambda$0(onFailure, onSuccess, completedTask));
        }

    }

    public GooglePayManager() {
        // The JSON pieces are built in dependency order: the tokenization spec and the network and
        // auth arrays first, then the card method that nests them.
        try {
            JSONObject request = new JSONObject();
            request.put("apiVersion", 2);
            request.put("apiVersionMinor", 0);
            this.baseRequest = request;
            JSONObject tokenization = new JSONObject();
            tokenization.put("type", "PAYMENT_GATEWAY");
            JSONObject gatewayParameters = new JSONObject();
            gatewayParameters.put("gateway", GATEWAY);
            gatewayParameters.put("gatewayMerchantId", GATEWAY_MERCHANT_ID);
            tokenization.put("parameters", gatewayParameters);
            this.gatewayTokenizationSpecification = tokenization;
            JSONArray cardNetworks = new JSONArray();
            cardNetworks.put("VISA");
            cardNetworks.put("AMEX");
            cardNetworks.put("MASTERCARD");
            this.allowedCardNetworks = cardNetworks;
            JSONArray authMethods = new JSONArray();
            authMethods.put("PAN_ONLY");
            authMethods.put("CRYPTOGRAM_3DS");
            this.allowedCardAuthMethods = authMethods;
            JSONObject cardMethod = new JSONObject();
            cardMethod.put("type", "CARD");
            JSONObject cardParameters = new JSONObject();
            cardParameters.put("allowedAuthMethods", this.allowedCardAuthMethods);
            cardParameters.put("allowedCardNetworks", this.allowedCardNetworks);
            cardMethod.put("parameters", cardParameters);
            this.baseCardPaymentMethod = cardMethod;
            cardMethod = this.baseCardPaymentMethod;
            cardMethod.put("tokenizationSpecification", this.gatewayTokenizationSpecification);
            this.cardPaymentMethod = cardMethod;
            JSONObject merchant = new JSONObject();
            merchant.put("merchantName", "Example Toll Route");
            this.merchantInfo = merchant;
        } catch (JSONException e) {
            // JSONObject.put declares the checked JSONException; sneakyThrow rethrows it
            // unwrapped, and the throw keyword makes the catch end abruptly so the final fields
            // need not be assigned on this path.
            throw sneakyThrow(e);
        }
    }

    public static final GooglePayManager newInstance(Activity activity) {
        return Companion.newInstance(activity);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception propagates as it is;
        // the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns a manager that is usable at once: the constructor builds the JSON and initialize
         * creates the client for this activity.
         */
        public final GooglePayManager newInstance(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            GooglePayManager manager = new GooglePayManager();
            manager.initialize(activity);
            return manager;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

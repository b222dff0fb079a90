/*
 * Sends a Google Pay payment for an account to the backend and maps card network names to
 * three-digit codes. makePayment packs the amount, payment token, method, account number and
 * reCAPTCHA code into a PaymentsPostRequest and posts it through AWSServicesManager. It reports
 * back through at most one of two callbacks: onSuccess with the response, or onFailure. The class
 * is used only through its single INSTANCE, since the constructor is private.
 */
package com.mobile.a407.selfserviceandroid.payment;

import androidx.compose.runtime.internal.StabilityInferred;

import com.mobile.a407.selfserviceandroid.AWSServicesManager;
import com.mobile.a407.selfserviceandroid.analytics.GoogleAnalyticsManager;
import com.mobile.a407.selfserviceandroid.network.GenericApiListener;
import com.mobile.a407.selfserviceandroid.services.model.PaymentsPostRequest;
import com.mobile.a407.selfserviceandroid.services.model.PaymentsPostRequestPdata;
import com.mobile.a407.selfserviceandroid.services.model.PaymentsPostResponse;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
@StabilityInferred(parameters = 1)
public final class PaymentManager {
    public static final int $stable = 0;


    public static final PaymentManager INSTANCE = new PaymentManager();


    static final String TAG = PaymentManager.class.getSimpleName();
    private PaymentManager() {
    }

    /**
     * All seven arguments must be non-null; each is checked and rejected with an exception before
     * any request is built. The token travels as the request's fluid data, and the payment type is
     * always "GooglePay" whatever method is passed.
     */
    public final void makePayment(String amount, String token, String method, final String accountNumber, String recaptchaCode, final Function1<? super PaymentsPostResponse, Unit> onSuccess, final Function0<Unit> onFailure) {
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(method, "method");
        Intrinsics.checkNotNullParameter(accountNumber, "accountNumber");
        Intrinsics.checkNotNullParameter(recaptchaCode, "recaptchaCode");
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onFailure, "onFailure");
        PaymentsPostRequestPdata data = new PaymentsPostRequestPdata();
        data.setAmount(amount);
        data.setFluidData(token);
        PaymentsPostRequest body = new PaymentsPostRequest();
        body.setPdata(data);
        body.setPmethod(method);
        body.setBaccount(accountNumber);
        body.setPtype("GooglePay");
        body.setRecaptchaCode(recaptchaCode);
        new StringBuilder().append("makePayment: ").append(new Gson().toJson(body));
        AWSServicesManager.INSTANCE.usersUseridPaymentsPost(body, new GenericApiListener<PaymentsPostResponse>() {
            @Override // com.mobile.a407.selfserviceandroid.network.GenericApiListener
            public void onFinish() {
            }

            @Override // com.mobile.a407.selfserviceandroid.network.GenericApiListener
            public void onStart() {
            }

            // The amount is parsed as a double only here, for the purchase analytics event, so it
            // must be a plain decimal string such as "25.50" (giving 25.5). A null response is
            // replaced with an empty PaymentsPostResponse, so onSuccess always receives a non-null
            // object.
            @Override // com.mobile.a407.selfserviceandroid.network.GenericApiListener
            public void onSuccess(PaymentsPostResponse response) {
                GoogleAnalyticsManager.INSTANCE.trackPaymentPurchase(Double.parseDouble(amount));
                new StringBuilder().append("makePayment Success: ").append(new Gson().toJson(response));
                Function1<? super PaymentsPostResponse, Unit> oneArgFunction = onSuccess;
                if (response == null) {
                    response = new PaymentsPostResponse();
                }
                oneArgFunction.invoke(response);
            }

            // The error text is not passed on; the caller only learns that the payment failed.
            @Override // com.mobile.a407.selfserviceandroid.network.GenericApiListener
            public void onFailure(String err) {
                new StringBuilder().append("makePayment Failure: ").append(err);
                onFailure.invoke();
            }

            // Cancellation invokes neither callback, so the caller hears nothing in that case.
            @Override // com.mobile.a407.selfserviceandroid.network.GenericApiListener
            public void onCancelled() {
            }
        });
    }

    /**
     * Returns "001" for "VISA", "002" for "MASTERCARD", "003" for "AMEX" and "000" for anything
     * else. Matching is exact and case-sensitive, so "Visa" yields "000". The hash code only
     * narrows the branch, and equals confirms each match.
     */
    public final String stringForPaymentNetwork(String paymentNetwork) {
        Intrinsics.checkNotNullParameter(paymentNetwork, "paymentNetwork");
        int hashCode = paymentNetwork.hashCode();
        if (hashCode != -1553624974) {
            if (hashCode != 2012639) {
                if (hashCode == 2634817 && paymentNetwork.equals("VISA")) {
                    return "001";
                }
            } else if (paymentNetwork.equals("AMEX")) {
                return "003";
            }
        } else if (paymentNetwork.equals("MASTERCARD")) {
            return "002";
        }
        return "000";
    }
}

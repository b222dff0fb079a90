/*
 * Builds GET and POST requests under the "/customers" path and sends each one through SipService,
 * which adds the server base URL and the auth, content type and channel headers and then enqueues
 * it. Each method returns the already-enqueued Call, so the response arrives only through the
 * given Callback. The returned Call can still be cancelled.
 */
package com.mobile.a407.selfserviceandroid.sip;

import androidx.compose.runtime.internal.StabilityInferred;

import com.mobile.a407.selfserviceandroid.sip.models.BillingAccountClaim;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import com.google.gson.Gson;
@StabilityInferred(parameters = 1)
public final class CustomerServices {
    public static final com.mobile.a407.selfserviceandroid.sip.CustomerServices INSTANCE = new CustomerServices();
    public static final int $stable = 0;

    private CustomerServices() {
        super();
    }

    /**
     * urlPath must start with "/" or a query character, because it is appended directly after
     * "/customers".
     */
    private final Request.Builder request(String urlPath) {
        return SipService.INSTANCE.requestWithHeaders("/customers" + urlPath);
    }

    public final Call getPlates(
    String accountID,
    Callback callback) {
        // Asks only for the first page, with at most 30 plates; later pages are never requested
        // here.
        Request request = request("/plates/?page=1&size=30&accountId=" + accountID).build();
        return SipService.INSTANCE.newCall(request, callback);
    }

    public final Call getTransponders(
    String accountID,
    Callback callback) {
        // Same single-page pattern as getPlates, but with a page size of 60.
        Request request = request("/transponders/?page=1&size=60&accountId=" + accountID).build();
        return SipService.INSTANCE.newCall(request, callback);
    }

    public final Call getAccountDetails(
    String accountID,
    Callback callback) {
        Request request = request("/account/" + accountID).build();
        return SipService.INSTANCE.newCall(request, callback);
    }

    public final Call getClaimStatus(
    String billingAccount,
    Callback callback) {
        Request request = request("/accounts/" + billingAccount + "/claim-status").build();
        return SipService.INSTANCE.newCall(request, callback);
    }

    public final Call getLinkedAccounts(
    Callback callback) {
        // Has no account parameter, so the caller is identified only by the headers that
        // requestWithHeaders adds.
        Request request = request("/linked-accounts?page=1&size=30").build();
        return SipService.INSTANCE.newCall(request, callback);
    }

    public final Call postLinkedAccounts(
    BillingAccountClaim billingAccountClaim,
    Callback callback) {
        // Serialize the claim to JSON
        String json = new Gson().toJson(billingAccountClaim);
        // Gson writes each field name as a JSON key, so renaming a field in BillingAccountClaim
        // changes the request body.
        Request.Builder builder = request("/linked-accounts?claim_type=baccount");
        RequestBody.Companion companion = RequestBody.Companion;
        Request request = builder.post(companion.create(json, MediaType.Companion.get("application/json; charset=utf-8"))).build();
        return SipService.INSTANCE.newCall(request, callback);
    }
}

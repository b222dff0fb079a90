/*
 * Sends a customer's pre-authorized debit setup to the server's customer endpoint, turns the JSON
 * reply into model objects, and delivers each outcome as a Result inside a Flow. Create and update
 * share one request path that builds a JSON body, picks POST or PUT, and parses an array of debit
 * payment methods. Disable sends a DELETE and parses a single object. On every path a fresh JWT is
 * fetched when the flow is collected, and exceptions from that work are mapped by handleException
 * into a Result.failure instead of reaching the collector.
 */
package com.mobile.a407.selfserviceandroid.sip

import com.mobile.a407.selfserviceandroid.BuildConfig
import android.util.Log
import com.mobile.a407.selfserviceandroid.auth.AuthServiceLocator
import com.mobile.a407.selfserviceandroid.network.OkHttpRequest
import com.mobile.a407.selfserviceandroid.payment.select_payment.data.model.DisablePreauthorizedDebitPayment
import com.mobile.a407.selfserviceandroid.payment.select_payment.data.model.PreauthorizedCreditPaymentMethod
import com.mobile.a407.selfserviceandroid.payment.select_payment.data.model.PreauthorizedDebitPaymentMethod
import com.mobile.a407.selfserviceandroid.payment.select_payment.data.model.PreauthorizedDebitSetup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * The base URL and authorizer have defaults, so only the HTTP helper has to be supplied; any other
 * values passed in replace the server address and the token source for every request.
 */
class PadDebitSetupServiceImpl(
    private val okHttpRequest: OkHttpRequest,
    private val baseUrl: String = BuildConfig.SERVER_URL + "/customers",
    private val authorizer: AuthServiceLocator = AuthServiceLocator.INSTANCE
) : PadDebitSetupService {

    /**
     * Chooses the HTTP verb in performPadDebitRequest; both values use the same URL and body.
     */
    enum class RequestType {
        POST, PUT
    }

    private fun buildJsonBody(setup: PreauthorizedDebitSetup): RequestBody {
        val jsonRequest = JSONObject().apply {
            // The account ids go into a JSON array, so ids "A" and "B" become
            // "billingAccountIds":["A","B"], and an empty list sends [].
            put("billingAccountIds", JSONArray().apply { setup.billingAccountIds.forEach { put(it) } })
            put("paymentMethod", setup.paymentMethod)
            put("bankId", setup.bankId)
            put("transitNumber", setup.transitNumber)
            put("bankAccountNumber", setup.bankAccountNumber)
        }
        return jsonRequest.toString().toRequestBody("application/json".toMediaType())
    }


    /**
     * This is internal, so it is visible to the whole module. Timeouts and unknown hosts get fixed
     * user-facing text, and anything else is wrapped, so an HTTP 500 raised by handleResponse
     * reaches callers as "Unexpected error: HTTP error: 500 for URL: ...".
     */
    internal fun handleException(e: Throwable): Exception {
        return when (e) {
            is SocketTimeoutException -> Exception("Network timeout, please try again")
            is UnknownHostException -> Exception("No internet connection, please check your network")
            else -> Exception("Unexpected error: ${e.localizedMessage}")
        }
    }

    // Any 2xx code or 202 counts as success; an empty body is an error.
    private fun <T> handleResponse(response: Response, parse: (JSONObject) -> T): T {
        return try {
            if (!response.isSuccessful && response.code != 202) {
                // The response is closed before throwing, because the body is never read on this
                // path.
                response.close()
                Log.d("PadDebitSetupService", "Failed with HTTP error: ${response.code}")
                throw Exception("HTTP error: ${response.code} for URL: ${response.request.url}")
            }
            // string() reads the whole body at once, and a missing body gives null.
            val responseBody = response.body?.string()
            Log.d("PadDebitSetupService", "Successful Response Body: $responseBody")
            if (responseBody.isNullOrEmpty()) {
                throw Exception("Empty response body for URL: ${response.request.url}")
            }
            parse(JSONObject(responseBody))
        } catch (e: Exception) {
            Log.e("PadDebitSetupService", "Error while parsing response: ${e.localizedMessage}")
            // Rethrown after logging so the enclosing flow's catch can turn it into a
            // Result.failure.
            throw e
        }
    }

    /**
     * Same status and empty-body checks as handleResponse, but the body must be a top-level JSON
     * array.
     */
    private fun <T> handleResponseArray(response: Response, parse: (JSONArray) -> T): T {
        return try {
            if (!response.isSuccessful && response.code != 202) {
                response.close()
                Log.d("PadDebitSetupService", "Failed with HTTP error: ${response.code}")
                throw Exception("HTTP error: ${response.code} for URL: ${response.request.url}")
            }
            val responseBody = response.body?.string()
            Log.d("PadDebitSetupService", "Successful Response Body: $responseBody")
            if (responseBody.isNullOrEmpty()) {
                throw Exception("Empty response body for URL: ${response.request.url}")
            }
            parse(JSONArray(responseBody))
        } catch (e: Exception) {
            Log.e("PadDebitSetupService", "Error while parsing response: ${e.localizedMessage}")
            throw e
        }
    }

    /**
     * getString throws JSONException when a required key is missing, which fails the whole
     * request. optString gives an empty string when billingCustomerName is absent.
     */
    private fun parseDisablePreauthorizedDebitPayment(json: JSONObject) = DisablePreauthorizedDebitPayment(
        requestedOn = json.getString("requestedOn"),
        result = json.getString("result"),
        returnCode = json.getString("returnCode"),
        reason = json.getString("reason"),
        billingAccountId = json.getString("billingAccountId"),
        billingCustomerName = json.optString("billingCustomerName")
    )

    /**
     * Fields are read from the nested "data" object, not from the top level.
     */
    private fun parsePreauthorizedCreditPaymentMethod(json: JSONObject): PreauthorizedCreditPaymentMethod {
        val dataArray = json.getJSONObject("data")
        return PreauthorizedCreditPaymentMethod(
            result = dataArray.getString("result"),
            requestedOn = dataArray.getString("requestedOn"),
            billingAccountId = dataArray.getString("billingAccountId"),
            billingCustomerName = dataArray.optString("billingCustomerName"),
            paymentMethod = dataArray.getString("paymentMethod"),
            cardLastFourDigits = dataArray.getString("cardLastFourDigits"),
            cardType = dataArray.getString("cardType"),
            returnCode = dataArray.getString("returnCode"),
            reason = dataArray.getString("reason")
        )
    }

    /**
     * Maps indices 0 until length, so an empty array yields an empty list, and any element that is
     * not an object throws.
     */
    private fun parsePreauthorizedDebitPaymentMethods(jsonArray: JSONArray): List<PreauthorizedDebitPaymentMethod> {
        return (0 until jsonArray.length()).map { index ->
            val item = jsonArray.getJSONObject(index)
            PreauthorizedDebitPaymentMethod(
                result = item.getString("result"),
                requestedOn = item.getString("requestedOn"),
                billingAccountId = item.getString("billingAccountId"),
                billingCustomerName = item.optString("billingCustomerName"),
                paymentMethod = item.getString("paymentMethod"),
                bankId = item.getString("bankId"),
                transitNumber = item.getString("transitNumber"),
                bankAccountLastFourDigits = item.getString("bankAccountLastFourDigits"),
                returnCode = item.getString("returnCode"),
                reason = item.getString("reason")
            )
        }
    }

    /**
     * Nothing runs until the flow is collected, and each collection sends one request and emits
     * exactly one Result.
     */
    private fun performPadDebitRequest(setup: PreauthorizedDebitSetup, type: RequestType): Flow<Result<List<PreauthorizedDebitPaymentMethod>>> = flow {
        val url = "$baseUrl/pap-debit-setup"
        // The token is fetched inside the flow, so each collection gets the authorizer's current
        // token.
        val jwt = authorizer.getAuthorizer().getJwtAccessToken()
        val body = buildJsonBody(setup)
        val response = when (type) {
            RequestType.POST -> okHttpRequest.postWithAccessToken(jwt, url, body)
            RequestType.PUT -> okHttpRequest.putWithAccessToken(jwt, url, body)
        }
        handleResponseArray(response) { parsePreauthorizedDebitPaymentMethods(it) }?.let {
            emit(Result.success(it))
        } ?: throw Exception("Failed to $type PAD setup for account ${setup.billingAccountIds.joinToString()}")
    }.catch { e ->
        emit(Result.failure(handleException(e)))
    }

    /**
     * POSTs the setup to create it.
     */
    override fun createPadDebitSetup(setup: PreauthorizedDebitSetup) = performPadDebitRequest(setup, RequestType.POST)

    /**
     * Sends a DELETE with no body, with the account id as the last path segment, and expects a
     * single JSON object back.
     */
    override fun disablePadDebitSetup(billingAccountId: String): Flow<Result<DisablePreauthorizedDebitPayment>> = flow {
        val url = "$baseUrl/pap-debit-setup/$billingAccountId"
        val jwt = authorizer.getAuthorizer().getJwtAccessToken()
        Log.d("test", "Attempting to disable PAD for billing account: $billingAccountId at URL: $url")
        val response = okHttpRequest.deleteWithAccessToken(jwt, url)
        handleResponse(response) { parseDisablePreauthorizedDebitPayment(it) }?.let {
            Log.d("test","Successfully disabled PAD for billing account: $billingAccountId")
            emit(Result.success(it))
        } ?: throw Exception("Failed to disable PAD setup for billing account $billingAccountId")
    }.catch { e ->
        Log.e("test", "Failed to disable PAD for billing account: $billingAccountId")
        // Network, HTTP and parsing failures all end up here as a failure Result with
        // handleException's message.
        emit(Result.failure(handleException(e)))
    }

    /**
     * PUTs the full setup to the same URL used for create.
     */
    override fun updatePadDebitSetup(setup: PreauthorizedDebitSetup) = performPadDebitRequest(setup, RequestType.PUT)
}

/*
 * Fetches one account's details over HTTP and turns the JSON reply into an AccountDetailsResponse,
 * delivered as a single Result inside a cold Flow. On each collection, fetchAccountDetails reads a
 * JWT from the auth locator, issues a GET, and checks the status and body. It then hands the
 * parsed object to parseAccountDetails, which calls the nested parsers and the typed field
 * helpers. Each helper logs the failing key and rethrows, so one bad field produces several log
 * lines and ends as Result.failure through the flow's catch. Only the bank and card sub-objects
 * are softened: their failures become null instead.
 */
package com.mobile.a407.selfserviceandroid.myAccount.accountDetails.data

import com.mobile.a407.selfserviceandroid.BuildConfig
import android.util.Log
import com.mobile.a407.selfserviceandroid.auth.AuthServiceLocator
import com.mobile.a407.selfserviceandroid.network.OkHttpRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.json.JSONException
import org.json.JSONObject

/**
 * baseUrl and authorizer default to the build's server URL and the shared locator, and either can
 * be replaced through the constructor.
 */
class AccountDetailsServiceImpl(
    private val okHttpRequest: OkHttpRequest,
    private val baseUrl: String = BuildConfig.SERVER_URL + "/customers/account",
    private val authorizer: AuthServiceLocator = AuthServiceLocator.INSTANCE
) : AccountDetailsService {

    private val TAG = "AccountDetailsService"

    /**
     * Nothing runs until the flow is collected, and each collection repeats the whole request and
     * emits one Result, either success or failure.
     */
    override fun fetchAccountDetails(accountId: String): Flow<Result<AccountDetailsResponse>> =
        flow {
            // The token is read fresh on every collection, and an exception thrown here also ends
            // as Result.failure through catch.
            val jwtToken = authorizer.getAuthorizer().jwtAccessToken
            // For accountId "123" this gives SERVER_URL + "/customers/account/123".
            val url = "$baseUrl/$accountId"
            val response = okHttpRequest.getWithIdToken(jwtToken, url)

            // isSuccessful covers codes 200 to 299, so a 404, for example, becomes Result.failure
            // with the message "HTTP error: 404".
            if (!response.isSuccessful) {
                // The response is closed before throwing because the body is never read on this
                // path.
                response.close()
                throw Exception("HTTP error: ${response.code}")
            }

            // An OkHttp body can be consumed only once, so the text is kept in this variable for
            // parsing.
            val response_string = response.body?.string()
            // A null body and a blank "" body both fail here instead of reaching the JSON parser.
            if (response_string.isNullOrEmpty()) {
                throw Exception("Empty response body")
            }

            try {
                // Malformed JSON throws JSONException here; the error is logged and rethrown so
                // that catch below turns it into a failure.
                val response_json = JSONObject(response_string)
                val account_details = parseAccountDetails(response_json)

                emit(Result.success(account_details))
            } catch (e: Exception) {
                Log.e(TAG, "JSON parsing failed: ${e.message}")
                throw e
            }
        }.catch { error ->
            emit(Result.failure(error))
        }

    private fun parseAccountDetails(json: JSONObject): AccountDetailsResponse {
        return try {
            // address is required: getJSONObject throws if it is missing or not an object, unlike
            // bank and card.
            AccountDetailsResponse(
                accountId = safeGetString(json, "accountId"),
                accountNumber = safeGetString(json, "accountNumber"),
                owner = safeGetString(json, "owner"),
                amountDue = safeGetDouble(json, "amountDue"),
                statementDeliveryPreference = safeGetString(json, "statementDeliveryPreference"),
                paymentOption = safeGetString(json, "paymentOption"),
                billingCycleDayOfMonth = safeGetInt(json, "billingCycleDayOfMonth"),
                address = parseAddress(json.getJSONObject("address")),
                eligibleForPAC = safeGetBoolean(json, "eligibleForPAC"),
                eligibleForPAD = safeGetBoolean(json, "eligibleForPAD"),
                bank = safeGetOptionalObject(json, "bank") { parseBank(it) },
                card = safeGetOptionalObject(json, "card") { parseCard(it) }
            )
        } catch (e: Exception) {
            Log.e(TAG, "Failed to parse AccountDetailsResponse: ${e.message}")
            throw e
        }
    }

    /**
     * All nine address fields, including addressLine2 and deliveryInstructions, must be present or
     * the whole fetch fails.
     */
    private fun parseAddress(json: JSONObject): Address {
        return try {
            Address(
                addressLine1 = safeGetString(json, "addressLine1"),
                addressLine2 = safeGetString(json, "addressLine2"),
                city = safeGetString(json, "city"),
                province = safeGetString(json, "province"),
                country = safeGetString(json, "country"),
                postalCode = safeGetString(json, "postalCode"),
                recipientName = safeGetString(json, "recipientName"),
                recipientType = safeGetString(json, "recipientType"),
                deliveryInstructions = safeGetString(json, "deliveryInstructions")
            )
        } catch (e: Exception) {
            Log.e(TAG, "Failed to parse Address: ${e.message}")
            throw e
        }
    }

    /**
     * A missing field here throws JSONException, which safeGetOptionalObject swallows, so an
     * incomplete bank object gives bank = null rather than a failure.
     */
    private fun parseBank(json: JSONObject): Bank {
        return try {
            Bank(
                bankId = safeGetString(json, "bankId"),
                lastFourDigits = safeGetString(json, "lastFourDigits"),
                transitId = safeGetString(json, "transitId")
            )
        } catch (e: Exception) {
            Log.e(TAG, "Failed to parse Bank: ${e.message}")
            throw e
        }
    }

    /**
     * As with parseBank, a missing card field turns card into null instead of failing the fetch.
     */
    private fun parseCard(json: JSONObject): Card {
        return try {
            Card(
                lastFourDigits = safeGetString(json, "lastFourDigits"),
                validTo = safeGetString(json, "validTo"),
                holderName = safeGetString(json, "holderName"),
                type = safeGetString(json, "type")
            )
        } catch (e: Exception) {
            Log.e(TAG, "Failed to parse Card: ${e.message}")
            throw e
        }
    }

    // Helper functions
    private fun safeGetString(json: JSONObject, key: String): String {
        return try {
            // Non-string values are turned into text, so a number 42 becomes "42"; a missing key
            // throws.
            json.getString(key)
        } catch (e: JSONException) {
            Log.e(TAG, "Failed to parse string field '$key': ${e.message}")
            throw e
        }
    }

    private fun safeGetInt(json: JSONObject, key: String): Int {
        return try {
            // Numbers and numeric strings are accepted and decimals are truncated, so 15.7 and
            // "15" both give 15.
            json.getInt(key)
        } catch (e: JSONException) {
            Log.e(TAG, "Failed to parse int field '$key': ${e.message}")
            throw e
        }
    }

    private fun safeGetDouble(json: JSONObject, key: String): Double {
        return try {
            // Numeric strings are accepted as well, so "12.50" gives 12.5.
            json.getDouble(key)
        } catch (e: JSONException) {
            Log.e(TAG, "Failed to parse double field '$key': ${e.message}")
            throw e
        }
    }

    private fun safeGetBoolean(json: JSONObject, key: String): Boolean {
        return try {
            // Accepts true or false, or the strings "true" and "false" in any letter case.
            json.getBoolean(key)
        } catch (e: JSONException) {
            Log.e(TAG, "Failed to parse boolean field '$key': ${e.message}")
            throw e
        }
    }

    private fun <T> safeGetOptionalObject(
        json: JSONObject,
        key: String,
        parser: (JSONObject) -> T
    ): T? {
        return try {
            // isNull is true for both an absent key and a JSON null, so either gives null without
            // a log line.
            if (json.isNull(key)) null else parser(json.getJSONObject(key))
        } catch (e: JSONException) {
            Log.w(TAG, "Failed to parse optional object '$key': ${e.message}")
            null
        }
    }
}

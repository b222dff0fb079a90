package com.mobile.a407.selfserviceandroid.myAccount.linkedAccounts.data

import com.mobile.a407.selfserviceandroid.BuildConfig
import com.mobile.a407.selfserviceandroid.auth.AuthServiceLocator
import com.mobile.a407.selfserviceandroid.network.OkHttpRequest
import org.json.JSONObject

/**
 * Implementation of [LinkedAccountDataService] that retrieves linked accounts
 * from the remote server via authenticated HTTP requests.
 *
 * @property okHttpRequest The HTTP client used to perform API requests.
 * @property baseUrl The base URL of the linked accounts API.
 * @property authorizer Provides the authorizer used to obtain the access token.
 */
class LinkedAccountDataServiceImpl(
    private val okHttpRequest: OkHttpRequest,
    private val baseUrl: String = BuildConfig.SERVER_URL + "/customers/linked-accounts",
    private val authorizer: AuthServiceLocator = AuthServiceLocator.INSTANCE
) : LinkedAccountDataService {

    /**
     * Parses the raw JSON response from the API into structured DTOs.
     *
     * @param body The raw JSON string response.
     * @return [Result] wrapping the parsed [AccountApiResponse].
     */
    private fun parseResponse(body: String): Result<AccountApiResponse> {
        // Missing keys or wrong types throw JSONException rather than returning a failure. The
        // exception reaches the catch in fetchAccounts, which wraps it in Result.failure.
        val json = JSONObject(body)
        val dataArray = json.getJSONArray("data")
        val pagination = json.getJSONObject("pagination")

        val accounts = mutableListOf<ApiAccount>()
        for (i in 0 until dataArray.length()) {
            val item = dataArray.getJSONObject(i)
            // Each item must hold a "link" object with a string "type", or the whole page fails to
            // parse.
            val link = item.getJSONObject("link")

            accounts.add(
                ApiAccount(
                    accountNumber = item.getString("accountNumber"),
                    accountId = item.getString("accountId"),
                    linkType = link.getString("type")
                )
            )
        }

        return Result.success(
            AccountApiResponse(
                accounts = accounts,
                currentPage = pagination.getInt("currentPage"),
                totalPages = pagination.getInt("totalPages")
            )
        )
    }

    /**
     * Fetches a paginated list of linked accounts from the remote server.
     *
     * @param page The requested page number.
     * @param size The number of items per page.
     * @return [Result] wrapping the [AccountApiResponse] or an [Exception] on failure.
     */
    override suspend fun fetchAccounts(page: Int, size: Int): Result<AccountApiResponse> {
        // For example, page 2 and size 20 give "<baseUrl>?page=2&size=20".
        val url = "$baseUrl?page=$page&size=$size"

        return try {
            // The token is fetched on every call and inside the try, so an auth error becomes
            // Result.failure instead of being thrown.
            val idToken = authorizer.getAuthorizer().getJwtAccessToken() // Get JWT token
            val response = okHttpRequest.getWithIdToken(idToken, url)

            if (response.isSuccessful) {
                val body = response.body?.string()
                // A null or empty body counts as success with no accounts and both page values 0,
                // not as an error.
                if (body.isNullOrEmpty()) {
                    // Return empty response if body is empty
                    Result.success(AccountApiResponse(emptyList(), 0, 0))
                } else {
                    parseResponse(body)
                }
            } else {
                // Only the status code is kept, such as "HTTP error: 404". The error body is not
                // read.
                response.close()
                Result.failure(Exception("HTTP error: ${response.code}"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

}

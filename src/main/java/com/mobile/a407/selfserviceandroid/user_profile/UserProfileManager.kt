/*
 * Keeps one process-wide cached copy of the user's profile and keeps it in step with the backend
 * through AWSServicesManager. A fetch replaces the cache when it succeeds and then posts an update
 * event on EventBus. Each update method builds a sparse put request and changes only the matching
 * cached fields, and only when the call succeeds. The getters read the cache and fall back to
 * defaults while it is null, so they can be called before any fetch. The terms-and-conditions
 * checks compare the first acceptance timestamp, in epoch seconds, with AppConstants.tcIssueDate.
 */
package com.mobile.a407.selfserviceandroid.user_profile

import android.os.Build
import androidx.annotation.VisibleForTesting
import com.google.gson.Gson
import com.mobile.a407.selfserviceandroid.AWSServicesManager
import com.mobile.a407.selfserviceandroid.constants.AppConstants
import com.mobile.a407.selfserviceandroid.messages.UserProfileMessageEvent
import com.mobile.a407.selfserviceandroid.network.GenericApiListener
import com.mobile.a407.selfserviceandroid.services.model.UserProfileGetResponse
import com.mobile.a407.selfserviceandroid.services.model.UserProfileGetResponseTAndCItem
import com.mobile.a407.selfserviceandroid.services.model.UserProfilePutRequest
import com.mobile.a407.selfserviceandroid.services.model.UserProfilePutRequestTAndCItem
import org.greenrobot.eventbus.EventBus
import java.math.BigDecimal

object UserProfileManager {

    /**
     * Null means no profile has been fetched or the profile was cleared; the update callbacks
     * change this object in place.
     */
    var userProfileGetResponse: UserProfileGetResponse? = null

    /**
     * A failed fetch posts "notification_user_profile_failed" before the caller's onFailure runs;
     * the success path is handled inside getUserProfile.
     */
    fun fetchUserProfile(onSuccess: () -> Unit, onFailure: () -> Unit = {}) {
        getUserProfile(onSuccess) {
            EventBus.getDefault().post(UserProfileMessageEvent("notification_user_profile_failed"))
            onFailure()
        }
    }

    fun clearUserProfile() {
        // The email and terms are blanked on the object itself first, so any other holder of this
        // same response instance also sees them cleared.
        userProfileGetResponse?.email = ""
        userProfileGetResponse?.tAndC = null
        userProfileGetResponse = null
    }

    fun createUser(
        tollCalcTransponder: Boolean,
        tollCalcVehicleType: String,
        lastName: String,
        emailAddress: String,
        notifications: Boolean,
        locationReport: String,
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ) {
        val userProfilePutRequest = UserProfilePutRequest()
        userProfilePutRequest.lname = lastName
        userProfilePutRequest.email = emailAddress
        // Exactly one item is added below, which is why the success callback can call first() on
        // this list.
        userProfilePutRequest.tAndC = arrayListOf()

        userProfilePutRequest.tAndC.add(
            UserProfilePutRequestTAndCItem().apply {
                version = "877 (877)"
                // Epoch seconds: integer division drops the milliseconds, so 1_700_000_123_456 ms
                // becomes 1_700_000_123.
                acceptedDt = BigDecimal(System.currentTimeMillis() / 1000)
            }
        )
        // The single notifications flag drives both the scheduled-event and the incident settings.
        userProfilePutRequest.notifyScheduledEvent = notifications
        userProfilePutRequest.notifyIncident = notifications
        userProfilePutRequest.osName = "Android"
        userProfilePutRequest.tollCalcTransponder = tollCalcTransponder
        userProfilePutRequest.tollCalcVehType = tollCalcVehicleType
        // Combines the release name with the API level, for example "14 (34)".
        userProfilePutRequest.osVersion = "${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT})"
        userProfilePutRequest.appVersion = "Version: 877 (877)"
        userProfilePutRequest.locationReport = locationReport

        // On success the cache is rebuilt from the request rather than fetched again. Only the
        // email, the two notification flags and one tAndC item are filled, so getTollCalcVehType
        // returns 2 and hasTollCalcTransponder returns false until a later fetch. No update event
        // is posted on this path.
        updateUserProfile(userProfilePutRequest, {
            userProfileGetResponse = UserProfileGetResponse().apply {
                email = userProfilePutRequest.email
                notifyIncident = userProfilePutRequest.notifyIncident
                notifyScheduledEvent = userProfilePutRequest.notifyScheduledEvent
                tAndC = arrayListOf()
                tAndC.add(
                    UserProfileGetResponseTAndCItem().apply {
                        version = userProfilePutRequest.tAndC.first().version
                        acceptedDt = userProfilePutRequest.tAndC.first().acceptedDt
                    }
                )
            }
            onSuccess()
        }, onFailure)
    }

    fun getEmail(): String = userProfileGetResponse?.email ?: ""

    fun getFullName(): String = ""

    fun getFirstName(): String = ""

    fun getLastName(): String = ""

    /**
     * Returns true when there is no cached profile or the field is null; the same default applies
     * to the scheduled-event flag below.
     */
    fun getNotifyIncident(): Boolean = userProfileGetResponse?.notifyIncident ?: true

    fun getNotifyScheduledEvent(): Boolean = userProfileGetResponse?.notifyScheduledEvent ?: true

    fun getPhoneNumber(): String = ""

    /**
     * Maps the stored type string to a numeric code; null or any unlisted string gives 2, while
     * for example "HEAVY" gives 4.
     */
    fun getTollCalcVehType(): Int = when (userProfileGetResponse?.tollCalcVehType) {
        "MOTORCYCLE" -> 1
        "MEDIUM" -> 3
        "HEAVY" -> 4
        "MULTI" -> 6
        else -> 2
    }

    fun hasTollCalcTransponder(): Boolean = userProfileGetResponse?.tollCalcTransponder ?: false

    /**
     * An empty list gives false. A null cache or a null list falls through to the check below,
     * which also gives false because firstOrNull yields null.
     */
    fun isExistingUser(): Boolean {
        if (userProfileGetResponse?.tAndC?.isEmpty() == true) {
            return false
        }
        return userProfileGetResponse?.tAndC?.firstOrNull()?.acceptedDt != null
    }

    @VisibleForTesting
    internal fun isNullUserProfile(): Boolean = userProfileGetResponse == null

    private fun getUserProfile(onSuccess: () -> Unit = {}, onFailure: () -> Unit = {}) {
        AWSServicesManager.INSTANCE.getUserProfile(object : GenericApiListener<UserProfileGetResponse>() {
            override fun onFailure(errorMessage: String?) {
                // Debug message is built but not logged
                "getUserProfile: onFailure(): $errorMessage"
                onFailure()
            }

            override fun onSuccess(response: UserProfileGetResponse) {
                // Debug message is built but not logged
                "getUserProfile: onSuccess(): ${Gson().toJson(response)}"
                // The cache is stored before onSuccess runs, so the callback already reads the new
                // data; the update event follows the callback.
                userProfileGetResponse = response
                onSuccess()
                notifyUserProfileUpdated()
            }

            // The listener's lifecycle hooks are deliberately left empty.
            override fun onCancelled() {}
            override fun onFinish() {}
            override fun onStart() {}
        })
    }

    private fun notifyUserProfileUpdated() {
        EventBus.getDefault().post(UserProfileMessageEvent("notification_user_profile_updated"))
    }

    @VisibleForTesting
    internal fun resetUserProfileGetResponse() {
        userProfileGetResponse = UserProfileGetResponse()
    }

    @VisibleForTesting
    internal fun setTollCalcTransponder(tollCalcTransponder: Boolean?) {
        userProfileGetResponse?.tollCalcTransponder = tollCalcTransponder
    }

    @VisibleForTesting
    internal fun setTollCalcVehType(tollCalcVehType: String?) {
        userProfileGetResponse?.tollCalcVehType = tollCalcVehType
    }

    @VisibleForTesting
    internal fun setUserProfileGetResponse(userProfileGetResponse: UserProfileGetResponse?) {
        this.userProfileGetResponse = userProfileGetResponse
    }

    /**
     * An empty list, a null cache or a missing acceptance date all require agreement. Before the
     * issue date no agreement is ever required. After it, agreement is required only if the terms
     * were accepted before the issue date. With issue date T and current time T+5, acceptance at
     * T-10 gives true and acceptance at T+1 gives false.
     */
    fun shouldAgreeTermsAndConditions(): Boolean {
        if (userProfileGetResponse?.tAndC?.isEmpty() == true) {
            return true
        }

        val tAndCAcceptedDate = userProfileGetResponse?.tAndC?.firstOrNull()?.acceptedDt
        return if (tAndCAcceptedDate != null) {
            // toLong drops any fractional seconds.
            val acceptedTime = tAndCAcceptedDate.toLong()
            val currentTime = System.currentTimeMillis() / 1000

            if (currentTime < AppConstants.tcIssueDate) {
                false
            } else {
                acceptedTime < AppConstants.tcIssueDate
            }
        } else {
            true
        }
    }

    fun shouldCompleteUserProfile(): Boolean = getEmail().isEmpty()

    private fun updateUserProfile(
        request: UserProfilePutRequest,
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ) {
        AWSServicesManager.INSTANCE.updateUserProfile(
            request, object : GenericApiListener<Any>() {
                override fun onFailure(errorMessage: String?) {
                    // Debug message is built but not logged
                    "updateUserProfile: onFailure(): $errorMessage"
                    onFailure()
                }

                // The response body is ignored; callers only learn whether the call succeeded.
                override fun onSuccess(response: Any?) {
                    onSuccess()
                }

                override fun onCancelled() {
                }

                override fun onFinish() {
                }

                override fun onStart() {
                }

            })
    }

    /**
     * Fire-and-forget: the request carries no email, and neither outcome touches the cache.
     */
    fun updateAppVersion(locationReport: String) {
        val request = UserProfilePutRequest()
        request.osName = "Android"
        request.osVersion = "${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT})"
        request.appVersion = "Version: 877 (877)"
        request.locationReport = locationReport


        updateUserProfile(request, {}, {})
    }

    fun updateIncidentNotification(notification: Boolean, locationReport: String) {
        val request = UserProfilePutRequest()
        // Sends the cached email, or null when no profile is cached. On success the cached flag
        // changes only if a profile exists; the same pattern applies to
        // updateRoadworkNotification.
        request.email = userProfileGetResponse?.email
        request.notifyIncident = notification
        request.locationReport = locationReport

        updateUserProfile(request, {
            userProfileGetResponse?.notifyIncident = notification
        }, {})
    }

    fun updateLocationReport(locationReport: String) {
        val request = UserProfilePutRequest()
        // Only the location report is set, and neither outcome touches the cache.
        request.locationReport = locationReport

        updateUserProfile(request, {}, {})
    }

    fun updateRoadworkNotification(notification: Boolean, locationReport: String) {
        val request = UserProfilePutRequest()
        request.email = userProfileGetResponse?.email
        request.notifyScheduledEvent = notification
        request.locationReport = locationReport

        updateUserProfile(request, {
            userProfileGetResponse?.notifyScheduledEvent = notification
        }, {})
    }

    fun updateUserNameAndEmail(
        firstName: String = "",
        lastName: String? = "",
        emailAddress: String,
        locationReport: String?,
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ) {
        val request = UserProfilePutRequest()
        request.email = emailAddress
        // Callers that change only the email pass no last name, and then none is sent.
        if (!lastName.isNullOrEmpty()) {
            request.lname = lastName
        }
        if (locationReport != null) {
            request.locationReport = locationReport
        }
        updateUserProfile(request, {
            // Unlike the other updates, success here also posts the update event, after the
            // caller's onSuccess.
            userProfileGetResponse?.email = request.email
            onSuccess()
            notifyUserProfileUpdated()
        }, onFailure)
    }
}

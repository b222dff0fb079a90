/*
 * Receives Firebase push messages and shows one only when it has a notification payload, a
 * non-empty data "type" and a signed-in user. The system notification it posts opens a screen
 * chosen by that type when tapped. onMessageReceived picks the target Intent from the type. For
 * some types it also updates shared singletons or posts ShouldFetchVehiclesAndTrips on the
 * EventBus. It then wraps the Intent in a PendingIntent and passes it to createNotification, which
 * makes sure the channel exists on Android O and later before posting.
 */
package com.mobile.a407.selfserviceandroid.network

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.content.res.ResourcesCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.mobile.a407.selfserviceandroid.MainActivity
import com.mobile.a407.selfserviceandroid.R
import com.mobile.a407.selfserviceandroid.auth.AppAuthProvider
import com.mobile.a407.selfserviceandroid.auth.AuthServiceLocator
import com.mobile.a407.selfserviceandroid.messages.ShouldFetchVehiclesAndTrips
import com.mobile.a407.selfserviceandroid.model.DataModelManager
import com.mobile.a407.selfserviceandroid.review.AppReviewManager
import com.mobile.a407.selfserviceandroid.roadside.RoadsideAssistanceManager
import com.mobile.a407.selfserviceandroid.vehicles.VehicleListActivity

import java.util.Locale

import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
class MessagingService : FirebaseMessagingService() {


    /**
     * Resolved once when the service instance is built; its userId is read on every message to
     * decide whether anything is shown.
     */
    private var authManager : AppAuthProvider = AuthServiceLocator.INSTANCE.getAuthorizer()

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        val notification = message.notification
        Gson().toJson(message.data)
        val notificationType = message.data["type"]

        // Skip if there is no notification or type, or the user is not logged in
        if (notification == null || notificationType.isNullOrEmpty())
            return

        // An empty userId means no signed-in user, so the message is dropped without a
        // notification.
        if (authManager.userId.isEmpty()) {
            return
        }
        // Maps the data "type" to the screen opened on tap; MainActivity targets carry a
        // select_active_tab index and CLEAR_TOP, so activities above an existing MainActivity in
        // the task are cleared.
        val intent: Intent = when (notificationType) {
            "motorAssist" -> {
                // A motorAssist push stops the roadside assistance timeout timer before the
                // notification is shown.
                RoadsideAssistanceManager.INSTANCE.cancelTimeoutTimer()
                Intent(this, MainActivity::class.java).apply {
                    putExtra("select_active_tab", 3)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
            }
            "new-vehicle" -> {
                Intent(this, VehicleListActivity::class.java)
            }
            "travel" -> {
                // Stores the message's _id, or an empty string when it is absent, in
                // DataModelManager.pushMessageID for later code to read.
                message.data["_id"].run { DataModelManager.pushMessageID = this ?: "" }
                Intent (this, MainActivity::class.java).apply {  putExtra("select_active_tab", 1)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
            }
            "stmt" -> {
                Intent(this, MainActivity::class.java).apply {
                    putExtra("select_active_tab", 0)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
            }
            "trip" -> {
                // Records on AppReviewManager that a trip notification has arrived.
                AppReviewManager.run { receivedFirstTripNotification = true }

                Intent(this, MainActivity::class.java).apply {
                    putExtra("select_active_tab", 2)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
            }
            "vehicle-request" -> {
                Intent(this, VehicleListActivity::class.java).also {
                    // Lowercasing with Locale.ROOT makes the match case-insensitive; for example
                    // "Your request to see trips has been approved" contains both phrases and so
                    // triggers the vehicles-and-trips refresh event.
                    val body = notification.body.orEmpty().lowercase(Locale.ROOT)
                    if (body.contains("your request to see trips") && body.contains("been approved")) {
                        EventBus.getDefault().post(ShouldFetchVehiclesAndTrips())
                    }
                }
            }
            "emergency" -> {
                Intent(this, MainActivity::class.java).apply {
                    putExtra("select_active_tab", 0)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
            }
            else -> {
                // Any other type, including types not listed above, opens tab index 2; a body
                // containing "owner has revoked access" also posts the refresh event.
                Intent(this, MainActivity::class.java).apply {
                    putExtra("select_active_tab", 2)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }.also {
                    val body = notification.body.orEmpty().lowercase(Locale.ROOT)
                    val isRevokedNotification = body.contains("owner has revoked access")

                    if (isRevokedNotification) {
                        EventBus.getDefault().post(ShouldFetchVehiclesAndTrips())
                    }
                }
            }
        }

        // Android 12+ requires an explicit mutability flag. A time-based request code gives each
        // notification a PendingIntent, and so extras, of its own.
        val pendingIntent = PendingIntent.getActivity(this, System.currentTimeMillis().toInt(), intent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT)
        // Title and body come straight from the notification payload and may be null.
        createNotification(
            notification.title,
            notification.body,
            pendingIntent
        )
    }

    /**
     * Builds and posts a single notification; the same id string names both the channel and the
     * builder's channel, so the two must stay equal.
     */
    private fun createNotification(title: String?, body: String?, pendingIntent: PendingIntent) {
        val defaultSoundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // Used only as the channel id, not as the notification id.
        val notificationId = "101"
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android O; the channel is created again on each call, and its
        // description is replaced by the latest title.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_MAX
            val name: CharSequence = "Notification"
            val notificationChannel = NotificationChannel(notificationId, name, importance)
            notificationChannel.description = title
            notificationChannel.enableLights(true)
            // Durations alternate off and on in milliseconds: start at once, vibrate 1000, pause
            // 500, vibrate 1000.
            notificationChannel.vibrationPattern = longArrayOf(0, 1000, 500, 1000)
            notificationChannel.enableVibration(true)
            notificationManager.createNotificationChannel(notificationChannel)
        }
        val notificationBuilder = NotificationCompat.Builder(
            this,
            notificationId
        )
            .setSmallIcon(R.drawable.ic_push_notification)
            .setColor(ResourcesCompat.getColor(resources, R.color.colorPrimary, null))
            .setContentTitle(title)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentText(body)
            .setContentIntent(pendingIntent)
            .setStyle(NotificationCompat.BigTextStyle())
            .setWhen(System.currentTimeMillis())

        // The millisecond timestamp truncated to Int serves as the notification id, so
        // notifications posted in different milliseconds don't replace each other.
        notificationManager.notify(System.currentTimeMillis().toInt(), notificationBuilder.build())
    }
}

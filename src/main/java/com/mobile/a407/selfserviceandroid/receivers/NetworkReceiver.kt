/*
 * Each time this receiver gets a broadcast, whatever the intent, it shows a long toast saying
 * whether the device's active network is available.
 */
package com.mobile.a407.selfserviceandroid.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.widget.Toast

class NetworkReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val connMgr =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connMgr.activeNetworkInfo
        // A null activeNetworkInfo means there is no active network, so it reports the network as
        // not available.
        val message = if (networkInfo != null && networkInfo.isAvailable) {
            "Network is available"
        } else {
            "Network is not available"
        }
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}

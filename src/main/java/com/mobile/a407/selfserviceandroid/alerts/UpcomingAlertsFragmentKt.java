package com.mobile.a407.selfserviceandroid.alerts;

/**
 * Any code reading this argument must use the identical key string.
 */
public final class UpcomingAlertsFragmentKt {
    // Argument key under which the connection state is passed to the fragment.
    private static final String ARG_PARAM1 = "isConnected";
}

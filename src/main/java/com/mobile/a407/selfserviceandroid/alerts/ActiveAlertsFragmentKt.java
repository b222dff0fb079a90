/*
 * Holds one private string constant and nothing else.
 */
package com.mobile.a407.selfserviceandroid.alerts;

public final class ActiveAlertsFragmentKt {
    private static final java.lang.String ARG_PARAM1 = "isConnected";
}

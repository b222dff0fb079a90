package com.mobile.a407.selfserviceandroid.alerts;

/**
 * The same key is written literally in EmptyAlertsFragment, so keep both in step.
 */
public final class EmptyAlertsFragmentKt {
    // Argument key under which the message is passed to the fragment.
    private static final String ARG_PARAM1 = "message";
}

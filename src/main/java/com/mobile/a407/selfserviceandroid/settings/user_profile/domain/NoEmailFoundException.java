/*
 * Checked exception raised when the user has no email; its message is always the fixed text below.
 */
package com.mobile.a407.selfserviceandroid.settings.user_profile.domain;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class NoEmailFoundException extends java.lang.Exception {
    public static final int $stable = 0;

    public NoEmailFoundException() {
        super("No email found for the user");
    }
}

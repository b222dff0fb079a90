/*
 * Mutable wrapper around one error message string. The string starts empty and can never become
 * null, because the setter checks its argument and throws before assigning.
 */
package com.mobile.a407.selfserviceandroid.model;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class AwsErrorMessage {
    public static final int $stable = 8;
    @NotNull
    private String message = "";

    @NotNull
    public final String getMessage() {
        return this.message;
    }

    public final void setMessage(@NotNull String message) {
        Intrinsics.checkNotNullParameter(message, "<set-?>");
        this.message = message;
    }
}

/*
 * Empty marker type with no state, so only its type can carry meaning.
 */
package com.mobile.a407.selfserviceandroid.messages;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class ShouldFetchAccountStatement {
    public static final int $stable = 0;
}

/*
 * Hands out the Context given at construction. When none was given, it hands out the application
 * context from App, so callers can omit the context and still get a usable one.
 */
package com.mobile.a407.selfserviceandroid.auth;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import com.mobile.a407.selfserviceandroid.App;

import kotlin.jvm.internal.DefaultConstructorMarker;
/**
 * Concrete Implementation of Context Provider Interface.
 */
@StabilityInferred(parameters = 0)
public final class AuthContextProviderImpl implements AuthContextProvider {
    public static final int $stable = 8;
    private final Context _context;

    public AuthContextProviderImpl(Context context) {
        this._context = context;
    }

    @Override
    public Context getContext() {
        Context context = this._context;
        // The fallback is looked up on every call rather than stored in the field.
        if (context == null) {
            context = App.Companion.applicationContext();
        }
        return context;
    }

    // Falls back to the default context when bit 1 of the mask is set.
    public AuthContextProviderImpl(Context context, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : context);
    }

    public AuthContextProviderImpl() {
        // Mask 1 selects the fallback, so this instance always uses the application context.
        this((Context)null, 1, (DefaultConstructorMarker)null);
    }
}

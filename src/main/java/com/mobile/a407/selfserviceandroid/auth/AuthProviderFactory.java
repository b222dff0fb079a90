/*
 * Function object that builds a new AppAuthProviderImpl each time it is invoked.
 * AuthServiceLocator hands its single INSTANCE to a lazy delegate, which invokes it once.
 */
package com.mobile.a407.selfserviceandroid.auth;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
/**
 * Creates the default [AppAuthProviderImpl] for [AuthServiceLocator].
 */
final class AuthProviderFactory extends Lambda<AppAuthProviderImpl> implements Function0<AppAuthProviderImpl>{
    public static final AuthProviderFactory INSTANCE;

    public AuthProviderFactory() {
        super(0);
    }

    @Override
    public final AppAuthProviderImpl invoke() {
        return new AppAuthProviderImpl();
    }

    static{
        INSTANCE = new AuthProviderFactory();
    }
}

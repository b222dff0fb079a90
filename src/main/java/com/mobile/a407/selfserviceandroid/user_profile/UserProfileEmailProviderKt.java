/*
 * Helper that takes a non-null Context and returns the shared email provider from
 * UserProfileEmailProviderLocator, so callers never build one themselves.
 */
package com.mobile.a407.selfserviceandroid.user_profile;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class UserProfileEmailProviderKt {
    public static final UserProfileEmailProvider getUserProfileEmailProvider(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        return UserProfileEmailProviderLocator.INSTANCE.getDependency(context);
    }


}

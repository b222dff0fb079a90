package com.mobile.a407.selfserviceandroid.onboarding.tos;

import android.content.Context;

import com.mobile.a407.selfserviceandroid.startup.StartupRouteCoordinator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
/**
 * Routes onward from the terms screen; createUserProfile reports success through onResult's
 * Boolean.
 */
public interface TOSRouter extends StartupRouteCoordinator {
   void createUserProfile(Context context, Function1<? super Boolean, Unit> onResult);

   Function0<Unit> getDismissTOSPage();

   void setDismissTOSPage(Function0<Unit> dismissTOSPage);
}

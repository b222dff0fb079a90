/*
 * Singleton factory that builds the router the terms screen uses to create the user profile.
 */
package com.mobile.a407.selfserviceandroid.onboarding.tos;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import com.mobile.a407.selfserviceandroid.user_profile.UserProfileProviderImpl;

@StabilityInferred(parameters = 1)
public final class TOSRouterLocator {
   public static final int $stable = 0;
   public static final TOSRouterLocator INSTANCE = new TOSRouterLocator();

   private TOSRouterLocator() {
   }

   public final TOSRouter getDependency(Context context) {
      // The context argument is unused. Each call returns a new TOSRouterImpl over a new
      // UserProfileProviderImpl.
      return new TOSRouterImpl(new UserProfileProviderImpl());
   }
}

/*
 * Shows the sign-up/sign-in screen and starts authentication when the start button is tapped. On
 * creation it clears the app-wide initial-load flag. Its router comes from
 * SignupSignInRouterLocator and is bound to this activity.
 */
package com.mobile.a407.selfserviceandroid.onboarding.signupsignin;

import android.os.Bundle;

import androidx.compose.runtime.internal.StabilityInferred;

import com.mobile.a407.selfserviceandroid.databinding.ActivitySignupSigninBinding;
import com.mobile.a407.selfserviceandroid.startup.InitialLoadServiceLocator;
import com.mobile.a407.selfserviceandroid.startup.InitialLoadStatusProvider;
import com.mobile.a407.selfserviceandroid.util.BaseActivity;

@StabilityInferred(parameters = 0)
public final class SignUpSignInActivity extends BaseActivity {
   public static final int $stable = 8;
   private ActivitySignupSigninBinding binding;
   /**
    * These initializers run when the activity is constructed, before onCreate, so the router is
    * given this activity before any lifecycle callback has run.
    */
   private InitialLoadStatusProvider initialLoad = InitialLoadServiceLocator.INSTANCE.getDependency();
   private SignupSignInPageRouter router = SignupSignInRouterLocator.INSTANCE.getDependency(this);

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.binding = ActivitySignupSigninBinding.inflate(this.getLayoutInflater());

      this.setContentView(this.binding.getRoot());
      // Only switches the flag from true to false, so later visits find it already cleared.
      if (this.initialLoad.isInitialLoad()) {
         this.initialLoad.setInitialLoadValue(false);
      }

      // The binding must be inflated and set as content first, or startButton would not exist to
      // take the listener.
      this.binding.startButton.setOnClickListener(view -> this.router.startAuth(this));
   }
}

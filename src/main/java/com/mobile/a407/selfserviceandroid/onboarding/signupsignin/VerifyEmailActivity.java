package com.mobile.a407.selfserviceandroid.onboarding.signupsignin;

import android.os.Bundle;

import androidx.compose.runtime.internal.StabilityInferred;

import com.mobile.a407.selfserviceandroid.R;
import com.mobile.a407.selfserviceandroid.databinding.ActivityVerifyEmailBinding;
import com.mobile.a407.selfserviceandroid.util.BaseActivity;

/**
 * Shown after a login whose e-mail is not verified yet: the address the link went to, a new link
 * (silent login again), another address (sign up again), and the verify page on the web.
 */
@StabilityInferred(parameters = 0)
public final class VerifyEmailActivity extends BaseActivity {
   public static final int $stable = 8;
   private ActivityVerifyEmailBinding binding;
   private SignupSignInPageRouter router = SignupSignInRouterLocator.INSTANCE.getDependency(this);

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.binding = ActivityVerifyEmailBinding.inflate(this.getLayoutInflater());
      this.setContentView(this.binding.getRoot());

      this.binding.emailLabel.setText(getString(R.string.verify_email_sent_to, getIntent().getStringExtra("email")));
      this.binding.resendButton.setOnClickListener(view -> this.router.getResendEmail().invoke(this));
      this.binding.newEmailButton.setOnClickListener(view -> this.router.getSendNewEmail().invoke(this));
      this.binding.verifyPageButton.setOnClickListener(view -> this.router.launchVerifyEmailPage(this));
   }
}

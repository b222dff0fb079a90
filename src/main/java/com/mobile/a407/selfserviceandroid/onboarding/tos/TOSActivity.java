/*
 * Terms-of-service screen. It renders the terms from an HTML asset and links its header text to a
 * click handler. Agreeing shows a progress bar and asks the router to create the user profile. The
 * router later reports a Boolean through OnTosAccepted, which hides the progress bar and shows an
 * error dialog on false. Clicked header links are logged to analytics and opened with a VIEW
 * intent. A banner appears only for existing users.
 */
package com.mobile.a407.selfserviceandroid.onboarding.tos;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;

import com.mobile.a407.selfserviceandroid.analytics.GoogleAnalyticsManager;
import com.mobile.a407.selfserviceandroid.databinding.ActivityTosBinding;
import com.mobile.a407.selfserviceandroid.user_profile.UserProfileManager;
import com.mobile.a407.selfserviceandroid.util.BaseActivity;
import com.mobile.a407.selfserviceandroid.util.Util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import kotlin.text.Charsets;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.io.TextStreamsKt;
import kotlin.Unit;
@StabilityInferred(parameters = 0)
public final class TOSActivity extends BaseActivity {
   public static final int $stable = 8;

   private final TOSRouter router;

   private ActivityTosBinding binding;

   public TOSActivity() {
      // Built at construction time, before onCreate. The locator ignores the context it receives.
      this.router = TOSRouterLocator.INSTANCE.getDependency(this);
   }

   /**
    * Reads a whole asset as UTF-8 text through an 8192-char buffer. It returns null if the asset
    * cannot be opened or read.
    */
   private final String loadStringFromAsset(String fileName, Context context) {
      try {
         InputStream stream = context.getAssets().open(fileName);
         BufferedReader reader = new BufferedReader(new InputStreamReader(stream, Charsets.UTF_8), 8192);
         // Holds the read failure, if any, so closeFinally can attach a close error as suppressed
         // instead of hiding the original.
         Throwable failure = null;

         String text;
         try {
            text = TextStreamsKt.readText(reader);
         } catch (Throwable thrown) {
            failure = thrown;
            throw thrown;
         } finally {
            CloseableKt.closeFinally(reader, failure);
         }

         return text;
      } catch (IOException e) {
         // An IOException from open, read or close ends up here as null rather than propagating.
         return null;
      }
   }

   private final void onTOSAccepted() {
      this.binding.progressBar.setVisibility(View.VISIBLE);
      // The callback runs with the router's result. On true this class does nothing more than hide
      // the progress bar.
      this.router.createUserProfile(this, new OnTosAccepted());
   }

   /**
    * Not cancelable, so only the OK button dismisses the dialog.
    */
   private final void showErrorDialog() {
      (new AlertDialog.Builder(this)).setTitle("Error").setMessage("Sorry something went wrong, please contact us.").setPositiveButton("OK", (dialog, which) -> dialog.dismiss()).setCancelable(false).show();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ActivityTosBinding inflated = ActivityTosBinding.inflate(this.getLayoutInflater());
      this.binding = inflated;

      this.setContentView(inflated.getRoot());
      Util.INSTANCE.makeLightStatusBar(this);

      // Swallows clicks so nothing underneath reacts while the progress bar is shown
      this.binding.progressBar.setOnClickListener(view -> {
      });

      this.binding.buttonAgree.setOnClickListener(view -> onTOSAccepted());

      TextView termsHeader = this.binding.termsHeader;
      // The handler receives each clicked URL as a String.
      TOSActivityKt.handleUrlClicks(termsHeader, this.new UrlClickHandler());

      this.binding.termsBody.setMovementMethod(LinkMovementMethod.getInstance());
      // The two-argument fromHtml exists only from API 24 (N). Flag 0 is legacy mode, which
      // matches the one-argument form used below.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
         this.binding.termsBody.setText(Html.fromHtml(this.loadStringFromAsset("tos_jan_2025.html", this), 0));
      } else {
         this.binding.termsBody.setText(Html.fromHtml(this.loadStringFromAsset("tos_jan_2025.html", this)));
      }

      // 0 and 8 are View.VISIBLE and View.GONE, so the banner shows only when the user profile
      // manager reports an existing user.
      this.binding.termsBanner.setVisibility(UserProfileManager.INSTANCE.isExistingUser() ? 0 : 8);
   }

   // Back navigation is ignored on this screen
   @Override
   public void onBackPressed() {
   }

   private final class OnTosAccepted extends Lambda implements Function1 {
      @Override
      public Object invoke(Object created) {
         // The generic entry point expects a Boolean; a null result would fail on unboxing.
         invoke(((Boolean) created).booleanValue());
         return Unit.INSTANCE;
      }

      public final void invoke(boolean created) {
         // The progress bar is hidden on both outcomes, and only false shows the error dialog.
         TOSActivity.this.binding.progressBar.setVisibility(View.GONE);
         if (!created) {
            TOSActivity.this.showErrorDialog();
         }
      }

      public OnTosAccepted() {
         super(1);
      }
   }

   private final class UrlClickHandler extends Lambda implements Function1 {
      @Override
      public Object invoke(Object url) {
         invoke((String) url);
         return Unit.INSTANCE;
      }

      public final void invoke(String it) {
         // The analytics event is sent before the link opens, once per click.
         GoogleAnalyticsManager.INSTANCE.trackOnboardingTermsAndConditionsPrivacyNotice();
         Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(it));
         TOSActivity.this.startActivity(intent);
      }

      public UrlClickHandler() {
         super(1);
      }
   }
}

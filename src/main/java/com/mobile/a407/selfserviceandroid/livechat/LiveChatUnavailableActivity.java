/*
 * Shows a screen saying live chat is unavailable, with a back button that closes it and a label
 * that starts an email to the support address. onCreate inflates the view binding, stores it in
 * the binding field and wires both click listeners. composeEmail reads that field later, so it
 * depends on onCreate having run. If no installed app can handle the email intent, a short
 * Snackbar is shown in its place.
 */
package com.mobile.a407.selfserviceandroid.livechat;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.android.material.snackbar.Snackbar;
import com.mobile.a407.selfserviceandroid.R;
import com.mobile.a407.selfserviceandroid.databinding.ActivityLiveChatUnavailableBinding;
import com.mobile.a407.selfserviceandroid.util.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0
)
public final class LiveChatUnavailableActivity extends BaseActivity {
   public static final int $stable;
   /**
    * Set only in onCreate; every read throws an uninitialized-property exception if it is still
    * null, so any use before onCreate fails.
    */
   private ActivityLiveChatUnavailableBinding binding;

   /**
    * A SENDTO intent with "mailto:" data limits the handlers to email apps, and the recipient and
    * subject are pre-filled as extras.
    */
   private final void composeEmail() {
      Intent emailSelectorIntent = new Intent("android.intent.action.SENDTO");
      emailSelectorIntent.setData(Uri.parse("mailto:"));
      emailSelectorIntent.putExtra("android.intent.extra.EMAIL", new String[]{"help@support.example"});
      emailSelectorIntent.putExtra("android.intent.extra.SUBJECT", "Android: Help");
      Intent emailIntent = emailSelectorIntent;
      // Checking resolveActivity first keeps startActivity from throwing ActivityNotFoundException
      // when no app handles mailto.
      if (emailSelectorIntent.resolveActivity(this.getPackageManager()) != null) {
         this.startActivity(emailIntent);
      } else {
         ActivityLiveChatUnavailableBinding binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
         }

         // -1 is Snackbar.LENGTH_SHORT; the message is attached to the screen's root view.
         Snackbar.make(binding.getRoot(), R.string.feedback_cant_be_sent, -1).show();
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ActivityLiveChatUnavailableBinding binding = ActivityLiveChatUnavailableBinding.inflate(this.getLayoutInflater());
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      this.binding = binding;
      ActivityLiveChatUnavailableBinding rootBinding = this.binding;
      if (rootBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         rootBinding = null;
      }

      View root = rootBinding.getRoot();
      this.setContentView(root);
      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      // Finishing the activity returns the user to whatever screen opened it.
      binding.backButton.setOnClickListener(new View.OnClickListener() {
         public final void onClick(View it) {
            LiveChatUnavailableActivity.this.finish();
         }
      });
      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      binding.sendEmailLabel.setOnClickListener(new View.OnClickListener() {
         public final void onClick(View it) {
            LiveChatUnavailableActivity.this.composeEmail();
         }
      });
   }

   static {
      $stable = 8;
   }
}

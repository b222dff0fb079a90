/*
 * Shows a payment receipt built from Intent extras: amount, account number, today's date, a
 * bounded or unbounded message with clickable links, and the card brand icon with trailing digits.
 * onCreate does all setup in one pass after assigning the binding and calls showPaymentMethod
 * last. Done posts a survey-timer event and finishes the activity. Tapping a link whose text
 * contains "billing-history" opens BillingHistoryActivity. Share renders the scroll view to a PDF
 * named after the confirmation number. Every method that reads the binding needs onCreate to have
 * set it first.
 */
package com.mobile.a407.selfserviceandroid.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;

import com.gkemon.XMLtoPDF.PdfGenerator;
import com.mobile.a407.selfserviceandroid.R;
import com.mobile.a407.selfserviceandroid.analytics.GoogleAnalyticsManager;
import com.mobile.a407.selfserviceandroid.databinding.ActivityPaymentConfirmationBinding;
import com.mobile.a407.selfserviceandroid.messages.ActivateSurveyTimerEvent;
import com.mobile.a407.selfserviceandroid.util.BaseActivity;
import com.mobile.a407.selfserviceandroid.util.Util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import me.saket.bettermovementmethod.BetterLinkMovementMethod;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.gkemon.XMLtoPDF.PdfGeneratorListener;

@StabilityInferred(parameters = 0)
public final class PaymentConfirmationActivity extends BaseActivity {
   /**
    * onCreate reads the extras with string literals equal to these constants, so renaming a
    * constant without changing the matching literal would make that extra read as missing.
    */
   public static final String INTENT_PAYMENT_AMOUNT = "intent_payment_amount";
   public static final String INTENT_CARD_NETWORK = "intent_card_network";
   public static final String INTENT_CARD_DETAILS = "intent_card_details";
   public static final String INTENT_ACCOUNT_NUMBER = "intent_account_number";
   public static final String INTENT_CONFIRMATION_NUMBER = "intent_confirmation_number";
   public static final String INTENT_IS_BOUNDED_ACCOUNT = "intent_is_bounded_account";
   /**
    * The Companion has no members besides its constructors.
    */
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   public static final int $stable = 8;
   /**
    * Set in onCreate; each access throws UninitializedPropertyAccessException if it is read before
    * that.
    */
   private ActivityPaymentConfirmationBinding binding;

   /**
    * Shows a brand icon only for the exact uppercase names "MASTERCARD", "AMEX" and "VISA"; any
    * other value, including the empty default, hides the image. A null lastFourDigits clears the
    * text, while "1234" gives "ending with 1234".
    */
   private final void showPaymentMethod(String paymentProviderName, String lastFourDigits) {
      Integer imageResId = null;
      // The case values are the names' hash codes, and equals then confirms the match, so a
      // different name with the same hash still gets no icon.
      switch (paymentProviderName.hashCode()) {
         case -1553624974:
            if (paymentProviderName.equals("MASTERCARD")) {
               imageResId = R.drawable.icon_master;
            }
            break;
         case 2012639:
            if (paymentProviderName.equals("AMEX")) {
               imageResId = R.drawable.icon_amex;
            }
            break;
         case 2634817:
            if (paymentProviderName.equals("VISA")) {
               imageResId = R.drawable.icon_visa;
            }
      }

      // Unit works only as a flag here: null means no icon was set and the view must be hidden.
      Unit imageShown;
      if (imageResId != null) {
         int resId = imageResId;
         ActivityPaymentConfirmationBinding binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
         }

         binding.creditCardImage.setVisibility(View.VISIBLE);
         binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
         }

         binding.creditCardImage.setImageResource(resId);
         imageShown = Unit.INSTANCE;
      } else {
         imageShown = null;
      }

      if (imageShown == null) {
         ActivityPaymentConfirmationBinding binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
         }

         binding.creditCardImage.setVisibility(View.GONE);
      }

      // As above, null means no digits were given and the text is cleared rather than left with
      // its layout value.
      Unit detailsShown;
      if (lastFourDigits != null) {
         ActivityPaymentConfirmationBinding binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
         }

         binding.paymentMethod.setText("ending with " + lastFourDigits);
         detailsShown = Unit.INSTANCE;
      } else {
         detailsShown = null;
      }

      if (detailsShown == null) {
         ActivityPaymentConfirmationBinding binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
         }

         binding.paymentMethod.setText("");
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ActivityPaymentConfirmationBinding binding = ActivityPaymentConfirmationBinding.inflate(this.getLayoutInflater());
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      this.binding = binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      this.setContentView(binding.getRoot());
      Util.INSTANCE.makeLightStatusBar(this);
      String paymentAmount = this.getIntent().getStringExtra("intent_payment_amount");
      String amount;
      // Whole-dollar amounts are shown without the ".00" suffix
      if (paymentAmount == null || (amount = StringsKt.replace(paymentAmount, ".00", "", false)) == null) {
         amount = "";
      }

      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      binding.paymentAmount.setText(amount);
      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      TextView accountNumberView = binding.accountNumber;
      String accountNumber = this.getIntent().getStringExtra("intent_account_number");
      accountNumberView.setText(accountNumber != null ? accountNumber : "");
      // The date is today's device clock formatted in a fixed America/Toronto zone with English
      // month names, not the payment's own timestamp, so it can differ from the device's local
      // date near midnight.
      SimpleDateFormat sdf = new SimpleDateFormat("MMMM d, yyyy", Locale.US);
      sdf.setTimeZone(TimeZone.getTimeZone("America/Toronto"));
      String currentDate = sdf.format(new Date());
      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      binding.dateReceived.setText(currentDate);
      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      PaymentConfirmationActivity activity = this;
      binding.doneButton.setOnClickListener((view) -> {
         onDoneClicked(activity, view);
      });
      // A missing extra defaults to true, which shows the bounded message.
      boolean isBoundedAccount = this.getIntent().getBooleanExtra("intent_is_bounded_account", true);
      TextView messageView;
      if (isBoundedAccount) {
         binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
         }

         binding.unboundedMessage.setVisibility(View.GONE);
         binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
         }

         binding.boundedMessage.setVisibility(View.VISIBLE);
         binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
         }

         messageView = binding.boundedMessage;
         Intrinsics.checkNotNullExpressionValue(messageView, "boundedMessage");
      } else {
         binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
         }

         binding.boundedMessage.setVisibility(View.GONE);
         binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
         }

         binding.unboundedMessage.setVisibility(View.VISIBLE);
         binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
         }

         messageView = binding.unboundedMessage;
         Intrinsics.checkNotNullExpressionValue(messageView, "unboundedMessage");
      }

      // Only the visible message gets the link handler; link taps go to onLinkClicked instead of
      // default link handling.
      final BetterLinkMovementMethod linkMethod = BetterLinkMovementMethod.newInstance();
      linkMethod.setOnLinkClickListener((view, text) -> {
         return onLinkClicked(activity, view, text);
      });
      messageView.setMovementMethod(linkMethod);
      // A highlight colour of 0 is fully transparent, so tapping a link leaves no coloured
      // background.
      messageView.setHighlightColor(0);
      String confirmationNumber = this.getIntent().getStringExtra("intent_confirmation_number");
      if (confirmationNumber == null) {
         confirmationNumber = "";
      }

      // A final copy is needed so the share lambda can capture it; an empty value gives the file
      // name "payment-confirmation-".
      String finalConfirmationNumber = confirmationNumber;
      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      binding.shareButton.setOnClickListener((view) -> {
         onShareClicked(activity, finalConfirmationNumber, view);
      });
      String cardNetwork = this.getIntent().getStringExtra("intent_card_network");
      if (cardNetwork == null) {
         cardNetwork = "";
      }

      String cardDetails = this.getIntent().getStringExtra("intent_card_details");
      // cardDetails may be null here, which showPaymentMethod handles by clearing the text.
      this.showPaymentMethod(cardNetwork, cardDetails);
   }

   /**
    * The survey event is posted before finish, while the activity is still alive.
    */
   private static final void onDoneClicked(PaymentConfirmationActivity activity, View view) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      EventBus.getDefault().post(new ActivateSurveyTimerEvent("jfhn1Wx8", 7000L));
      activity.finish();
   }

   /**
    * Always returns true, so every link tap counts as handled; links whose text lacks
    * "billing-history" do nothing. The match is case-sensitive, and a null text throws at the
    * check.
    */
   private static final boolean onLinkClicked(PaymentConfirmationActivity activity, TextView view, String text) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      Intrinsics.checkNotNull(text);
      if (StringsKt.contains(text, "billing-history", false)) {
         GoogleAnalyticsManager.INSTANCE.trackPaymentConfirmationViewBillingHistory();
         Intent intent = new Intent(activity, BillingHistoryActivity.class);
         activity.startActivity(intent);
      }

      return true;
   }

   /**
    * Logs the export to analytics, then renders the whole scroll view, not only its visible part,
    * to a PDF and shares it.
    */
   private static final void onShareClicked(PaymentConfirmationActivity activity, String confirmationNumber, View view) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      Intrinsics.checkNotNullParameter(confirmationNumber, "$confirmationNumber");
      GoogleAnalyticsManager.INSTANCE.trackPaymentConfirmationExport();
      PdfGenerator.ViewSourceIntakeStep viewSource = PdfGenerator.getBuilder().setContext(activity).fromViewSource();
      View[] views = new View[1];
      ActivityPaymentConfirmationBinding binding = activity.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      views[0] = binding.scrollView;
      // The listener's callbacks are empty, so the user gets no progress feedback while the PDF is
      // built.
      viewSource.fromView(views).setFileName("payment-confirmation-" + confirmationNumber).actionAfterPDFGeneration(PdfGenerator.ActionAfterPDFGeneration.SHARE).build(new PdfGeneratorListener() {
         @Override
         public void onStartPDFGeneration() {
         }

         @Override
         public void onFinishPDFGeneration() {
         }
      });
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}

/*
 * Shows a confirmation screen for a submitted request, filling its labels from Intent extras and
 * letting the user share the summary as a PDF. onCreate inflates and stores the binding, blocks
 * back presses, then calls setupUI. setupUI saves the reference ID and process date in fields,
 * formats the date through parseAndDisplayDate, and ends by calling setupDescriptionAndDetails,
 * which picks one of three layouts from the isManual and isUpdatePad flags. Every helper reads the
 * binding field, so the helpers may only run after onCreate has assigned it. The Share button
 * renders summaryLayout to a PDF named from referenceID, which setupUI must already have stored.
 */
package com.mobile.a407.selfserviceandroid.payment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.compose.runtime.internal.StabilityInferred;

import com.gkemon.XMLtoPDF.PdfGenerator;
import com.mobile.a407.selfserviceandroid.R;
import com.mobile.a407.selfserviceandroid.databinding.ActivityPadConfirmationBinding;
import com.mobile.a407.selfserviceandroid.messages.ActivateSurveyTimerEvent;
import com.mobile.a407.selfserviceandroid.trips.PastTripsManager;
import com.mobile.a407.selfserviceandroid.util.BaseActivity;
import com.mobile.a407.selfserviceandroid.util.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import kotlin.jvm.internal.Intrinsics;
import com.gkemon.XMLtoPDF.model.FailureResponse;
import com.gkemon.XMLtoPDF.PdfGeneratorListener;

@StabilityInferred(parameters = 0)
public final class PadConfirmationActivity extends BaseActivity {
   public static final int $stable = 8;
   /**
    * Assigned once in onCreate; each later read checks it and throws
    * UninitializedPropertyAccessException if it is still null.
    */
   private ActivityPadConfirmationBinding binding;
   /**
    * Written by setupUI from the "requestProcessDate" extra, with an empty string when the extra
    * is missing.
    */
   private String requestProcessDate = "";
   /**
    * Filled by setupUI and used both for the reference label and the PDF file name; it stays empty
    * until setupUI runs, which would give a file named "pad-summary-".
    */
   private String referenceID = "";

   /**
    * Builds a PDF from the on-screen summary layout and hands it to the library's share action, so
    * the view must already be laid out with the filled-in labels.
    */
   private final void generateAndSharePdf() {
      PdfGenerator.ViewSourceIntakeStep viewSource = PdfGenerator.getBuilder().setContext(this).fromViewSource();
      View[] views = new View[1];
      ActivityPadConfirmationBinding binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      views[0] = binding.summaryLayout;
      // All three listener callbacks are empty, so neither progress nor a generation failure is
      // shown to the user.
      viewSource.fromView(views).setFileName("pad-summary-" + this.referenceID).actionAfterPDFGeneration(PdfGenerator.ActionAfterPDFGeneration.SHARE).build(new PdfGeneratorListener() {
         @Override
         public void onStartPDFGeneration() {
         }

         @Override
         public void onFinishPDFGeneration() {
         }

         @Override
         public void onFailure(FailureResponse error) {
         }
      });
   }

   /**
    * Converts a UTC timestamp with nine fractional digits into local display text, falling back to
    * a format without fractions, and finally to "Invalid Date". For example ".123456789Z" is cut
    * to ".123Z", parsed as 123 ms, and the result is shown in the device's zone.
    */
   private final void parseAndDisplayDate(String dateString) {
      Locale locale = Locale.US;
      // SimpleDateFormat reads the S field as milliseconds, so the fraction is cut to three digits
      // before parsing. Untrimmed, "123456789" would be read as that many milliseconds and move
      // the time by about 34 hours.
      SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSSSS'Z'", locale);
      // Input is parsed as UTC while the output below uses the device's default zone, so the label
      // shows local time.
      originalFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
      // The US locale makes month names and AM/PM English whatever the device language; 14:30 UTC
      // on a UTC+0 device prints as "2:30 PM".
      SimpleDateFormat targetFormat = new SimpleDateFormat("MMMM d, yyyy, h:mm a", locale);
      targetFormat.setTimeZone(TimeZone.getDefault());

      try {
         // The regex matches only exactly nine digits directly before a final "Z"; any other
         // string is passed through unchanged and may fail to parse.
         Date date = originalFormat.parse(dateString.replaceFirst("(\\.\\d{3})\\d{6}Z$", "$1Z"));
         if (date != null) {
            ActivityPadConfirmationBinding binding = this.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               binding = null;
            }

            binding.timeReceivedLabel.setText(targetFormat.format(date));
         }
      } catch (ParseException parseError) {
         String error = "Error parsing date: " + parseError.getMessage();

         // Fall back to a timestamp without fractional seconds
         try {
            SimpleDateFormat alternateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            alternateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            // Parses the original string, not the trimmed one, so this branch handles timestamps
            // with no fraction, such as "...T14:30:00Z".
            Date date = alternateFormat.parse(dateString);
            if (date != null) {
               ActivityPadConfirmationBinding binding = this.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  binding = null;
               }

               binding.timeReceivedLabel.setText(targetFormat.format(date));
            }
         } catch (ParseException alternateError) {
            String alternateMessage = "Error parsing date with alternate format: " + alternateError.getMessage();
            ActivityPadConfirmationBinding binding = this.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               binding = null;
            }

            // Reached when both formats fail, including for the empty string that setupUI passes
            // when the extra is missing.
            binding.timeReceivedLabel.setText("Invalid Date");
         }
      }
   }

   /**
    * Chooses the description and visible sections from three intent flags, each defaulting to
    * false. isManual is checked first, so it wins when both isManual and isUpdatePad are set; with
    * neither set, the default branch runs.
    */
   private final void setupDescriptionAndDetails() {
      boolean isManual = this.getIntent().getBooleanExtra("isManual", false);
      boolean isUpdatePad = this.getIntent().getBooleanExtra("isUpdatePad", false);
      // Used only by the update and default branches; the manual branch leaves bankDetailsLabel as
      // the layout defines it.
      String bankDetails = this.getIntent().getStringExtra("bankDetails");
      if (bankDetails == null) {
         bankDetails = "";
      }

      boolean includesCurrentStatement = this.getIntent().getBooleanExtra("includesCurrentStatement", false);
      ActivityPadConfirmationBinding binding;
      // The manual branch hides the bill banner and both payment-method views and, unlike the
      // other two branches, posts no survey event.
      if (isManual) {
         binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
         }

         binding.description.setText(this.getString(R.string.your_request_to_disable_pre_authorized_payments));
         binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
         }

         binding.currentBillBannerLayout.setVisibility(View.GONE);
         binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
         }

         binding.paymentMethodTitle.setVisibility(View.GONE);
         binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
         }

         binding.paymentMethodBody.setVisibility(View.GONE);
      } else if (isUpdatePad) {
         binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
         }

         // The update branch hides the bill banner but keeps the payment-method section, filling
         // in the bank details.
         binding.description.setText(this.getString(R.string.your_request_to_update_pre_authorized_debit));
         binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
         }

         binding.currentBillBannerLayout.setVisibility(View.GONE);
         binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
         }

         binding.bankDetailsLabel.setText(bankDetails);
         // Posts on the default EventBus with the same fixed arguments as the default branch;
         // whatever reacts to it is registered elsewhere.
         EventBus.getDefault().post(new ActivateSurveyTimerEvent("8u9Knlkh", 7000L));
      } else {
         binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
         }

         binding.description.setText(this.getString(R.string.pad_confirmation_description));
         binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
         }

         TextView currentBillBanner = binding.currentBillBanner;
         // A missing "includesCurrentStatement" extra counts as false and selects the "not
         // includes current statement" text.
         if (includesCurrentStatement) {
            currentBillBanner.setText(R.string.current_bill_banner);
         } else {
            currentBillBanner.setText(R.string.current_bill_banner_not_includes_current_statement);
         }

         binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
         }

         binding.bankDetailsLabel.setText(bankDetails);
         EventBus.getDefault().post(new ActivateSurveyTimerEvent("8u9Knlkh", 7000L));
      }
   }

   /**
    * Copies string extras into the labels, turning each missing extra into an empty string. It
    * stores referenceID before the share action can use it, and calls setupDescriptionAndDetails
    * last.
    */
   private final void setupUI() {
      String reference = this.getIntent().getStringExtra("referenceID");
      if (reference == null) {
         reference = "";
      }

      this.referenceID = reference;
      ActivityPadConfirmationBinding binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      binding.referenceNumberLabel.setText(this.referenceID);
      String processDate = this.getIntent().getStringExtra("requestProcessDate");
      if (processDate == null) {
         processDate = "";
      }

      this.requestProcessDate = processDate;
      // An empty or malformed date still sets the label, to "Invalid Date", through the fallback
      // chain.
      this.parseAndDisplayDate(processDate);
      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      TextView activityLabel = binding.activityLabel;
      String activity = this.getIntent().getStringExtra("activity");
      if (activity == null) {
         activity = "";
      }

      activityLabel.setText(activity);
      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      TextView accountLabel = binding.accountLabel;
      String accountNumber = this.getIntent().getStringExtra("accountNumber");
      if (accountNumber == null) {
         accountNumber = "";
      }

      accountLabel.setText(accountNumber);
      String vehicleColor = this.getIntent().getStringExtra("vehicleColor");
      if (vehicleColor == null) {
         vehicleColor = "";
      }

      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      // The colour name, empty when missing, is turned into a tint by PastTripsManager; how an
      // unknown name maps is decided there.
      binding.vehicleColor.setColorFilter(PastTripsManager.INSTANCE.getVehicleColorString(vehicleColor));
      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      TextView vehicleNickname = binding.vehicleNickname;
      String vehicleName = this.getIntent().getStringExtra("vehicleName");
      if (vehicleName == null) {
         vehicleName = "";
      }

      vehicleNickname.setText(vehicleName);
      this.setupDescriptionAndDetails();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ActivityPadConfirmationBinding binding = ActivityPadConfirmationBinding.inflate(this.getLayoutInflater());
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      // The field must be set before setupUI and the listeners below, since every helper reads the
      // field, not the local variable.
      this.binding = binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      this.setContentView(binding.getRoot());
      Util.INSTANCE.makeLightStatusBar(this);
      // Swallow back presses so the screen is left through the Done button
      this.getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
         @Override
         public void handleOnBackPressed() {
         }
      });
      // Runs after setContentView so the labels it fills are the ones on screen.
      this.setupUI();
      PadConfirmationActivity activity = this;
      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      // Done is the on-screen way to close this screen, since the callback above consumes back
      // presses.
      binding.doneButton.setOnClickListener((view) -> {
         onDoneClicked(activity, view);
      });
      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      binding.shareButton.setOnClickListener((view) -> {
         onShareClicked(activity, view);
      });
   }

   /**
    * The click lambdas pass the captured activity in; the parameter check throws
    * NullPointerException if it were null.
    */
   private static final void onDoneClicked(PadConfirmationActivity activity, View view) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      activity.finish();
   }

   /**
    * Sharing uses whatever the summary layout shows at the moment of the click.
    */
   private static final void onShareClicked(PadConfirmationActivity activity, View view) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      activity.generateAndSharePdf();
   }
}

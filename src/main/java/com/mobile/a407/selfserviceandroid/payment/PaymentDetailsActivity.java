/*
 * Shows the details of one account payment and lets the user export those details as a shared PDF.
 * The payment arrives as a JSON AccountActivity in the launching Intent. onCreate inflates the
 * view binding, sets it as the content view and wires the back and share buttons. It then fills
 * the date, account number, optional vehicle row and amount, plus the two labels set by
 * showTransaction and showPaymentMethod. Both helpers read the binding field, so they only work
 * after onCreate has assigned it, and the vehicle row is hidden whenever the vehicle lookup
 * throws.
 */
package com.mobile.a407.selfserviceandroid.payment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;

import com.gkemon.XMLtoPDF.PdfGenerator;
import com.mobile.a407.selfserviceandroid.R;
import com.mobile.a407.selfserviceandroid.analytics.GoogleAnalyticsManager;
import com.mobile.a407.selfserviceandroid.databinding.ActivityPaymentDetailsBinding;
import com.mobile.a407.selfserviceandroid.model.Vehicle;
import com.mobile.a407.selfserviceandroid.sip.models.AccountActivity;
import com.mobile.a407.selfserviceandroid.trips.PastTripsManager;
import com.mobile.a407.selfserviceandroid.util.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;
import kotlin.collections.CollectionsKt;
import com.gkemon.XMLtoPDF.PdfGeneratorListener;

@StabilityInferred(parameters = 0)
public final class PaymentDetailsActivity extends BaseActivity {
    public static final int $stable = 8;

    /**
     * View binding for the payment details layout, assigned once in onCreate. Every read below
     * checks it for null and throws an uninitialized-property exception instead of continuing, so
     * any method that touches it must run after onCreate has set it.
     */
    private ActivityPaymentDetailsBinding binding;

    /**
     * Picks the icon (bank image, card image or neither) and the payment method label from the
     * method string. Every branch sets both images' visibility, so exactly one or none is visible.
     * Matching is exact and case-sensitive, and a null type throws NullPointerException from the
     * string switch. For example, "CreditCard - VI" with "4242" shows the Visa icon and "ending
     * with 4242".
     */
    private final void showPaymentMethod(String type, String cardLastFourDigits) {
        ActivityPaymentDetailsBinding activityPaymentDetailsBinding = null;
        switch (type) {
            // MTO and Bank payments show the bank icon, with the type string itself as the label.
            case "MTO":
                ActivityPaymentDetailsBinding activityPaymentDetailsBinding2 = this.binding;
                if (activityPaymentDetailsBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityPaymentDetailsBinding2 = null;
                }
                activityPaymentDetailsBinding2.bankImage.setVisibility(View.VISIBLE);
                ActivityPaymentDetailsBinding activityPaymentDetailsBinding3 = this.binding;
                if (activityPaymentDetailsBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityPaymentDetailsBinding3 = null;
                }
                activityPaymentDetailsBinding3.creditCardImage.setVisibility(View.GONE);
                ActivityPaymentDetailsBinding activityPaymentDetailsBinding4 = this.binding;
                if (activityPaymentDetailsBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    activityPaymentDetailsBinding = activityPaymentDetailsBinding4;
                }
                activityPaymentDetailsBinding.paymentMethod.setText("MTO");
                return;
            case "Bank":
                ActivityPaymentDetailsBinding activityPaymentDetailsBinding5 = this.binding;
                if (activityPaymentDetailsBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityPaymentDetailsBinding5 = null;
                }
                activityPaymentDetailsBinding5.bankImage.setVisibility(View.VISIBLE);
                ActivityPaymentDetailsBinding activityPaymentDetailsBinding6 = this.binding;
                if (activityPaymentDetailsBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityPaymentDetailsBinding6 = null;
                }
                activityPaymentDetailsBinding6.creditCardImage.setVisibility(View.GONE);
                ActivityPaymentDetailsBinding activityPaymentDetailsBinding7 = this.binding;
                if (activityPaymentDetailsBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    activityPaymentDetailsBinding = activityPaymentDetailsBinding7;
                }
                activityPaymentDetailsBinding.paymentMethod.setText("Bank");
                return;
            // Card payments share one layout: card icon visible and bank icon hidden. The brand
            // icon is then chosen by the suffix (VI, MC, AX), and the label shows only the last
            // four digits.
            case "CreditCard - VI":
                ActivityPaymentDetailsBinding activityPaymentDetailsBinding8 = this.binding;
                if (activityPaymentDetailsBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityPaymentDetailsBinding8 = null;
                }
                activityPaymentDetailsBinding8.bankImage.setVisibility(View.GONE);
                ActivityPaymentDetailsBinding activityPaymentDetailsBinding9 = this.binding;
                if (activityPaymentDetailsBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityPaymentDetailsBinding9 = null;
                }
                activityPaymentDetailsBinding9.creditCardImage.setVisibility(View.VISIBLE);
                ActivityPaymentDetailsBinding activityPaymentDetailsBinding10 = this.binding;
                if (activityPaymentDetailsBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityPaymentDetailsBinding10 = null;
                }
                activityPaymentDetailsBinding10.creditCardImage.setImageResource(R.drawable.icon_visa);
                ActivityPaymentDetailsBinding activityPaymentDetailsBinding11 = this.binding;
                if (activityPaymentDetailsBinding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    activityPaymentDetailsBinding = activityPaymentDetailsBinding11;
                }
                activityPaymentDetailsBinding.paymentMethod.setText("ending with " + cardLastFourDigits);
                return;
            case "CreditCard - MC":
                ActivityPaymentDetailsBinding activityPaymentDetailsBinding12 = this.binding;
                if (activityPaymentDetailsBinding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityPaymentDetailsBinding12 = null;
                }
                activityPaymentDetailsBinding12.bankImage.setVisibility(View.GONE);
                ActivityPaymentDetailsBinding activityPaymentDetailsBinding13 = this.binding;
                if (activityPaymentDetailsBinding13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityPaymentDetailsBinding13 = null;
                }
                activityPaymentDetailsBinding13.creditCardImage.setVisibility(View.VISIBLE);
                ActivityPaymentDetailsBinding activityPaymentDetailsBinding14 = this.binding;
                if (activityPaymentDetailsBinding14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityPaymentDetailsBinding14 = null;
                }
                activityPaymentDetailsBinding14.creditCardImage.setImageResource(R.drawable.icon_master);
                ActivityPaymentDetailsBinding activityPaymentDetailsBinding15 = this.binding;
                if (activityPaymentDetailsBinding15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    activityPaymentDetailsBinding = activityPaymentDetailsBinding15;
                }
                activityPaymentDetailsBinding.paymentMethod.setText("ending with " + cardLastFourDigits);
                return;
            case "CreditCard - AX":
                ActivityPaymentDetailsBinding activityPaymentDetailsBinding16 = this.binding;
                if (activityPaymentDetailsBinding16 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityPaymentDetailsBinding16 = null;
                }
                activityPaymentDetailsBinding16.bankImage.setVisibility(View.GONE);
                ActivityPaymentDetailsBinding activityPaymentDetailsBinding17 = this.binding;
                if (activityPaymentDetailsBinding17 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityPaymentDetailsBinding17 = null;
                }
                activityPaymentDetailsBinding17.creditCardImage.setVisibility(View.VISIBLE);
                ActivityPaymentDetailsBinding activityPaymentDetailsBinding18 = this.binding;
                if (activityPaymentDetailsBinding18 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityPaymentDetailsBinding18 = null;
                }
                activityPaymentDetailsBinding18.creditCardImage.setImageResource(R.drawable.icon_amex);
                ActivityPaymentDetailsBinding activityPaymentDetailsBinding19 = this.binding;
                if (activityPaymentDetailsBinding19 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    activityPaymentDetailsBinding = activityPaymentDetailsBinding19;
                }
                activityPaymentDetailsBinding.paymentMethod.setText("ending with " + cardLastFourDigits);
                return;
            // Pre-authorized debit uses the bank icon but shows a fixed "Debit card" label with no
            // digits.
            case "PreauthorizedDebit":
                ActivityPaymentDetailsBinding activityPaymentDetailsBinding20 = this.binding;
                if (activityPaymentDetailsBinding20 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityPaymentDetailsBinding20 = null;
                }
                activityPaymentDetailsBinding20.bankImage.setVisibility(View.VISIBLE);
                ActivityPaymentDetailsBinding activityPaymentDetailsBinding21 = this.binding;
                if (activityPaymentDetailsBinding21 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityPaymentDetailsBinding21 = null;
                }
                activityPaymentDetailsBinding21.creditCardImage.setVisibility(View.GONE);
                ActivityPaymentDetailsBinding activityPaymentDetailsBinding22 = this.binding;
                if (activityPaymentDetailsBinding22 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    activityPaymentDetailsBinding = activityPaymentDetailsBinding22;
                }
                activityPaymentDetailsBinding.paymentMethod.setText("Debit card");
                return;
            // These six types share the bank icon; the label is chosen afterwards by the chained
            // comparison below.
            case "DebitCard":
            case "Canadian Cash / Cheque":
            case "US Cash / Cheque":
            case "Cheque":
            case "EFT Payments":
            case "Collections":
                ActivityPaymentDetailsBinding activityPaymentDetailsBinding23 = this.binding;
                if (activityPaymentDetailsBinding23 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityPaymentDetailsBinding23 = null;
                }
                activityPaymentDetailsBinding23.bankImage.setVisibility(View.VISIBLE);
                ActivityPaymentDetailsBinding activityPaymentDetailsBinding24 = this.binding;
                if (activityPaymentDetailsBinding24 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityPaymentDetailsBinding24 = null;
                }
                activityPaymentDetailsBinding24.creditCardImage.setVisibility(View.GONE);
                ActivityPaymentDetailsBinding activityPaymentDetailsBinding25 = this.binding;
                if (activityPaymentDetailsBinding25 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityPaymentDetailsBinding25 = null;
                }
                // Only DebitCard appends the card digits, e.g. "Debit card ending with 1234". The
                // three cash and cheque variants collapse to one "Cash / Cheque" label, "EFT
                // Payments" becomes singular and "Collections" is shown as is.
                activityPaymentDetailsBinding25.paymentMethod.setText(type.equals("DebitCard") ? "Debit card ending with " + cardLastFourDigits : type.equals("Canadian Cash / Cheque") ? "Cash / Cheque" : type.equals("US Cash / Cheque") ? "Cash / Cheque" : type.equals("Cheque") ? "Cash / Cheque" : type.equals("EFT Payments") ? "EFT Payment" : type.equals("Collections") ? "Collections" : "Bank");
                return;
            // Any method string not listed above, including other card brand suffixes, hides both
            // icons and shows "Other".
            default:
                ActivityPaymentDetailsBinding activityPaymentDetailsBinding26 = this.binding;
                if (activityPaymentDetailsBinding26 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityPaymentDetailsBinding26 = null;
                }
                activityPaymentDetailsBinding26.bankImage.setVisibility(View.GONE);
                ActivityPaymentDetailsBinding activityPaymentDetailsBinding27 = this.binding;
                if (activityPaymentDetailsBinding27 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityPaymentDetailsBinding27 = null;
                }
                activityPaymentDetailsBinding27.creditCardImage.setVisibility(View.GONE);
                ActivityPaymentDetailsBinding activityPaymentDetailsBinding28 = this.binding;
                if (activityPaymentDetailsBinding28 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    activityPaymentDetailsBinding = activityPaymentDetailsBinding28;
                }
                activityPaymentDetailsBinding.paymentMethod.setText("Other");
                return;
        }
    }

    /**
     * Sets the transaction label from the channel the payment came through. Several back-office
     * sources are grouped into "Manual Payment", and IVR and EigenPortal both become "Payment by
     * Phone". Unknown sources fall back to "Other", and a null source throws NullPointerException
     * from the string switch.
     */
    private final void showTransaction(String paymentSource) {
        ActivityPaymentDetailsBinding activityPaymentDetailsBinding = this.binding;
        if (activityPaymentDetailsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityPaymentDetailsBinding = null;
        }
        // The target view is fetched once before the switch, so only the text depends on the
        // source.
        TextView textView = activityPaymentDetailsBinding.transactionLabel;
        String transactionText;
        switch (paymentSource) {
            case "TelPay":
            case "LockBox":
            case "PlateDenial":
            case "Collections":
            case "Manual Payments":
                transactionText = "Manual Payment";
                break;
            case "Mobile":
                transactionText = "Payment by 407 ETR Mobile App";
                break;
            case "PAC":
                transactionText = "Payment by Pre-authorized Credit Card";
                break;
            case "PAD":
                transactionText = "Payment by Pre-authorized Debit";
                break;
            case "OnlineBanking":
                transactionText = "Payment by Bank";
                break;
            case "IVR":
            case "EigenPortal":
                transactionText = "Payment by Phone";
                break;
            case "Web":
                transactionText = "Payment by 407 ETR Web";
                break;
            default:
                transactionText = "Other";
                break;
        }
        textView.setText(transactionText);
    }

    /**
     * Order matters here: the binding must be inflated, stored and set as the content view before
     * any listener or field is filled, because every later step reads this.binding.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPaymentDetailsBinding activityPaymentDetailsBinding = ActivityPaymentDetailsBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(activityPaymentDetailsBinding, "inflate(...)");
        this.binding = activityPaymentDetailsBinding;
        if (activityPaymentDetailsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityPaymentDetailsBinding = null;
        }
        setContentView(activityPaymentDetailsBinding.getRoot());
        ActivityPaymentDetailsBinding activityPaymentDetailsBinding2 = this.binding;
        if (activityPaymentDetailsBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityPaymentDetailsBinding2 = null;
        }
        // Back just closes this screen and returns to whatever launched it.
        activityPaymentDetailsBinding2.backButton.setOnClickListener((v) -> {
            Intrinsics.checkNotNullParameter(this, "this$0");
            finish();
        });
        ActivityPaymentDetailsBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // Export first records an analytics event, then renders only the paymentDetails view into
        // a PDF and hands it to the share flow. The start and finish callbacks are empty, so
        // nothing on screen changes while the PDF is generated.
        binding.shareButton.setOnClickListener((v) -> {
            Intrinsics.checkNotNullParameter(this, "this$0");
            GoogleAnalyticsManager.INSTANCE.trackBillingHistoryPaymentDetailExport();
            PdfGenerator.ViewSourceIntakeStep pdfBuilder = PdfGenerator.getBuilder().setContext(this).fromViewSource();
            // The binding is read at click time, so the PDF captures the view's contents as they
            // are when the button is pressed.
            ActivityPaymentDetailsBinding detailsBinding = PaymentDetailsActivity.this.binding;
            if (detailsBinding != null) {
                // The file name ends with the current time in epoch milliseconds, so exports made
                // in different milliseconds get different names.
                pdfBuilder.fromView(new View[]{detailsBinding.paymentDetails}).setFileName("billing-details-" + new Date().getTime()).actionAfterPDFGeneration(PdfGenerator.ActionAfterPDFGeneration.SHARE).build(new PdfGeneratorListener(){

                    @Override
                    public void onFinishPDFGeneration() {
                    }

                    @Override
                    public void onStartPDFGeneration() {
                    }
                });
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        });
        // The launching Intent must carry the "accountActivity" extra as JSON for an
        // AccountActivity. The lines below use the parsed object with no null check, so a missing
        // or malformed extra makes onCreate fail.
        AccountActivity accountActivity = new Gson().fromJson(getIntent().getStringExtra("accountActivity"), AccountActivity.class);
        // Formats the date as the full English month name, unpadded day and four-digit year. It
        // reads the date in UTC rather than the device zone, so the shown day does not shift with
        // the user's time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMMM d, yyyy", Locale.US);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        ActivityPaymentDetailsBinding dateBinding = this.binding;
        if (dateBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dateBinding = null;
        }
        dateBinding.dateLabel.setText(simpleDateFormat.format(accountActivity.getDate()));
        ActivityPaymentDetailsBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding4 = null;
        }
        binding4.accountNumber.setText(accountActivity.getAccountNumber());
        // The vehicle row is best effort: any exception in this block hides the whole vehicleInfo
        // section instead of failing the screen. That includes a missing "accountID" extra, or an
        // account with no vehicles, where first() throws on the empty list.
        try {
            String accountId = getIntent().getStringExtra("accountID");
            // Throwing a plain Exception jumps straight to the catch below, which hides the
            // vehicle row.
            if (accountId == null) throw new Exception();
            // Only the first vehicle returned for the account is shown.
            Vehicle vehicle = CollectionsKt.first(PastTripsManager.INSTANCE.getVehiclesByAccountID(accountId));
            int color = PastTripsManager.INSTANCE.getVehicleColorString(vehicle.getVehicleColor());
            // A result of -1 hides the colour swatch but still shows the nickname below; any other
            // value is applied as the swatch's colour filter.
            if (color != -1) {
                ActivityPaymentDetailsBinding visibleColorBinding = this.binding;
                if (visibleColorBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    visibleColorBinding = null;
                }
                visibleColorBinding.vehicleColor.setVisibility(View.VISIBLE);
                ActivityPaymentDetailsBinding colorFilterBinding = this.binding;
                if (colorFilterBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    colorFilterBinding = null;
                }
                colorFilterBinding.vehicleColor.setColorFilter(color);
            } else {
                ActivityPaymentDetailsBinding goneColorBinding = this.binding;
                if (goneColorBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    goneColorBinding = null;
                }
                goneColorBinding.vehicleColor.setVisibility(View.GONE);
            }
            ActivityPaymentDetailsBinding nameBinding = this.binding;
            if (nameBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                nameBinding = null;
            }
            nameBinding.vehicleName.setText(vehicle.getNickName());
        } catch (Exception unused) {
            ActivityPaymentDetailsBinding activityPaymentDetailsBinding6 = this.binding;
            if (activityPaymentDetailsBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityPaymentDetailsBinding6 = null;
            }
            activityPaymentDetailsBinding6.vehicleInfo.setVisibility(View.GONE);
        }
        // Both labels are filled after the vehicle block, so they are set even when the vehicle
        // row is hidden.
        showTransaction(accountActivity.getPaymentSource());
        showPaymentMethod(accountActivity.getPaymentMethod(), accountActivity.getCardLastFourDigits());
        ActivityPaymentDetailsBinding activityPaymentDetailsBinding7 = this.binding;
        if (activityPaymentDetailsBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityPaymentDetailsBinding7 = null;
        }
        // The amount is shown as a dollar sign followed by the value of getAmount, with no
        // rounding or padding added here. For example, 25.5 appears as "$25.5".
        activityPaymentDetailsBinding7.paymentAmount.setText("$" + accountActivity.getAmount());
    }
}

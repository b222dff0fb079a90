/*
 * Holds one activity entry for a billing account, either a payment or a statement, with mutable
 * fields and getters and setters. isPayment and isStatement compare type with the exact strings
 * sent in the activityTypes query. getDate converts the date text into a Date, and getAmount
 * produces the signed, two-decimal text shown for the entry.
 */
package com.mobile.a407.selfserviceandroid.sip.models;

import androidx.compose.runtime.internal.StabilityInferred;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

@StabilityInferred(parameters = 0)
public final class AccountActivity {
    private String accountNumber;
    private String activityDate;
    private String type;
    /**
     * Used by getAmount only when type is not "PAYMENTS".
     */
    private double chargeAmount;
    /**
     * Used by getAmount only when type is "PAYMENTS", and with its sign flipped.
     */
    private double paymentAmount;
    private String paymentCurrency;
    private String paymentMethod;
    private String paymentSource;
    private String referenceNumber;
    private String cardLastFourDigits;
    public static final int $stable = 8;

    public AccountActivity(
    String accountNumber,
    String activityDate,
    String type, double chargeAmount, double paymentAmount,
    String paymentCurrency,
    String paymentMethod,
    String paymentSource,
    String referenceNumber,
    String cardLastFourDigits) {
        super();
        this.accountNumber = accountNumber;
        this.activityDate = activityDate;
        this.type = type;
        this.chargeAmount = chargeAmount;
        this.paymentAmount = paymentAmount;
        this.paymentCurrency = paymentCurrency;
        this.paymentMethod = paymentMethod;
        this.paymentSource = paymentSource;
        this.referenceNumber = referenceNumber;
        this.cardLastFourDigits = cardLastFourDigits;
    }

    public final String getAccountNumber() {
        return accountNumber;
    }

    public final void setAccountNumber(
    String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public final String getActivityDate() {
        return activityDate;
    }

    public final void setActivityDate(
    String activityDate) {
        this.activityDate = activityDate;
    }

    public final String getType() {
        return type;
    }

    public final void setType(
    String type) {
        this.type = type;
    }

    public final double getChargeAmount() {
        return chargeAmount;
    }

    public final void setChargeAmount(double chargeAmount) {
        this.chargeAmount = chargeAmount;
    }

    public final double getPaymentAmount() {
        return paymentAmount;
    }

    public final void setPaymentAmount(double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public final String getPaymentCurrency() {
        return paymentCurrency;
    }

    public final void setPaymentCurrency(
    String paymentCurrency) {
        this.paymentCurrency = paymentCurrency;
    }

    public final String getPaymentMethod() {
        return paymentMethod;
    }

    public final void setPaymentMethod(
    String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public final String getPaymentSource() {
        return paymentSource;
    }

    public final void setPaymentSource(
    String paymentSource) {
        this.paymentSource = paymentSource;
    }

    public final String getReferenceNumber() {
        return referenceNumber;
    }

    public final void setReferenceNumber(
    String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public final String getCardLastFourDigits() {
        return cardLastFourDigits;
    }

    public final void setCardLastFourDigits(
    String cardLastFourDigits) {
        this.cardLastFourDigits = cardLastFourDigits;
    }

    /**
     * Sets every text field to "" and both amounts to 0.0. Gson, used elsewhere in this package,
     * calls a no-arg constructor when one exists, so keys missing from JSON keep these defaults.
     */
    public AccountActivity() {
        this("", "", "", 0.0, 0.0, "", "", "", "", "");
    }

    public final boolean isPayment() {
        // The comparison is case-sensitive and null-safe, so a null or lowercase type gives false.
        return Objects.equals(type, "PAYMENTS");
    }

    public final boolean isStatement() {
        return Objects.equals(type, "STATEMENTS");
    }

    // Parses the activity date as a UTC calendar date; falls back to now when parsing yields nothing
    public final Date getDate() {
        try {
            // A new formatter is made on each call because SimpleDateFormat is not thread-safe.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            // UTC makes the result midnight UTC for that calendar day, whatever the device time
            // zone is.
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            // parse reads only a leading yyyy-MM-dd, so text after the date is ignored. Text
            // without a leading date throws ParseException.
            Date date = format.parse(activityDate);
            return date == null ? new Date() : date;
        } catch (Throwable thrown) {
            // A ParseException from parse is passed on unchecked, so callers get the checked
            // exception even though getDate declares none.
            throw rethrow(thrown);
        }
    }

    // Payments are shown with inverted sign, everything else uses the charge amount
    public final String getAmount() {
        // Example: a payment with paymentAmount -5.0 becomes 5.0, and a statement with
        // chargeAmount 11.35 stays 11.35.
        double amount = Objects.equals(type, "PAYMENTS") ? paymentAmount * -1 : chargeAmount;
        // "%.2f" rounds half up to two decimals, for example 9.755 becomes "9.76" and 5.0 becomes
        // "5.00". Locale.CANADA keeps "." as the decimal separator.
        return String.format(Locale.CANADA, "%.2f", Arrays.copyOf(new Object[]{Double.valueOf(amount)}, 1));
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is taken to be RuntimeException, so a checked exception passes
        // through without a throws clause. The RuntimeException return type lets callers write
        // "throw rethrow(...)", so the compiler accepts that the method never returns normally.
        throw (T) thrown;
    }
}

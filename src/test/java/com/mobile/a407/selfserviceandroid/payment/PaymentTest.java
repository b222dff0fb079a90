package com.mobile.a407.selfserviceandroid.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.widget.TextView;

import com.google.android.gms.wallet.PaymentsClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mobile.a407.selfserviceandroid.MainActivity;
import com.mobile.a407.selfserviceandroid.start.ScreenDriver;
import com.mobile.a407.selfserviceandroid.start.Served;
import com.mobile.a407.selfserviceandroid.start.SignedIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.StandInServer;

/** Paying from the drawer's "Make a payment" (user-1001: 200000993115 owes $42.35, 200000987293 $9.75). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class PaymentTest {
    /**
     * The canned Google Pay response: a token plus card network and card details.
     */
    static final String PAID = "{\"paymentMethodData\":{\"tokenizationData\":{\"token\":\"tok\"},\"info\":{\"cardNetwork\":\"VISA\",\"cardDetails\":\"1234\"}}}";
    private StandInServer server;
    private final ScreenDriver d = new ScreenDriver();

    @Before
    public void start() throws Exception {
        server = Served.start();
        SignedIn.as("user-1001");
        RuntimeEnvironment.getApplication().getSharedPreferences("407_prefs", 0).edit().putBoolean("trip_note_guide_shown", true).commit();
        PaymentsClient.testPaymentDataJson = PAID;
        d.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).settle(2000).drawer("Make a payment").settle(1500);
    }

    @After
    public void stop() {
        d.close();
        PaymentsClient.testPaymentDataJson = null;
        server.stop();
    }

    /** The PDF itself can't be drawn under Robolectric's legacy graphics: the export's event is what shows. */
    static String lastEvent() {
        // Throws if no event has been logged yet; the last event is the most recent export.
        List<Pair<String, Bundle>> events = FirebaseAnalytics.INSTANCE.events;
        return events.get(events.size() - 1).first;
    }

    private String text(String id) {
        return ((TextView) d.find(id)).getText().toString();
    }

    @Test
    public void paysALinkedAccountUpToTheLimitAndSharesTheReceipt() {
        // Submitting from the account list opens the form with the balance prefilled.
        d.tap("Alex Morgan (200000993115)").tap("submit_button").settle(500);
        assertEquals("$42.35", text("payment_amount_text"));
        // Typed digits are read as cents, so 100001 is $1000.01, one cent over the limit. 4235
        // below gives $42.35.
        d.type("payment_amount_text", "100001").tap("submit_button");
        assertEquals("Enter an amount up to $1000.00", text("amount_error_text"));
        d.type("payment_amount_text", "4235").tap("submit_button").settle(2000);
        assertEquals(d.screen(), "PaymentConfirmationActivity", d.current().getClass().getSimpleName());
        assertEquals("$42.35", text("payment_amount"));
        assertEquals("200000993115", text("account_number"));
        d.tapLink("bounded_message", "billing-history");
        assertEquals(d.screen(), "BillingHistoryActivity", d.current().getClass().getSimpleName());
        d.back().tap("share_button");
        assertEquals("payment_confirmation__export", lastEvent());
        d.tap("done_button").back().drawer("Make a payment").settle(1500).tap("Alex Morgan (200000993115)").tap("submit_button").settle(500);
        // Paying the full $42.35 leaves a balance of $0.00 when the account is opened again.
        assertEquals("the payment lowered the balance", "$0.00", text("amount_due"));
    }

    @Test
    public void paysAnotherAccountByNumberAndRemembersItMasked() {
        // 975 is $9.75, the second account's balance. The checkbox keeps the number for the next
        // payment.
        d.tap("submit_button").type("account_number_text", "200000987293").type("payment_amount_text", "975")
                .tap("remember_checkbox").tap("submit_button").settle(2000);
        assertEquals(d.screen(), "200000987293", text("account_number"));
        d.tap("done_button").tap("submit_button");
        // The remembered number shows only its last three digits: nine stars and then 293.
        assertEquals("*********293", text("account_number_text"));
        d.type("payment_amount_text", "100").tap("submit_button").settle(2000);
        assertEquals(d.screen(), "PaymentConfirmationActivity", d.current().getClass().getSimpleName());
    }

    @Test
    public void refusesAnUnknownAccountAndHidesPayWithoutGooglePay() {
        d.tap("submit_button").type("account_number_text", "200000000001").type("payment_amount_text", "500").tap("submit_button").settle(2000);
        assertEquals("Account number not found. Please try again.", ShadowToast.getTextOfLatestToast());
        // Clearing the canned result mid-test makes Google Pay unavailable. The form then shows a
        // toast and no submit button.
        PaymentsClient.testPaymentDataJson = null;
        d.back().tap("Alex Morgan (200000993115)").tap("submit_button");
        assertEquals("You will not be able to make a payment on this device because Google Pay is not available.", ShadowToast.getTextOfLatestToast());
        assertNull(d.find("submit_button"));
    }
}

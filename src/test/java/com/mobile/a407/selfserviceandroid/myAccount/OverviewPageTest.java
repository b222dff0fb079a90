package com.mobile.a407.selfserviceandroid.myAccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import com.mobile.a407.selfserviceandroid.MainActivity;
import com.mobile.a407.selfserviceandroid.R;
import com.mobile.a407.selfserviceandroid.start.ScreenDriver;
import com.mobile.a407.selfserviceandroid.start.Served;
import com.mobile.a407.selfserviceandroid.start.SignedIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

import com.mobile.a407.selfserviceandroid.payment.make_payment.presentation.AccountPaymentListModel;
import com.mobile.a407.selfserviceandroid.payment.make_payment.presentation.AccountPaymentListViewModel;
import com.mobile.a407.selfserviceandroid.payment.make_payment.presentation.AccountPaymentListViewModelFactory;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import standin.StandInServer;

/** The My Account tab from the launcher: account cards, account details, payment method, adding an account, promotions. */
@RunWith(RobolectricTestRunner.class)
public class OverviewPageTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = Served.start();
        SignedIn.as("user-1001");
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The launcher's My Account tab (tab 0), the trip-notes guide already seen. */
    private ScreenDriver overview() {
        // commit() writes synchronously, so the flag is stored before MainActivity starts and
        // reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("407_prefs", 0).edit().putBoolean("trip_note_guide_shown", true).commit();
        ScreenDriver driver = new ScreenDriver().launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).settle(3000);
        ((MainActivity) driver.current()).selectTab(0);
        return driver.settle(1000);
    }

    /** The first account card's chevron: the account's details. */
    private ScreenDriver accountDetails() {
        ScreenDriver driver = overview();
        // findViewById on the RecyclerView returns the first chevron in the view tree, which is
        // the first account card's.
        driver.find("overview_page_recyclerView").findViewById(R.id.chevronIcon).performClick();
        return driver.settle(2000);
    }

    @Test
    public void showsLinkedAccountCards() {
        ScreenDriver driver = overview();
        // The screen text is passed as the assertion message, so a failure shows what was
        // displayed.
        assertNotNull(driver.screen(), driver.find("200000993115"));
        assertNotNull(driver.screen(), driver.find("42.35"));
    }

    @Test
    public void viewStatementShowsTheLatestStatementAsPdf() {
        ScreenDriver driver = overview().tap("View statement").settle(3000);
        assertEquals("AccountStatementViewerActivity", driver.current().getClass().getSimpleName());
        assertNotNull(driver.screen(), driver.find("pdfView"));
    }

    @Test
    public void paymentListOffersLinkedAccountsThenAnotherAccount() {
        // The view model comes straight from its factory, with no activity. The loop below polls
        // at most 100 times with settle(100) until loading has ended and the account list is not
        // empty.
        AccountPaymentListViewModel model = new AccountPaymentListViewModelFactory().create(AccountPaymentListViewModel.class);
        ScreenDriver driver = new ScreenDriver();
        for (int i = 0; i < 100 && (model.getState().getValue().isLoading() || model.getState().getValue().getAccounts().isEmpty()); i++) {
            driver.settle(100);
        }
        List<AccountPaymentListModel> accounts = model.getState().getValue().getAccounts();
        // Three entries: two linked accounts and then the "another" entry at index 2.
        assertEquals(3, accounts.size());
        assertEquals("200000993115", accounts.get(0).getAccountNumber());
        assertEquals("another", accounts.get(2).getId());
    }

    @Test
    public void accountCardOpensDetailsAndTheOwnerOpensThePaymentMethod() {
        ScreenDriver driver = accountDetails();
        assertEquals(driver.screen(), "Alex Morgan", text(driver, "accountNameValue"));
        assertEquals("Owner", text(driver, "permissionValue"));
        assertEquals("Manual", text(driver, "paymentMethodValue"));
        driver.tap("paymentMethodLayout").settle(2000);
        assertEquals("Manual", text(driver, "payment_method_label"));
    }

    @Test
    public void debitNeedsTheTermsThenSwitchesBackToManual() {
        // Opens the payment-method screen, starts the debit form from the banner, fills in transit
        // 12345, bank 004 and account 1234567, and submits. Submitting leads to the terms screen.
        ScreenDriver driver = accountDetails().tap("paymentMethodLayout").settle(2000).tap("ad_banner")
                .type("transit_id_edit_text", "12345").type("bank_id_edit_text", "004").type("bank_account_number_edit_text", "1234567")
                .tap("submit_button");
        assertEquals("PreauthorizedDebitTermsActivity", driver.current().getClass().getSimpleName());
        driver.tap("accept_button").settle(2000);
        // The label keeps the last four digits of 1234567 (4567), followed by the bank and transit
        // numbers in parentheses.
        assertEquals(driver.screen(), "••• 4567 (004/12345)", text(driver, "bank_details_label"));
        // Only the date prefix is compared, in the default locale, so the time of day on the label
        // is not checked.
        assertTrue(text(driver, "time_received_label"), text(driver, "time_received_label").startsWith(new SimpleDateFormat("MMMM d, yyyy").format(new Date())));
        driver.tap("done_button").settle(2000);
        assertEquals("Pre-authorized Debit", text(driver, "paymentMethodValue"));
        // Switching back to manual: the method button, OK on the prompt, then submit.
        driver.tap("paymentMethodLayout").settle(2000).tap("payment_method_button").tap("OK").tap("submit_button").settle(2000);
        assertEquals(driver.screen(), "Disable Pre-authorized Payments", text(driver, "activity_label"));
        assertEquals("Manual", text(driver.tap("done_button").settle(2000), "paymentMethodValue"));
    }

    @Test
    public void addAccountChecksTheNumberThenClaimsIt() {
        ScreenDriver driver = overview().tap("accountAddCard").tap("find_account_number_title");
        // The help text appears after tapping the "find account number" title.
        assertTrue(driver.screen(), driver.screen().contains("account number is printed"));
        driver.type("account_number", "200000555001").tap("submit_button").settle(2000).tap("find_owner_name");
        assertTrue(driver.screen(), driver.screen().contains("owner name is printed"));
        driver.type("owner_name", "Jordan Lee").type("street_address", "300 Queen Street").type("postal_code", "M5H 2N2")
                .tap("submit_button").settle(2000);
        assertEquals(driver.screen(), "MyAccountConfirmationActivity", driver.current().getClass().getSimpleName());
        // The confirmation screen carries the number typed on the first step.
        assertEquals("200000555001", text(driver, "account_number"));
        driver.tap("submit_button");
        assertEquals(MainActivity.class, driver.current().getClass());
    }

    @Test
    public void promotionBannerEnrolsThenShowsTheEnrolledPromotion() {
        ScreenDriver driver = overview();
        assertNotNull(driver.screen(), driver.find("A new offer for you"));
        driver.tap("frame_container").settle(1500).tap("continue_button").tap("enroll_button").settle(1500);
        assertEquals(driver.screen(), "PromotionSummaryActivity", driver.current().getClass().getSimpleName());
        // Three backs return to the overview. The banner then leads to the enrolled promotion
        // instead of the offer.
        driver.back().back().back().settle(2000);
        driver.tap("frame_container").settle(1500);
        assertEquals(driver.screen(), "Weekend bonus", text(driver, "title"));
        driver.tap("terms_and_conditions_button");
        assertEquals("PromotionEnrolledTermsAndConditionsActivity", driver.current().getClass().getSimpleName());
    }

    @Test
    public void promotionBannerStaysWhenTheScreenTurns() {
        // Rotating recreates the activity, and the banner and its link must survive that.
        ScreenDriver driver = overview().rotate().settle(2000);
        assertNotNull(driver.screen(), driver.find("A new offer for you"));
        driver.tap("frame_container").settle(1500);
        assertEquals(driver.screen(), "PromotionDetailsActivity", driver.current().getClass().getSimpleName());
    }

    @Test
    public void promotionBannerDatesKeepTheirDayWestOfToronto() {
        // The default zone is saved here and restored in finally, so the change cannot leak into
        // later tests in the same JVM.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/Vancouver"));
        try {
            ScreenDriver driver = overview();
            // Vancouver is behind Toronto, so a date shifted by the zone difference could fall on
            // the previous day. Both dates must still read exactly as given.
            assertTrue(driver.screen(), driver.screen().contains("Sign up between Nov 1, 2026 and Jan 31, 2099."));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void debitConfirmationReadsANineDigitFractionAsPartOfASecond() {
        // Launched directly with extras; the timestamp has a nine-digit fraction of a second.
        ScreenDriver driver = new ScreenDriver().launch(new Intent(RuntimeEnvironment.getApplication(), com.mobile.a407.selfserviceandroid.payment.PadConfirmationActivity.class)
                .putExtra("requestProcessDate", "2026-12-17T15:30:05.123456789Z").putExtra("isUpdatePad", true));
        // The expected text is formatted at minute precision in the default zone. Misreading
        // .123456789 as 123456789 ms would add about 34.3 hours and change the shown date and
        // time.
        assertEquals(new SimpleDateFormat("MMMM d, yyyy, h:mm a", Locale.US).format(Date.from(Instant.parse("2026-12-17T15:30:05Z"))),
                text(driver, "time_received_label"));
    }

    @Test
    public void debitFormRules() {
        ScreenDriver driver = accountDetails().tap("paymentMethodLayout").settle(2000).tap("ad_banner");
        // The guide starts hidden, and each tap on "where to find" toggles it.
        assertEquals(View.GONE, driver.current().findViewById(R.id.pad_information_guide).getVisibility());
        assertEquals(View.VISIBLE, driver.tap("where_to_find_information").current().findViewById(R.id.pad_information_guide).getVisibility());
        driver.tap("where_to_find_information");
        assertEquals(View.GONE, driver.current().findViewById(R.id.pad_information_guide).getVisibility());
        driver.type("transit_id_edit_text", "12345").type("bank_id_edit_text", "999").type("bank_account_number_edit_text", "1234567");
        // Bank ID 999 is rejected, and the submit button stays disabled while it is.
        assertEquals("Invalid Bank ID", text(driver, "bank_id_error_message"));
        assertFalse(driver.find("submit_button").isEnabled());
        // With 004 the form submits to the terms screen. The two backs decline the terms and
        // leave, so the account must still show Manual.
        driver.type("bank_id_edit_text", "004").tap("submit_button").back().back().settle(2000);
        assertEquals("declined terms change nothing", "Manual", text(driver, "paymentMethodValue"));
    }

    @Test
    public void addAccountRefusals() {
        ScreenDriver driver = overview().tap("accountAddCard").type("account_number", "200000555002").tap("submit_button").settle(2000);
        assertTrue(driver.screen(), text(driver, "account_number_error").contains("claimed by another"));
        // The right number with an owner name that does not match gets the general error taken
        // from the app's string resource.
        driver.type("account_number", "200000555001").tap("submit_button").settle(2000)
                .type("owner_name", "Sam Other").type("street_address", "300 Queen Street").type("postal_code", "M5H 2N2")
                .tap("submit_button").settle(2000);
        assertEquals(driver.current().getString(R.string.please_enter_your_information_as_it_appears_on_your_last_bill), text(driver, "general_error"));
        // From the refusal, "calculate your trip" returns to the launcher on tab 1.
        driver.back().tap("calculate_your_trip").settle(2000);
        assertEquals(1, ((TabLayout) driver.find("tab_layout")).getSelectedTabPosition());
    }

    /**
     * Casts the found view to TextView; if the id is not shown, find returns nothing and the test
     * fails here.
     */
    private static String text(ScreenDriver driver, String id) {
        return ((android.widget.TextView) driver.find(id)).getText().toString();
    }
}

package com.mobile.a407.selfserviceandroid.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.a407.selfserviceandroid.MainActivity;
import com.mobile.a407.selfserviceandroid.R;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import standin.StandInServer;

/** The drawer's "Billing history" for user-1001: 200000993115 has two payments and two statements. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class BillingHistoryTest {
    private StandInServer server;
    /**
     * JUnit makes a new instance for each test, so each test gets a fresh driver; stop closes it
     * before stopping the server.
     */
    private final ScreenDriver d = new ScreenDriver();

    @Before
    public void start() throws Exception {
        server = Served.start();
        SignedIn.as("user-1001");
        RuntimeEnvironment.getApplication().getSharedPreferences("407_prefs", 0).edit().putBoolean("trip_note_guide_shown", true).commit();
        d.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).settle(2000).drawer("Billing history").settle(2000);
    }

    @After
    public void stop() {
        d.close();
        server.stop();
    }

    /** The shown rows, "date title amount" each, top first. */
    private String rows() {
        RecyclerView list = (RecyclerView) d.find("recycler_view");
        StringBuilder out = new StringBuilder();
        // Only children that are laid out are read, and a missing list yields an empty string.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            for (int id : new int[]{R.id.date, R.id.payment_title, R.id.payment_amount}) {
                // Fields are joined by a space and rows by "; ", with nothing after the last
                // amount, for example "Oct 20, 2026 Payment $30.10; Oct 5, 2026 Statement $30.10".
                out.append(((TextView) list.getChildAt(i).findViewById(id)).getText()).append(i == list.getChildCount() - 1 && id == R.id.payment_amount ? "" : id == R.id.payment_amount ? "; " : " ");
            }
        }
        return out.toString();
    }

    private void pickDate(String field, int year, int month, int day) {
        d.tap(field);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(year, month, day);
        d.tap("OK");
    }

    @Test
    public void listsPaymentsAndStatementsNewestFirstPerAccount() {
        assertEquals("Nov 5, 2026 Statement $42.35; Oct 20, 2026 Payment $30.10; Oct 5, 2026 Statement $30.10; Sep 18, 2026 Payment $25.00", rows());
        d.tap("account_number_button");
        ((NumberPicker) d.find("picker")).setValue(1);
        d.tap("OK").settle(1500);
        assertEquals("Nov 20, 2026 Statement $9.75; Nov 1, 2026 Payment $14.28", rows());
    }

    @Test
    public void filtersByTypeAndDatesWarnsOnAConflictAndClears() {
        d.tap("filter_button").tap("statements_switch");
        pickDate("start_date_container", 2026, 9, 1);
        // An end of Sep 1 before the Oct 1 start raises the conflict dialog.
        pickDate("end_date_container", 2026, 8, 1);
        assertNotNull("the date-conflict dialog", d.find("okay_button"));
        d.tap("okay_button");
        // With the range Oct 1 to 31 and statements switched off, only the Oct 20 payment is left.
        pickDate("end_date_container", 2026, 9, 31);
        d.tap("oldest_to_newest").back();
        assertEquals("Oct 20, 2026 Payment $30.10", rows());
        assertNotNull(d.find("toolbar_filter_enable"));
        // Turning payments off as well leaves nothing, so the no-results text with its help-centre
        // link appears.
        d.tap("filter_button").tap("payments_switch").back();
        d.tapLink("no_results_description", "help-centre");
        assertEquals(d.screen(), "SettingsHelpActivity", d.current().getClass().getSimpleName());
        d.back().tap("filter_close_button");
        // Clearing the filter brings back all four entries of the first account.
        assertEquals(4, ((RecyclerView) d.find("recycler_view")).getAdapter().getItemCount());
    }

    @Test
    public void exportsTheShownHistoryAsCsv() throws Exception {
        // The rotation recreates the export screen, and the option picked must still show
        // afterwards.
        d.tap("share_button").rotate();
        assertEquals(View.VISIBLE, d.find("has_statements").getVisibility());
        d.tap("next_button");
        // The last intent sent outside the app wraps the view intent under EXTRA_INTENT. The URI's
        // last segment is the file's name inside the app's files directory.
        Intent view = d.outside.get(d.outside.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = view.getData();
        assertEquals("com.mobile.a407.selfserviceandroid.fileprovider", uri.getAuthority());
        String csv = new String(Files.readAllBytes(new File(RuntimeEnvironment.getApplication().getFilesDir(), uri.getLastPathSegment()).toPath()));
        assertTrue(csv, csv.startsWith("\"Account\",\"Activity\",\"Date\",\"Amount\""));
        assertTrue(csv, csv.contains("\"200000993115\",\"Payment\",\"Oct 20, 2026\",\"$30.10\""));
    }

    @Test
    public void showsAPaymentsDetailsAndExportsThem() {
        d.tap("Oct 20, 2026").settle(500);
        assertEquals(d.screen(), "ending with 1726", ((TextView) d.find("payment_method")).getText().toString());
        assertEquals("$30.10", ((TextView) d.find("payment_amount")).getText().toString());
        d.tap("share_button");
        // Uses the analytics event, because the detail PDF cannot be drawn here.
        assertEquals("billinghistory_paymentdetail__export", PaymentTest.lastEvent());
    }

    @Test
    public void showsTheLatestStatementAsPdf() {
        d.tap("Nov 5, 2026").settle(2500);
        assertEquals(d.screen(), "AccountStatementViewerActivity", d.current().getClass().getSimpleName());
        assertNotNull(d.screen(), d.find("pdfView"));
        // The absence of errorText means the statement loaded without an error.
        assertNull(d.find("errorText"));
    }
}

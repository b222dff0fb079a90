/*
 * Drives the Help and Contact Us screens with user-1001 signed in against a StandInServer started
 * through Served. One helper rewrites the server data to switch live-chat availability. The tests
 * check where the live-chat button leads, where help-text links go, and how the contact form
 * rejects bad fields before sending. They also check what toll-road value reaches the server.
 * Every test that starts a server stops it in a finally block, so a failed assertion still stops
 * it.
 */
package com.mobile.a407.selfserviceandroid.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mobile.a407.selfserviceandroid.contactus.ContactUsActivity;
import com.mobile.a407.selfserviceandroid.contactus.ContactUsConfirmationActivity;
import com.mobile.a407.selfserviceandroid.livechat.LiveChatUnavailableActivity;
import com.mobile.a407.selfserviceandroid.start.ScreenDriver;
import com.mobile.a407.selfserviceandroid.start.Served;
import com.mobile.a407.selfserviceandroid.start.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class HelpContactTest {

    /**
     * Copies StandInServer.DEFAULT_DATA into a temp file that differs only in the live-chat flag.
     * It taps the live-chat button, waits 1.5 s and returns the driver. The replace only matches
     * the exact text with one space after each colon; otherwise nothing changes and the default
     * flag stays.
     */
    private static ScreenDriver liveChat(boolean available) throws Exception {
        Path data = Files.createTempFile("server-data", ".json");
        Files.writeString(data, Files.readString(StandInServer.DEFAULT_DATA)
                .replace("\"liveChat\": {\"available\": true}", "\"liveChat\": {\"available\": " + available + "}"));
        StandInServer server = Served.start(new StandInServer(data));
        try {
            SignedIn.as("user-1001");
            return ProfileTest.open(SettingsHelpActivity.class).tap("live_chat_button").settle(1500);
        } finally {
            server.stop();
        }
    }

    @Test
    public void liveChatStartsOnlyWithAgentsAvailable() throws Exception {
        // With agents available, current() is still SettingsHelpActivity, so no app activity was
        // pushed over Help; without them LiveChatUnavailableActivity is on top.
        assertEquals(SettingsHelpActivity.class, liveChat(true).current().getClass());
        assertEquals(LiveChatUnavailableActivity.class, liveChat(false).current().getClass());
    }

    @Test
    public void helpLinksOpenContactUsAndMyAccount() throws Exception {
        ScreenDriver d = ProfileTest.open(SettingsHelpActivity.class);
        // The link intent has no component, so ScreenDriver's follow puts it in outside rather
        // than on the stack; a new driver's outside is empty, hence index 0.
        d.tapLink("help_desc_cant_add_vehicle", "https://myaccount.tollroad.example");
        assertEquals("https://myaccount.tollroad.example", d.outside.get(0).getDataString());
        for (String text : new String[] {"help_desc_cant_add_vehicle", "help_desc_use_for_business_travel", "contact_our_support_team"}) {
            // Each link gets a new driver, because after the previous tap ContactUsActivity is on
            // top and the Help text can no longer be found.
            d = ProfileTest.open(SettingsHelpActivity.class);
            d.tapLink(text, "contactUs");
            assertEquals(text, ContactUsActivity.class, d.current().getClass());
        }
    }

    @Test
    public void contactFormChecksFieldsThenShowsTheCase() throws Exception {
        StandInServer server = Served.start();
        try {
            SignedIn.as("user-1001");
            ScreenDriver d = ProfileTest.open(ContactUsActivity.class);
            String[] errors = {"name_error", "account_number_error", "license_plate_number_error", "postal_code_error",
                "phone_number_error", "email_address_error", "question_error", "error_message"};
            for (String error : errors) {
                // find returns null for an error id that isn't shown, so none of the errors may
                // appear before the first send.
                assertNull(d.screen(), d.find(error));
            }
            // No account number and a malformed email are given, and "Bill" is short enough to
            // fail the question's length check while the name passes.
            d.type("name_label", "Alex Morgan").type("license_plate_number_label", "ABCD123")
                    .type("postal_code_label", "K1A 0B1").type("phone_number_label", "905-555-0100")
                    .type("email_label", "bad-address").type("question_note", "Bill").tap("send_button");
            // A send with invalid fields keeps the form open instead of starting the confirmation
            // screen.
            assertEquals(ContactUsActivity.class, d.current().getClass());
            assertNull(d.screen(), d.find("name_error"));
            assertNotNull(d.find("email_address_error"));
            assertTrue(((TextView) d.find("question_error")).getText().toString().contains("too short"));
            // The 2 s settle lets the send reach the server and the confirmation activity start.
            d.type("email_label", "alex.morgan@example.com").type("question_note", "Where is my bill?").tap("send_button").settle(2000);
            assertEquals(d.screen(), ContactUsConfirmationActivity.class, d.current().getClass());
            assertNotNull(d.screen(), d.find("Where is my bill?"));
            assertNotNull(d.find("notice_banner")); // no account number given
            d.tap("share_button"); // the PDF can't be drawn here; the export is still counted
            // Each recorded event is matched on its first element against the event name.
            assertTrue(FirebaseAnalytics.INSTANCE.events.stream().anyMatch(e -> "export_contactus_summary".equals(e.first)));
        } finally {
            server.stop();
        }
    }

    @Test
    public void sendsTheShownTollRoadWithLowercasePostalCodeAndLongDomain() throws Exception {
        StandInServer server = Served.start();
        try {
            SignedIn.as("user-1001");
            // The toll-road button opens a dialog with a NumberPicker; the test sets value 1,
            // cancels the dialog and reads the label after a short settle.
            ScreenDriver d = ProfileTest.open(ContactUsActivity.class).tap("toll_road_button");
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((NumberPicker) dialog.findViewById(com.mobile.a407.selfserviceandroid.R.id.picker)).setValue(1);
            dialog.cancel();
            d.settle(300);
            assertEquals("407 ETR", ((TextView) d.find("toll_road_label")).getText().toString());
            d.type("name_label", "Alex Morgan").type("license_plate_number_label", "ABCD123")
                    .type("postal_code_label", "k1a 0b1").type("phone_number_label", "905-555-0100")
                    .type("email_label", "alex.morgan@example.travel").type("question_note", "Where is my bill?")
                    .tap("send_button").settle(2000);
            assertEquals(d.screen(), ContactUsConfirmationActivity.class, d.current().getClass());
            // The server keeps user-1001's sent requests. Reaching the confirmation shows that a
            // lowercase postal code and a .travel email pass the form, and the shown "407 ETR"
            // must arrive as the code "ETR407".
            String sent = server.user("user-1001").get("contactRequests").toString();
            assertTrue(sent, sent.contains("\"toll_road\":\"ETR407\""));
        } finally {
            server.stop();
        }
    }
}

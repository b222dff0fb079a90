/*
 * Tests profile editing and account deletion with user-1001 signed in, against a StandInServer
 * started before and stopped after each test. It also provides two helpers used by the other
 * settings tests: open launches an activity by class in a new ScreenDriver, and profile reads
 * user-1001's record from the server. Each check reads the server after the screen acts, so it
 * proves what was sent, not just what was shown.
 */
package com.mobile.a407.selfserviceandroid.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.mobile.a407.selfserviceandroid.settings.delete_account.presentation.DeleteMobileAccountActivity;
import com.mobile.a407.selfserviceandroid.settings.user_profile.legacy.UserProfileActivity;
import com.mobile.a407.selfserviceandroid.settings.user_profile.presentation.ProfileActivity;
import com.mobile.a407.selfserviceandroid.BuildConfig;
import com.mobile.a407.selfserviceandroid.start.ScreenDriver;
import com.mobile.a407.selfserviceandroid.start.Served;
import com.mobile.a407.selfserviceandroid.start.SignedIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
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

    /** The stand-in's profile of user-1001: status, then body. */
    static String profile() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(BuildConfig.SERVER_URL + "/users/user-1001").openConnection();
        c.setRequestProperty("Authorization", "Bearer " + StandInServer.token("user-1001"));
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        return c.getResponseCode() + " " + new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    static ScreenDriver open(Class<?> activity) {
        // Waits only for the 500 ms settle that launch does itself.
        return new ScreenDriver().launch(new Intent(RuntimeEnvironment.getApplication(), activity));
    }

    @Test
    public void changesEmailOnBackAndAsksForPasswordReset() throws Exception {
        ScreenDriver d = open(ProfileActivity.class).settle(1000);
        // The email is saved on leaving through back_button, not on typing.
        d.type("profile_email_text_view", "new.address@example.com").tap("back_button").settle(2000);
        assertNotNull(d.screen(), d.find("Your email has been successfully updated."));
        assertTrue(profile(), profile().contains("new.address@example.com"));
        // back closes the success message before Change password is tapped.
        d.back().tap("Change password").settle(1500);
        assertNotNull(d.screen(), d.find("Password Change"));
    }

    @Test
    public void savesANewLastName() throws Exception {
        ScreenDriver d = open(UserProfileActivity.class);
        d.type("first_name", "Alex").type("last_name", "Smith").type("email_address", "alex.morgan@example.com")
                .tap("back_button").settle(2000);
        assertTrue(profile(), profile().contains("\"lname\":\"Smith\""));
    }

    @Test
    public void deletesAccountAfterYesAndConfirmation() throws Exception {
        ScreenDriver d = open(DeleteMobileAccountActivity.class);
        // Tapping delete before "Yes" is typed deletes nothing, so the profile still answers 200.
        d.tap("delete_button");
        assertTrue(profile().startsWith("200"));
        d.type("confirm_edit_text", "Yes").tap("delete_button").settle(2000);
        assertTrue(profile().startsWith("404"));
        // The fragment back stack must hold exactly one entry, so the completion modal is not
        // added twice.
        assertEquals("one modal", 1, ((FragmentActivity) d.current()).getSupportFragmentManager().getBackStackEntryCount());
        d.tap("done_button");
        // Done ends the screen; once follow pops the finishing activity, the stack may be empty
        // and current() null.
        assertTrue(d.current() == null || d.current().isFinishing());
    }

    @Test
    public void deleteAnsweredWhileAwayShowsTheModalOnReturn() throws Exception {
        ScreenDriver d = open(DeleteMobileAccountActivity.class).type("confirm_edit_text", "Yes");
        // performClick skips tap's 300 ms settle, so the screen is stopped before the server
        // answers; the modal must then appear when awayFor resumes it.
        d.find("delete_button").performClick();
        d.awayFor(2000);
        assertTrue(profile().startsWith("404"));
        assertEquals("one modal", 1, ((FragmentActivity) d.current()).getSupportFragmentManager().getBackStackEntryCount());
    }
}

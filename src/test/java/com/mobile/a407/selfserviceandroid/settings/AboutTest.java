/*
 * Opens the About settings screen and checks three things: the version line is shown, the privacy
 * notice goes to another app as a URL ending in /privacy-notice, and the open-source licences
 * screen starts inside the app.
 */
package com.mobile.a407.selfserviceandroid.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.mobile.a407.selfserviceandroid.start.ScreenDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    @Test
    public void showsVersionAndOpensLicences() {
        ScreenDriver d = ProfileTest.open(SettingsAboutActivity.class);
        assertNotNull(d.screen(), d.find("Version 877 (877)"));
        // tap returns the same driver, so the last entry of outside is the newest intent the app
        // handed to another app.
        assertTrue(d.tap("Privacy Notice").outside.get(d.outside.size() - 1).getDataString().endsWith("/privacy-notice"));
        d.tap("Software Licenses");
        assertEquals(OssLicensesMenuActivity.class, d.current().getClass());
    }
}

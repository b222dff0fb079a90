/*
 * Runs under Robolectric to check that the manifest's application is App, that
 * App.applicationContext() returns that same instance, and that app_name resolves to "Self
 * Service".
 */
package com.mobile.a407.selfserviceandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationStartsFromItsManifest() {
        Context context = RuntimeEnvironment.getApplication();
        assertSame(App.class, context.getClass());
        assertSame(context, App.Companion.applicationContext());
        assertEquals("Self Service", context.getString(R.string.app_name));
    }
}

package com.mobile.a407.selfserviceandroid.trips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.maps.GoogleMap;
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
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

import standin.StandInServer;

/** The My Trips tab (MainActivity tab 2) against the stand-in server; needs ObjectBox's native library (x86-64). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class TripsTest {
    private StandInServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = Served.start();
        SignedIn.as("user-1001");
        // A new process: the managers' memory goes, as on sign-out.
        PastTripsManager.INSTANCE.clearTripData();
        PastTripsManager.INSTANCE.clearVehiclesForTransponder();
        PastTripsManager.INSTANCE.getTrips().clear();
        PastTripsManager.INSTANCE.getVehicles().clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ScreenDriver main(boolean guideShown) {
        app.getSharedPreferences("407_prefs", Context.MODE_PRIVATE).edit().putBoolean("trip_note_guide_shown", guideShown).commit();
        return new ScreenDriver().launch(new Intent(Intent.ACTION_MAIN).setClassName(app, BuildConfig.APPLICATION_ID + ".MainActivity"))
                .settle(3000);
    }

    private static Trip stored(String skey) {
        return ObjectBox.INSTANCE.loadTrips().stream().filter(t -> t.getSkey().equals(skey)).findFirst().get();
    }

    @Test
    public void listsTagsAndFiltersTrips() {
        ScreenDriver driver = main(true).tap("My Trips").settle(1000);
        String screen = driver.screen();
        assertTrue(screen, screen.contains("Interchange 3 to Interchange 12") && screen.contains("Interchange 8 to Interchange 15"));

        driver.tap("tag_business_item").settle(1500);
        assertEquals("B", stored("t-101").getTripTag());

        driver.tap("toolbar_image_filter").tap("camera_trip_switch").tap("back_button").settle(500);
        screen = driver.screen();
        assertTrue(screen, screen.contains("toolbar_filter_enable") && screen.contains("Interchange 3 to Interchange 12"));
        assertTrue(screen, !screen.contains("Interchange 8 to Interchange 15"));

        driver.tap("toolbar_filter_enable").tap("toolbar_image_filter").tap("back_button").settle(500);
        screen = driver.screen();
        assertTrue(screen, !screen.contains("toolbar_filter_enable") && screen.contains("Interchange 8 to Interchange 15"));
    }

    @Test
    public void tripDetailEditsNoteAndOpensTheOffer() {
        ScreenDriver driver = main(true).tap("My Trips").settle(1000).tap("Interchange 12 to Interchange 5").settle(1500);
        assertEquals(TripDetailActivity.class, driver.current().getClass());
        GoogleMap map = ((com.google.android.gms.maps.SupportMapFragment) ((TripDetailActivity) driver.current())
                .getSupportFragmentManager().findFragmentById(com.mobile.a407.selfserviceandroid.R.id.map)).getMap();
        assertTrue(!map.polylines.isEmpty());
        String screen = driver.screen();
        assertTrue(screen, screen.contains("WINTER10") && screen.contains("-$0.88") && screen.contains("$1.00"));

        driver.tap("trip_note_edit").type("trip_note", "Lunch meeting").tap("tag_personal").tap("back_button").settle(1500);
        screen = driver.screen();
        assertTrue(screen, screen.contains("Lunch meeting"));
        assertEquals("P", stored("t-102").getTripTag());

        screen = driver.tap("offer_view").settle(500).screen();
        assertTrue(screen, screen.contains("You saved $0.88"));
    }

    @Test
    public void guideExportAndTransponderWarning() throws Exception {
        PastTripsManager.INSTANCE.onRemoveTransponder("veh-1");
        ScreenDriver driver = main(false);
        assertEquals(TripNoteGuideActivity.class, driver.current().getClass());
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) driver.find("pager")).getAdapter().getCount());

        String screen = driver.tap("close_button").tap("My Trips").settle(1000).screen();
        assertTrue(screen, screen.contains("A transponder has been added to Family car."));

        driver.tap("share_button").tap("next_button");
        File[] csv = app.getFilesDir().listFiles((dir, name) -> name.endsWith(".csv"));
        String text = new String(Files.readAllBytes(csv[0].toPath()));
        assertTrue(text, text.contains("\"Family car\",\"Interchange 3\",\"Interchange 12\",22.5,11.25"));
    }
}

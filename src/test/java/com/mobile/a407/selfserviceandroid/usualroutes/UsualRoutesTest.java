/*
 * Robolectric tests that drive the usual-routes screens through a ScreenDriver, tapping view ids
 * and visible texts, against a StandInServer that is started before each test and stopped after
 * it. Each test signs in a user, opens the screen from the main activity's drawer, and then lists,
 * adds, edits or deletes a route. It then checks the visible text, the current activity class or
 * the error shown. Two tests change the server's data first, by removing a route in place or
 * posting nine routes over HTTP, so that the next request from the UI is refused. The helpers
 * pickRow and pickTimeAndDays bundle steps that several add flows share.
 */
package com.mobile.a407.selfserviceandroid.usualroutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.a407.selfserviceandroid.BuildConfig;
import com.mobile.a407.selfserviceandroid.alerts.AlertsTest;
import com.mobile.a407.selfserviceandroid.start.ScreenDriver;
import com.mobile.a407.selfserviceandroid.start.Served;
import com.mobile.a407.selfserviceandroid.start.SignedIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import standin.StandInServer;

/** The usual-routes jobs, from the launcher's drawer item, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class UsualRoutesTest {
    /**
     * Used only to reach the NotificationManager shadow in firstRoutePromptsForNotificationsOnce.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance for each test method, so each test starts with a fresh driver.
     */
    private final ScreenDriver driver = new ScreenDriver();
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = Served.start();
    }

    @After
    public void stop() {
        // JUnit runs @After even when the test fails, so the server is stopped either way.
        server.stop();
    }

    /** What the drawer item "Usual Routes" does. */
    private void openUsualRoutes(String user) {
        // user-1001 starts with exactly one route: the first test sees the empty state after
        // deleting one row. user-2002 is used where the first route gets added.
        SignedIn.as(user);
        // The settle gives the list time to load before tests look for rows by text.
        AlertsTest.openMain(driver, new Intent(Intent.ACTION_MAIN)).drawer("Usual routes").settle(1500);
    }

    private String text(String id) {
        // A ClassCastException means the id names a view that is not a TextView. Because
        // driver.find returns null for an absent view, a missing view ends in a
        // NullPointerException here rather than an assert.
        return ((TextView) driver.find(id)).getText().toString();
    }

    /** Picks a row of the place list by its content description, e.g. "Lakeview_Other". */
    private void pickRow(String description) {
        RecyclerView list = (RecyclerView) driver.find("recycler_view");
        // The loop below checks only the children now attached to the RecyclerView. Scrolling to
        // the last item first brings the rows at the end of a long search result into that set.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        driver.settle(200);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A row with no content description is compared as "", so it never matches a non-empty
            // description such as "Lakeview_Other".
            if (description.contentEquals(row.getContentDescription() == null ? "" : row.getContentDescription())) {
                row.performClick();
                driver.settle(1000);
                return;
            }
        }
        // The screen dump in the message shows which rows were there when none matched.
        throw new AssertionError("no row " + description + "\n" + driver.screen());
    }

    private void pickTimeAndDays() {
        // OK is tapped on the day and time dialogs without changing their pickers, so their
        // defaults are saved. The add test checks that these come out as "Anytime" and "Weekends".
        driver.tap("day_input").tap("OK").tap("time_input").tap("OK").tap("submit_button").settle(1500);
    }

    @Test
    public void listsRoutesAndSwipeDeletesOne() {
        openUsualRoutes("user-1001");
        assertNotNull(driver.find("Birch Drive to Linden Street"));
        assertNotNull(driver.find("Morning Commute"));
        assertNotNull(driver.find("Weekdays"));

        // Tapping right_view on the only row and confirming Delete leaves the list empty, which
        // the visible empty_state shows.
        driver.tap("right_view").tap("Delete").settle(1000);
        assertEquals(View.VISIBLE, driver.find("empty_state").getVisibility());
        // Reopening from the drawer makes the row be looked for in a freshly opened list, not in
        // the one that was just edited.
        driver.back().drawer("Usual routes").settle(1000);
        assertNull(driver.find("Birch Drive to Linden Street"));
    }

    @Test
    public void addsRouteFromInterchangeToFoundPlace() {
        openUsualRoutes("user-1001");
        driver.tap("add_usual_route").tap("input_entry").tap("Birch Drive");
        driver.tap("input_destination").type("search_text", "Lakeview");
        // The destination is chosen from the search results by row, since "Lakeview" alone is
        // asserted only as the field's text afterwards.
        pickRow("Lakeview_Other");
        assertEquals("Lakeview", text("input_destination"));
        driver.tap("btn_submit").settle(1500);
        pickTimeAndDays();

        // After the time screen is submitted, the flow ends back on the list of routes.
        assertEquals(UsualRoutesActivity.class, driver.current().getClass());
        assertNotNull(driver.find("Birch Drive to Lakeview"));
        assertNotNull(driver.find("Anytime"));
        assertNotNull(driver.find("Weekends"));
    }

    @Test
    public void editsPlacesAndTimesThenDeletes() {
        openUsualRoutes("user-1001");
        driver.tap("Birch Drive to Linden Street").tap("edit_route");
        assertEquals("Linden Street", text("input_destination"));
        // The destination field's text is checked first, so the edit screen is known to be filled
        // from the existing route.
        driver.tap("input_destination").type("search_text", "Oak Avenue").tap("Oak Avenue").tap("btn_submit").settle(1500);
        assertEquals("Birch Drive to Oak Avenue", text("trip_route"));

        // Only the day dialog is confirmed here. The days become "Weekends" and the time keeps
        // "Morning Commute", as the next assert shows.
        driver.tap("edit_time").tap("day_input").tap("OK").tap("submit_button").settle(1500);
        assertEquals("Morning Commute, Weekends", text("trip_time"));
        driver.back().settle(1000);
        assertNotNull(driver.find("Birch Drive to Oak Avenue"));
        assertNotNull(driver.find("Weekends"));

        // Deleting from the details screen removes the last route, so the list shows its empty
        // state again.
        driver.tap("Birch Drive to Oak Avenue").tap("remove_route").tap("Delete").settle(1500);
        assertEquals(View.VISIBLE, driver.find("empty_state").getVisibility());
    }

    @Test
    public void timeEditRefusedByTheServerShowsAnError() {
        openUsualRoutes("user-1001");
        driver.tap("Birch Drive to Linden Street");
        // Removed meanwhile on another device: the server answers the patch 404.
        server.user("user-1001").getAsJsonArray("routes").remove(0);
        driver.tap("edit_time").tap("day_input").tap("OK").tap("submit_button").settle(1500);
        // On a refused save, the time screen stays open and shows the error rather than returning
        // to the list.
        assertEquals(AddUsualRouteTimeActivity.class, driver.current().getClass());
        assertNotNull(driver.find("An error occurred. Please try again."));
    }

    @Test
    public void firstRoutePromptsForNotificationsOnce() {
        // With notifications off, saving the first route brings up the prompt checked below.
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        openUsualRoutes("user-2002");
        driver.tap("add_usual_route").tap("input_entry").tap("Birch Drive");
        driver.tap("input_destination").type("search_text", "Oak Avenue").tap("Oak Avenue").tap("btn_submit");
        pickTimeAndDays();
        assertNotNull(driver.find("Turn on push notifications to get alerts for your usual routes."));
        // Cancel dismisses the prompt. Reopening then shows it is not asked again and that the
        // route was still saved.
        driver.tap("Cancel").back().drawer("Usual routes").settle(1000);
        assertNull(driver.find("Turn on push notifications to get alerts for your usual routes."));
        assertNotNull(driver.find("Birch Drive to Oak Avenue"));
    }

    @Test
    public void sameStartAndDestinationIsRefused() {
        openUsualRoutes("user-1001");
        driver.tap("add_usual_route").tap("input_entry").tap("Birch Drive");
        // Picking Birch Drive for both ends is refused on the place screen itself, before any time
        // screen opens.
        driver.tap("input_destination").tap("Birch Drive").tap("btn_submit");
        assertEquals(WhereRuGoingActivity.class, driver.current().getClass());
        assertEquals("Sorry! Please select another exit. It cannot be the same as your entry.", text("error_message"));
    }

    @Test
    public void eleventhRouteIsRefused() throws Exception {
        // Nine routes are posted straight to the server; together with the route user-1001 starts
        // with, that makes ten. The UI add below is then the eleventh. The responses are not read.
        String token = StandInServer.token("user-1001");
        for (int i = 0; i < 9; i++) {
            HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(BuildConfig.SERVER_URL + "/api/users/user-1001/routes"))
                    .header("Authorization", "Bearer " + token)
                    .POST(HttpRequest.BodyPublishers.ofString("{\"entryId\":3,\"exitId\":5,\"weekDays\":\"days1\",\"timeSlot\":\"time1\","
                            + "\"startLocation\":{\"locationId\":\"3\",\"locationName\":\"Birch Drive\"},\"destLocation\":{\"locationId\":\"5\",\"locationName\":\"Oak Avenue\"}}")).build(), HttpResponse.BodyHandlers.ofString());
        }
        openUsualRoutes("user-1001");
        driver.tap("add_usual_route").tap("input_entry").tap("Birch Drive");
        driver.tap("input_destination").type("search_text", "Oak Avenue").tap("Oak Avenue").tap("btn_submit");
        pickTimeAndDays();
        // The limit is reported on the time screen, which stays open.
        assertEquals(AddUsualRouteTimeActivity.class, driver.current().getClass());
        assertNotNull(driver.find("You can only create 10 usual routes."));
    }
}

/*
 * Checks that the bundled JSON map assets agree with one another, reading each with Gson into
 * untyped maps and lists. The single test takes the locations listed under
 * TollCalculator.MAP_DATA_DATE and checks each of ids 1 to 66: its coordinates, its town entry,
 * and every route's target and road segment. It also checks that both rate types have zones. It
 * then counts route entries and walks the graph breadth-first from location 1. Together these show
 * the routes form a single tree.
 */
package com.mobile.a407.selfserviceandroid.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.mobile.a407.selfserviceandroid.util.TollCalculator;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

/** The bundled highway data, read in the shapes DataModelManager and RouteGenerator use. */
public class HighwayAssetsTest {

    /**
     * The path is relative to the working directory, so the test has to run from the module root.
     * Gson turns untyped JSON into nested Maps and Lists and reads every number as a Double, which
     * is why the code below casts to Double.
     */
    private static Map<?, ?> read(String name) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get("src/main/assets", name)), StandardCharsets.UTF_8);
        return new Gson().fromJson(text, Map.class);
    }

    @Test
    public void everyInterchangeResolvesAndTheRouteGraphIsOneTree() throws IOException {
        Map<?, ?> locations = (Map<?, ?>) ((Map<?, ?>) read("407mapdata.json").get(TollCalculator.MAP_DATA_DATE)).get("locations");
        Map<?, ?> towns = read("407locationtown.json");
        Map<?, ?> segments = read("407hwydetail-waze.json");
        Map<?, ?> zones = (Map<?, ?>) read("407zonedata.json").get("zones");
        assertNotNull(zones.get(TollCalculator.OLD_RATE_TYPE));
        assertNotNull(zones.get(TollCalculator.NEW_RATE_TYPE));
        int edges = 0;
        for (int id = 1; id <= 66; id++) {
            Map<?, ?> location = (Map<?, ?>) locations.get(String.valueOf(id));
            assertNotNull("location " + id, location);
            // A rough box that each location must fall inside: latitude above 43 and longitude
            // below -78.
            assertTrue((Double) location.get("lat") > 43 && (Double) location.get("lng") < -78);
            assertNotNull("town " + id, towns.get(String.valueOf(id)));
            for (Object route : (List<?>) location.get("routes")) {
                int to = ((Double) ((Map<?, ?>) route).get("toId")).intValue();
                assertNotNull(id + "->" + to, locations.get(String.valueOf(to)));
                // A segment may be keyed in either direction, so "3-4" and "4-3" both satisfy a
                // route between 3 and 4.
                assertTrue(id + "-" + to, segments.containsKey(id + "-" + to) || segments.containsKey(to + "-" + id));
                // Each route is counted from the location that lists it, so a road listed at both
                // of its ends counts twice.
                edges++;
            }
        }
        // RouteGenerator walks the routes from location 1 and loops forever on a cycle, so every
        // location must be reached, over exactly one path.
        assertEquals(2 * (locations.size() - 1), edges);
        Set<String> seen = new HashSet<>();
        ArrayDeque<String> queue = new ArrayDeque<>();
        queue.add("1");
        while (!queue.isEmpty()) {
            String id = queue.poll();
            // HashSet.add returns false for an id already reached, so a route leading back to the
            // parent is not expanded again.
            if (seen.add(id)) {
                for (Object route : (List<?>) ((Map<?, ?>) locations.get(id)).get("routes")) {
                    queue.add(String.valueOf(((Double) ((Map<?, ?>) route).get("toId")).intValue()));
                }
            }
        }
        // With the count above, n connected locations and 2(n-1) route entries leave no room for a
        // cycle. For 66 locations that is 130 entries.
        assertEquals(locations.keySet(), seen);
    }
}

/*
 * Plain JUnit tests, with no Robolectric runner, that call StandInServer over real HTTP. They
 * check that routes can be posted, patched, listed and deleted, that the toll estimate grows with
 * distance and names its errors, that tokens for other users are refused, and that a payment
 * lowers an account's balance. The server is made and started on port 0 before each test and
 * stopped after it. The call helper builds each request from a method, path, optional bearer token
 * and optional body.
 */
package standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The rules of the stand-in server that the jobs rest on. */
public class StandInServerTest {
    private static final String USER = "user-1001";
    private final HttpClient client = HttpClient.newHttpClient();
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = new StandInServer();
        // Port 0 lets the server take a free port. call reads it back with getPort(), so no port
        // is fixed.
        server.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    private HttpResponse<String> call(String method, String path, String token, String body) throws Exception {
        // A null body is sent as noBody(). Every request carries the X-Recaptcha header, whether
        // or not a path checks it.
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + server.getPort() + path))
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body))
                .header("X-Recaptcha", "token-toll_calculator");
        // A null token sends no Authorization header, which the toll calls use.
        if (token != null) {
            b.header("Authorization", "Bearer " + token);
        }
        // The status is not checked here; each test checks what it needs.
        return client.send(b.build(), HttpResponse.BodyHandlers.ofString());
    }

    @Test
    public void postedRouteIsListedPatchedAndDeleted() throws Exception {
        String token = StandInServer.token(USER);
        String posted = call("POST", "/api/users/" + USER + "/routes", token,
                "{\"entryId\":5,\"exitId\":20,\"weekDays\":\"1,3\",\"timeSlot\":\"07:30\"}").body();
        // The server assigns routeId in its POST response, and the patch and delete use that id.
        String rid = JsonParser.parseString(posted).getAsJsonObject().get("routeId").getAsString();
        // The patch sends only timeSlot. The later check that weekDays is still "1,3" shows that
        // fields left out are kept.
        call("PATCH", "/api/users/" + USER + "/routes/" + rid, token, "{\"timeSlot\":\"09:00\"}");

        JsonArray routes = JsonParser.parseString(call("GET", "/api/users/" + USER + "/routes", token, null).body()).getAsJsonArray();
        // The newly posted route is expected to be the last in the listing.
        JsonObject route = routes.get(routes.size() - 1).getAsJsonObject();
        assertEquals(rid, route.get("routeId").getAsString());
        assertEquals("09:00", route.get("timeSlot").getAsString());
        assertEquals("1,3", route.get("weekDays").getAsString());

        call("DELETE", "/api/users/" + USER + "/routes/" + rid, token, null);
        // routes.size() was counted with the new route present, so one fewer is expected after its
        // delete.
        assertEquals(routes.size() - 1, JsonParser.parseString(call("GET", "/api/users/" + USER + "/routes", token, null).body()).getAsJsonArray().size());
    }

    @Test
    public void tollEstimateGrowsWithDistanceAndNamesItsErrors() throws Exception {
        String path = "/toll-fee-calculator/api/v1/toll-rate?timestamp=2026-12-15T08:00:00.000Z&rated_class=1";
        JsonObject shortTrip = JsonParser.parseString(call("GET", path + "&entry=3&exit=5", null, null).body()).getAsJsonObject();
        JsonObject longTrip = JsonParser.parseString(call("GET", path + "&entry=3&exit=12", null, null).body()).getAsJsonObject();
        // Entry 3 to exit 5 gives a distance of 7.0 and a toll of 3.5. Entry 3 to exit 12 must
        // cost more in total_transponder.
        assertEquals(7.0, shortTrip.get("etr_distance").getAsDouble(), 0.001);
        assertEquals(3.5, shortTrip.get("etr_toll").getAsDouble(), 0.001);
        assertTrue(longTrip.get("total_transponder").getAsDouble() > shortTrip.get("total_transponder").getAsDouble());

        HttpResponse<String> same = call("GET", path + "&entry=3&exit=3", null, null);
        // Equal entry and exit give status 400 with error "entryEqualsExit". An unknown exit 99
        // names "invalidExit" in its body.
        assertEquals(400, same.statusCode());
        assertEquals("entryEqualsExit", JsonParser.parseString(same.body()).getAsJsonObject().get("error").getAsString());
        assertTrue(call("GET", path + "&entry=3&exit=99", null, null).body().contains("invalidExit"));
    }

    @Test
    public void aTokenForAnotherUserIsRefused() throws Exception {
        assertEquals(200, call("GET", "/api/users/" + USER, StandInServer.token(USER), null).statusCode());
        // A well-formed token for a different user is refused with 401 on this user's path. A
        // token that is not a token at all is refused on the linked-accounts path too.
        assertEquals(401, call("GET", "/api/users/" + USER, StandInServer.token("someone-else"), null).statusCode());
        assertEquals(401, call("GET", "/customers/linked-accounts?page=1&size=30", "not-a-token", null).statusCode());
    }

    @Test
    public void paymentLowersTheBalance() throws Exception {
        String token = StandInServer.token(USER);
        call("POST", "/api/users/" + USER + "/payments", token,
                "{\"baccount\":\"200000993115\",\"pdata\":{\"amount\":\"10.35\"},\"recaptcha_code\":\"t\",\"ptype\":\"GooglePay\"}");
        JsonObject account = JsonParser.parseString(call("GET", "/customers/account/acc-1", token, null).body()).getAsJsonObject();
        // After paying 10.35 on account 200000993115, acc-1 must report amountDue 32.0. The POST's
        // response is not read.
        assertEquals(32.0, account.get("amountDue").getAsDouble(), 0.001);
    }
}

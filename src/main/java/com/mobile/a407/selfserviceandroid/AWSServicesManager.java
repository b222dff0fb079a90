/*
 * Wraps the app's backend REST endpoints in one singleton. Each method builds a request path,
 * serialises any request body with a shared Gson, and hands the call to a shared ApiClientWrapper
 * together with the caller's GenericApiListener and the class to read the reply into. Every
 * request method except the maintenance-vehicles lookup first calls authManager.refreshSession and
 * passes it a Kotlin Function0. The request is assembled and sent only when that callback's invoke
 * runs, so the user id in paths such as /users/{id}/vehicles is read at that moment. The route
 * PATCH skips the wrapper and drives an OkHttp Callback through OkHttpRequest; all request methods
 * return nothing and report only through their listeners.
 */
package com.mobile.a407.selfserviceandroid;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mobile.a407.selfserviceandroid.BuildConfig;
import com.mobile.a407.selfserviceandroid.auth.AppAuthProvider;
import com.mobile.a407.selfserviceandroid.auth.AuthServiceLocator;
import com.mobile.a407.selfserviceandroid.network.ApiClientWrapper;
import com.mobile.a407.selfserviceandroid.network.GenericApiListener;
import com.mobile.a407.selfserviceandroid.network.OkHttpRequest;
import com.mobile.a407.selfserviceandroid.services.model.ContactUsPostRequest;
import com.mobile.a407.selfserviceandroid.services.model.ContactUsPostResponse;
import com.mobile.a407.selfserviceandroid.services.model.CustomMessagesGetResponse;
import com.mobile.a407.selfserviceandroid.services.model.DeviceLocationPostRequest;
import com.mobile.a407.selfserviceandroid.services.model.DeviceRegistrationDeleteRequest;
import com.mobile.a407.selfserviceandroid.services.model.DeviceRegistrationPostRequest;
import com.mobile.a407.selfserviceandroid.services.model.DeviceRegistrationPostResponse;
import com.mobile.a407.selfserviceandroid.services.model.DeviceStatusGetResponse;
import com.mobile.a407.selfserviceandroid.services.model.GlobalProfileGetResponse;
import com.mobile.a407.selfserviceandroid.services.model.IncidentsGetResponse;
import com.mobile.a407.selfserviceandroid.services.model.MaintVehiclesGetResponse;
import com.mobile.a407.selfserviceandroid.services.model.PatrollerLocationGetResponse;
import com.mobile.a407.selfserviceandroid.services.model.PaymentsPostRequest;
import com.mobile.a407.selfserviceandroid.services.model.PaymentsPostResponse;
import com.mobile.a407.selfserviceandroid.services.model.RsaGetResponse;
import com.mobile.a407.selfserviceandroid.services.model.RsaPostRequest;
import com.mobile.a407.selfserviceandroid.services.model.RsaPostResponse;
import com.mobile.a407.selfserviceandroid.services.model.RsaPutRequest;
import com.mobile.a407.selfserviceandroid.services.model.ScheduledEventsGetResponse;
import com.mobile.a407.selfserviceandroid.services.model.SurveysGetResponse;
import com.mobile.a407.selfserviceandroid.services.model.TripUpdateRequest;
import com.mobile.a407.selfserviceandroid.services.model.TripUpdateResponse;
import com.mobile.a407.selfserviceandroid.services.model.UserProfileGetResponse;
import com.mobile.a407.selfserviceandroid.services.model.UserProfilePutRequest;
import com.mobile.a407.selfserviceandroid.services.model.UserRouteIncidentsGetResponse;
import com.mobile.a407.selfserviceandroid.services.model.UserRoutesGetResponse;
import com.mobile.a407.selfserviceandroid.services.model.UserRoutesPatchRequest;
import com.mobile.a407.selfserviceandroid.services.model.UserRoutesPostRequest;
import com.mobile.a407.selfserviceandroid.services.model.UserRoutesPostResponse;
import com.mobile.a407.selfserviceandroid.services.model.UserVehiclesResponse;
import com.mobile.a407.selfserviceandroid.services.model.VehiclePostRequest;
import com.mobile.a407.selfserviceandroid.services.model.VehiclePostResponse;
import com.mobile.a407.selfserviceandroid.services.model.VehiclePutRequest;
import com.mobile.a407.selfserviceandroid.services.model.VehiclePutResponse;
import com.mobile.a407.selfserviceandroid.services.model.VehicleTripsResponse;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import kotlin.collections.MapsKt;

/**
 * Every field is static, so INSTANCE carries no state of its own and every caller shares the same
 * wrapper, Gson, authorizer and status value.
 */
@StabilityInferred(parameters = 0)
public final class AWSServicesManager {
    /**
     * Static and changed only through setHttpStatus in this class, so a value set via INSTANCE is
     * seen by every later getHttpStatus call in the process; it starts at 0 and none of the
     * request methods below read or write it.
     */
    private static int httpStatus = 0;
    /**
     * Static initialisers run in declaration order, so INSTANCE is built before apiClientWrapper,
     * gson and authManager are assigned; the constructor is empty and reads none of them, so that
     * order has no effect on it.
     */
    public static final AWSServicesManager INSTANCE = new AWSServicesManager();
    /**
     * Shared by every request method except the route PATCH; it receives relative paths such as
     * /users/{id}/routes rather than full addresses, plus the listener and, where one applies, the
     * reply class.
     */
    final static ApiClientWrapper apiClientWrapper = new ApiClientWrapper();
    /**
     * A single Gson with default settings serialises every request body; under Gson's defaults,
     * fields holding null are left out of the JSON rather than written as null.
     */
    final static Gson gson = new GsonBuilder().create();
    /**
     * Fetched from AuthServiceLocator once, when the class is first initialised, and not final, so
     * code in this package can replace it; each refreshSession and getUserId call below goes
     * through whatever the field holds at the moment it runs.
     */
    static AppAuthProvider authManager = AuthServiceLocator.INSTANCE.getAuthorizer();

    public static final int $stable = 8;

    /**
     * Private so that INSTANCE is the only instance this code creates.
     */
    private AWSServicesManager() {
    }

    /**
     * Reads the shared static value through an instance method, so Kotlin callers can use it as
     * the property INSTANCE.httpStatus.
     */
    public final int getHttpStatus() {
        return httpStatus;
    }

    /**
     * Writes the static field, so the new value replaces the one every caller sees, not just one
     * held by this instance.
     */
    public final void setHttpStatus(int httpStatus) {
        AWSServicesManager.httpStatus = httpStatus;
    }

    /**
     * Get user's profile details
     *
     * @param apiListener Client listener for the API response.
     */
    public final void getUserProfile(final GenericApiListener<?> apiListener) {
        // Throws at once if the listener is null, before any session work starts; each public
        // method below opens with the same guard for each of its object parameters.
        Intrinsics.checkNotNullParameter(apiListener, "apiListener");
        // The request is wrapped in a Function0 handed to refreshSession; nothing inside it runs
        // until that callback's invoke is called, so the GET is sent only if and when the
        // authorizer calls back.
        authManager.refreshSession(new Function0() {
            public final void performRequest() {
                // getUserId is read inside the callback, after refreshSession has had its turn,
                // not when getUserProfile was called; an id of abc123 gives /users/abc123, and a
                // null id would become the text null through string concatenation.
                String path = "/users/" + AWSServicesManager.authManager.getUserId();
                // UserProfileGetResponse.class is the type handed to the wrapper for the reply
                // body that the listener receives.
                AWSServicesManager.apiClientWrapper.executeGetRequest(path, apiListener, UserProfileGetResponse.class);
            }

            // Function0.invoke must return an Object, so the work sits in performRequest and
            // invoke returns Unit.INSTANCE, the value Kotlin expects from a callback with no
            // result; every callback in this class follows the same shape.
            @Override // kotlin.jvm.functions.Function0
            public Object invoke() {
                performRequest();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * User account deletion
     *
     * @param apiListener Client listener for the API response.
     */
    public final void usersUseridDelete(final GenericApiListener<?> apiListener) {
        // Targets the user resource itself, /users/{id}, not a child path; the listener is the
        // only place the outcome shows up.
        Intrinsics.checkNotNullParameter(apiListener, "apiListener");
        authManager.refreshSession(new Function0() {
            public final void performRequest() {
                String path = "/users/" + AWSServicesManager.authManager.getUserId();
                // null goes where the GET calls pass a reply class, so this delete names no type
                // for the response body.
                AWSServicesManager.apiClientWrapper.executeDeleteRequest(path, apiListener, null);
            }

            @Override // kotlin.jvm.functions.Function0
            public Object invoke() {
                performRequest();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * User Profile details update request
     *
     * @param userProfileRequest UserProfilePutRequest
     * @param apiListener Client listener for the API response.
     */
    public final void updateUserProfile(final UserProfilePutRequest userProfileRequest, final GenericApiListener<?> apiListener) {
        // Both the body and the listener are checked before the session step, so a null request
        // fails in the caller's frame, not inside the callback.
        Intrinsics.checkNotNullParameter(userProfileRequest, "userProfileRequest");
        Intrinsics.checkNotNullParameter(apiListener, "apiListener");
        authManager.refreshSession(new Function0() {
            public final void performRequest() {
                String path = "/users/" + AWSServicesManager.authManager.getUserId();
                // The whole request object is serialised; with Gson's defaults its null fields are
                // omitted, so a property left null is simply absent from the PUT body.
                String json = AWSServicesManager.gson.toJson(userProfileRequest);
                // Guards the toJson result against null before it is used as the PUT body.
                Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
                // A PUT to /users/{id} with null as the reply type, as in the account delete
                // above.
                AWSServicesManager.apiClientWrapper.executePutRequest(path, json, apiListener, null);
            }

            @Override // kotlin.jvm.functions.Function0
            public Object invoke() {
                performRequest();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Get user's registered vehicles
     *
     * @param apiListener Client listener for the API response.
     */
    public final void getUserVehicles(final GenericApiListener<?> apiListener) {
        // Reads the user's vehicle list; the listener gets the reply read as UserVehiclesResponse.
        Intrinsics.checkNotNullParameter(apiListener, "apiListener");
        authManager.refreshSession(new Function0() {
            public final void performRequest() {
                // With user id abc123 the path is /users/abc123/vehicles, the same collection that
                // addUserVehicle posts to.
                String path = "/users/" + AWSServicesManager.authManager.getUserId() + "/vehicles";
                AWSServicesManager.apiClientWrapper.executeGetRequest(path, apiListener, UserVehiclesResponse.class);
            }

            @Override // kotlin.jvm.functions.Function0
            public Object invoke() {
                performRequest();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Method to add user's new vehicle
     *
     * @param vehicleRequest New vehicle request.
     * @param apiListener Client listener for the API response.
     */
    public final void addUserVehicle(final VehiclePostRequest vehicleRequest, final GenericApiListener<?> apiListener) {
        // Creates a vehicle by POST to the user's vehicles collection; the reply is read as
        // VehiclePostResponse.
        Intrinsics.checkNotNullParameter(vehicleRequest, "vehicleRequest");
        Intrinsics.checkNotNullParameter(apiListener, "apiListener");
        authManager.refreshSession(new Function0() {

            public final void performRequest() {
                String path = "/users/" + AWSServicesManager.authManager.getUserId() + "/vehicles";
                // The new-vehicle object becomes the POST body through the shared Gson, with null
                // fields dropped.
                String json = AWSServicesManager.gson.toJson(vehicleRequest);
                Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
                // Unlike the user-profile PUT, this call passes a reply class, so the listener can
                // receive the created vehicle's response data.
                AWSServicesManager.apiClientWrapper.executePostRequest(path, json, apiListener, VehiclePostResponse.class);
            }

            @Override // kotlin.jvm.functions.Function0
            public Object invoke() {
                performRequest();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Method to update information about a vehicle
     * @param vehicleId registered vehicle id
     * @param apiListener Client listener for the API response.
     */
    public final void updateUserVehicle(final String vehicleId, final GenericApiListener<?> apiListener, final VehiclePutRequest vehicleRequest) {
        // The argument order differs from the other update methods: the listener comes second and
        // the request body last, so callers must pass them in that order.
        Intrinsics.checkNotNullParameter(vehicleId, "vehicleId");
        Intrinsics.checkNotNullParameter(apiListener, "apiListener");
        Intrinsics.checkNotNullParameter(vehicleRequest, "vehicleRequest");
        authManager.refreshSession(new Function0() {
            public final void performRequest() {
                // vehicleId is appended exactly as given, with no encoding in this code; user
                // abc123 and vehicle v9 give /users/abc123/vehicles/v9.
                String path = "/users/" + AWSServicesManager.authManager.getUserId() + "/vehicles/" + vehicleId;

                String json = AWSServicesManager.gson.toJson(vehicleRequest);
                Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
                // A PUT whose reply is read as VehiclePutResponse, unlike the profile PUT, which
                // passes null.
                AWSServicesManager.apiClientWrapper.executePutRequest(path, json, apiListener, VehiclePutResponse.class);
            }

            @Override // kotlin.jvm.functions.Function0
            public Object invoke() {
                performRequest();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Method to delete a user vehicle
     * @param vehicleId registered vehicle id
     * @param apiListener Client listener for the API response.
     */
    public final void deleteUserVehicle(final String vehicleId, final GenericApiListener<?> apiListener) {
        // Deletes one vehicle by id; the path matches the one updateUserVehicle uses for the same
        // vehicle.
        Intrinsics.checkNotNullParameter(vehicleId, "vehicleId");
        Intrinsics.checkNotNullParameter(apiListener, "apiListener");
        authManager.refreshSession(new Function0() {
            public final void performRequest() {
                String path = "/users/" + AWSServicesManager.authManager.getUserId() + "/vehicles/" + vehicleId;
                // No body and null as the reply type; the three-argument delete overload is used
                // here, while unregisterDevicePushToken uses the one that also takes a JSON body.
                AWSServicesManager.apiClientWrapper.executeDeleteRequest(path, apiListener, null);
            }

            @Override // kotlin.jvm.functions.Function0
            public Object invoke() {
                performRequest();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Method to return the maintenance vehicles
     * @param apiListener Client listener for the API response.
     */
    public final void travelAlertsMaintVehiclesGet(final GenericApiListener<MaintVehiclesGetResponse> apiListener) {
        // The listener is typed to MaintVehiclesGetResponse, matching the class passed to the
        // wrapper, so callers get a typed reply without a cast.
        Intrinsics.checkNotNullParameter(apiListener, "apiListener");
        // This is the one request method not wrapped in refreshSession and not scoped to a user,
        // so executeGetRequest is called directly from this method with whatever session state
        // exists at that time.
        String path = "/travel-alerts/maint-vehicles";
        apiClientWrapper.executeGetRequest(path,apiListener, MaintVehiclesGetResponse.class);
    }





    /**
     * Fetches scheduled events filtered by status and a start and end date, all sent as query
     * parameters; none of the three filters may be null, so a caller wanting no filter must still
     * pass a string.
     */
    public final void getScheduledEvents(final String status, final String scheduledStartDt, final String scheduledEndDt, final GenericApiListener<?> apiListener) {
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(scheduledStartDt, "scheduledStartDt");
        Intrinsics.checkNotNullParameter(scheduledEndDt, "scheduledEndDt");
        Intrinsics.checkNotNullParameter(apiListener, "apiListener");
        authManager.refreshSession(new Function0() {
            public final void performRequest() {
                String path = "/travel-alerts/scheduled-events";

                // A raw HashMap keeps no insertion order, so the three keys may reach the wrapper
                // in any order.
                Map queryParams = new HashMap();
                // Keys are the literal parameter names status, scheduledStartDt and
                // scheduledEndDt; each value is placed in the map unchanged.
                queryParams.put("status", status);
                queryParams.put("scheduledStartDt", scheduledStartDt);
                queryParams.put("scheduledEndDt", scheduledEndDt);

                // The map goes through MapsKt.toMap before it reaches the wrapper's query-parameter
                // overload.
                AWSServicesManager.apiClientWrapper.executeGetRequest(path, MapsKt.toMap(queryParams), apiListener, ScheduledEventsGetResponse.class);
            }

            @Override // kotlin.jvm.functions.Function0
            public Object invoke() {
                performRequest();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Not user-scoped, since /appconfig carries no id, yet it still waits on refreshSession like
     * the user calls; the reply is read as GlobalProfileGetResponse.
     */
    public final void getAppConfig(final GenericApiListener<?> apiListener) {
        Intrinsics.checkNotNullParameter(apiListener, "apiListener");
        authManager.refreshSession(new Function0() {
            public final void performRequest() {
                String path = "/appconfig";
                AWSServicesManager.apiClientWrapper.executeGetRequest(path, apiListener, GlobalProfileGetResponse.class);
            }

            @Override // kotlin.jvm.functions.Function0
            public Object invoke() {
                performRequest();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * This method provides the travel alert incidents.
     * @param status incident status
     * @param apiListener Client listener for the API response.
     */
    public final void getTravelAlertIncidents(final String status, final GenericApiListener<?> apiListener) {
        // status is required and becomes the only query parameter; for status active the map holds
        // just status=active.
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(apiListener, "apiListener");
        authManager.refreshSession(new Function0() {
            public final void performRequest() {
                String path = "/travel-alerts/incidents";
                // A single-entry map, converted through MapsKt.toMap just as in getScheduledEvents
                // before the wrapper's query-parameter overload is called.
                Map queryParams = new HashMap();
                queryParams.put("status", status);
                AWSServicesManager.apiClientWrapper.executeGetRequest(path, MapsKt.toMap(queryParams), apiListener, IncidentsGetResponse.class);
            }

            @Override // kotlin.jvm.functions.Function0
            public Object invoke() {
                performRequest();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * This method provides the list of usual routes saved by user
     * @param apiListener Client listener for the API response.
     */
    public final void usersUseridRoutesGet(final GenericApiListener<?> apiListener) {
        // Lists the user's saved routes from /users/{id}/routes; the reply is read as
        // UserRoutesGetResponse.
        Intrinsics.checkNotNullParameter(apiListener, "apiListener");
        authManager.refreshSession(new Function0() {
            public final void performRequest() {
                String path = "/users/" + AWSServicesManager.authManager.getUserId() + "/routes";
                AWSServicesManager.apiClientWrapper.executeGetRequest(path, apiListener, UserRoutesGetResponse.class);
            }

            @Override // kotlin.jvm.functions.Function0
            public Object invoke() {
                performRequest();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * This method saves the user's usual routes
     * @param apiListener Client listener for the API response.
     */
    public final void usersUseridRoutesPost(final UserRoutesPostRequest request, final GenericApiListener<?> apiListener) {
        // Creates a saved route by POST to the same collection the list call reads; the reply is
        // read as UserRoutesPostResponse.
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(apiListener, "apiListener");
        authManager.refreshSession(new Function0() {
            public final void performRequest() {
                String path = "/users/" + AWSServicesManager.authManager.getUserId() + "/routes";
                String json = AWSServicesManager.gson.toJson(request);
                Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
                AWSServicesManager.apiClientWrapper.executePostRequest(path, json, apiListener, UserRoutesPostResponse.class);
            }

            @Override // kotlin.jvm.functions.Function0
            public Object invoke() {
                performRequest();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * This method provides the incidents along a route for the given number of days
     * @param routeID route id
     * @param days number of days
     * @param apiListener Client listener for the API response.
     */
    public final void usersUseridRoutesRouteidIncidentsGet(final String routeID, final String days, final GenericApiListener<?> apiListener) {
        // days is passed as a String, not a number, and is not parsed or range-checked here;
        // whatever text the caller gives is sent.
        Intrinsics.checkNotNullParameter(routeID, "routeID");
        Intrinsics.checkNotNullParameter(days, "days");
        Intrinsics.checkNotNullParameter(apiListener, "apiListener");
        authManager.refreshSession(new Function0() {
            public final void performRequest() {
                // Route r1 for user abc123 gives /users/abc123/routes/r1/incidents.
                String path = "/users/" + AWSServicesManager.authManager.getUserId() + "/routes/" + routeID + "/incidents";
                Map queryParams = new HashMap();
                // For a seven-day window the caller passes "7", producing the single query
                // parameter days=7.
                queryParams.put("days", days);
                AWSServicesManager.apiClientWrapper.executeGetRequest(path, MapsKt.toMap(queryParams), apiListener, UserRouteIncidentsGetResponse.class);
            }

            @Override // kotlin.jvm.functions.Function0
            public Object invoke() {
                performRequest();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * This method call updates particular route details
     * @param routeID route id
     * @param request request data
     * @param apiListener Client listener for the API response.
     */
    public final void usersUseridRoutesRouteidPatch(final String routeID, final UserRoutesPatchRequest request, final GenericApiListener<?> apiListener) {
        // Updates one saved route by PATCH; this is the only method here that bypasses
        // apiClientWrapper, so its error handling and reply format are set by the callback below.
        Intrinsics.checkNotNullParameter(routeID, "routeID");
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(apiListener, "apiListener");

        authManager.refreshSession(new Function0() {
            public final void performRequest() {
                // Same route path that the delete call uses, e.g. /users/abc123/routes/r1.
                String path = "/users/" + AWSServicesManager.authManager.getUserId() + "/routes/" + routeID;
                // Unlike the wrapper calls, which receive only the path, this one builds the full
                // address itself: BuildConfig.SERVER_URL, then /api, then the path.
                String url = BuildConfig.SERVER_URL + "/api" + path;
                String json = AWSServicesManager.gson.toJson(request);
                Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
                // patchUsualRoute takes an OkHttp Callback; the caller's listener is driven from
                // its two methods instead of through the wrapper.
                OkHttpRequest.INSTANCE.patchUsualRoute(url, json, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Intrinsics.checkNotNullParameter(call, "call");
                        Intrinsics.checkNotNullParameter(e, "e");
                        // The IOException's message is passed straight through; it can be null for
                        // some exceptions, so the listener may get a null failure text.
                        apiListener.onFailure(e.getMessage());
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        Intrinsics.checkNotNullParameter(call, "call");
                        Intrinsics.checkNotNullParameter(response, "response");
                        try {
                            // isSuccessful is true for codes 200 to 299; the body is never read,
                            // and onSuccess gets null because the listener's wildcard type accepts
                            // no other value.
                            if (response.isSuccessful()) {
                                apiListener.onSuccess(null);
                            } else {
                                // A 404 whose reason phrase is Not Found yields HTTP 404 Not
                                // Found; over HTTP/2 the phrase is empty, leaving HTTP 404
                                // followed by a space.
                                apiListener.onFailure("HTTP " + response.code() + " " + response.message());
                            }
                        } finally {
                            // Closing in finally releases the response and its connection even
                            // when a listener method throws.
                            response.close();
                        }
                    }
                });
            }

            @Override // kotlin.jvm.functions.Function0
            public Object invoke() {
                performRequest();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * This method call deletes particular route
     * @param routeID route id
     * @param apiListener Client listener for the API response.
     */
    public final void usersUseridRoutesRouteidDelete(final String routeID, final GenericApiListener<?> apiListener) {
        // Removes one saved route; its path matches the PATCH and incidents calls for the same
        // route id.
        Intrinsics.checkNotNullParameter(routeID, "routeID");
        Intrinsics.checkNotNullParameter(apiListener, "apiListener");
        authManager.refreshSession(new Function0() {
            public final void performRequest() {
                String path = "/users/" + AWSServicesManager.authManager.getUserId() + "/routes/" + routeID;
                AWSServicesManager.apiClientWrapper.executeDeleteRequest(path, apiListener, null);
            }

            @Override // kotlin.jvm.functions.Function0
            public Object invoke() {
                performRequest();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * User's vehicle trip history details
     * @param vehicleID registered vehicle id
     * @param lastEvaluatedIndex string
     * @param lastEvaluatedTimestamp last evaluated timestamp
     * @param beforeTs upper time bound
     * @param afterTs lower time bound
     * @param apiListener Client listener for the API response.
     */
    public final void usersUserIDVehiclesVehicleIDTripsGet(final String vehicleID, final String lastEvaluatedIndex, final String lastEvaluatedTimestamp, final String beforeTs, final String afterTs, final GenericApiListener<VehicleTripsResponse> apiListener) {
        // All six arguments must be non-null, including the paging cursor and both time bounds, so
        // a first-page request must still supply strings for lastEvaluatedIndex and
        // lastEvaluatedTimestamp.
        Intrinsics.checkNotNullParameter(vehicleID, "vehicleID");
        Intrinsics.checkNotNullParameter(lastEvaluatedIndex, "lastEvaluatedIndex");
        Intrinsics.checkNotNullParameter(lastEvaluatedTimestamp, "lastEvaluatedTimestamp");
        Intrinsics.checkNotNullParameter(beforeTs, "beforeTs");
        Intrinsics.checkNotNullParameter(afterTs, "afterTs");
        Intrinsics.checkNotNullParameter(apiListener, "apiListener");
        authManager.refreshSession(new Function0() {
            public final void performRequest() {
                // The query keys differ from the parameter names: beforeTs is sent as
                // beforeTimestamp and afterTs as afterTimestamp; a multi-pair mapOf keeps these
                // four keys in the order written.
                Map queryParams = MapsKt.mapOf(TuplesKt.to("lastEvaluatedIndex", lastEvaluatedIndex), TuplesKt.to("lastEvaluatedTimestamp", lastEvaluatedTimestamp), TuplesKt.to("beforeTimestamp", beforeTs), TuplesKt.to("afterTimestamp", afterTs));
                // Vehicle v9 for user abc123 gives /users/abc123/vehicles/v9/trips.
                String path = "/users/" + AWSServicesManager.authManager.getUserId() + "/vehicles/" + vehicleID + "/trips";
                // The four pairs go through MapsKt.toMap before the request, as in the other
                // query-parameter calls.
                AWSServicesManager.apiClientWrapper.executeGetRequest(path, MapsKt.toMap(queryParams), apiListener, VehicleTripsResponse.class);
            }

            @Override // kotlin.jvm.functions.Function0
            public Object invoke() {
                performRequest();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Update trip information in the system.
     *
     * @param vehicleId The vehicle ID associated with the trip to be updated.
     * @param tripId The trip ID of the trip to be updated.
     * @param tripUpdateRequest Request containing information to be updated in the trip.
     * @param apiListener Client listener for the API response.
     */
    public final void usersUseridVehiclesVehicleidTripsTripidPut(final String vehicleId, final String tripId, final TripUpdateRequest tripUpdateRequest, final GenericApiListener<?> apiListener) {
        // Updates a single trip under a specific vehicle, so both ids are needed to build the
        // path.
        Intrinsics.checkNotNullParameter(vehicleId, "vehicleId");
        Intrinsics.checkNotNullParameter(tripId, "tripId");
        Intrinsics.checkNotNullParameter(tripUpdateRequest, "tripUpdateRequest");
        Intrinsics.checkNotNullParameter(apiListener, "apiListener");

        authManager.refreshSession(new Function0() {
            public final void performRequest() {
                // Vehicle v9 and trip t5 for user abc123 give /users/abc123/vehicles/v9/trips/t5.
                String path = "/users/" + AWSServicesManager.authManager.getUserId() + "/vehicles/" + vehicleId + "/trips/" + tripId;
                // The Gson output goes straight into the call, without the separate null check the
                // other bodies get; the reply is read as TripUpdateResponse.
                AWSServicesManager.apiClientWrapper.executePutRequest(path, gson.toJson(tripUpdateRequest), apiListener, TripUpdateResponse.class);
            }

            @Override // kotlin.jvm.functions.Function0
            public Object invoke() {
                performRequest();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * User contact messages
     * @param request Request containing the contact message
     * @param apiListener Client listener for the API response.
     */
    public final void usersUseridContactusPost(final ContactUsPostRequest request, final GenericApiListener<ContactUsPostResponse> apiListener) {
        // The listener is typed to ContactUsPostResponse, matching the class passed below, so the
        // caller receives a typed reply.
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(apiListener, "apiListener");
        authManager.refreshSession(new Function0() {
            public final void performRequest() {
                // Messages are posted under the user, at /users/{id}/contactus.
                String path = "/users/" + AWSServicesManager.authManager.getUserId() + "/contactus";
                String json = AWSServicesManager.gson.toJson(request);
                Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
                AWSServicesManager.apiClientWrapper.executePostRequest(path, json, apiListener, ContactUsPostResponse.class);
            }

            @Override // kotlin.jvm.functions.Function0
            public Object invoke() {
                performRequest();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Get custom messages
     * @param apiListener Client listener for the API response.
     */
    public final void usersUseridMessagesDashboardLevel3Get(final GenericApiListener<?> apiListener) {
        // Reads messages from a fixed path ending in dashboard/level3; no part of that suffix
        // comes from the caller.
        Intrinsics.checkNotNullParameter(apiListener, "apiListener");
        authManager.refreshSession(new Function0() {
            public final void performRequest() {
                String path = "/users/" + AWSServicesManager.authManager.getUserId() + "/messages/dashboard/level3";
                // The reply is read as CustomMessagesGetResponse for the listener.
                AWSServicesManager.apiClientWrapper.executeGetRequest(path, apiListener, CustomMessagesGetResponse.class);
            }

            @Override // kotlin.jvm.functions.Function0
            public Object invoke() {
                performRequest();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * This method provides the survey with the given id for the user.
     * @param surveyId Survey id
     * @param apiListener Client listener for the API response.
     */
    public final void usersUseridSurveysSurveyidGet(final String surveyId, final GenericApiListener<SurveysGetResponse> apiListener) {
        // The listener is typed to SurveysGetResponse, matching the class passed to the wrapper.
        Intrinsics.checkNotNullParameter(surveyId, "surveyId");
        Intrinsics.checkNotNullParameter(apiListener, "apiListener");
        authManager.refreshSession(new Function0() {
            public final void performRequest() {
                // Survey s1 for user abc123 gives /users/abc123/surveys/s1.
                String path = "/users/" + AWSServicesManager.authManager.getUserId() + "/surveys/" + surveyId;
                AWSServicesManager.apiClientWrapper.executeGetRequest(path, apiListener, SurveysGetResponse.class);
            }

            @Override // kotlin.jvm.functions.Function0
            public Object invoke() {
                performRequest();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * This method updates the survey hits for the particular user.
     * @param surveyId Survey id
     * @param apiListener Client listener for the API response.
     */
    public final void usersUseridSurveysSurveyidHitsPost(final String surveyId, final GenericApiListener<?> apiListener) {
        // Only the survey id and listener are needed; the POST carries no data from the caller.
        Intrinsics.checkNotNullParameter(surveyId, "surveyId");

        Intrinsics.checkNotNullParameter(apiListener, "apiListener");
        authManager.refreshSession(new Function0() {
            public final void performRequest() {
                String path = "/users/" + AWSServicesManager.authManager.getUserId() + "/surveys/" + surveyId + "/hits";
                // An empty string is sent as the POST body and null as the reply type, so the
                // request is just the path /users/{id}/surveys/{surveyId}/hits.
                AWSServicesManager.apiClientWrapper.executePostRequest(path, "", apiListener, null);
            }

            @Override // kotlin.jvm.functions.Function0
            public Object invoke() {
                performRequest();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Initiates the payment call
     * @param request Payment request containing details of the payment to be made
     * @param apiListener Client listener for the API response.
     */
    public final void usersUseridPaymentsPost(final PaymentsPostRequest request, final GenericApiListener<?> apiListener) {
        // The whole payment request is serialised as the POST body; the reply is read as
        // PaymentsPostResponse.
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(apiListener, "apiListener");
        authManager.refreshSession(new Function0() {
            public final void performRequest() {
                String path = "/users/" + AWSServicesManager.authManager.getUserId() + "/payments";
                String json = AWSServicesManager.gson.toJson(request);
                Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
                // Sent through the same POST path as the other creates, after the session step.
                AWSServicesManager.apiClientWrapper.executePostRequest(path, json, apiListener, PaymentsPostResponse.class);
            }

            @Override // kotlin.jvm.functions.Function0
            public Object invoke() {
                performRequest();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * To initiate roadside assistance request
     * @param request request for roadside assistance request
     * @param apiListener Client listener for the API response.
     */
    public final void createRSA(final RsaPostRequest request, final GenericApiListener<?> apiListener) {
        // Creates a roadside assistance request under /users/{id}/rsas; the reply is read as
        // RsaPostResponse, while cancelRSA and getRSA work on a single rsaId.
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(apiListener, "apiListener");
        authManager.refreshSession(new Function0() {
            public final void performRequest() {
                String path = "/users/" + AWSServicesManager.authManager.getUserId() + "/rsas";
                String json = AWSServicesManager.gson.toJson(request);
                Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
                AWSServicesManager.apiClientWrapper.executePostRequest(path, json, apiListener, RsaPostResponse.class);
            }

            @Override // kotlin.jvm.functions.Function0
            public Object invoke() {
                performRequest();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * To cancel existing roadside assistance request
     * @param rsaId created roadside assistance request id
     * @param apiListener Client listener for the API response.
     */
    public final void cancelRSA(final String rsaId, final GenericApiListener<?> apiListener) {
        // The caller supplies only the id; the PUT body is built here rather than passed in.
        Intrinsics.checkNotNullParameter(rsaId, "rsaId");
        Intrinsics.checkNotNullParameter(apiListener, "apiListener");
        authManager.refreshSession(new Function0() {
            public final void performRequest() {
                String path = "/users/" + AWSServicesManager.authManager.getUserId() + "/rsas/" + rsaId;
                // A fresh RsaPutRequest with only its status set to Cancelled; under Gson's
                // defaults any other null fields are left out of the JSON.
                RsaPutRequest rsaPutRequest = new RsaPutRequest();
                rsaPutRequest.setRsaStatus("Cancelled");
                String json = AWSServicesManager.gson.toJson(rsaPutRequest);
                Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
                // null as the reply type, so only the listener's outcome signals whether the
                // cancellation was accepted.
                AWSServicesManager.apiClientWrapper.executePutRequest(path, json, apiListener, null);
            }

            @Override // kotlin.jvm.functions.Function0
            public Object invoke() {
                performRequest();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Get RSA details
     * @param rsaId created roadside assistance request id
     * @param apiListener Client listener for the API response.
     */
    public final void getRSA(final String rsaId, final GenericApiListener<?> apiListener) {
        // Reads one assistance request at the same path cancelRSA writes to; the reply is read as
        // RsaGetResponse.
        Intrinsics.checkNotNullParameter(rsaId, "rsaId");
        Intrinsics.checkNotNullParameter(apiListener, "apiListener");
        authManager.refreshSession(new Function0() {
            public final void performRequest() {
                String path = "/users/" + AWSServicesManager.authManager.getUserId() + "/rsas/" + rsaId;
                AWSServicesManager.apiClientWrapper.executeGetRequest(path, apiListener, RsaGetResponse.class);
            }

            @Override // kotlin.jvm.functions.Function0
            public Object invoke() {
                performRequest();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Get location details of patrol unit
     * @param rsaId created roadside assistance request id
     * @param apiListener Client listener for the API response.
     */
    public final void getRSAPatrolUnitLocation(final String rsaId, final GenericApiListener<?> apiListener) {
        // Appends patroller-location to the assistance request path; the reply is read as
        // PatrollerLocationGetResponse.
        Intrinsics.checkNotNullParameter(rsaId, "rsaId");
        Intrinsics.checkNotNullParameter(apiListener, "apiListener");
        authManager.refreshSession(new Function0() {
            public final void performRequest() {
                String path = "/users/" + AWSServicesManager.authManager.getUserId() + "/rsas/" + rsaId + "/patroller-location";
                AWSServicesManager.apiClientWrapper.executeGetRequest(path, apiListener, PatrollerLocationGetResponse.class);
            }

            @Override // kotlin.jvm.functions.Function0
            public Object invoke() {
                performRequest();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Post device location
     * @param request Device geographical location
     * @param apiListener Client listener for the API response.
     */
    public final void postDeviceLocations(final DeviceLocationPostRequest request, final GenericApiListener<?> apiListener) {
        // The location object is posted as JSON to /users/{id}/device/location, with null as the
        // reply type.
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(apiListener, "apiListener");
        authManager.refreshSession(new Function0() {
            public final void performRequest() {
                String path = "/users/" + AWSServicesManager.authManager.getUserId() + "/device/location";
                String json = AWSServicesManager.gson.toJson(request);
                Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
                AWSServicesManager.apiClientWrapper.executePostRequest(path, json, apiListener, null);
            }

            @Override // kotlin.jvm.functions.Function0
            public Object invoke() {
                performRequest();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Get status of device
     * @param latitude Latitude component of the geographic coordinate
     * @param longitude Longitude component of the geographic coordinate
     * @param apiListener Client listener for the API response.
     */
    public final void getDeviceStatus(final String latitude, final String longitude, final GenericApiListener<?> apiListener) {
        // Coordinates arrive as Strings and are sent without parsing or range checks; any text the
        // caller passes goes into the query.
        Intrinsics.checkNotNullParameter(latitude, "latitude");
        Intrinsics.checkNotNullParameter(longitude, "longitude");
        Intrinsics.checkNotNullParameter(apiListener, "apiListener");
        authManager.refreshSession(new Function0() {
            public final void performRequest() {
                String path = "/users/" + AWSServicesManager.authManager.getUserId() + "/device/status";
                Map queryParams = new HashMap();
                // Sent under the short keys lat and lng; for 43.6 and -79.4 the map holds lat=43.6
                // and lng=-79.4, in no fixed order since it is a HashMap.
                queryParams.put("lat", latitude);
                queryParams.put("lng", longitude);
                AWSServicesManager.apiClientWrapper.executeGetRequest(path, MapsKt.toMap(queryParams), apiListener, DeviceStatusGetResponse.class);
            }

            @Override // kotlin.jvm.functions.Function0
            public Object invoke() {
                performRequest();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Register device
     * @param deviceRegistrationRequest Request data containing details about the registering device.
     * @param apiListener Client listener for the API response.
     */
    public final void registerDevice(final DeviceRegistrationPostRequest deviceRegistrationRequest, final GenericApiListener<?> apiListener) {
        // Registers the device by POST to /users/{id}/device/registration; the reply is read as
        // DeviceRegistrationPostResponse.
        Intrinsics.checkNotNullParameter(deviceRegistrationRequest, "deviceRegistrationRequest");
        Intrinsics.checkNotNullParameter(apiListener, "apiListener");
        authManager.refreshSession(new Function0() {
            public final void performRequest() {
                String path = "/users/" + AWSServicesManager.authManager.getUserId() + "/device/registration";
                String json = AWSServicesManager.gson.toJson(deviceRegistrationRequest);
                Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
                AWSServicesManager.apiClientWrapper.executePostRequest(path, json, apiListener, DeviceRegistrationPostResponse.class);
            }

            @Override // kotlin.jvm.functions.Function0
            public Object invoke() {
                performRequest();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Unregister device push token
     *
     * @param request DeviceRegistrationDeleteRequest describing the registration to be removed
     * @param apiListener Client listener for the API response.
     */
    public final void unregisterDevicePushToken(final DeviceRegistrationDeleteRequest request, final GenericApiListener<?> apiListener) {
        // Unregistering uses the same path as registerDevice but the DELETE method, so the path
        // alone does not tell the two apart.
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(apiListener, "apiListener");
        authManager.refreshSession(new Function0() {
            public final void performRequest() {
                String path = "/users/" + AWSServicesManager.authManager.getUserId() + "/device/registration";
                String json = AWSServicesManager.gson.toJson(request);
                Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
                // This DELETE overload also takes a JSON body, which describes the registration to
                // remove; null is the reply type.
                AWSServicesManager.apiClientWrapper.executeDeleteRequest(path, json, apiListener, null);
            }

            @Override // kotlin.jvm.functions.Function0
            public Object invoke() {
                performRequest();
                return Unit.INSTANCE;
            }
        });
    }
}

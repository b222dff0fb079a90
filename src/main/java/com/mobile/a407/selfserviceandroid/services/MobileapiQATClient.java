/*
 * Declares the backend's REST calls as annotated Java methods, and the API Gateway mobile
 * connector builds a working client from them at runtime. For each annotated method, the URL is
 * the build-time SERVER_URL plus "/api" plus the operation path. @Parameter values marked "path"
 * fill the matching {placeholder}, "query" values become query-string pairs, and the "header"
 * value becomes a request header. A method's unannotated argument is sent as the request body.
 * Most operations sit under /users/{userid}, so they need a user id, while the app config, pool-id
 * and travel-alert calls take none; execute sends a hand-built ApiRequest when no typed method
 * fits.
 */
package com.mobile.a407.selfserviceandroid.services;

import com.mobile.a407.selfserviceandroid.BuildConfig;
import com.amazonaws.mobileconnectors.apigateway.ApiRequest;
import com.amazonaws.mobileconnectors.apigateway.ApiResponse;
import com.amazonaws.mobileconnectors.apigateway.annotation.Operation;
import com.amazonaws.mobileconnectors.apigateway.annotation.Parameter;
import com.amazonaws.mobileconnectors.apigateway.annotation.Service;
import com.mobile.a407.selfserviceandroid.services.model.ContactUsPostRequest;
import com.mobile.a407.selfserviceandroid.services.model.ContactUsPostResponse;
import com.mobile.a407.selfserviceandroid.services.model.CustomMessagesGetResponse;
import com.mobile.a407.selfserviceandroid.services.model.DeviceLocationPostRequest;
import com.mobile.a407.selfserviceandroid.services.model.DeviceRegistrationDeleteRequest;
import com.mobile.a407.selfserviceandroid.services.model.DeviceRegistrationPostRequest;
import com.mobile.a407.selfserviceandroid.services.model.DeviceRegistrationPostResponse;
import com.mobile.a407.selfserviceandroid.services.model.DeviceStatusGetResponse;
import com.mobile.a407.selfserviceandroid.services.model.Empty;
import com.mobile.a407.selfserviceandroid.services.model.GeneralEventsGetResponse;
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
import com.mobile.a407.selfserviceandroid.services.model.RsasGetResponse;
import com.mobile.a407.selfserviceandroid.services.model.ScheduledEventsGetResponse;
import com.mobile.a407.selfserviceandroid.services.model.SurveysGetResponse;
import com.mobile.a407.selfserviceandroid.services.model.TripUpdateRequest;
import com.mobile.a407.selfserviceandroid.services.model.TripUpdateResponse;
import com.mobile.a407.selfserviceandroid.services.model.UserPoolIdsResponse;
import com.mobile.a407.selfserviceandroid.services.model.UserProfileGetResponse;
import com.mobile.a407.selfserviceandroid.services.model.UserProfilePutRequest;
import com.mobile.a407.selfserviceandroid.services.model.UserRouteIncidentsGetResponse;
import com.mobile.a407.selfserviceandroid.services.model.UserRoutesGetResponse;
import com.mobile.a407.selfserviceandroid.services.model.UserRoutesPatchRequest;
import com.mobile.a407.selfserviceandroid.services.model.UserRoutesPostRequest;
import com.mobile.a407.selfserviceandroid.services.model.UserRoutesPostResponse;
import com.mobile.a407.selfserviceandroid.services.model.UserVehicleGetResponse;
import com.mobile.a407.selfserviceandroid.services.model.UserVehiclesResponse;
import com.mobile.a407.selfserviceandroid.services.model.VehicleDriversGetResponse;
import com.mobile.a407.selfserviceandroid.services.model.VehiclePostRequest;
import com.mobile.a407.selfserviceandroid.services.model.VehiclePostResponse;
import com.mobile.a407.selfserviceandroid.services.model.VehiclePutRequest;
import com.mobile.a407.selfserviceandroid.services.model.VehiclePutResponse;
import com.mobile.a407.selfserviceandroid.services.model.VehicleTripResponse;
import com.mobile.a407.selfserviceandroid.services.model.VehicleTripsResponse;

/**
 * API Gateway client for the mobile API.
 */
@Service(endpoint = BuildConfig.SERVER_URL + "/api")
public interface MobileapiQATClient {
    /**
     * A generic invoker to invoke any API Gateway endpoint.
     */
    public ApiResponse execute(final ApiRequest request);
	
	/**
	 * Takes no arguments, so it can be called before any user id is known, and its response is
	 * read into GlobalProfileGetResponse.
	 */
	@Operation(path = "/appconfig", method = "GET")
    GlobalProfileGetResponse appconfigGet();
	
	/**
	 * This call is user-independent too, and like appconfigGet it needs only the base endpoint
	 * fixed in the build configuration.
	 */
	@Operation(path = "/pool-ids", method = "GET")
    UserPoolIdsResponse poolIdsGet();
	
	/**
	 * The status string is sent as the status query value, and this interface does no checking of
	 * it.
	 */
	@Operation(path = "/travel-alerts/general-events", method = "GET")
    GeneralEventsGetResponse travelAlertsGeneralEventsGet(
			@Parameter(name = "status", location = "query") final String status
			);
			
	/**
	 * Has the same status-only query shape as the general-events call, but the result is read into
	 * IncidentsGetResponse.
	 */
	@Operation(path = "/travel-alerts/incidents", method = "GET")
    IncidentsGetResponse travelAlertsIncidentsGet(
			@Parameter(name = "status", location = "query") final String status
			);
			
	/**
	 * Unlike the other travel-alert calls, this one is keyed by an eventId query value instead of
	 * a status.
	 */
	@Operation(path = "/travel-alerts/maint-vehicles", method = "GET")
    MaintVehiclesGetResponse travelAlertsMaintVehiclesGet(
			@Parameter(name = "eventId", location = "query") final String eventId
			);
			
	/**
	 * Takes three query values, and scheduledStartDt and scheduledEndDt are plain Strings, so the
	 * caller must produce whatever date text the server expects.
	 */
	@Operation(path = "/travel-alerts/scheduled-events", method = "GET")
    ScheduledEventsGetResponse travelAlertsScheduledEventsGet(
			@Parameter(name = "status", location = "query") final String status
			,
			@Parameter(name = "scheduledStartDt", location = "query") final String scheduledStartDt
			,
			@Parameter(name = "scheduledEndDt", location = "query") final String scheduledEndDt
			);
			
	/**
	 * The only method here with a header argument: the caller supplies the Content-Type value
	 * itself, and it is sent alongside the ContactUsPostRequest body.
	 */
	@Operation(path = "/users/{userid}/contactus", method = "POST")
    ContactUsPostResponse usersUseridContactusPost(
			@Parameter(name = "Content-Type", location = "header") final String contentType
			,
			@Parameter(name = "userid", location = "path") final String userid
			,
			final ContactUsPostRequest body
			);
			
	/**
	 * The Empty return carries no data about the deleted user.
	 */
	@Operation(path = "/users/{userid}", method = "DELETE")
    Empty usersUseridDelete(
			@Parameter(name = "userid", location = "path") final String userid
			);
			
	/**
	 * Sends the device position in a request body, whereas usersUseridDeviceStatusGet sends
	 * coordinates as query strings.
	 */
	@Operation(path = "/users/{userid}/device/location", method = "POST")
    Empty usersUseridDeviceLocationPost(
			@Parameter(name = "userid", location = "path") final String userid
			,
			final DeviceLocationPostRequest body
			);
			
	/**
	 * A DELETE that also sends a body, DeviceRegistrationDeleteRequest, in addition to the userid
	 * in the path.
	 */
	@Operation(path = "/users/{userid}/device/registration", method = "DELETE")
    Empty usersUseridDeviceRegistrationDelete(
			@Parameter(name = "userid", location = "path") final String userid
			,
			final DeviceRegistrationDeleteRequest body
			);
			
	/**
	 * Uses the same path as the registration DELETE above, and only the HTTP method and body type
	 * tell the two apart; this one returns DeviceRegistrationPostResponse.
	 */
	@Operation(path = "/users/{userid}/device/registration", method = "POST")
    DeviceRegistrationPostResponse usersUseridDeviceRegistrationPost(
			@Parameter(name = "userid", location = "path") final String userid
			,
			final DeviceRegistrationPostRequest body
			);
			
	/**
	 * The argument order is lng before lat, and because both are Strings, swapped arguments still
	 * compile; for example, passing (id, "-79.6", "43.7") sends lng=-79.6 and lat=43.7.
	 */
	@Operation(path = "/users/{userid}/device/status", method = "GET")
    DeviceStatusGetResponse usersUseridDeviceStatusGet(
			@Parameter(name = "userid", location = "path") final String userid
			,
			@Parameter(name = "lng", location = "query") final String lng
			,
			@Parameter(name = "lat", location = "query") final String lat
			);
			
	/**
	 * Shares its path with usersUseridDelete and usersUseridPut, and the annotation's method field
	 * alone distinguishes the three calls.
	 */
	@Operation(path = "/users/{userid}", method = "GET")
    UserProfileGetResponse usersUseridGet(
			@Parameter(name = "userid", location = "path") final String userid
			);
			
	/**
	 * Only userid is a parameter, because the messages, dashboard and level3 segments are fixed
	 * text in the path.
	 */
	@Operation(path = "/users/{userid}/messages/dashboard/level3", method = "GET")
    CustomMessagesGetResponse usersUseridMessagesDashboardLevel3Get(
			@Parameter(name = "userid", location = "path") final String userid
			);
			
	/**
	 * Posts the PaymentsPostRequest body under the user and returns the typed
	 * PaymentsPostResponse.
	 */
	@Operation(path = "/users/{userid}/payments", method = "POST")
    PaymentsPostResponse usersUseridPaymentsPost(
			@Parameter(name = "userid", location = "path") final String userid
			,
			final PaymentsPostRequest body
			);
			
	/**
	 * Returns Empty, so a caller that needs the stored profile after the update has to fetch it
	 * again with usersUseridGet.
	 */
	@Operation(path = "/users/{userid}", method = "PUT")
    Empty usersUseridPut(
			@Parameter(name = "userid", location = "path") final String userid
			,
			final UserProfilePutRequest body
			);
			
	/**
	 * Shares its collection path with usersUseridRoutesPost: GET reads the routes and POST adds
	 * one.
	 */
	@Operation(path = "/users/{userid}/routes", method = "GET")
    UserRoutesGetResponse usersUseridRoutesGet(
			@Parameter(name = "userid", location = "path") final String userid
			);
			
	/**
	 * Returns a typed UserRoutesPostResponse, unlike the several writes here that return Empty.
	 */
	@Operation(path = "/users/{userid}/routes", method = "POST")
    UserRoutesPostResponse usersUseridRoutesPost(
			@Parameter(name = "userid", location = "path") final String userid
			,
			final UserRoutesPostRequest body
			);
			
	/**
	 * Both path values go into the URL, so userid "u1" and routeid "r9" produce
	 * /api/users/u1/routes/r9 under the base URL.
	 */
	@Operation(path = "/users/{userid}/routes/{routeid}", method = "DELETE")
    Empty usersUseridRoutesRouteidDelete(
			@Parameter(name = "userid", location = "path") final String userid
			,
			@Parameter(name = "routeid", location = "path") final String routeid
			);
			
	/**
	 * The days query value sits between the two path arguments, and binding is by annotation name,
	 * so the middle String is sent as days, not as routeid.
	 */
	@Operation(path = "/users/{userid}/routes/{routeid}/incidents", method = "GET")
    UserRouteIncidentsGetResponse usersUseridRoutesRouteidIncidentsGet(
			@Parameter(name = "userid", location = "path") final String userid
			,
			@Parameter(name = "days", location = "query") final String days
			,
			@Parameter(name = "routeid", location = "path") final String routeid
			);
			
	/**
	 * Returns void rather than Empty, so the caller gets no response object; the change is
	 * described by the UserRoutesPatchRequest body.
	 */
	@Operation(path = "/users/{userid}/routes/{routeid}", method = "PATCH")
    void usersUseridRoutesRouteidPatch(
			@Parameter(name = "userid", location = "path") final String userid
			,
			@Parameter(name = "routeid", location = "path") final String routeid
			,
			final UserRoutesPatchRequest body
			);
			
	/**
	 * Returns all of the user's rsas in one response, in contrast with usersUseridRsasRsaidGet,
	 * which returns a single RsaGetResponse for a given rsaid.
	 */
	@Operation(path = "/users/{userid}/rsas", method = "GET")
    RsasGetResponse usersUseridRsasGet(
			@Parameter(name = "userid", location = "path") final String userid
			);
			
	/**
	 * Posts to the same collection path as the GET above and returns RsaPostResponse.
	 */
	@Operation(path = "/users/{userid}/rsas", method = "POST")
    RsaPostResponse usersUseridRsasPost(
			@Parameter(name = "userid", location = "path") final String userid
			,
			final RsaPostRequest body
			);
			
	/**
	 * rsaid comes first and userid second, the reverse of the URL order, so passing (userid,
	 * rsaid) by mistake compiles and requests the wrong resource.
	 */
	@Operation(path = "/users/{userid}/rsas/{rsaid}", method = "GET")
    RsaGetResponse usersUseridRsasRsaidGet(
			@Parameter(name = "rsaid", location = "path") final String rsaid
			,
			@Parameter(name = "userid", location = "path") final String userid
			);
			
	/**
	 * Uses the same (rsaid, userid) argument order as usersUseridRsasRsaidGet, and the
	 * patroller-location segment is fixed text.
	 */
	@Operation(path = "/users/{userid}/rsas/{rsaid}/patroller-location", method = "GET")
    PatrollerLocationGetResponse usersUseridRsasRsaidPatrollerLocationGet(
			@Parameter(name = "rsaid", location = "path") final String rsaid
			,
			@Parameter(name = "userid", location = "path") final String userid
			);
			
	/**
	 * Takes rsaid first, then userid, then the RsaPutRequest body, and the Empty result means no
	 * updated record comes back.
	 */
	@Operation(path = "/users/{userid}/rsas/{rsaid}", method = "PUT")
    Empty usersUseridRsasRsaidPut(
			@Parameter(name = "rsaid", location = "path") final String rsaid
			,
			@Parameter(name = "userid", location = "path") final String userid
			,
			final RsaPutRequest body
			);
			
	/**
	 * Here userid comes before surveyid, unlike the rsa calls, so each method's argument order has
	 * to be read from its own signature.
	 */
	@Operation(path = "/users/{userid}/surveys/{surveyid}", method = "GET")
    SurveysGetResponse usersUseridSurveysSurveyidGet(
			@Parameter(name = "userid", location = "path") final String userid
			,
			@Parameter(name = "surveyid", location = "path") final String surveyid
			);
			
	/**
	 * A POST with no body argument: only the two path values are sent, and the reply is Empty.
	 */
	@Operation(path = "/users/{userid}/surveys/{surveyid}/hits", method = "POST")
    Empty usersUseridSurveysSurveyidHitsPost(
			@Parameter(name = "userid", location = "path") final String userid
			,
			@Parameter(name = "surveyid", location = "path") final String surveyid
			);
			
	/**
	 * Shares its collection path with usersUseridVehiclesPost and returns the list wrapped in
	 * UserVehiclesResponse.
	 */
	@Operation(path = "/users/{userid}/vehicles", method = "GET")
    UserVehiclesResponse usersUseridVehiclesGet(
			@Parameter(name = "userid", location = "path") final String userid
			);
			
	/**
	 * Builds the new vehicle from the VehiclePostRequest body and returns VehiclePostResponse.
	 */
	@Operation(path = "/users/{userid}/vehicles", method = "POST")
    VehiclePostResponse usersUseridVehiclesPost(
			@Parameter(name = "userid", location = "path") final String userid
			,
			final VehiclePostRequest body
			);
			
	/**
	 * Both ids are path values, given in the same order as in the URL.
	 */
	@Operation(path = "/users/{userid}/vehicles/{vehicleid}", method = "DELETE")
    Empty usersUseridVehiclesVehicleidDelete(
			@Parameter(name = "userid", location = "path") final String userid
			,
			@Parameter(name = "vehicleid", location = "path") final String vehicleid
			);
			
	/**
	 * Takes three path values in URL order: userid, vehicleid, driverid.
	 */
	@Operation(path = "/users/{userid}/vehicles/{vehicleid}/drivers/{driverid}", method = "DELETE")
    Empty usersUseridVehiclesVehicleidDriversDriveridDelete(
			@Parameter(name = "userid", location = "path") final String userid
			,
			@Parameter(name = "vehicleid", location = "path") final String vehicleid
			,
			@Parameter(name = "driverid", location = "path") final String driverid
			);
			
	/**
	 * Addresses one vehicle's drivers, and driverid is not a parameter here, only in the DELETE
	 * above.
	 */
	@Operation(path = "/users/{userid}/vehicles/{vehicleid}/drivers", method = "GET")
    VehicleDriversGetResponse usersUseridVehiclesVehicleidDriversGet(
			@Parameter(name = "userid", location = "path") final String userid
			,
			@Parameter(name = "vehicleid", location = "path") final String vehicleid
			);
			
	/**
	 * Shares its path with the vehicle PUT and DELETE, and the annotation's method field picks the
	 * operation.
	 */
	@Operation(path = "/users/{userid}/vehicles/{vehicleid}", method = "GET")
    UserVehicleGetResponse usersUseridVehiclesVehicleidGet(
			@Parameter(name = "userid", location = "path") final String userid
			,
			@Parameter(name = "vehicleid", location = "path") final String vehicleid
			);
			
	/**
	 * Returns a typed VehiclePutResponse, unlike usersUseridPut and usersUseridRsasRsaidPut, which
	 * return Empty.
	 */
	@Operation(path = "/users/{userid}/vehicles/{vehicleid}", method = "PUT")
    VehiclePutResponse usersUseridVehiclesVehicleidPut(
			@Parameter(name = "userid", location = "path") final String userid
			,
			@Parameter(name = "vehicleid", location = "path") final String vehicleid
			,
			final VehiclePutRequest body
			);
			
	/**
	 * After the two path values it takes four query Strings in the order lastEvaluatedIndex,
	 * afterTimestamp, lastEvaluatedTimestamp, beforeTimestamp, so a misplaced argument compiles
	 * and is sent under the wrong query name.
	 */
	@Operation(path = "/users/{userid}/vehicles/{vehicleid}/trips", method = "GET")
    VehicleTripsResponse usersUseridVehiclesVehicleidTripsGet(
			@Parameter(name = "userid", location = "path") final String userid
			,
			@Parameter(name = "vehicleid", location = "path") final String vehicleid
			,
			@Parameter(name = "lastEvaluatedIndex", location = "query") final String lastEvaluatedIndex
			,
			@Parameter(name = "afterTimestamp", location = "query") final String afterTimestamp
			,
			@Parameter(name = "lastEvaluatedTimestamp", location = "query") final String lastEvaluatedTimestamp
			,
			@Parameter(name = "beforeTimestamp", location = "query") final String beforeTimestamp
			);
			
	/**
	 * tripid is the first argument even though it is the last path segment, so the order is
	 * tripid, userid, vehicleid.
	 */
	@Operation(path = "/users/{userid}/vehicles/{vehicleid}/trips/{tripid}", method = "GET")
    VehicleTripResponse usersUseridVehiclesVehicleidTripsTripidGet(
			@Parameter(name = "tripid", location = "path") final String tripid
			,
			@Parameter(name = "userid", location = "path") final String userid
			,
			@Parameter(name = "vehicleid", location = "path") final String vehicleid
			);
			
	/**
	 * Uses the same tripid, userid, vehicleid order as the trip GET, followed by the
	 * TripUpdateRequest body, and returns TripUpdateResponse.
	 */
	@Operation(path = "/users/{userid}/vehicles/{vehicleid}/trips/{tripid}", method = "PUT")
    TripUpdateResponse usersUseridVehiclesVehicleidTripsTripidPut(
			@Parameter(name = "tripid", location = "path") final String tripid
			,
			@Parameter(name = "userid", location = "path") final String userid
			,
			@Parameter(name = "vehicleid", location = "path") final String vehicleid
			,
			final TripUpdateRequest body
			);
			
}

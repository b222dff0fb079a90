/*
 * Sends this app's analytics to Firebase Analytics through one static FirebaseAnalytics handle
 * that every method shares. initialize() must run before any method that reaches that handle,
 * because it is null until then; the setters guard only their own argument against null, not the
 * handle. Screen views go through trackScreenView, which turns a screen class name into a readable
 * screen name via a fixed lookup table and then logs a standard screen_view event; names missing
 * from the table are dropped. The other track methods each log one fixed event name, most with no
 * parameters, and the setters record user properties or the user ID.
 */
package com.mobile.a407.selfserviceandroid.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.analytics.ktx.ParametersBuilder;
import com.google.firebase.ktx.Firebase;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * A singleton in form only: the private constructor and INSTANCE give callers one object, but all
 * state lives in static fields, so every instance method acts on the same Firebase handle and the
 * same table.
 */
public final class GoogleAnalyticsManager {
    /**
     * Shared Firebase handle, null from class load until initialize() assigns it, so any method
     * that dereferences it before then throws NullPointerException.
     */
    private static FirebaseAnalytics firebaseAnalytics;
    /**
     * The one object callers use; initCustomDimensions and trackScreenView also route their inner
     * calls through it.
     */
    public static final GoogleAnalyticsManager INSTANCE;
    // Screen class name -> screen name reported to analytics
    private static final Map<String, String> CONTROLLER_NAMES;
    /**
     * Screen names sent as the screen_name parameter. Each is used only as a value in the static
     * initializer's table, so editing one renames that screen in every later event while the class
     * name reported with it stays the same.
     */
    private static final String PAYMENT_CONFIRMATION = "Payment Confirmation";
    private static final String SELECT_LOCATION_VIEW_CONTROLLER_NAME = "Select Location";
    private static final String TOLL_ESTIMATE_VIEW_CONTROLLER_NAME = "Toll Estimate";
    private static final String SOFTWARE_LICENSES = "Software Licenses";
    private static final String INTRO_VIEW_CONTROLLER_NAME = "Splash Screen";
    private static final String ONBOARDING_2_VIEW_CONTROLLER_NAME = "Onboarding: My Trips";
    private static final String ONBOARDING_3_VIEW_CONTROLLER_NAME = "Onboarding: Billing History";
    private static final String ONBOARDING_4_VIEW_CONTROLLER_NAME = "Onboarding: Alerts";
    private static final String ONBOARDING_5_VIEW_CONTROLLER_NAME = "Onboarding: RSA";
    private static final String ONBOARDING_6_GET_STARTED = "Getting Started";
    private static final String TOS_VIEW_CONTROLLER_NAME = "Terms and Conditions";
    private static final String LEFT_MENU_VIEW_CONTROLLER_NAME = "Settings";
    private static final String PROFILE_VIEW_CONTROLLER_NAME = "Profile";
    private static final String NOTIFICATION_SETTINGS_TABLE_VIEW_CONTROLLER_NAME = "Notifications";
    private static final String NOTIFICATION_SETTINGS_ERROR_VIEW_CONTROLLER_NAME = "Notifications Settings Error";
    private static final String PAST_TRIP_DETAIL_VIEW_CONTROLLER_NAME = "Trip Details";
    private static final String PAST_TRIPS_VIEW_CONTROLLER_NAME = "My Trips";
    private static final String PAST_TRIPS_FILTER_VIEW_CONTROLLER_NAME = "Filter My Trips";
    private static final String ALERTS_ACTIVE_SCREEN_NAME = "Alerts Active";
    private static final String ALERTS_UPCOMING_SCREEN_NAME = "Alerts Upcoming";
    private static final String ALERT_DETAILS_ACTIVE_SCREEN_NAME = "Alert Active Details";
    private static final String ALERT_DETAILS_UPCOMING_SCREEN_NAME = "Alert Upcoming Details";
    private static final String ADD_VEHICLE_NICKNAME_VIEW_CONTROLLER_NAME = "Name Your Vehicle";
    private static final String SELECT_COUNTRY_VIEW_CONTROLLER_NAME = "Phone Number Select Country";
    private static final String VEHICLE_DETAILS_VIEW_CONTROLLER_NAME = "Vehicle Details";
    private static final String VEHICLE_LIST_VIEW_CONTROLLER_NAME = "My Vehicles";
    /**
     * The RSA-n prefixes number the roadside assistance screens from Roadside through RsaComplete;
     * the cancel and out-of-area screens carry no number.
     */
    private static final String ROADSIDE_ASSISTANCE_VIEW_CONTROLLER_NAME = "RSA-1: Help Request Start";
    private static final String ROADSIDE_ASSISTANCE_CANCEL_SCREEN_NAME = "RSA Cancel";
    private static final String ROADSIDE_ASSISTANCE_OUT_OF_AREA_SCREEN_NAME = "RSA Out of Area";
    private static final String ROADSIDE_ASSISTANCE_SELECT_PROBLEM_SCREEN_NAME = "RSA-2: Select Problem";
    private static final String ROADSIDE_ASSISTANCE_DESCRIBE_PROBLEM_SCREEN_NAME = "RSA-3: Describe Problem";
    private static final String ROADSIDE_ASSISTANCE_SENDING_REQUEST_SCREEN_NAME = "RSA-4: Sending Request";
    private static final String ROADSIDE_ASSISTANCE_FINDING_SUPPORT_VEHICLE_SCREEN_NAME = "RSA-5: Finding Support Vehicle";
    private static final String ROADSIDE_ASSISTANCE_ARRIVAL_TIME_SCREEN_NAME = "RSA-6: Arrival Time";
    private static final String ROADSIDE_ASSISTANCE_COMPLETE_SCREEN_NAME = "RSA-7: Complete";
    private static final String ABOUT_VIEW_CONTROLLER_NAME = "About";
    private static final String HELP_VIEW_CONTROLLER_NAME = "Help";
    private static final String TRIP_EXPORT = "Trip Export";
    private static final String SURVEY = "Survey";
    private static final String OFFERS_DETAIL = "Offers Detail";
    private static final String CHANGE_TRANSPONDER = "Change Transponder";
    private static final String COLLECT_NAME_AND_EMAIL = "Collect Name and Email (missed during onboarding)";
    /**
     * Shares the AddVehicleStatement-3 prefix with the literal used for
     * AddVehicleTransponderNicknameActivity, so two different screens report names that start
     * alike.
     */
    private static final String MOUNTING_REMINDER = "AddVehicleStatement-3: Mounting Reminder";
    private static final String BACKGROUND_LOCATION_MODAL = "Background Location Modal";
    private static final String PAYMENT_UB1_SELECT_ACCOUNT = "Payment-UB1: Select Account";
    private static final String NO_INTERNET_CONNECTION = "No Internet Connection";

    private GoogleAnalyticsManager() {
    }

    static {
        // Set to null so the handle stays absent until initialize(); the class can load and build
        // its table without calling into Firebase.
        GoogleAnalyticsManager.firebaseAnalytics = null;
        INSTANCE = new GoogleAnalyticsManager();
        // Built once during class loading and afterwards only read by trackScreenView. Keys must
        // match the exact, case-sensitive strings callers pass: "RsaComplete" is found,
        // "rsaComplete" is not.
        Map<String, String> map = new HashMap<>();
        map.put("SettingsAboutActivity", GoogleAnalyticsManager.ABOUT_VIEW_CONTROLLER_NAME);
        map.put("ActiveAlerts", GoogleAnalyticsManager.ALERTS_ACTIVE_SCREEN_NAME);
        map.put("AlertActiveDetails", GoogleAnalyticsManager.ALERT_DETAILS_ACTIVE_SCREEN_NAME);
        map.put("UpcomingAlerts", GoogleAnalyticsManager.ALERTS_UPCOMING_SCREEN_NAME);
        map.put("AlertUpcomingDetails", GoogleAnalyticsManager.ALERT_DETAILS_UPCOMING_SCREEN_NAME);
        map.put("SettingsHelpActivity", GoogleAnalyticsManager.HELP_VIEW_CONTROLLER_NAME);
        map.put("SplashScreenActivity", GoogleAnalyticsManager.INTRO_VIEW_CONTROLLER_NAME);
        map.put("IntroPageFragment0", GoogleAnalyticsManager.ONBOARDING_2_VIEW_CONTROLLER_NAME);
        map.put("IntroPageFragment1", GoogleAnalyticsManager.ONBOARDING_3_VIEW_CONTROLLER_NAME);
        map.put("IntroPageFragment2", GoogleAnalyticsManager.ONBOARDING_4_VIEW_CONTROLLER_NAME);
        map.put("IntroPageFragment3", GoogleAnalyticsManager.ONBOARDING_5_VIEW_CONTROLLER_NAME);
        map.put("SignUpSignInActivity", GoogleAnalyticsManager.ONBOARDING_6_GET_STARTED);
        map.put("TOSActivity", GoogleAnalyticsManager.TOS_VIEW_CONTROLLER_NAME);
        map.put("Settings", GoogleAnalyticsManager.LEFT_MENU_VIEW_CONTROLLER_NAME);
        map.put("NotificationSettingsActivity", GoogleAnalyticsManager.NOTIFICATION_SETTINGS_TABLE_VIEW_CONTROLLER_NAME);
        map.put("NotificationSettingsError", GoogleAnalyticsManager.NOTIFICATION_SETTINGS_ERROR_VIEW_CONTROLLER_NAME);
        map.put("TripDetailActivity", GoogleAnalyticsManager.PAST_TRIP_DETAIL_VIEW_CONTROLLER_NAME);
        map.put("MyTrips", GoogleAnalyticsManager.PAST_TRIPS_VIEW_CONTROLLER_NAME);
        map.put("TripsFilterActivity", GoogleAnalyticsManager.PAST_TRIPS_FILTER_VIEW_CONTROLLER_NAME);
        map.put("UserProfileActivity", GoogleAnalyticsManager.PROFILE_VIEW_CONTROLLER_NAME);
        map.put("SelectLocationActivity", GoogleAnalyticsManager.SELECT_LOCATION_VIEW_CONTROLLER_NAME);
        map.put("TollCalculator", GoogleAnalyticsManager.TOLL_ESTIMATE_VIEW_CONTROLLER_NAME);
        map.put("CountryCodePicker", GoogleAnalyticsManager.SELECT_COUNTRY_VIEW_CONTROLLER_NAME);
        map.put("VehicleInfoActivity", GoogleAnalyticsManager.ADD_VEHICLE_NICKNAME_VIEW_CONTROLLER_NAME);
        map.put("VehicleListActivity", GoogleAnalyticsManager.VEHICLE_LIST_VIEW_CONTROLLER_NAME);
        map.put("VehicleDetailsActivity", GoogleAnalyticsManager.VEHICLE_DETAILS_VIEW_CONTROLLER_NAME);
        map.put("Roadside", GoogleAnalyticsManager.ROADSIDE_ASSISTANCE_VIEW_CONTROLLER_NAME);
        map.put("RsaOutOfServiceArea", GoogleAnalyticsManager.ROADSIDE_ASSISTANCE_OUT_OF_AREA_SCREEN_NAME);
        map.put("RsaHelpSelectionFragment", GoogleAnalyticsManager.ROADSIDE_ASSISTANCE_SELECT_PROBLEM_SCREEN_NAME);
        map.put("RsaProblemDescriptionFragment", GoogleAnalyticsManager.ROADSIDE_ASSISTANCE_DESCRIBE_PROBLEM_SCREEN_NAME);
        map.put("RsaRequestSendingFragment", GoogleAnalyticsManager.ROADSIDE_ASSISTANCE_SENDING_REQUEST_SCREEN_NAME);
        map.put("RsaFindingVehicle", GoogleAnalyticsManager.ROADSIDE_ASSISTANCE_FINDING_SUPPORT_VEHICLE_SCREEN_NAME);
        map.put("RsaArriving", GoogleAnalyticsManager.ROADSIDE_ASSISTANCE_ARRIVAL_TIME_SCREEN_NAME);
        map.put("RsaComplete", GoogleAnalyticsManager.ROADSIDE_ASSISTANCE_COMPLETE_SCREEN_NAME);
        map.put("RsaCancel", GoogleAnalyticsManager.ROADSIDE_ASSISTANCE_CANCEL_SCREEN_NAME);
        map.put("ExportTripsModalFragment", GoogleAnalyticsManager.TRIP_EXPORT);
        map.put("SoftwareLicensesActivity", GoogleAnalyticsManager.SOFTWARE_LICENSES);
        map.put("SurveyActivity", GoogleAnalyticsManager.SURVEY);
        map.put("OffersDetailFragment", GoogleAnalyticsManager.OFFERS_DETAIL);
        map.put("AssignTransponderActivity", GoogleAnalyticsManager.CHANGE_TRANSPONDER);
        map.put("NameAndEmailIsMissing", GoogleAnalyticsManager.COLLECT_NAME_AND_EMAIL);
        // Some entries use inline literals instead of named constants; they behave the same, and
        // the string is simply the reported screen name.
        map.put("AddVehicleChoosePlateActivity", "AddVehicleStatement-2: Choose Plate");
        map.put("AddVehicleTransponderNicknameActivity", "AddVehicleStatement-3: Setup Vehicle");
        map.put("BackgroundLocationModal", GoogleAnalyticsManager.BACKGROUND_LOCATION_MODAL);
        map.put("MountingReminder", GoogleAnalyticsManager.MOUNTING_REMINDER);
        map.put("PaymentActivity", GoogleAnalyticsManager.PAYMENT_UB1_SELECT_ACCOUNT);
        map.put("PaymentConfirmationActivity", GoogleAnalyticsManager.PAYMENT_CONFIRMATION);
        map.put("NoInternetConnectionFragment", GoogleAnalyticsManager.NO_INTERNET_CONNECTION);
        map.put("SelectPaymentMethodActivity", "Select payment method");
        map.put("PreauthorizedDebitTermsActivity", "PAD terms");
        map.put("UsualRoutesActivity", "Usual Routes");
        map.put("WhereRuGoingActivity", "Enter usual route");
        map.put("AddUsualRouteTimeActivity", "Enter usual time");
        map.put("ContactUsActivity", "Contact Us");
        map.put("ContactUsConfirmationActivity", "Contact Us Summary");
        map.put("BillingHistoryActivity", "BillingHistory");
        map.put("PaymentDetailsActivity", "BillingHistory PaymentDetails");
        map.put("FilterBillingHistoryActivity", "BillingHistory Filter");
        map.put("DateConflictDialogFragment", "BillingHistory Filter ModalDateRangeError");
        map.put("ExportBillingHistoryFragment", "BillingHistory ModalExport");
        map.put("AppSettingsActivity", "Settings AppSettings");
        map.put("SelectAccountActivity", "Select Account");
        map.put("VerifyEmailActivity", "Verify Email");
        map.put("OverviewPageFragment", "My Account - Overview");
        map.put("LandingPageFragment", "My Account - Add Account");
        map.put("AccountPaymentActivity", "Payment: Enter Amount");
        // ProfileActivity and UserProfileActivity both report "Profile", so those two screens can
        // be told apart only by the screen_class parameter, which carries the key.
        map.put("ProfileActivity", "Profile");
        map.put("AccountStatementViewerActivity", "View Statement");
        map.put("AccountDetailsActivity", "Account Details");
        map.put("CreateMyAccountInformationActivity", "Enter Account Information");
        map.put("MyAccountConfirmationActivity", "Confirm Account Information");
        map.put("DeleteMobileAccountActivity", "Delete Mobile Account");
        map.put("PromotionDetailsActivity", "Promotion Enrollment Details");
        map.put("PromotionTermsAndConditionsActivity", "Promotion Enrollment Terms And Conditions");
        map.put("PromotionSummaryActivity", "Promotion Enrollment Summary");
        map.put("PromotionEnrolledDetailsActivity", "Promotion Status Details");
        map.put("PromotionEnrolledTermsAndConditionsActivity", "Promotion Status Terms And Conditions");
        // Nothing after this assignment adds to the map, so the table is fixed for the life of the
        // process.
        CONTROLLER_NAMES = map;
    }

    /**
     * Passes null to each of the three setters. Each setter skips null, so this call writes no
     * user ID or property and never touches the Firebase handle, which also means it does not
     * depend on initialize() having run.
     */
    public final void initCustomDimensions() {
        GoogleAnalyticsManager.INSTANCE.setMobileAccountID(null);
        GoogleAnalyticsManager.INSTANCE.setEnabledNotifications(null);
        GoogleAnalyticsManager.INSTANCE.setVehicleType(null);
    }

    /**
     * Fetches the Firebase Analytics instance through the Kotlin extension on Firebase and turns
     * collection on. It must run before every other method except initCustomDimensions and the
     * setters when given null. Calling it again reassigns the static handle.
     */
    public final void initialize() {
        GoogleAnalyticsManager.firebaseAnalytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
        GoogleAnalyticsManager.firebaseAnalytics.setAnalyticsCollectionEnabled(true);
    }

    /**
     * Records the build_environment user property; the value is always the fixed string PROD,
     * since the method takes no argument.
     */
    public final void setBuildEnvironment() {
        GoogleAnalyticsManager.firebaseAnalytics.setUserProperty("build_environment", "PROD");
    }

    /**
     * Stores the caller's string as build_index unchanged, with no parsing or format check; a null
     * argument throws from the Kotlin null check before Firebase is reached.
     */
    public final void setBuildIndex(String buildTimeInSec) {
        Intrinsics.checkNotNullParameter(buildTimeInSec, "buildTimeInSec");
        GoogleAnalyticsManager.firebaseAnalytics.setUserProperty("build_index", buildTimeInSec);
    }

    /**
     * Sets enabled_notifications only when a value is given; null makes no Firebase call at all,
     * so this method never clears an earlier value.
     */
    public final void setEnabledNotifications(String value) {
        if (value != null) {
            GoogleAnalyticsManager.firebaseAnalytics.setUserProperty("enabled_notifications", value);
        }
    }

    /**
     * Unlike the nullable setters, status is required: null throws from the Kotlin check, and any
     * non-null string, the empty one included, is stored as location_tracking_status.
     */
    public final void setLocationTrackingStatus(String status) {
        Intrinsics.checkNotNullParameter(status, "status");
        GoogleAnalyticsManager.firebaseAnalytics.setUserProperty("location_tracking_status", status);
    }

    /**
     * Writes the value as Firebase's user ID rather than as a user property; null is skipped, so
     * no Firebase call is made.
     */
    public final void setMobileAccountID(String value) {
        new StringBuilder().append("account : ").append(value);
        if (value != null) {
            GoogleAnalyticsManager.firebaseAnalytics.setUserId(value);
        }
    }

    /**
     * Same null-skip rule as setEnabledNotifications, under the vehicle_type property.
     */
    public final void setVehicleType(String value) {
        if (value != null) {
            GoogleAnalyticsManager.firebaseAnalytics.setUserProperty("vehicle_type", value);
        }
    }

    /**
     * Looks the controller name up in CONTROLLER_NAMES and forwards both the mapped screen name
     * and the original key. An unknown name, or null, finds no entry and logs nothing. For
     * example, "RsaComplete" yields screen_name "RSA-7: Complete" with screen_class "RsaComplete",
     * while "Unknown" is dropped without any error.
     */
    public final void trackScreenView(String controller) {
        String screenName = CONTROLLER_NAMES.get(controller);
        if (screenName != null) {
            GoogleAnalyticsManager.INSTANCE.trackScreenViewWithScreenName(screenName, controller);
        }
    }

    /**
     * Builds a bundle with the screen_name and screen_class keys and logs it under the SCREEN_VIEW
     * event constant. A caller can use this directly, with any name it chooses, to report a screen
     * that has no table entry; no lookup or check happens here.
     */
    public final void trackScreenViewWithScreenName(String screenName, String className) {
        new StringBuilder().append("trackScreenViewWithName: ").append(screenName);
        ParametersBuilder builder = new ParametersBuilder();
        builder.param("screen_name", screenName);
        builder.param("screen_class", className);
        GoogleAnalyticsManager.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, builder.getBundle());
    }

    /**
     * Each method from here on logs one event under a fixed name. The null bundle sends the event
     * with no parameters, so only the event name identifies it.
     */
    public final void trackOnboardingSkip() {
        GoogleAnalyticsManager.firebaseAnalytics.logEvent("skip_onboarding", null);
    }

    /**
     * Logs onboarding_completed on every call; nothing here stops the event from being logged more
     * than once.
     */
    public final void trackOnboardingNext() {
        GoogleAnalyticsManager.firebaseAnalytics.logEvent("onboarding_completed", null);
    }

    /**
     * Logged as sign_up with no parameters attached, so no sign-up method or user detail goes with
     * it.
     */
    public final void trackOnboardingTermsAndConditionsNext() {
        GoogleAnalyticsManager.firebaseAnalytics.logEvent("sign_up", null);
    }

    /**
     * The linkto_ prefix is shared with trackLinkToWebAccount further down.
     */
    public final void trackOnboardingTermsAndConditionsPrivacyNotice() {
        GoogleAnalyticsManager.firebaseAnalytics.logEvent("linkto_privacy_notice", null);
    }

    /**
     * Counts retries only; whether the retry succeeded is not reported here.
     */
    public final void trackNoInternetConnectionRetry() {
        GoogleAnalyticsManager.firebaseAnalytics.logEvent("no_internet_retry", null);
    }

    /**
     * No trip data is attached, so reports show how often tagging happens, not which trips were
     * tagged.
     */
    public final void trackTripTagged() {
        GoogleAnalyticsManager.firebaseAnalytics.logEvent("trip_tagged", null);
    }

    /**
     * The three promo methods log separate events for viewing, alerting and successful enrollment;
     * none carries a promotion identifier.
     */
    public final void trackViewEligiblePromo() {
        GoogleAnalyticsManager.firebaseAnalytics.logEvent("view_eligible_promo", null);
    }

    public final void trackPromoEligibleAlert() {
        GoogleAnalyticsManager.firebaseAnalytics.logEvent("promo_eligible_alert", null);
    }

    public final void trackPromoEnrolledSuccess() {
        GoogleAnalyticsManager.firebaseAnalytics.logEvent("promo_enrolled_success", null);
    }

    /**
     * Pairs with trackStartDeleteMobileAccount further down, which logs
     * start_delete_mobile_account for the same account deletion flow.
     */
    public final void trackMobileAccountDeleted() {
        GoogleAnalyticsManager.firebaseAnalytics.logEvent("mobile_account_deleted", null);
    }

    /**
     * One event covers edits to both name and color, so reports cannot tell which of the two
     * changed.
     */
    public final void trackVehicleNameColorEdited() {
        GoogleAnalyticsManager.firebaseAnalytics.logEvent("vehicle_namecolor_edited", null);
    }

    /**
     * new_usual_route and usual_route_added are different event names logged by different methods,
     * so they are counted apart.
     */
    public final void trackUsualRouteAdd() {
        GoogleAnalyticsManager.firebaseAnalytics.logEvent("new_usual_route", null);
    }

    /**
     * Only the exact lowercase string "on" logs the enable event. Any other non-null label, such
     * as "On", "off" or "", logs the disable event, and null throws from the Kotlin check.
     */
    public final void trackSettingsRoadWorkNotificationToggle(String label) {
        Intrinsics.checkNotNullParameter(label, "label");
        if (Intrinsics.areEqual(label, "on")) {
            GoogleAnalyticsManager.firebaseAnalytics.logEvent("enable_roadwork_push_notifications", null);
        }
        else {
            GoogleAnalyticsManager.firebaseAnalytics.logEvent("disable_roadwork_push_notifications", null);
        }
    }

    /**
     * Same on-or-else rule as the road work toggle, under the incident event names.
     */
    public final void trackSettingsAccidentsNotificationToggle(String label) {
        Intrinsics.checkNotNullParameter(label, "label");
        if (Intrinsics.areEqual(label, "on")) {
            GoogleAnalyticsManager.firebaseAnalytics.logEvent("enable_incident_push_notifications", null);
        }
        else {
            GoogleAnalyticsManager.firebaseAnalytics.logEvent("disable_incident_push_notifications", null);
        }
    }

    /**
     * Logs the same two event names as trackMyVehiclesVehicleDetailsNotificationToggle, so trip
     * notification changes made here and in vehicle details are merged in reports.
     */
    public final void trackSettingsTripNotificationToggle(String label) {
        Intrinsics.checkNotNullParameter(label, "label");
        if (Intrinsics.areEqual(label, "on")) {
            GoogleAnalyticsManager.firebaseAnalytics.logEvent("enable_trip_push_notifications", null);
        }
        else {
            GoogleAnalyticsManager.firebaseAnalytics.logEvent("disable_trip_push_notifications", null);
        }
    }

    /**
     * These names lack the roadwork, incident or trip qualifier used by the settings toggles, so
     * they stay separate from those events.
     */
    public final void trackUsualRouteNotificationEnable() {
        GoogleAnalyticsManager.firebaseAnalytics.logEvent("enable_push_notifications", null);
    }

    public final void trackUsualRouteNotificationCancel() {
        GoogleAnalyticsManager.firebaseAnalytics.logEvent("disable_push_notifications", null);
    }

    /**
     * Logs usual_route_ramps; the next method logs usual_route_added under its own name.
     */
    public final void trackUsualRouteWhereGoingNext() {
        GoogleAnalyticsManager.firebaseAnalytics.logEvent("usual_route_ramps", null);
    }

    public final void trackUsualRouteWhenTakeNext() {
        GoogleAnalyticsManager.firebaseAnalytics.logEvent("usual_route_added", null);
    }

    public final void trackSwitchToManual() {
        GoogleAnalyticsManager.firebaseAnalytics.logEvent("switch_to_manual", null);
    }

    /**
     * vehicle_selected here and vehicle_added below carry no vehicle data, only the fact that each
     * step happened.
     */
    public final void trackAddVehicleChoosePlateNext() {
        GoogleAnalyticsManager.firebaseAnalytics.logEvent("vehicle_selected", null);
    }

    /**
     * mounting_instructions_help is also logged by
     * trackMyVehiclesChangeTransponderModalInstructions, so the two entry points share one event
     * name.
     */
    public final void trackAddVehicleMountingReminderInstructions() {
        GoogleAnalyticsManager.firebaseAnalytics.logEvent("mounting_instructions_help", null);
    }

    public final void trackAddVehicleSetupVehicleNext() {
        GoogleAnalyticsManager.firebaseAnalytics.logEvent("vehicle_added", null);
    }

    public final void trackMyVehiclesAddVehicle() {
        GoogleAnalyticsManager.firebaseAnalytics.logEvent("start_add_vehicle_from_myvehicles", null);
    }

    public final void trackMyVehiclesAccountDetails() {
        GoogleAnalyticsManager.firebaseAnalytics.logEvent("account_details_from_myvehicles", null);
    }

    public final void trackMyVehiclesVehicleDetailsEditTransponder() {
        GoogleAnalyticsManager.firebaseAnalytics.logEvent("vehicle_details_edit_transponder", null);
    }

    /**
     * start_delete_vehicle, vehicle_deleted and cancel_delete_vehicle come from this and the next
     * two methods; comparing their counts gives the confirm and cancel rates.
     */
    public final void trackMyVehiclesVehicleDetailsDelete() {
        GoogleAnalyticsManager.firebaseAnalytics.logEvent("start_delete_vehicle", null);
    }

    public final void trackMyVehiclesDeleteVehicleModalConfirmDelete() {
        GoogleAnalyticsManager.firebaseAnalytics.logEvent("vehicle_deleted", null);
    }

    public final void trackMyVehiclesDeleteVehicleModalCancelDelete() {
        GoogleAnalyticsManager.firebaseAnalytics.logEvent("cancel_delete_vehicle", null);
    }

    /**
     * Logs the same event as trackAddVehicleMountingReminderInstructions.
     */
    public final void trackMyVehiclesChangeTransponderModalInstructions() {
        GoogleAnalyticsManager.firebaseAnalytics.logEvent("mounting_instructions_help", null);
    }

    public final void trackMyVehiclesSelectTransponderSelect() {
        GoogleAnalyticsManager.firebaseAnalytics.logEvent("transponder_edited", null);
    }

    /**
     * Uses the same exact "on" comparison as the settings toggles and logs the same trip event
     * names, so null throws and any other label counts as disable.
     */
    public final void trackMyVehiclesVehicleDetailsNotificationToggle(String label) {
        Intrinsics.checkNotNullParameter(label, "label");
        if (Intrinsics.areEqual(label, "on")) {
            GoogleAnalyticsManager.firebaseAnalytics.logEvent("enable_trip_push_notifications", null);
        }
        else {
            GoogleAnalyticsManager.firebaseAnalytics.logEvent("disable_trip_push_notifications", null);
        }
    }

    public final void trackMyTripsExportNext() {
        GoogleAnalyticsManager.firebaseAnalytics.logEvent("export_trips", null);
    }

    /**
     * The double underscore is part of the event string; changing it would log under a new event
     * name.
     */
    public final void trackMyTripsFilterClearFilterStartDate() {
        GoogleAnalyticsManager.firebaseAnalytics.logEvent("mytrips_filter__clearfilter_startdate", null);
    }

    public final void trackMyTripsFilterClearFilterEndDate() {
        GoogleAnalyticsManager.firebaseAnalytics.logEvent("mytrips_filter__clearfilter_enddate", null);
    }

    public final void trackMyTripsFilterClearFilterAll() {
        GoogleAnalyticsManager.firebaseAnalytics.logEvent("mytrips_filter__clearfilter_all", null);
    }

    public final void trackTollEstimated() {
        GoogleAnalyticsManager.firebaseAnalytics.logEvent("toll_estimated", null);
    }

    public final void trackRSADescribeProblem() {
        GoogleAnalyticsManager.firebaseAnalytics.logEvent("rsa_problem_description", null);
    }

    public final void trackRSASelectProblem() {
        GoogleAnalyticsManager.firebaseAnalytics.logEvent("rsa_problem_type", null);
    }

    public final void trackRSARequestOutOfArea() {
        GoogleAnalyticsManager.firebaseAnalytics.logEvent("rsa_out_of_area", null);
    }

    public final void trackRSARequestStart() {
        GoogleAnalyticsManager.firebaseAnalytics.logEvent("rsa_start", null);
    }

    public final void trackRsaDispatched() {
        GoogleAnalyticsManager.firebaseAnalytics.logEvent("rsa_dispatched", null);
    }

    /**
     * rsa_cancel is logged by this and two later methods, and rsa_call by two, so reports cannot
     * tell at which step a cancel or call happened.
     */
    public final void trackRSASendingRequestCancel() {
        GoogleAnalyticsManager.firebaseAnalytics.logEvent("rsa_cancel", null);
    }

    public final void trackRSAFindingSupportVehicleCall() {
        GoogleAnalyticsManager.firebaseAnalytics.logEvent("rsa_call", null);
    }

    public final void trackRSAFindingSupportVehicleCancel() {
        GoogleAnalyticsManager.firebaseAnalytics.logEvent("rsa_cancel", null);
    }

    public final void trackRSAArrivalTimeCancel() {
        GoogleAnalyticsManager.firebaseAnalytics.logEvent("rsa_cancel", null);
    }

    public final void trackRSAArrivalTimeCall() {
        GoogleAnalyticsManager.firebaseAnalytics.logEvent("rsa_call", null);
    }

    public final void trackRSAComplete() {
        GoogleAnalyticsManager.firebaseAnalytics.logEvent("rsa_complete", null);
    }

    public final void trackPaymentPayWithGooglePay() {
        GoogleAnalyticsManager.firebaseAnalytics.logEvent("payment_by_googlepay", null);
    }

    /**
     * Logs a purchase event with the double passed in as value and CAD as the currency in every
     * case. For a payment of 25.5 the bundle holds value 25.5 and currency CAD. No rounding, sign
     * or range check happens, so zero or negative amounts are sent as given.
     */
    public final void trackPaymentPurchase(double value) {
        ParametersBuilder builder = new ParametersBuilder();
        builder.param("value", value);
        builder.param("currency", "CAD");
        GoogleAnalyticsManager.firebaseAnalytics.logEvent("purchase", builder.getBundle());
    }

    public final void trackPaymentConfirmationViewBillingHistory() {
        GoogleAnalyticsManager.firebaseAnalytics.logEvent("payment_confirmation__viewbillinghistory", null);
    }

    public final void trackPaymentConfirmationExport() {
        GoogleAnalyticsManager.firebaseAnalytics.logEvent("payment_confirmation__export", null);
    }

    public final void trackPaymentRememberAccountOnPayment() {
        GoogleAnalyticsManager.firebaseAnalytics.logEvent("payment_remember_account", null);
    }

    /**
     * This event name contains the uppercase letters PAD and is sent with that exact casing.
     */
    public final void trackUpdatePadPaymentMethod() {
        GoogleAnalyticsManager.firebaseAnalytics.logEvent("update_PAD_payment_method", null);
    }

    /**
     * The cancel and allow choices of the background location modal log opposite events,
     * disallow_share_location_always and allow_share_location_always.
     */
    public final void trackLoginBackgroundLocationModalCancel() {
        GoogleAnalyticsManager.firebaseAnalytics.logEvent("disallow_share_location_always", null);
    }

    public final void trackLoginBackgroundLocationModalAllow() {
        GoogleAnalyticsManager.firebaseAnalytics.logEvent("allow_share_location_always", null);
    }

    public final void trackBillingHistoryChangeAccount() {
        GoogleAnalyticsManager.firebaseAnalytics.logEvent("billinghistory__changeaccount", null);
    }

    public final void trackBillingHistoryClearFilterAll() {
        GoogleAnalyticsManager.firebaseAnalytics.logEvent("billinghistory__clearfilter_all", null);
    }

    /**
     * These use the short sdate and edate forms, unlike the my-trips filter events, so queries
     * must use these exact names.
     */
    public final void trackBillingHistoryFilterClearFilterStartDate() {
        GoogleAnalyticsManager.firebaseAnalytics.logEvent("billinghistory_filter__clear_sdate", null);
    }

    public final void trackBillingHistoryFilterClearFilterEndDate() {
        GoogleAnalyticsManager.firebaseAnalytics.logEvent("billinghistory_filter__clear_edate", null);
    }

    public final void trackBillingHistoryFilterClearFilterAll() {
        GoogleAnalyticsManager.firebaseAnalytics.logEvent("billinghistory_filter__clearfilter_all", null);
    }

    /**
     * Export from the modal and export from payment details log different events, so the two
     * export paths are counted apart.
     */
    public final void trackBillingHistoryModalExportNext() {
        GoogleAnalyticsManager.firebaseAnalytics.logEvent("billinghistory_modalexport__export", null);
    }

    public final void trackBillingHistoryPaymentDetailExport() {
        GoogleAnalyticsManager.firebaseAnalytics.logEvent("billinghistory_paymentdetail__export", null);
    }

    public final void trackLinkToWebAccount() {
        GoogleAnalyticsManager.firebaseAnalytics.logEvent("linkto_web_account", null);
    }

    /**
     * Logged when deletion begins; trackMobileAccountDeleted logs mobile_account_deleted for the
     * other end of that flow.
     */
    public final void trackStartDeleteMobileAccount() {
        GoogleAnalyticsManager.firebaseAnalytics.logEvent("start_delete_mobile_account", null);
    }

    /**
     * Like the other parameterless events, only the name is sent, so nothing from the summary
     * itself goes with it.
     */
    public final void trackExportContactUsSummary() {
        GoogleAnalyticsManager.firebaseAnalytics.logEvent("export_contactus_summary", null);
    }
}

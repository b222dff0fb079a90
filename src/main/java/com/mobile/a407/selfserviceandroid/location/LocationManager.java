package com.mobile.a407.selfserviceandroid.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.mobile.a407.selfserviceandroid.AWSServicesManager;
import com.mobile.a407.selfserviceandroid.analytics.GoogleAnalyticsManager;
import com.mobile.a407.selfserviceandroid.auth.AppAuthProvider;
import com.mobile.a407.selfserviceandroid.auth.AuthServiceLocator;
import com.mobile.a407.selfserviceandroid.model.DataModelManager;
import com.mobile.a407.selfserviceandroid.services.model.DeviceLocationPostRequest;
import com.mobile.a407.selfserviceandroid.services.model.DeviceLocationPostRequestCoordsItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import com.google.android.gms.location.SettingsClient;
/**
 * The LocationManager class is a singleton wrapper to get the device's location, request appropriate device permissions and store device location updates.
 */


public final class LocationManager {
    private static AppAuthProvider authManager = AuthServiceLocator.INSTANCE.getAuthorizer();

    static LocationRequest locationRequest;

    /**
     *  Client for fused location interactions.
     */
    @SuppressLint("StaticFieldLeak")
    static FusedLocationProviderClient fusedLocationClient;

    /**
     * The key for storing the location client UUID locally.
     */
    private static final String DEFAULTS_LOCATION_UUID_KEY = "location_client_uuid";

    private static LocationSettingsRequest locationSettingsRequest;


    @SuppressLint("StaticFieldLeak")
    private static SettingsClient settingsClient;

    /**
     *  Placement passed with the last foreground location permission request.
     */
    private static String placement = "";

    /**
     * Intervals are in milliseconds: 1 * 60 * 1000 = 60000 (one minute), and the fastest interval
     * is 30000 (30 seconds).
     */
    private static final long UPDATE_INTERVAL = 1 * 60 * 1000;
    private static final long FASTEST_UPDATE_INTERVAL = 30 * 1000;
    /**
     * 60000 * 5 = 300000 ms, so batched updates may be held for up to five minutes.
     */
    private static final long MAX_WAIT_TIME = UPDATE_INTERVAL * 5;
    /**
     * Passed as a float to setSmallestDisplacement, which takes metres.
     */
    private static final long SMALLEST_DISPLACEMENT = 500;

    /**
     * <p>The method init(Context) initializes all the properties of the LocationManager class.
     *
     * @param context The context used to create the location clients.
     */
    public final void init(Context context) {
        // fusedLocationClient is assigned before settingsClient, so settingsClient being non-null
        // means every field below is already set. Later calls, including the one from
        // getLastLocation, therefore change nothing.
        if (settingsClient != null) {
            /**
             * prevents the unnecessary settingsClient instance creation if it's already initialized.
             */
            return;
        }
        /**
         * Initializes the location clients and sets up the interval, precision and the minimum displacement of the location request.
         */
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
        settingsClient = LocationServices.getSettingsClient(context);
        createLocationRequest();
        locationSettingsRequest = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)
                .build();

        /**
         * Create the UUID that identifies the location client if none is stored.
         */
        SharedPreferences prefs = context.getSharedPreferences("uuid", Context.MODE_PRIVATE);
        // A missing or empty value counts as none stored. An existing UUID is never replaced, so
        // the id stays the same across launches.
        String storedUuid = prefs.getString(DEFAULTS_LOCATION_UUID_KEY, "");
        if (storedUuid == null || storedUuid.length() == 0) {
            String uuid = UUID.randomUUID().toString();
            SharedPreferences.Editor prefsEditor = prefs.edit();
            prefsEditor.putString(DEFAULTS_LOCATION_UUID_KEY, uuid);
            // apply() writes the value in the background and does not report failure.
            prefsEditor.apply();
        }
    }

    /**
     * Set up the location request.
     */
    private void createLocationRequest() {
        locationRequest = LocationRequest.create();
        locationRequest.setSmallestDisplacement((float) SMALLEST_DISPLACEMENT);
        locationRequest.setInterval(UPDATE_INTERVAL);
        locationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL);
        locationRequest.setMaxWaitTime(MAX_WAIT_TIME);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * The method getLocationReport returns a String that says device location permission status of the applications availability.
     *
     * @param context which provides platform specific app resources.
     */
    public final String getLocationReport(Context context) {
        // Without fine location this is always "never". "allow_once" means fine location is
        // granted without background access, whether or not the grant was one-time. Below API 29
        // background access counts as granted, so a fine grant reports "always".
        String report = "never";
        if (hasForegroundLocationPermission(context)) {
            if (hasBackgroundLocationPermission(context)) {
                report = "always";
            } else {
                report = "allow_once";
            }
        }
        return report;
    }

    public final void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // A cancelled permission dialog delivers empty arrays, and the index reads below would
        // fail on them.
        if (permissions.length == 0 || grantResults.length == 0) {
            return;
        }

        // Code 2, from requestBackgroundLocationPermission, is not handled here and starts
        // nothing.
        if (requestCode == 1 || requestCode == 3) {
            /**
             * Reports the tracking status and, if foreground location permission is granted, starts location updates.
             */
            if (isForegroundLocationPermissionGranted(permissions[0], grantResults[0]) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                GoogleAnalyticsManager.INSTANCE.setLocationTrackingStatus("In App: ON");
            } else if (isForegroundLocationPermissionGranted(permissions[0], grantResults[0]) && Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                // On API 29 background location is requested together with foreground location
                if (isBackgroundLocationPermissionGranted(permissions[1], grantResults[1])) {
                    GoogleAnalyticsManager.INSTANCE.setLocationTrackingStatus("Always: ON");
                } else {
                    GoogleAnalyticsManager.INSTANCE.setLocationTrackingStatus("In App: ON");
                }
            } else if (isForegroundLocationPermissionGranted(permissions[0], grantResults[0]) && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                GoogleAnalyticsManager.INSTANCE.setLocationTrackingStatus("Always: ON");
            } else {
                GoogleAnalyticsManager.INSTANCE.setLocationTrackingStatus("Always: OFF");
                return;
            }
            // Request location updates
            startLocationUpdates(activity);
        }
    }

    @SuppressLint("MissingPermission")
    public final void startLocationUpdates(Activity activity) {
        if (activity == null) {
            return;
        }
        // Updates start only when background access is also held, which is always true below API
        // 29. After a foreground-only grant on API 30+ this returns without effect.
        if (!hasForegroundLocationPermission(activity) || !hasBackgroundLocationPermission(activity)) {
            return;
        }

        LocationManager$startLocationUpdates$1 onSettingsSatisfied = new LocationManager$startLocationUpdates$1(activity);
        // Both listeners are bound to the activity, so they are dropped when the activity stops.
        settingsClient.checkLocationSettings(locationSettingsRequest)
                .addOnSuccessListener(activity, response -> onSettingsSatisfied.invoke(response))
                .addOnFailureListener(activity, it -> {
                    // Status message only; it is not logged
                    String message = "Location settings are not satisfied:: " + locationRequest.getPriority();
                    // Falls back to balanced power accuracy when high accuracy is not satisfied
                    if (locationRequest.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY) {
                        // After the switch the priority is no longer high accuracy, so a second
                        // failure ends here. The fallback runs at most once.
                        startLocationUpdatesWithBalancedPowerAccuracy(activity);
                    }
                });
    }

    /**
     * <p>The method verifies the application's fine location permission.
     *
     * @param context in which application event occurs
     */
    public final boolean hasForegroundLocationPermission(Context context) {
        return ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    public final boolean hasBackgroundLocationPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED;
        }
        return true;
    }

    /**
     * <p>The method requestForegroundLocationPermission requests the location permission from the application user.
     */
    public final void requestForegroundLocationPermission(Activity activity, String placement) {
        // API 29 asks for both permissions in one dialog. From API 30 background access needs its
        // own request, made by requestBackgroundLocationPermission.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION}, 1);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }

        this.placement = placement;
    }

    /**
     * This method requests background location permission on api 30+.
     */
    public final void requestBackgroundLocationPermission(Activity activity) {
        // This does nothing below API 30.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return;
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION}, 2);
    }

    private boolean isForegroundLocationPermissionGranted(String permission, int grantResult) {
        return Manifest.permission.ACCESS_FINE_LOCATION.equals(permission) &&
                grantResult == PackageManager.PERMISSION_GRANTED;
    }

    private boolean isBackgroundLocationPermissionGranted(String permission, int grantResult) {
        // Below API 29 background location needs no separate grant
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return true;
        return Manifest.permission.ACCESS_BACKGROUND_LOCATION.equals(permission) &&
                grantResult == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Switches the location request to balanced power accuracy and starts location updates again.
     */
    private void startLocationUpdatesWithBalancedPowerAccuracy(Activity activity) {
        // This changes the shared request. init returns early once initialized, so high accuracy
        // is not restored for the rest of the process.
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        locationSettingsRequest = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest).build();
        startLocationUpdates(activity);
    }

    @SuppressLint("MissingPermission")
    public final void getLastLocation(final Activity activity, String placement, final Function1<? super Location, Unit> onSuccess) {
        // Without fine location this only asks for it. onSuccess is not called, and no retry
        // follows the grant.
        if (!hasForegroundLocationPermission(activity)) {
            requestForegroundLocationPermission(activity, placement);
            return;
        }
        if (fusedLocationClient == null) {
            init(activity);
        }
        LocationManager$getLastLocation$1 onLocation = new LocationManager$getLastLocation$1(onSuccess);
        fusedLocationClient.getLastLocation().addOnSuccessListener(activity, location -> onLocation.invoke(location));
    }

    /**
     * The order of the input list is kept. BigDecimal.valueOf(double) uses the shortest decimal
     * form, so 43.65 becomes 43.65 rather than its binary expansion. The timestamp is epoch
     * milliseconds.
     */
    private List<DeviceLocationPostRequestCoordsItem> toCoordsItem(List<? extends Location> list) {
        List<DeviceLocationPostRequestCoordsItem> result = new ArrayList<>();
        for (Location location : list) {
            DeviceLocationPostRequestCoordsItem coordsItem = new DeviceLocationPostRequestCoordsItem();
            coordsItem.setLat(BigDecimal.valueOf(location.getLatitude()));
            coordsItem.setLng(BigDecimal.valueOf(location.getLongitude()));
            coordsItem.setTimestamp(BigDecimal.valueOf(location.getTime()));
            result.add(coordsItem);
        }

        return result;
    }

    /**
     * <p>The method storeLocationUpdates caches the given locations and posts the previously cached locations using a DeviceLocationPostRequest.
     *
     * @param locations which contains location information of the user.
     * @param onFinish callback invoked when the request has finished or was not sent.
     */
    public final void storeLocationUpdates(
            List<? extends Location> locations,
            Function0<Unit> onFinish,
            Context context
    ) {
        List<DeviceLocationPostRequestCoordsItem> coords = toCoordsItem(locations);
        List<DeviceLocationPostRequestCoordsItem> requestCoords = new ArrayList<>();

        DataModelManager.INSTANCE.init(context);

        // The new points are cached first, so the request carries them with any earlier points
        // still cached; a successful post clears them all.
        DataModelManager.INSTANCE.cacheLocations(coords);
        requestCoords.addAll(DataModelManager.INSTANCE.getCachedLocations());

        DeviceLocationPostRequest request = new DeviceLocationPostRequest();
        request.setCoords(requestCoords);

        // With no active session nothing is posted, but the new points are already cached and
        // onFinish still runs.
        if (!authManager.isUserSessionActive()) {
            onFinish.invoke();
            return;
        }

        try {
            AWSServicesManager.INSTANCE.postDeviceLocations(request, new LocationManager$storeLocationUpdates$1(onFinish));
        } catch (NullPointerException e) {
            onFinish.invoke();
        }
    }

    static final String TAG = LocationManager.class.getName();
    /**
     * authManager, TAG and INSTANCE are static fields, set once when the class loads.
     */
    public static final LocationManager INSTANCE = new LocationManager();

    private LocationManager() {
    }
}

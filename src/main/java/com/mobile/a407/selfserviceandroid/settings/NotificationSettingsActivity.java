/*
 * Shows the app's notification switches for trip reports, accidents and road work, and sends each
 * change to the profile or vehicle records. checkNotificationAuthorization reads whether the
 * system lets the app post notifications and stores the answer in notificationsEnabled. It then
 * either fills the switches from UserProfileManager and the vehicles held by PastTripsManager, or
 * unchecks them all and shows the warning view. Each switch handler first checks
 * notificationsEnabled; when it is false the switch is turned back off and a Snackbar asks the
 * user to enable notifications. A trip-report change becomes one update request per vehicle, and a
 * DispatchGroup hides the progress bar when they are done. onStop sends the final switch states to
 * analytics.
 */
package com.mobile.a407.selfserviceandroid.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.app.NotificationManagerCompat;

import com.google.android.material.snackbar.Snackbar;
import com.mobile.a407.selfserviceandroid.AWSServicesManager;
import com.mobile.a407.selfserviceandroid.analytics.GoogleAnalyticsManager;
import com.mobile.a407.selfserviceandroid.databinding.ActivityNotificationSettingsBinding;
import com.mobile.a407.selfserviceandroid.dto.VehicleDataModeler;
import com.mobile.a407.selfserviceandroid.location.LocationManager;
import com.mobile.a407.selfserviceandroid.model.Vehicle;
import com.mobile.a407.selfserviceandroid.network.GenericApiListener;
import com.mobile.a407.selfserviceandroid.services.model.VehiclePutRequest;
import com.mobile.a407.selfserviceandroid.services.model.VehiclePutResponse;
import com.mobile.a407.selfserviceandroid.trips.PastTripsManager;
import com.mobile.a407.selfserviceandroid.user_profile.UserProfileManager;
import com.mobile.a407.selfserviceandroid.util.BaseActivity;
import com.mobile.a407.selfserviceandroid.util.DispatchGroup;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class NotificationSettingsActivity extends BaseActivity {
    public static final int $stable = 8;
    /**
     * Assigned once in onCreate, before any listener is attached. Every later read checks for null
     * and throws the Kotlin UninitializedPropertyAccessException, so no handler or check below may
     * run before onCreate has set this field.
     */
    private ActivityNotificationSettingsBinding binding;
    /**
     * Starts true and is overwritten from the system setting by checkNotificationAuthorization,
     * which onCreate and onResume call, so it is refreshed when the user comes back from system
     * settings.
     */
    private boolean notificationsEnabled = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated and set as the content view before any listener is attached, so
        // every view the handlers touch already exists.
        ActivityNotificationSettingsBinding inflate = ActivityNotificationSettingsBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        ActivityNotificationSettingsBinding activityNotificationSettingsBinding = this.binding;
        if (activityNotificationSettingsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityNotificationSettingsBinding = null;
        }
        // Setting a click listener makes the progress bar clickable, so taps that land on it while
        // it is shown are consumed. The handler itself does nothing.
        activityNotificationSettingsBinding.progressBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NotificationSettingsActivity.onCreate$lambda$0(view);
            }
        });
        ActivityNotificationSettingsBinding activityNotificationSettingsBinding2 = this.binding;
        if (activityNotificationSettingsBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityNotificationSettingsBinding2 = null;
        }
        activityNotificationSettingsBinding2.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NotificationSettingsActivity.onCreate$lambda$1(NotificationSettingsActivity.this, view);
            }
        });
        ActivityNotificationSettingsBinding activityNotificationSettingsBinding3 = this.binding;
        if (activityNotificationSettingsBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityNotificationSettingsBinding3 = null;
        }
        // The switches use click listeners, not checked-change listeners. The setChecked calls in
        // checkNotificationAuthorization and in the revert paths therefore do not re-enter these
        // handlers. When a click does arrive, the switch has already toggled, so isChecked gives
        // the new state.
        activityNotificationSettingsBinding3.switchTripReports.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NotificationSettingsActivity.onCreate$lambda$2(NotificationSettingsActivity.this, view);
            }
        });
        ActivityNotificationSettingsBinding activityNotificationSettingsBinding4 = this.binding;
        if (activityNotificationSettingsBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityNotificationSettingsBinding4 = null;
        }
        activityNotificationSettingsBinding4.switchAccounts.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NotificationSettingsActivity.onCreate$lambda$3(NotificationSettingsActivity.this, view);
            }
        });
        ActivityNotificationSettingsBinding activityNotificationSettingsBinding5 = this.binding;
        if (activityNotificationSettingsBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityNotificationSettingsBinding5 = null;
        }
        activityNotificationSettingsBinding5.switchAccidents.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NotificationSettingsActivity.onCreate$lambda$4(NotificationSettingsActivity.this, view);
            }
        });
        ActivityNotificationSettingsBinding activityNotificationSettingsBinding6 = this.binding;
        if (activityNotificationSettingsBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityNotificationSettingsBinding6 = null;
        }
        activityNotificationSettingsBinding6.switchRoadWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NotificationSettingsActivity.onCreate$lambda$5(NotificationSettingsActivity.this, view);
            }
        });
        ActivityNotificationSettingsBinding activityNotificationSettingsBinding7 = this.binding;
        if (activityNotificationSettingsBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityNotificationSettingsBinding7 = null;
        }
        activityNotificationSettingsBinding7.turnOnPushNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NotificationSettingsActivity.onCreate$lambda$6(NotificationSettingsActivity.this, view);
            }
        });
        // This runs after the listeners are attached, so the switches start from the stored
        // settings and the current system permission, not from the layout defaults.
        checkNotificationAuthorization();
        ActivityNotificationSettingsBinding activityNotificationSettingsBinding8 = this.binding;
        if (activityNotificationSettingsBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityNotificationSettingsBinding8 = null;
        }
        // The accounts row and its divider are hidden, so the user cannot reach switchAccounts.
        // checkNotificationAuthorization still unchecks it when notifications are blocked.
        activityNotificationSettingsBinding8.switchAccountsDivider.setVisibility(View.GONE);
        ActivityNotificationSettingsBinding activityNotificationSettingsBinding9 = this.binding;
        if (activityNotificationSettingsBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityNotificationSettingsBinding9 = null;
        }
        activityNotificationSettingsBinding9.switchAccountsContainer.setVisibility(View.GONE);
    }

    private static final void onCreate$lambda$0(View view) {
    }

    /**
     * The back button only closes this screen. Nothing is saved here, because each switch already
     * sent its change when it was tapped.
     */
    private static final void onCreate$lambda$1(NotificationSettingsActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    /**
     * This forwards the switch's new state; tripReportsChanged decides whether that state is kept
     * or reverted.
     */
    private static final void onCreate$lambda$2(final NotificationSettingsActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ActivityNotificationSettingsBinding activityNotificationSettingsBinding = activity.binding;
        if (activityNotificationSettingsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityNotificationSettingsBinding = null;
        }
        activity.tripReportsChanged(activityNotificationSettingsBinding.switchTripReports.isChecked());
    }

    private static final void onCreate$lambda$3(NotificationSettingsActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ActivityNotificationSettingsBinding activityNotificationSettingsBinding = activity.binding;
        if (activityNotificationSettingsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityNotificationSettingsBinding = null;
        }
        activity.onSwitchAccountsChanged(activityNotificationSettingsBinding.switchAccounts.isChecked());
    }

    /**
     * Accidents switch. If notifications are allowed, the new state and a location report go to
     * UserProfileManager, and "on" or "off" is logged. Otherwise the switch is forced back off.
     * For example, a tap from off to on while notifications are blocked first checks the switch,
     * then this handler unchecks it and shows the Snackbar. The switch therefore never stays on
     * while the system blocks notifications.
     */
    private static final void onCreate$lambda$4(NotificationSettingsActivity activity, View view) {
        ActivityNotificationSettingsBinding activityNotificationSettingsBinding;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (activity.notificationsEnabled) {
            UserProfileManager userProfileManager = UserProfileManager.INSTANCE;
            ActivityNotificationSettingsBinding activityNotificationSettingsBinding2 = activity.binding;
            if (activityNotificationSettingsBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityNotificationSettingsBinding2 = null;
            }
            boolean isChecked = activityNotificationSettingsBinding2.switchAccidents.isChecked();
            LocationManager locationManager = LocationManager.INSTANCE;
            // The location report is built by LocationManager with this activity as context and is
            // sent together with the flag on every accepted change.
            userProfileManager.updateIncidentNotification(isChecked, locationManager.getLocationReport(activity));
            GoogleAnalyticsManager googleAnalyticsManager = GoogleAnalyticsManager.INSTANCE;
            ActivityNotificationSettingsBinding activityNotificationSettingsBinding3 = activity.binding;
            if (activityNotificationSettingsBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityNotificationSettingsBinding = null;
            } else {
                activityNotificationSettingsBinding = activityNotificationSettingsBinding3;
            }
            // The switch is read again here instead of reusing isChecked. Both give the same
            // value, because nothing changes the switch between the two reads.
            googleAnalyticsManager.trackSettingsAccidentsNotificationToggle(activityNotificationSettingsBinding.switchAccidents.isChecked() ? "on" : "off");
            return;
        }
        ActivityNotificationSettingsBinding activityNotificationSettingsBinding4 = activity.binding;
        if (activityNotificationSettingsBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityNotificationSettingsBinding4 = null;
        }
        activityNotificationSettingsBinding4.switchAccidents.setChecked(false);
        ActivityNotificationSettingsBinding activityNotificationSettingsBinding5 = activity.binding;
        if (activityNotificationSettingsBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityNotificationSettingsBinding5 = null;
        }
        Snackbar.make(activityNotificationSettingsBinding5.getRoot(), "Please turn on push notifications", Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Road work switch. It follows the same gate as the accidents handler, but sends the state
     * through updateRoadworkNotification and logs through the road work analytics event.
     */
    private static final void onCreate$lambda$5(NotificationSettingsActivity activity, View view) {
        ActivityNotificationSettingsBinding activityNotificationSettingsBinding;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Debug message is built but not logged
        activity.getTAG();
        new StringBuilder().append("notificationsEnabled = ").append(activity.notificationsEnabled);
        boolean enabled = activity.notificationsEnabled;
        if (enabled) {
            UserProfileManager userProfileManager = UserProfileManager.INSTANCE;
            ActivityNotificationSettingsBinding activityNotificationSettingsBinding2 = activity.binding;
            if (activityNotificationSettingsBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityNotificationSettingsBinding2 = null;
            }
            boolean isChecked = activityNotificationSettingsBinding2.switchRoadWork.isChecked();
            LocationManager locationManager = LocationManager.INSTANCE;
            userProfileManager.updateRoadworkNotification(isChecked, locationManager.getLocationReport(activity));
            GoogleAnalyticsManager googleAnalyticsManager = GoogleAnalyticsManager.INSTANCE;
            ActivityNotificationSettingsBinding activityNotificationSettingsBinding3 = activity.binding;
            if (activityNotificationSettingsBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityNotificationSettingsBinding = null;
            } else {
                activityNotificationSettingsBinding = activityNotificationSettingsBinding3;
            }
            googleAnalyticsManager.trackSettingsRoadWorkNotificationToggle(activityNotificationSettingsBinding.switchRoadWork.isChecked() ? "on" : "off");
            return;
        }
        ActivityNotificationSettingsBinding activityNotificationSettingsBinding4 = activity.binding;
        if (activityNotificationSettingsBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityNotificationSettingsBinding4 = null;
        }
        activityNotificationSettingsBinding4.switchRoadWork.setChecked(false);
        ActivityNotificationSettingsBinding activityNotificationSettingsBinding5 = activity.binding;
        if (activityNotificationSettingsBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityNotificationSettingsBinding5 = null;
        }
        Snackbar.make(activityNotificationSettingsBinding5.getRoot(), "Please turn on push notifications", Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Opens the system app-details page, where the user can allow notifications. When the user
     * returns, onResume calls checkNotificationAuthorization, which picks up the new permission.
     */
    private static final void onCreate$lambda$6(NotificationSettingsActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The URI names the package literally, so the settings page that opens is the one for that
        // exact application id.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:com.mobile.a407.selfserviceandroid"));
        activity.startActivity(intent);
    }

    /**
     * Has three outcomes. With no vehicles, the switch is reset and the user is asked to add one.
     * With notifications blocked, the switch is reset and the user is asked to enable them.
     * Otherwise every vehicle whose flag differs from isChecked gets its own update request.
     */
    private final void tripReportsChanged(final boolean isChecked) {
        ActivityNotificationSettingsBinding activityNotificationSettingsBinding;
        View root;
        // The vehicle check comes first, so with no vehicles the "add a vehicle" message is shown
        // even when notifications are also blocked. Passing this check also means the loop below
        // enters the group at least once.
        boolean isEmpty = PastTripsManager.INSTANCE.getVehicles().isEmpty();
        ActivityNotificationSettingsBinding activityNotificationSettingsBinding2 = null;
        if (isEmpty) {
            ActivityNotificationSettingsBinding activityNotificationSettingsBinding3 = this.binding;
            if (activityNotificationSettingsBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityNotificationSettingsBinding = null;
            } else {
                activityNotificationSettingsBinding = activityNotificationSettingsBinding3;
            }
            activityNotificationSettingsBinding.switchTripReports.setChecked(false);
            ActivityNotificationSettingsBinding activityNotificationSettingsBinding4 = this.binding;
            if (activityNotificationSettingsBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                activityNotificationSettingsBinding2 = activityNotificationSettingsBinding4;
            }
            Snackbar.make(activityNotificationSettingsBinding2.getRoot(), "Please add a vehicle.", Snackbar.LENGTH_SHORT).show();
            return;
        }
        boolean enabled = this.notificationsEnabled;
        if (enabled) {
            ActivityNotificationSettingsBinding activityNotificationSettingsBinding5 = this.binding;
            if (activityNotificationSettingsBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                activityNotificationSettingsBinding2 = activityNotificationSettingsBinding5;
            }
            // The progress bar is shown before any request starts. Only the DispatchGroup callback
            // hides it again.
            activityNotificationSettingsBinding2.progressBar.setVisibility(View.VISIBLE);
            // Hides the progress bar once every vehicle update has finished
            final DispatchGroup dispatchGroup = new DispatchGroup(new Function0() {
                @Override
                public Object invoke() {
                    hideProgressBar();
                    return Unit.INSTANCE;
                }

                public final void hideProgressBar() {
                    ActivityNotificationSettingsBinding activityNotificationSettingsBinding6 = NotificationSettingsActivity.this.binding;
                    if (activityNotificationSettingsBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        activityNotificationSettingsBinding6 = null;
                    }
                    activityNotificationSettingsBinding6.progressBar.setVisibility(View.GONE);
                }
            });
            for (final Vehicle vehicle : PastTripsManager.INSTANCE.getVehicles()) {
                // Each vehicle enters the group. Vehicles whose flag already matches leave at
                // once, and the others leave in onFinish. For example, with three vehicles and one
                // already matching, there are three enters, one immediate leave and two leaves
                // that wait for their requests.
                dispatchGroup.enter();
                if (vehicle.getNotification() == isChecked) {
                    dispatchGroup.leave();
                } else {
                    // The request starts from the vehicle's current data via VehicleDataModeler,
                    // and only the notification flag is overwritten. The other fields are sent
                    // back unchanged.
                    VehiclePutRequest createVehiclePutRequest = VehicleDataModeler.INSTANCE.createVehiclePutRequest(vehicle);
                    createVehiclePutRequest.setNotification(isChecked);
                    AWSServicesManager.INSTANCE.updateUserVehicle(vehicle.getId(), new GenericApiListener<VehiclePutResponse>() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onCancelled() {
                        }

                        // On failure, PastTripsManager keeps the vehicle's old flag. The switch
                        // keeps the user's choice until the next checkNotificationAuthorization
                        // recomputes it from the stored flags.
                        @Override
                        public void onFailure(String message) {
                            // Debug message is built but not logged
                            NotificationSettingsActivity.this.getTAG();
                            new StringBuilder().append("tripReportsChanged: onFailure: ").append(message);
                            GoogleAnalyticsManager.INSTANCE.trackScreenView("NotificationSettingsError");
                            Toast.makeText(NotificationSettingsActivity.this, "There was an error updating your Trip Report status. Please try again.", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(VehiclePutResponse response) {
                            NotificationSettingsActivity.this.getTAG();
                            PastTripsManager.INSTANCE.setVehicleNotification(vehicle.getId(), isChecked);
                            GoogleAnalyticsManager.INSTANCE.trackSettingsTripNotificationToggle(isChecked ? "on" : "off");
                        }

                        @Override
                        public void onFinish() {
                            // The leave happens here rather than in onSuccess or onFailure. The
                            // group therefore completes only once onFinish has been called for
                            // every request that was sent.
                            dispatchGroup.leave();
                        }
                    }, createVehiclePutRequest);
                }
            }
            return;
        }
        // Notifications are blocked: the switch is put back to unchecked and no request is sent.
        ActivityNotificationSettingsBinding activityNotificationSettingsBinding6 = this.binding;
        if (activityNotificationSettingsBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityNotificationSettingsBinding6 = null;
        }
        activityNotificationSettingsBinding6.switchTripReports.setChecked(false);
        ActivityNotificationSettingsBinding activityNotificationSettingsBinding7 = this.binding;
        if (activityNotificationSettingsBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            root = null;
        } else {
            root = activityNotificationSettingsBinding7.getRoot();
        }
        Snackbar.make(root, "Please turn on push notifications.", Snackbar.LENGTH_SHORT).show();
    }

    private final void onSwitchAccountsChanged(boolean isChecked) {
        // Debug message is built but not logged
        getTAG();
        new StringBuilder().append("onSwitchAccountsChanged: isChecked=").append(isChecked);
    }

    /**
     * Reads the app-wide notification permission from NotificationManagerCompat and stores it in
     * notificationsEnabled, which every switch handler checks. When the permission is allowed, the
     * warning is hidden and each switch is set from stored state. When it is blocked, every switch
     * is shown unchecked. The analytics value is "true" or "false" to match.
     */
    private final void checkNotificationAuthorization() {
        ActivityNotificationSettingsBinding activityNotificationSettingsBinding;
        this.notificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        // Debug message is built but not logged
        getTAG();
        new StringBuilder().append("checkNotificationAuthorization: notificationsEnabled = ").append(this.notificationsEnabled);
        ActivityNotificationSettingsBinding activityNotificationSettingsBinding2 = null;
        if (this.notificationsEnabled) {
            GoogleAnalyticsManager.INSTANCE.setEnabledNotifications("true");
            ActivityNotificationSettingsBinding activityNotificationSettingsBinding3 = this.binding;
            if (activityNotificationSettingsBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityNotificationSettingsBinding3 = null;
            }
            activityNotificationSettingsBinding3.pushNotificationWarningView.setVisibility(View.GONE);
            SwitchCompat switchCompat = activityNotificationSettingsBinding3.switchAccidents;
            UserProfileManager userProfileManager = UserProfileManager.INSTANCE;
            // The accidents switch comes from getNotifyIncident and the road work switch from
            // getNotifyScheduledEvent, both held by UserProfileManager.
            switchCompat.setChecked(userProfileManager.getNotifyIncident());
            ActivityNotificationSettingsBinding activityNotificationSettingsBinding4 = this.binding;
            if (activityNotificationSettingsBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityNotificationSettingsBinding4 = null;
            }
            activityNotificationSettingsBinding4.switchRoadWork.setChecked(userProfileManager.getNotifyScheduledEvent());
            // The trip reports switch is on if any vehicle has notifications on. For example,
            // flags false, true, false give on, and no vehicles give off. Tapping it off then
            // sends a request only for the one vehicle that was true.
            boolean anyTripNotification = false;
            for (Vehicle vehicle : PastTripsManager.INSTANCE.getVehicles()) {
                if (vehicle.getNotification()) {
                    anyTripNotification = true;
                    break;
                }
            }
            ActivityNotificationSettingsBinding activityNotificationSettingsBinding5 = this.binding;
            if (activityNotificationSettingsBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                activityNotificationSettingsBinding2 = activityNotificationSettingsBinding5;
            }
            activityNotificationSettingsBinding2.switchTripReports.setChecked(anyTripNotification);
            return;
        }
        // Blocked branch. Only the switches on screen are cleared. The stored profile and vehicle
        // flags are left as they are, so they show again once the permission is granted.
        GoogleAnalyticsManager.INSTANCE.setEnabledNotifications("false");
        ActivityNotificationSettingsBinding activityNotificationSettingsBinding6 = this.binding;
        if (activityNotificationSettingsBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityNotificationSettingsBinding = null;
        } else {
            activityNotificationSettingsBinding = activityNotificationSettingsBinding6;
        }
        // The warning is made visible here and hidden again above when notifications are allowed.
        activityNotificationSettingsBinding.pushNotificationWarningView.setVisibility(View.VISIBLE);
        ActivityNotificationSettingsBinding activityNotificationSettingsBinding7 = this.binding;
        if (activityNotificationSettingsBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityNotificationSettingsBinding7 = null;
        }
        activityNotificationSettingsBinding7.switchTripReports.setChecked(false);
        ActivityNotificationSettingsBinding activityNotificationSettingsBinding8 = this.binding;
        if (activityNotificationSettingsBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityNotificationSettingsBinding8 = null;
        }
        activityNotificationSettingsBinding8.switchAccidents.setChecked(false);
        ActivityNotificationSettingsBinding activityNotificationSettingsBinding9 = this.binding;
        if (activityNotificationSettingsBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityNotificationSettingsBinding9 = null;
        }
        activityNotificationSettingsBinding9.switchRoadWork.setChecked(false);
        ActivityNotificationSettingsBinding activityNotificationSettingsBinding10 = this.binding;
        if (activityNotificationSettingsBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            activityNotificationSettingsBinding2 = activityNotificationSettingsBinding10;
        }
        activityNotificationSettingsBinding2.switchAccounts.setChecked(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The summary is sent each time the screen stops. It records the switch states as the user
        // left them, including any reverts made by the handlers.
        sendUsageDataToAnalytics();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This re-reads the permission whenever the screen returns to the foreground. On first
        // launch it runs twice, once from onCreate and once here; both runs set the same state.
        checkNotificationAuthorization();
    }

    /**
     * Builds a summary such as "Trips:ON|Accidents:OFF|RoadWork:ON" from the three visible
     * switches. It is passed to setEnabledNotifications, the same call that
     * checkNotificationAuthorization gives "true" or "false", so the value written last wins.
     */
    private final void sendUsageDataToAnalytics() {
        ActivityNotificationSettingsBinding activityNotificationSettingsBinding;
        ActivityNotificationSettingsBinding activityNotificationSettingsBinding2 = this.binding;
        ActivityNotificationSettingsBinding activityNotificationSettingsBinding3 = null;
        if (activityNotificationSettingsBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityNotificationSettingsBinding2 = null;
        }
        String tripsState = activityNotificationSettingsBinding2.switchTripReports.isChecked() ? "ON" : "OFF";
        ActivityNotificationSettingsBinding activityNotificationSettingsBinding4 = this.binding;
        if (activityNotificationSettingsBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityNotificationSettingsBinding = null;
        } else {
            activityNotificationSettingsBinding = activityNotificationSettingsBinding4;
        }
        String accidentsState = activityNotificationSettingsBinding.switchAccidents.isChecked() ? "ON" : "OFF";
        ActivityNotificationSettingsBinding activityNotificationSettingsBinding5 = this.binding;
        if (activityNotificationSettingsBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            activityNotificationSettingsBinding3 = activityNotificationSettingsBinding5;
        }
        GoogleAnalyticsManager.INSTANCE.setEnabledNotifications("Trips:" + tripsState + "|Accidents:" + accidentsState + "|RoadWork:" + (activityNotificationSettingsBinding3.switchRoadWork.isChecked() ? "ON" : "OFF"));
    }
}

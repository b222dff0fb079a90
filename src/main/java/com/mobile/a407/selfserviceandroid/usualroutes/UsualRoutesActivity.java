/*
 * Shows the user's saved usual routes and lets them add, open, or delete one, keeping the screen
 * in step with the route list held by UsualRoutesManager. onCreate must run first, since it sets
 * up the binding, the adapter and the notification dialog that every other method uses. Each
 * onResume fetches the routes; the callback moves to the UI thread, picks the empty state or the
 * list, and rebuilds the adapter rows from the manager's list. A delete goes through a
 * confirmation dialog to the manager, then removes the matching items from that shared list and
 * redraws. onResume also reads and clears the manager's route-created flag to decide on a one-off
 * notification prompt.
 */
package com.mobile.a407.selfserviceandroid.usualroutes;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.a407.selfserviceandroid.R;
import com.mobile.a407.selfserviceandroid.analytics.GoogleAnalyticsManager;
import com.mobile.a407.selfserviceandroid.databinding.ActivityUsualRoutesBinding;
import com.mobile.a407.selfserviceandroid.location.LocationManager;
import com.mobile.a407.selfserviceandroid.services.model.UserRoutesGetResponse;
import com.mobile.a407.selfserviceandroid.services.model.UserRoutesGetResponseItem;
import com.mobile.a407.selfserviceandroid.user_profile.UserProfileManager;
import com.mobile.a407.selfserviceandroid.util.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
/**
 * The three private fields are set only in onCreate; reading one before that goes through the
 * uninitialised-property helper, which throws rather than returning, so the null assignment after
 * each such call never takes effect.
 */
@StabilityInferred(parameters = 0)
public final class UsualRoutesActivity extends BaseActivity {
    public static final int $stable = 8;
    private ActivityUsualRoutesBinding binding;
    /**
     * Built once in onCreate and shown again from onResume whenever a new route exists but system
     * notifications are off.
     */
    private AlertDialog pushSettingDialog;
    /**
     * Its item list is cleared and refilled by updateUsualRouteItems, so the adapter never keeps
     * rows across refreshes.
     */
    private UsualRouteAdapter usualRouteAdapter;

    /**
     * The progress bar shown here is hidden only by the success or failure callback, so it stays
     * up until the manager answers. Its click listener set in onCreate keeps taps from reaching
     * views underneath meanwhile.
     */
    private final void confirmDeleteAction(final String routeId) {
        ActivityUsualRoutesBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.progressBar.setVisibility(View.VISIBLE);
        UsualRoutesManager.INSTANCE.deleteUsualRoute(routeId, new Function0() {
            @Override
            public final Object invoke() {
                return UsualRoutesActivity.onDeleteRouteSuccess(UsualRoutesActivity.this, routeId);
            }
        }, new Function0() {
            @Override
            public final Object invoke() {
                return UsualRoutesActivity.onDeleteRouteFailure(UsualRoutesActivity.this);
            }
        });
    }

    /**
     * Removes every item whose id matches, not just the first, then redraws from the shared list.
     * If that leaves it empty, the empty state replaces the list. Views are updated directly here,
     * without the runOnUiThread hop the fetch callbacks use.
     */
    private static final Unit onDeleteRouteSuccess(final UsualRoutesActivity usualRoutesActivity, final String routeId) {
        CollectionsKt.removeAll(UsualRoutesManager.INSTANCE.getUsualRouteItems(), new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return Boolean.valueOf(UsualRoutesActivity.isRouteWithId(routeId, (UserRoutesGetResponseItem) obj));
            }
        });
        usualRoutesActivity.updateDisplay(UsualRoutesManager.INSTANCE.getUsualRouteItems().isEmpty());
        ActivityUsualRoutesBinding activityUsualRoutesBinding = usualRoutesActivity.binding;
        if (activityUsualRoutesBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityUsualRoutesBinding = null;
        }
        activityUsualRoutesBinding.progressBar.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }

    /**
     * areEqual compares with equals but also accepts nulls, so an item whose id is null matches
     * only when routeId is also null; with routeId "r1", an item with id "r1" matches.
     */
    private static final boolean isRouteWithId(String routeId, UserRoutesGetResponseItem it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Intrinsics.areEqual(it.getRouteId(), routeId);
    }

    /**
     * Leaves the shared route list and the visible rows unchanged and only hides the spinner and
     * shows a retry toast.
     */
    private static final Unit onDeleteRouteFailure(UsualRoutesActivity usualRoutesActivity) {
        ActivityUsualRoutesBinding activityUsualRoutesBinding = usualRoutesActivity.binding;
        if (activityUsualRoutesBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityUsualRoutesBinding = null;
        }
        activityUsualRoutesBinding.progressBar.setVisibility(View.GONE);
        Toast.makeText(usualRoutesActivity, usualRoutesActivity.getString(R.string.error_occurred_try_again), Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }

    /**
     * Runs on every onResume, so the list is reloaded after returning from the add or edit screens
     * as well as on first display.
     */
    private final void fetchUsualRoutes() {
        ActivityUsualRoutesBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.progressBar.setVisibility(View.VISIBLE);
        UsualRoutesManager.INSTANCE.getUsualRoutes(new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return UsualRoutesActivity.onUsualRoutesFetched(UsualRoutesActivity.this, (UserRoutesGetResponse) obj);
            }
        }, new Function0() {
            @Override
            public final Object invoke() {
                return UsualRoutesActivity.onUsualRoutesFetchFailed(UsualRoutesActivity.this);
            }
        });
    }

    /**
     * Returns Unit at once; the view work is posted with runOnUiThread and runs later on the main
     * thread.
     */
    private static final Unit onUsualRoutesFetched(final UsualRoutesActivity usualRoutesActivity, final UserRoutesGetResponse response) {
        usualRoutesActivity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                UsualRoutesActivity.showFetchedRoutes(usualRoutesActivity, response);
            }
        });
        return Unit.INSTANCE;
    }

    /**
     * Emptiness is judged from the response, but updateDisplay builds the rows from the manager's
     * item list, not from this response object.
     */
    private static final void showFetchedRoutes(UsualRoutesActivity usualRoutesActivity, UserRoutesGetResponse response) {
        ActivityUsualRoutesBinding activityUsualRoutesBinding = usualRoutesActivity.binding;
        if (activityUsualRoutesBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityUsualRoutesBinding = null;
        }
        activityUsualRoutesBinding.progressBar.setVisibility(View.GONE);
        // A null response counts as empty, so it shows the empty state instead of failing.
        usualRoutesActivity.updateDisplay(response == null || response.isEmpty());
    }

    private static final Unit onUsualRoutesFetchFailed(final UsualRoutesActivity usualRoutesActivity) {
        usualRoutesActivity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                UsualRoutesActivity.showFetchError(usualRoutesActivity);
            }
        });
        return Unit.INSTANCE;
    }

    /**
     * Hides the spinner, the empty state and the list together, so after a failed fetch the screen
     * shows neither content nor the empty message, only the toast.
     */
    private static final void showFetchError(UsualRoutesActivity usualRoutesActivity) {
        ActivityUsualRoutesBinding activityUsualRoutesBinding = usualRoutesActivity.binding;
        if (activityUsualRoutesBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityUsualRoutesBinding = null;
        }
        activityUsualRoutesBinding.progressBar.setVisibility(View.GONE);
        ActivityUsualRoutesBinding activityUsualRoutesBinding2 = usualRoutesActivity.binding;
        if (activityUsualRoutesBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityUsualRoutesBinding2 = null;
        }
        activityUsualRoutesBinding2.emptyState.setVisibility(View.GONE);
        ActivityUsualRoutesBinding activityUsualRoutesBinding3 = usualRoutesActivity.binding;
        if (activityUsualRoutesBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityUsualRoutesBinding3 = null;
        }
        activityUsualRoutesBinding3.recyclerView.setVisibility(View.GONE);
        Toast.makeText(usualRoutesActivity, usualRoutesActivity.getString(R.string.error_occurred_try_again), Toast.LENGTH_SHORT).show();
    }

    /**
     * With isEmpty true the empty state shows, the list hides and the adapter is left untouched;
     * with false the list shows and its rows are rebuilt from the manager.
     */
    private final void updateDisplay(boolean isEmpty) {
        ActivityUsualRoutesBinding binding = null;
        if (isEmpty) {
            ActivityUsualRoutesBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding2 = null;
            }
            binding2.emptyState.setVisibility(View.VISIBLE);
            ActivityUsualRoutesBinding binding3 = this.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                binding = binding3;
            }
            binding.recyclerView.setVisibility(View.GONE);
            return;
        }
        ActivityUsualRoutesBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding4 = null;
        }
        binding4.emptyState.setVisibility(View.GONE);
        ActivityUsualRoutesBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            binding = binding5;
        }
        binding.recyclerView.setVisibility(View.VISIBLE);
        updateUsualRouteItems();
    }

    /**
     * Rebuilds the rows from scratch and then calls notifyDataSetChanged once at the end, so the
     * whole list redraws, not single rows.
     */
    private final void updateUsualRouteItems() {
        UsualRouteAdapter usualRouteAdapter = this.usualRouteAdapter;
        if (usualRouteAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("usualRouteAdapter");
            usualRouteAdapter = null;
        }
        usualRouteAdapter.getItems().clear();
        // Rows follow the order of the manager's list, one row per route item.
        for (UserRoutesGetResponseItem userRoutesGetResponseItem : UsualRoutesManager.INSTANCE.getUsualRouteItems()) {
            UsualRouteAdapter usualRouteAdapter2 = this.usualRouteAdapter;
            if (usualRouteAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("usualRouteAdapter");
                usualRouteAdapter2 = null;
            }
            List<UsualRouteAdapterItem> items = usualRouteAdapter2.getItems();
            // The not-null checks throw at once if the route id, time slot or week days come back
            // null, before any row is added for that item.
            String routeId = userRoutesGetResponseItem.getRouteId();
            Intrinsics.checkNotNullExpressionValue(routeId, "getRouteId(...)");
            // Joins the two location names, so a start named "Home" and a destination named
            // "Office" give the label "Home to Office".
            StringBuilder sb = new StringBuilder();
            sb.append(userRoutesGetResponseItem.getStartLocation().getLocationName());
            sb.append(" to ");
            sb.append(userRoutesGetResponseItem.getDestLocation().getLocationName());
            String tripRoute = sb.toString();
            UsualRoutesManager usualRoutesManager = UsualRoutesManager.INSTANCE;
            String timeSlot = userRoutesGetResponseItem.getTimeSlot();
            Intrinsics.checkNotNullExpressionValue(timeSlot, "getTimeSlot(...)");
            // The raw time slot and week days strings are turned into display text by the manager
            // before they go into the row.
            String timeSlotDescription = usualRoutesManager.getTimeSlotDescription(timeSlot);
            String weekDays = userRoutesGetResponseItem.getWeekDays();
            Intrinsics.checkNotNullExpressionValue(weekDays, "getWeekDays(...)");
            items.add(new UsualRouteAdapterItem(routeId, tripRoute, timeSlotDescription, usualRoutesManager.getWeekDayDescription(weekDays)));
        }
        UsualRouteAdapter usualRouteAdapter3 = this.usualRouteAdapter;
        if (usualRouteAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("usualRouteAdapter");
            usualRouteAdapter3 = null;
        }
        usualRouteAdapter3.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityUsualRoutesBinding inflate;
        super.onCreate(savedInstanceState);
        ActivityUsualRoutesBinding inflate2 = ActivityUsualRoutesBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate2, "inflate(...)");
        // The binding is stored before setContentView and before any listener is attached, because
        // every later step reads it from the field.
        this.binding = inflate2;
        UsualRouteAdapter usualRouteAdapter = null;
        if (inflate2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        } else {
            inflate = inflate2;
        }
        setContentView(inflate.getRoot());
        ActivityUsualRoutesBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // Swallows clicks on the progress bar
        binding.progressBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
            }
        });
        ActivityUsualRoutesBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        // The back button just finishes this activity.
        binding2.backButton.setOnClickListener(v -> finish());
        ActivityUsualRoutesBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding3 = null;
        }
        // Logs the add event, then opens the route creation screen; the new route appears when
        // onResume fetches again on return.
        binding3.addUsualRoute.setOnClickListener(view -> {
            GoogleAnalyticsManager.INSTANCE.trackUsualRouteAdd();
            startActivity(new Intent(this, WhereRuGoingActivity.class));
        });

        // The adapter gets two callbacks that take a route id: the first opens the edit screen for
        // that route, the second asks for delete confirmation. Each returns Unit because the
        // function interface's invoke must return an Object.
        this.usualRouteAdapter = new UsualRouteAdapter(new ArrayList(), new Function1() {
            @Override
            public Object invoke(Object obj) {
                invoke((String) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(final String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Builds the label but never uses it
                new StringBuilder().append("select route: ").append(it);
                Intent intent = new Intent(UsualRoutesActivity.this, EditUsualRouteActivity.class);
                intent.putExtra("usual_route_id", it);
                UsualRoutesActivity.this.startActivity(intent);
            }
        }, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return UsualRoutesActivity.showDeleteRouteDialog(UsualRoutesActivity.this, (String) obj);
            }
        });

        ActivityUsualRoutesBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding4 = null;
        }
        RecyclerView recyclerView = binding4.recyclerView;
        // Tells the RecyclerView that changes to the adapter's contents do not change its own
        // size, so it skips re-measuring itself on each refresh.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        UsualRouteAdapter usualRouteAdapter2 = this.usualRouteAdapter;
        if (usualRouteAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("usualRouteAdapter");
        } else {
            usualRouteAdapter = usualRouteAdapter2;
        }
        recyclerView.setAdapter(usualRouteAdapter);
        // Cancel only logs the choice and lets the dialog close. Turn on logs, hides this dialog,
        // then opens the app's system settings page, where the user can enable notifications.
        AlertDialog pushDialog = new AlertDialog.Builder(this).setTitle(R.string.turn_on_push_notifications).setMessage(R.string.keep_up_alerts).setNegativeButton(R.string.cancel, (dialogInterface, i) -> GoogleAnalyticsManager.INSTANCE.trackUsualRouteNotificationCancel()).setPositiveButton(R.string.turn_on, (dialogInterface, i) -> {
            GoogleAnalyticsManager.INSTANCE.trackUsualRouteNotificationEnable();
            AlertDialog dialog = this.pushSettingDialog;
            if (dialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pushSettingDialog");
                dialog = null;
            }
            dialog.hide();
            openNotificationSetting();
        }).create();
        Intrinsics.checkNotNullExpressionValue(pushDialog, "create(...)");
        this.pushSettingDialog = pushDialog;
    }

    /**
     * The route id is captured by the positive button, so nothing is deleted unless the user
     * confirms; cancel has no listener and just closes the dialog.
     */
    private static final Unit showDeleteRouteDialog(final UsualRoutesActivity usualRoutesActivity, final String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        new AlertDialog.Builder(usualRoutesActivity).setTitle(R.string.delete_route).setMessage(R.string.delete_route_message).setNegativeButton(R.string.cancel, null).setPositiveButton(R.string.delete, (dialog, which) -> {
            usualRoutesActivity.confirmDeleteAction(it);
        }).show();
        return Unit.INSTANCE;
    }

    private final void openNotificationSetting() {
        // Opens the system app-details screen for this package, where notification settings can be
        // changed.
        startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:com.mobile.a407.selfserviceandroid")));
    }

    @Override
    public void onResume() {
        super.onResume();
        UsualRoutesManager usualRoutesManager = UsualRoutesManager.INSTANCE;
        // The flag is cleared before any dialog shows, so each newly created route triggers the
        // prompt only once, even if the user dismisses it.
        if (usualRoutesManager.getUsualRouteCreated()) {
            usualRoutesManager.setUsualRouteCreated(false);
            // System-level notifications are checked first; only when they are on does the
            // profile's incident setting decide whether the second prompt appears. If both are on,
            // no dialog shows.
            if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                AlertDialog alertDialog = this.pushSettingDialog;
                if (alertDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pushSettingDialog");
                    alertDialog = null;
                }
                alertDialog.show();
            } else if (!UserProfileManager.INSTANCE.getNotifyIncident()) {
                new AlertDialog.Builder(this).setTitle(R.string.enable_usual_routes).setMessage(R.string.notifications_must_be_switched_on).setNegativeButton(R.string.cancel, (dialog, which) -> {
                }).setPositiveButton(R.string.turn_on, (dialog, which) -> {
                    UsualRoutesActivity.enableIncidentNotification(UsualRoutesActivity.this, dialog, which);
                }).show();
            }
        }
        // The fetch runs on every resume whether or not a prompt was shown.
        fetchUsualRoutes();
    }

    /**
     * Turns incident notifications on in the user profile, sending the current location report
     * along. The dialog and button arguments are passed through but not read.
     */
    private static final void enableIncidentNotification(final UsualRoutesActivity usualRoutesActivity, final DialogInterface dialogInterface, final int which) {
        UserProfileManager.INSTANCE.updateIncidentNotification(true, LocationManager.INSTANCE.getLocationReport(usualRoutesActivity));
    }
}

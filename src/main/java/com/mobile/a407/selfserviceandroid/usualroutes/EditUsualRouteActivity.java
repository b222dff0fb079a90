/*
 * Shows one saved usual route, found by id in UsualRoutesManager's list, and lets the user change
 * its route, change its time or delete it. onCreate must run first because it sets the binding and
 * routeID that every other method reads. It then fills the two labels through initRouteInfo and
 * wires five click listeners. The two edit buttons open editor screens for a result with the same
 * route id, and onActivityResult copies the string each editor returns into the matching label.
 * Delete asks for confirmation, shows the progress bar and hands the id to the manager with a
 * success callback, which closes the screen, and a failure callback, which shows a toast.
 */
package com.mobile.a407.selfserviceandroid.usualroutes;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.compose.runtime.internal.StabilityInferred;

import com.mobile.a407.selfserviceandroid.R;
import com.mobile.a407.selfserviceandroid.databinding.ActivityEditUsualRouteBinding;
import com.mobile.a407.selfserviceandroid.services.model.UserRoutesGetResponseItem;
import com.mobile.a407.selfserviceandroid.util.BaseActivity;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
@StabilityInferred(parameters = 0)
public final class EditUsualRouteActivity extends BaseActivity {
    /**
     * The Companion has no members here; its public constructor takes a DefaultConstructorMarker
     * only to reach the private no-argument one.
     */
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    /**
     * Request code for the route editor; it must differ from UPDATE_TIME_REQUEST because
     * onActivityResult picks the label to update by this value alone.
     */
    private static final int UPDATE_ROUTE_REQUEST = 0;
    private static final int UPDATE_TIME_REQUEST = 1;
    /**
     * Set once in onCreate; each read checks it and throws UninitializedPropertyAccessException if
     * it is still null, so no handler may run before onCreate.
     */
    private ActivityEditUsualRouteBinding binding;
    /**
     * The id taken from the launching intent, or "" when the extra is absent; the same value goes
     * to both editors and to the delete call.
     */
    private String routeID;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Writes "start to destination" into tripRoute and "time description, weekday description"
     * into tripTime for the route whose id equals routeID.
     */
    private final void initRouteInfo(String routeID) {
        ActivityEditUsualRouteBinding activityEditUsualRouteBinding = null;
        UserRoutesGetResponseItem usualRouteItem;
        // Linear scan. usualRouteItem ends as null when the list is empty or no id matches.
        Iterator<UserRoutesGetResponseItem> iterator = UsualRoutesManager.INSTANCE.getUsualRouteItems().iterator();
        while (true) {
            if (!iterator.hasNext()) {
                usualRouteItem = null;
                break;
            }
            usualRouteItem = iterator.next();
            // areEqual is null-safe equality, so an item with a null id is skipped instead of
            // throwing; with routeID "" only an item whose id is also "" matches.
            if (Intrinsics.areEqual(usualRouteItem.getRouteId(), routeID)) {
                break;
            }
        }
        // Without a match neither label is written, so both keep whatever text the layout gives
        // them.
        if (usualRouteItem != null) {
            ActivityEditUsualRouteBinding activityEditUsualRouteBinding2 = this.binding;
            if (activityEditUsualRouteBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityEditUsualRouteBinding2 = null;
            }
            // For example, a start named "A" and a destination named "B" give the label "A to B".
            activityEditUsualRouteBinding2.tripRoute.setText(usualRouteItem.getStartLocation().getLocationName() + " to " + usualRouteItem.getDestLocation().getLocationName());
            ActivityEditUsualRouteBinding activityEditUsualRouteBinding3 = this.binding;
            if (activityEditUsualRouteBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                activityEditUsualRouteBinding = activityEditUsualRouteBinding3;
            }
            TextView textView = activityEditUsualRouteBinding.tripTime;
            UsualRoutesManager usualRoutesManager = UsualRoutesManager.INSTANCE;
            String timeSlot = usualRouteItem.getTimeSlot();
            // Throws if the item has no time slot, before the manager is asked to describe it; the
            // weekday check below does the same.
            Intrinsics.checkNotNullExpressionValue(timeSlot, "getTimeSlot(...)");
            String timeSlotDescription = usualRoutesManager.getTimeSlotDescription(timeSlot);
            String weekDays = usualRouteItem.getWeekDays();
            Intrinsics.checkNotNullExpressionValue(weekDays, "getWeekDays(...)");
            // The manager turns the raw slot and weekday strings into readable text, joined here
            // with a comma and a space.
            textView.setText(timeSlotDescription + ", " + usualRoutesManager.getWeekDayDescription(weekDays));
        }
    }

    private static final void onCreate$lambda$0(View view) {
    }

    /**
     * Finishes without calling setResult, so the caller receives the default cancelled result.
     */
    private static final void onCreate$lambda$1(EditUsualRouteActivity editUsualRouteActivity, View view) {
        editUsualRouteActivity.finish();
    }

    /**
     * The route editor receives the id under "usual_route_id"; its answer comes back to
     * onActivityResult tagged UPDATE_ROUTE_REQUEST.
     */
    private static final void onCreate$lambda$2(EditUsualRouteActivity editUsualRouteActivity, View view) {
        Intent intent = new Intent(editUsualRouteActivity, WhereRuGoingActivity.class);
        String routeId = editUsualRouteActivity.routeID;
        if (routeId == null) {
            // Throws only if routeID was never set; onCreate always sets it, to "" at worst.
            Intrinsics.throwUninitializedPropertyAccessException("routeID");
            routeId = null;
        }
        intent.putExtra("usual_route_id", routeId);
        editUsualRouteActivity.startActivityForResult(intent, UPDATE_ROUTE_REQUEST);
    }

    /**
     * Same as the route editor, but opens the time editor and tags the answer UPDATE_TIME_REQUEST.
     */
    private static final void onCreate$lambda$3(EditUsualRouteActivity editUsualRouteActivity, View view) {
        Intent intent = new Intent(editUsualRouteActivity, AddUsualRouteTimeActivity.class);
        String routeId = editUsualRouteActivity.routeID;
        if (routeId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("routeID");
            routeId = null;
        }
        intent.putExtra("usual_route_id", routeId);
        editUsualRouteActivity.startActivityForResult(intent, UPDATE_TIME_REQUEST);
    }

    private static final void onCreate$lambda$5(EditUsualRouteActivity editUsualRouteActivity, View view) {
        // The cancel button has a null listener, so it only dismisses the dialog; only the delete
        // button leads to confirmDeleteAction.
        new AlertDialog.Builder(editUsualRouteActivity).setTitle(R.string.delete_route).setMessage(R.string.delete_route_message).setNegativeButton(R.string.cancel, null).setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                EditUsualRouteActivity.onCreate$lambda$5$lambda$4(editUsualRouteActivity, dialogInterface, which);
            }
        }).show();
    }

    private static final void onCreate$lambda$5$lambda$4(EditUsualRouteActivity editUsualRouteActivity, DialogInterface dialogInterface, int which) {
        // The button index is ignored, since only the positive button is wired to this handler.
        editUsualRouteActivity.confirmDeleteAction();
    }

    /**
     * Shows the progress bar before the request starts, so the overlay takes taps while the delete
     * is pending.
     */
    private final void confirmDeleteAction() {
        ActivityEditUsualRouteBinding activityEditUsualRouteBinding = this.binding;
        if (activityEditUsualRouteBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityEditUsualRouteBinding = null;
        }
        activityEditUsualRouteBinding.progressBar.setVisibility(View.VISIBLE);
        UsualRoutesManager usualRoutesManager = UsualRoutesManager.INSTANCE;
        String routeId = this.routeID;
        if (routeId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("routeID");
            routeId = null;
        }
        // Both callbacks hide the progress bar again; only DeleteSucceeded leaves the screen, and
        // DeleteFailed keeps it open so the user can try again.
        usualRoutesManager.deleteUsualRoute(routeId, new DeleteSucceeded(), new DeleteFailed());
    }

    /**
     * Inner class, so it reaches the activity's binding and finish() through
     * EditUsualRouteActivity.this.
     */
    final class DeleteSucceeded extends Lambda implements Function0 {
        DeleteSucceeded() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Function0 needs an Object result, so the work runs in invoke_2 and Unit.INSTANCE is
            // returned.
            invoke_2();
            return Unit.INSTANCE;
        }

        public final void invoke_2() {
            ActivityEditUsualRouteBinding activityEditUsualRouteBinding = EditUsualRouteActivity.this.binding;
            if (activityEditUsualRouteBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityEditUsualRouteBinding = null;
            }
            activityEditUsualRouteBinding.progressBar.setVisibility(View.GONE);
            // Closes without setResult, so the screen that opened this one gets the default
            // cancelled result.
            EditUsualRouteActivity.this.finish();
        }
    }

    final class DeleteFailed extends Lambda implements Function0 {
        DeleteFailed() {
            super(0);
        }

        @Override
        public Object invoke() {
            invoke_2();
            return Unit.INSTANCE;
        }

        public final void invoke_2() {
            ActivityEditUsualRouteBinding activityEditUsualRouteBinding = EditUsualRouteActivity.this.binding;
            if (activityEditUsualRouteBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityEditUsualRouteBinding = null;
            }
            activityEditUsualRouteBinding.progressBar.setVisibility(View.GONE);
            // Uses the shared error_occurred_try_again string; the label text and routeID are left
            // as they were.
            Toast.makeText(EditUsualRouteActivity.this, EditUsualRouteActivity.this.getString(R.string.error_occurred_try_again), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass sees every result first, including cancelled ones.
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled editors leave both labels untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == UPDATE_ROUTE_REQUEST) {
            ActivityEditUsualRouteBinding activityEditUsualRouteBinding = this.binding;
            if (activityEditUsualRouteBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityEditUsualRouteBinding = null;
            }
            TextView textView = activityEditUsualRouteBinding.tripRoute;
            // If data is null or lacks the "usual_route_string" extra, setText receives null and
            // TextView shows an empty label.
            textView.setText(data != null ? data.getStringExtra("usual_route_string") : null);
            return;
        }
        // Any other request code falls through and changes nothing.
        if (requestCode == UPDATE_TIME_REQUEST) {
            ActivityEditUsualRouteBinding activityEditUsualRouteBinding2 = this.binding;
            if (activityEditUsualRouteBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityEditUsualRouteBinding2 = null;
            }
            TextView textView2 = activityEditUsualRouteBinding2.tripTime;
            textView2.setText(data != null ? data.getStringExtra("usual_route_time_string") : null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is assigned before initRouteInfo and the listeners, because all of them read
        // this.binding.
        ActivityEditUsualRouteBinding inflate = ActivityEditUsualRouteBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        ActivityEditUsualRouteBinding activityEditUsualRouteBinding = null;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        // A missing extra becomes "", which matches no route unless one has an empty id, so the
        // labels stay unfilled.
        String routeId = getIntent().getStringExtra("usual_route_id");
        if (routeId == null) {
            routeId = "";
        }
        this.routeID = routeId;
        // Runs once; later label changes come only from onActivityResult, not from reading the
        // manager's list again.
        initRouteInfo(routeId);
        ActivityEditUsualRouteBinding activityEditUsualRouteBinding2 = this.binding;
        if (activityEditUsualRouteBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityEditUsualRouteBinding2 = null;
        }
        // Consumes clicks on the progress overlay so they don't reach the views below
        activityEditUsualRouteBinding2.progressBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EditUsualRouteActivity.onCreate$lambda$0(view);
            }
        });
        ActivityEditUsualRouteBinding activityEditUsualRouteBinding3 = this.binding;
        if (activityEditUsualRouteBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityEditUsualRouteBinding3 = null;
        }
        // The back button closes the screen with no result.
        activityEditUsualRouteBinding3.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EditUsualRouteActivity.onCreate$lambda$1(EditUsualRouteActivity.this, view);
            }
        });
        ActivityEditUsualRouteBinding activityEditUsualRouteBinding4 = this.binding;
        if (activityEditUsualRouteBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityEditUsualRouteBinding4 = null;
        }
        // The edit route button opens the route editor for this id.
        activityEditUsualRouteBinding4.editRoute.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EditUsualRouteActivity.onCreate$lambda$2(EditUsualRouteActivity.this, view);
            }
        });
        ActivityEditUsualRouteBinding activityEditUsualRouteBinding5 = this.binding;
        if (activityEditUsualRouteBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityEditUsualRouteBinding5 = null;
        }
        // The edit time button opens the time editor for this id.
        activityEditUsualRouteBinding5.editTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EditUsualRouteActivity.onCreate$lambda$3(EditUsualRouteActivity.this, view);
            }
        });
        ActivityEditUsualRouteBinding activityEditUsualRouteBinding6 = this.binding;
        if (activityEditUsualRouteBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            activityEditUsualRouteBinding = activityEditUsualRouteBinding6;
        }
        // The remove button only opens the confirmation dialog; nothing is deleted until the user
        // confirms.
        activityEditUsualRouteBinding.removeRoute.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EditUsualRouteActivity.onCreate$lambda$5(EditUsualRouteActivity.this, view);
            }
        });
    }
}

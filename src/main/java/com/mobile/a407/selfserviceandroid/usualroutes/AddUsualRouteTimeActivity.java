/*
 * Lets the user pick a time of day and a set of days for a usual route through two number-picker
 * dialogs, then saves the choice through UsualRoutesManager. onCreate builds both dialogs and
 * wires the back and submit buttons. When the intent carries a usual_route_id, it switches to edit
 * mode and preselects that route's stored codes. Each dialog's OK button stores the picker
 * position in timeOfDayIndex or dayIndex and shows the matching label. submit turns those
 * positions into enums through parallel arrays, then either updates the route and returns a
 * summary string as the result, or creates a new route whose success RouteCreatedCallback handles.
 */
package com.mobile.a407.selfserviceandroid.usualroutes;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.android.material.snackbar.Snackbar;
import com.mobile.a407.selfserviceandroid.R;
import com.mobile.a407.selfserviceandroid.analytics.GoogleAnalyticsManager;
import com.mobile.a407.selfserviceandroid.databinding.ActivityAddUsualRouteTimeBinding;
import com.mobile.a407.selfserviceandroid.model.UsualRouteDay;
import com.mobile.a407.selfserviceandroid.model.UsualRouteTimeOfDay;
import com.mobile.a407.selfserviceandroid.services.model.UserRoutesGetResponseItem;
import com.mobile.a407.selfserviceandroid.util.BaseActivity;
import com.mobile.a407.selfserviceandroid.util.Util;

import java.util.Iterator;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
@StabilityInferred(parameters = 0)
public final class AddUsualRouteTimeActivity extends BaseActivity {
    public static final int $stable = 8;
    /**
     * Both dialogs are built once in onCreate and reused, so a picker reopens at whatever position
     * it was last scrolled to.
     */
    private AlertDialog dayDialog;
    private AlertDialog timeDialog;
    private ActivityAddUsualRouteTimeBinding binding;
    private String routeID;
    /**
     * Set as soon as either dialog is opened, even if the user then cancels. In edit mode it
     * decides whether submit sends an update or just closes.
     */
    private boolean isEdited;
    private NumberPicker dayPicker;
    private NumberPicker timePicker;
    /**
     * Only set in onCreate, and only when the intent carried a route id.
     */
    private boolean isEditMode;
    /**
     * -1 means nothing chosen yet; otherwise it is a position in both timeOfDayList and
     * timeOfDayEnums. submit refuses to save while this or dayIndex is -1.
     */
    private int timeOfDayIndex = -1;
    private int dayIndex = -1;
    /**
     * The picker value is used directly as an index here and into timeOfDayEnums, so entry i must
     * describe timeOfDayEnums[i]: value 2 shows "Morning Commute" and submits
     * UsualRouteTimeOfDay.Morning.
     */
    private final String[] timeOfDayList = new String[]{"Anytime", "Overnight", "Morning Commute", "Mid Day", "Afternoon Commute"};
    /**
     * Paired with dayEnums by position: 0 is Weekends/Weekend, 1 is Weekdays/Weekday, 2 is
     * Everyday/Everyday.
     */
    private final String[] dayList = new String[]{"Weekends", "Weekdays", "Everyday"};

    private final UsualRouteTimeOfDay[] timeOfDayEnums = new UsualRouteTimeOfDay[]{UsualRouteTimeOfDay.Anytime, UsualRouteTimeOfDay.Overnight, UsualRouteTimeOfDay.Morning, UsualRouteTimeOfDay.Midday, UsualRouteTimeOfDay.Afternoon};
    private final UsualRouteDay[] dayEnums = new UsualRouteDay[]{UsualRouteDay.Weekend, UsualRouteDay.Weekday, UsualRouteDay.Everyday};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAddUsualRouteTimeBinding inflated = ActivityAddUsualRouteTimeBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = inflated;
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");

        }
        AddUsualRouteTimeActivity activity = this;
        this.setContentView(activity.binding.getRoot());
        // Registers this screen with the shared manager, the same object that RouteCreatedCallback
        // later asks to finish its activities.
        UsualRoutesManager.INSTANCE.addActivity((Activity) this);
        Util.INSTANCE.makeLightStatusBar(activity);
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // The empty listener makes the progress bar clickable, so taps landing on it while a
        // request runs are consumed instead of reaching the views behind it.
        this.binding.progressBar.setOnClickListener((v) -> {
        });
        ActivityAddUsualRouteTimeBinding currentBinding = this.binding;
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        currentBinding.backButton.setOnClickListener((view) -> {
            Intrinsics.checkNotNullParameter(activity, "this$0");
            activity.finish();
        });
        // Both dialogs must exist before showTimeDialog or showDayDialog can run, since those
        // methods show the stored dialog and do not create one.
        this.initTimeOfDayPicker();
        this.initDayPicker();
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        this.binding.submitButton.setOnClickListener((view) -> {
            Intrinsics.checkNotNullParameter(activity, "this$0");
            activity.submit();
        });
        // Without this extra the screen stays in create mode, with both indices at -1 and both
        // fields blank.
        this.routeID = this.getIntent().getStringExtra("usual_route_id");
        if (this.routeID != null) {
            this.isEditMode = true;
            this.initRouteInfo(this.routeID);
        }

    }

    private final void initTimeOfDayPicker() {
        // Inflated without a parent because the dialog attaches the view through setView.
        View picker = this.getLayoutInflater().inflate(R.layout.number_picker, (ViewGroup) null);
        View pickerView = picker.findViewById(R.id.picker);
        Intrinsics.checkNotNullExpressionValue(pickerView, "findViewById(...)");
        this.timePicker = (NumberPicker) pickerView;
        if (this.timePicker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timePicker");
        }

        this.timePicker.setContentDescription("time_picker_view");
        if (this.timePicker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timePicker");
        }

        this.timePicker.setMinValue(0);
        if (this.timePicker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timePicker");
        }

        // The range is 0 to 4, one value per label; setDisplayedValues needs at least as many
        // labels as there are values in the range.
        this.timePicker.setMaxValue(this.timeOfDayList.length - 1);
        if (this.timePicker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timePicker");
        }

        this.timePicker.setValue(0);
        if (this.timePicker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timePicker");
        }

        // Scrolling stops at the first and last label instead of wrapping around.
        this.timePicker.setWrapSelectorWheel(false);
        if (this.timePicker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timePicker");
        }

        this.timePicker.setDisplayedValues(this.timeOfDayList);
        if (this.timePicker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timePicker");
        }

        // FOCUS_BLOCK_DESCENDANTS: keeps the picker from opening the keyboard
        this.timePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Cancel has a null listener, so the dialog only dismisses and the current selection is
        // kept. OK reads the picker's value at that moment and passes it to selectTimeOfDay.
        Builder builder = (new Builder((Context) this)).setView(picker).setTitle(R.string.select_your_departure_time).setNegativeButton(R.string.cancel, (DialogInterface.OnClickListener) null).setPositiveButton(R.string.ok, (dialog, which) -> {
            NumberPicker numberPicker = this.timePicker;
            if (this.timePicker == null) {
                Intrinsics.throwUninitializedPropertyAccessException("timePicker");
                numberPicker = null;
            }

            this.selectTimeOfDay(numberPicker.getValue());
        });
        this.timeDialog = builder.create();
    }

    private final void initDayPicker() {
        View picker = this.getLayoutInflater().inflate(R.layout.number_picker, (ViewGroup) null);
        View pickerView = picker.findViewById(R.id.picker);
        Intrinsics.checkNotNullExpressionValue(pickerView, "findViewById(...)");
        this.dayPicker = (NumberPicker) pickerView;
        if (this.dayPicker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dayPicker");
        }

        this.dayPicker.setContentDescription("day_picker_view");
        if (this.dayPicker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dayPicker");
        }

        this.dayPicker.setMinValue(0);
        if (this.dayPicker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dayPicker");
        }

        this.dayPicker.setMaxValue(this.dayList.length - 1);
        if (this.dayPicker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dayPicker");
        }

        this.dayPicker.setValue(0);
        if (this.dayPicker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dayPicker");
        }

        this.dayPicker.setWrapSelectorWheel(false);
        if (this.dayPicker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dayPicker");
        }

        this.dayPicker.setDisplayedValues(this.dayList);
        if (this.dayPicker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dayPicker");
        }

        // FOCUS_BLOCK_DESCENDANTS: keeps the picker from opening the keyboard
        this.dayPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Same pattern as the time dialog: Cancel keeps the selection, and OK passes the picker
        // value to selectDay.
        Builder builder = (new Builder((Context) this)).setView(picker).setTitle(R.string.select_which_days).setNegativeButton(R.string.cancel, (DialogInterface.OnClickListener) null).setPositiveButton(R.string.ok, (dialog, which) -> {
            NumberPicker numberPicker = this.dayPicker;
            if (this.dayPicker == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dayPicker");
                numberPicker = null;
            }

            this.selectDay(numberPicker.getValue());
        });
        this.dayDialog = builder.create();
    }

    public final void showDayDialog(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // Marked as edited on opening, before the user confirms anything.
        this.isEdited = true;
        AlertDialog dialog = this.dayDialog;
        if (this.dayDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dayDialog");
            dialog = null;
        }

        dialog.show();
    }

    public final void showTimeDialog(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        this.isEdited = true;
        AlertDialog dialog = this.timeDialog;
        if (this.timeDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timeDialog");
            dialog = null;
        }

        dialog.show();
    }

    /**
     * -1 clears the field. Any other value must lie in 0..2, and the picker's min and max keep
     * values chosen through OK in that range.
     */
    private final void selectDay(int index) {
        this.dayIndex = index;
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        this.binding.dayInput.setText(index == -1 ? "" : this.dayList[index]);
    }

    /**
     * Maps a stored day code to a picker position by looking up the enum's place in dayEnums, so
     * dayList and dayEnums can be reordered together without changing this method. "days1" becomes
     * Weekday, index 1, shown as "Weekdays". An unknown code gives -1, which blanks the field.
     */
    private final void selectDay(String day) {
        int index;
        switch (day) {
            case "days1":
                index = ArraysKt.indexOf((Object[]) this.dayEnums, (Object) UsualRouteDay.Weekday);
                break;
            case "days2":
                index = ArraysKt.indexOf((Object[]) this.dayEnums, (Object) UsualRouteDay.Weekend);
                break;
            case "days3":
                index = ArraysKt.indexOf((Object[]) this.dayEnums, (Object) UsualRouteDay.Everyday);
                break;
            default:
                index = -1;
        }

        this.selectDay(index);
    }

    private final void selectTimeOfDay(int index) {
        this.timeOfDayIndex = index;
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        this.binding.timeInput.setText(index == -1 ? "" : this.timeOfDayList[index]);
    }

    /**
     * "time1" becomes Morning, at index 2 in timeOfDayEnums, shown as "Morning Commute". "time5"
     * becomes Anytime at index 0. Any other code gives -1 and leaves the time field blank.
     */
    private final void selectTimeOfDay(String day) {
        int index;
        switch (day) {
            case "time1":
                index = ArraysKt.indexOf((Object[]) this.timeOfDayEnums, (Object) UsualRouteTimeOfDay.Morning);
                break;
            case "time2":
                index = ArraysKt.indexOf((Object[]) this.timeOfDayEnums, (Object) UsualRouteTimeOfDay.Midday);
                break;
            case "time3":
                index = ArraysKt.indexOf((Object[]) this.timeOfDayEnums, (Object) UsualRouteTimeOfDay.Afternoon);
                break;
            case "time4":
                index = ArraysKt.indexOf((Object[]) this.timeOfDayEnums, (Object) UsualRouteTimeOfDay.Overnight);
                break;
            case "time5":
                index = ArraysKt.indexOf((Object[]) this.timeOfDayEnums, (Object) UsualRouteTimeOfDay.Anytime);
                break;
            default:
                index = -1;
        }

        this.selectTimeOfDay(index);
    }

    /**
     * Scans the manager's route list and takes the first item whose id matches. If nothing
     * matches, nothing is preselected and submit will ask the user to choose.
     */
    private final void initRouteInfo(String routeID) {
        UserRoutesGetResponseItem route = null;
        Iterator<UserRoutesGetResponseItem> iterator = UsualRoutesManager.INSTANCE.getUsualRouteItems().iterator();

        while (iterator.hasNext()) {
            UserRoutesGetResponseItem element = iterator.next();
            if (Intrinsics.areEqual(element.getRouteId(), routeID)) {
                route = element;
                break;
            }
        }

        if (route != null) {
            // The time slot and the week days are resolved independently, so an unknown code in
            // one still lets the other be preselected.
            String value = route.getTimeSlot();
            Intrinsics.checkNotNullExpressionValue(value, "getTimeSlot(...)");
            this.selectTimeOfDay(value);
            value = route.getWeekDays();
            Intrinsics.checkNotNullExpressionValue(value, "getWeekDays(...)");
            this.selectDay(value);
        }

    }

    private final void submit() {
        // Both a time and days must be chosen; otherwise the prompt snackbar below is shown and
        // nothing is sent.
        if (this.timeOfDayIndex != -1 && this.dayIndex != -1) {
            if (this.isEditMode) {
                // In edit mode with neither dialog opened, the screen finishes without a request
                // and without setting a result.
                if (this.isEdited) {
                    if (this.binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }

                    this.binding.progressBar.setVisibility(View.VISIBLE);
                    UsualRoutesManager manager = UsualRoutesManager.INSTANCE;
                    String currentRouteId = this.routeID;
                    // isEditMode is only set when routeID is non-null, so the empty-string
                    // fallback is not reached through onCreate.
                    String routeId = currentRouteId == null ? "" : currentRouteId;
                    // These enums are captured for the request. The success callback reads the
                    // index fields again when it runs, to build the summary text.
                    UsualRouteTimeOfDay timeOfDay = this.timeOfDayEnums[this.timeOfDayIndex];
                    UsualRouteDay day = this.dayEnums[this.dayIndex];

                    final class RouteUpdatedCallback extends Lambda implements Function0 {
                        RouteUpdatedCallback() {
                            super(0);
                        }

                        @Override
                        public Object invoke() {
                            perform();
                            return Unit.INSTANCE;
                        }

                        public final void perform() {
                            Intent intent = new Intent();

                            UsualRoutesManager manager = UsualRoutesManager.INSTANCE;

                            // For Morning and Weekday the extra is getTimeSlotDescription(Morning)
                            // + ", " + getWeekDayDescription(Weekday), one summary line for the
                            // caller to show.
                            intent.putExtra("usual_route_time_string", manager.getTimeSlotDescription(AddUsualRouteTimeActivity.this.timeOfDayEnums[AddUsualRouteTimeActivity.this.timeOfDayIndex]) + ", " + manager.getWeekDayDescription(AddUsualRouteTimeActivity.this.dayEnums[AddUsualRouteTimeActivity.this.dayIndex]));
                            // The caller receives RESULT_OK along with the summary extra, and this
                            // screen then closes.
                            AddUsualRouteTimeActivity.this.setResult(RESULT_OK, intent);
                            AddUsualRouteTimeActivity.this.finish();
                        }
                    }

                    final class RouteUpdateFailedCallback extends Lambda implements Function0 {
                        RouteUpdateFailedCallback() {
                            super(0);
                        }

                        @Override
                        public Object invoke() {
                            // Called on OkHttp's thread; the views are touched on the main thread.
                            AddUsualRouteTimeActivity.this.runOnUiThread(this::perform);
                            return Unit.INSTANCE;
                        }

                        public final void perform() {
                            if (AddUsualRouteTimeActivity.this.binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                            }

                            // Hides the spinner so the user can retry. The snackbar is anchored on
                            // the progress bar view.
                            AddUsualRouteTimeActivity.this.binding.progressBar.setVisibility(View.GONE);
                            ActivityAddUsualRouteTimeBinding currentBinding = AddUsualRouteTimeActivity.this.binding;
                            if (AddUsualRouteTimeActivity.this.binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                            }

                            Snackbar.make(currentBinding.progressBar, AddUsualRouteTimeActivity.this.getString(R.string.error_occurred_try_again), Snackbar.LENGTH_LONG).show();
                        }
                    }

                    manager.updateUsualRouteTime(routeId, timeOfDay, day, new RouteUpdatedCallback(), new RouteUpdateFailedCallback());
                } else {
                    this.finish();
                }
            } else {
                // The analytics event fires only on the create path, and it fires before the
                // request is sent.
                GoogleAnalyticsManager.INSTANCE.trackUsualRouteWhenTakeNext();
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }

                this.binding.progressBar.setVisibility(View.VISIBLE);

                // Receives the failure status code, which arrives boxed as an Object through the
                // Function1 interface.
                final class RouteCreateFailedCallback extends Lambda implements Function1 {
                    RouteCreateFailedCallback() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object statusCode) {
                        // Unboxes through Number and delegates to the int overload.
                        this.invoke(((Number) statusCode).intValue());
                        return Unit.INSTANCE;
                    }

                    public final void invoke(int statusCode) {
                        String msg;
                        if (AddUsualRouteTimeActivity.this.binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        }

                        AddUsualRouteTimeActivity.this.binding.progressBar.setVisibility(View.GONE);
                        // Status 400 shows the route-limit message string. Every other code shows
                        // the generic try-again message.
                        if (statusCode == 400) {
                            msg = AddUsualRouteTimeActivity.this.getString(R.string.you_can_only_create_10_usual_routes);
                        } else {
                            msg = AddUsualRouteTimeActivity.this.getString(R.string.error_occurred_try_again);
                        }

                        Intrinsics.checkNotNull(msg);
                        ActivityAddUsualRouteTimeBinding currentBinding = AddUsualRouteTimeActivity.this.binding;
                        if (AddUsualRouteTimeActivity.this.binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        }

                        Snackbar.make(currentBinding.progressBar, msg, Snackbar.LENGTH_SHORT).show();
                    }
                }

                // On success the shared RouteCreatedCallback.INSTANCE runs. It holds no reference
                // to this activity, and this method does not finish the screen itself.
                UsualRoutesManager.INSTANCE.createUsualRoute(this.timeOfDayEnums[this.timeOfDayIndex], this.dayEnums[this.dayIndex], RouteCreatedCallback.INSTANCE, new RouteCreateFailedCallback());
            }
        } else {
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            // Reached when either index is still -1, such as a fresh screen or an edit whose
            // stored codes did not map.
            Snackbar.make(this.binding.progressBar, this.getString(R.string.select_departure_time_days), Snackbar.LENGTH_LONG).show();
        }
    }
}

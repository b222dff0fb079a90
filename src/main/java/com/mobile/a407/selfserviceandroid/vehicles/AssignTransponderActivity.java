/*
 * Lets the user pick which of their account's transponders is assigned to one vehicle, and saves
 * that choice to the server. onCreate reads the current transponder, the vehicle id and a JSON
 * `VehiclePutRequest` from the intent. It then fetches the account's transponder numbers and
 * builds a `NumberPicker` dialog whose OK button writes the pick into `transponderLabel`. submit
 * compares that label with the transponder held on entry. No change finishes the screen. "No
 * Transponder" asks for confirmation and then clears the field. A number held by another vehicle
 * is first blanked on that vehicle, after a prompt, and only then set here. The shared
 * `vehicleRequest` is changed in place before every update call and read again by the success
 * callbacks. `binding` must be set in onCreate before any other method touches the views.
 */
package com.mobile.a407.selfserviceandroid.vehicles;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.Toast;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.content.ContextCompat;

import com.mobile.a407.selfserviceandroid.R;
import com.mobile.a407.selfserviceandroid.analytics.GoogleAnalyticsManager;
import com.mobile.a407.selfserviceandroid.auth.AppAuthProvider;
import com.mobile.a407.selfserviceandroid.auth.AuthServiceLocator;
import com.mobile.a407.selfserviceandroid.constants.AppConstants;
import com.mobile.a407.selfserviceandroid.constants.ETRUrl;
import com.mobile.a407.selfserviceandroid.databinding.ActivityAssignTransponderBinding;
import com.mobile.a407.selfserviceandroid.dialog.CustomAlertDialogFragment;
import com.mobile.a407.selfserviceandroid.dialog.CustomAlertDialogType;
import com.mobile.a407.selfserviceandroid.dialog.ImageDialogFragment;
import com.mobile.a407.selfserviceandroid.dialog.ImageDialogType;
import com.mobile.a407.selfserviceandroid.dto.VehicleDataModeler;
import com.mobile.a407.selfserviceandroid.messages.TransponderWarningMessageEvent;
import com.mobile.a407.selfserviceandroid.model.Vehicle;
import com.mobile.a407.selfserviceandroid.services.model.VehiclePutRequest;
import com.mobile.a407.selfserviceandroid.services.model.VehiclePutResponse;
import com.mobile.a407.selfserviceandroid.sip.CustomerServices;
import com.mobile.a407.selfserviceandroid.sip.models.Transponder;
import com.mobile.a407.selfserviceandroid.sip.models.TranspondersResponse;
import com.mobile.a407.selfserviceandroid.trips.PastTripsManager;
import com.mobile.a407.selfserviceandroid.util.BaseActivity;
import com.mobile.a407.selfserviceandroid.util.Util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import kotlin.jvm.functions.Function0;
import org.greenrobot.eventbus.EventBus;
import kotlin.jvm.functions.Function1;
import com.google.gson.Gson;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;

/**
 * Implements the image-dialog listener so the removal-confirmation dialog and the "added" dialog
 * that this activity adds report their button presses back to onPressedPositiveButton and
 * onPressedNegativeButton.
 */
@StabilityInferred(parameters = 0)
public final class AssignTransponderActivity extends BaseActivity implements ImageDialogFragment.OnImageDialogListener {
    /**
     * Transponder the vehicle had when the screen opened, from the "transponder" intent extra, or
     * "" when absent. It preselects the picker row and lets submit detect that nothing changed.
     */
    private String assignedTransponder = "";
    private AppAuthProvider authManager = AuthServiceLocator.INSTANCE.getAuthorizer();
    private ActivityAssignTransponderBinding binding;
    /**
     * Assigned only in initTransponderDialog. The transponder button gets its click listener in
     * that same method, after this field is set, so showing it never finds the field unset.
     */
    private AlertDialog transponderDialog;
    /**
     * Id of the vehicle being edited, from the "vehicleID" extra. It is the target of every update
     * except the removal from another vehicle, and the key for cache lookups.
     */
    private String vehicleID = "";
    /**
     * Parsed once in onCreate. Its transponder field is overwritten before each server update, and
     * the success callbacks read it back for the message text and the result extra.
     */
    VehiclePutRequest vehicleRequest;
    /**
     * Always the first picker entry (index 0). Choosing it sends submit down the removal path
     * instead of an assignment.
     */
    private static final String NO_TRANSPONDER = "No Transponder";
    public static final int $stable = 8;
    public static final Companion Companion = new Companion(null);

    /**
     * Starts the list with NO_TRANSPONDER and appends the account's numbers. The callback is
     * invoked once on each path: I/O failure, non-success status, empty or null parse, and
     * success. The callback is not assumed to run on the main thread, so the caller switches to it
     * with runOnUiThread.
     */
    private final void fetchTransponders(String baccount, Function1<? super List<String>, Unit> callback) {
        final List<String> transponders = CollectionsKt.mutableListOf(NO_TRANSPONDER);
        CustomerServices.INSTANCE.getTransponders(baccount, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(e, "e");
                new StringBuilder().append("getTransponders: failure: ").append(e.getMessage());
                // On a network failure the list holds only NO_TRANSPONDER, so the picker still
                // opens with that single choice.
                callback.invoke(transponders);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                if (!response.isSuccessful()) {
                    new StringBuilder().append("getTransponders: HttpStatus: ").append(response.code());
                    // Closes the unsuccessful response to release its connection. The success path
                    // instead reads the whole body with string(), which consumes it.
                    response.close();
                    callback.invoke(transponders);
                    return;
                }
                ResponseBody body = response.body();
                // A missing body becomes "", and Gson returns null for empty input. The null check
                // below handles that case.
                String bodyText = body != null ? body.string() : null;
                if (bodyText == null) {
                    bodyText = "";
                }
                new StringBuilder().append("getTransponders: body: ").append(bodyText);
                TranspondersResponse transpondersResponse = new Gson().fromJson(bodyText, TranspondersResponse.class);
                // A null parse or an empty data list leaves only NO_TRANSPONDER in the list.
                if (transpondersResponse == null || transpondersResponse.getData().isEmpty()) {
                    callback.invoke(transponders);
                    return;
                }
                List<String> list = transponders;
                Iterator<Transponder> it = transpondersResponse.getData().iterator();
                while (it.hasNext()) {
                    String transponderNumber = it.next().getTransponderNumber();
                    // Null numbers are kept as empty strings rather than skipped, so the list
                    // length is always 1 plus the data size. For example, two transponders give
                    // three entries.
                    if (transponderNumber == null) {
                        transponderNumber = "";
                    }
                    list.add(transponderNumber);
                }
                callback.invoke(transponders);
            }
        });
    }

    /**
     * Builds the picker so that row i maps to list entry i. Displayed strings may carry a plate
     * suffix, but the OK handler reads the raw list entry by index, so the label always receives
     * the bare number. It must run on the UI thread after binding is set.
     */
    private final void initTransponderDialog(final List<String> list) {
        View views = getLayoutInflater().inflate(R.layout.number_picker, null);
        NumberPicker picker = (NumberPicker) views.findViewById(R.id.picker);
        picker.setMinValue(0);
        // The list always contains at least NO_TRANSPONDER, so the maximum is never negative. For
        // ["No Transponder","A","B"] the range is 0..2.
        picker.setMaxValue(list.size() - 1);
        // Defaults to NO_TRANSPONDER. The loop below moves the selection if an entry equals the
        // assigned transponder.
        picker.setValue(0);
        // Scrolling stops at the first and last entries instead of wrapping around.
        picker.setWrapSelectorWheel(false);
        // Blocks focus on the picker's text field so values cannot be typed in
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Display strings, kept parallel to the list so each index shows the text for the same
        // transponder.
        List arrayList = new ArrayList();
        int index = 0;
        for (String transponder : list) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            String displayName = transponder;
            PastTripsManager pastTripsManager = PastTripsManager.INSTANCE;
            // A non-empty result is the plate of the cached vehicle holding that transponder. For
            // example, "123" held by plate "ABC" is shown as "123 (ABC)". This also marks the
            // current vehicle's own transponder.
            String plateWithTransponder = pastTripsManager.getPlateWithTransponder(displayName);
            // Shows the plate of the vehicle the transponder is already assigned to
            if (plateWithTransponder.length() > 0) {
                displayName = displayName + " (" + plateWithTransponder + ")";
            }
            arrayList.add(displayName);
            // When the assigned transponder is in the list, its row is preselected and the label
            // is filled at once. Otherwise the label keeps whatever it showed before.
            if (Intrinsics.areEqual(transponder, this.assignedTransponder)) {
                picker.setValue(index);
                selectTransponder(transponder);
            }
            index = nextIndex;
        }
        // The array has exactly list.size() entries, which matches the 0..size-1 range set above.
        picker.setDisplayedValues((String[]) arrayList.toArray(new String[0]));
        final AssignTransponderActivity activity = this;
        // OK copies the selected entry into the label. Cancelling by back press or outside tap
        // only restores the input background. There is no negative button.
        AlertDialog dialog = new AlertDialog.Builder(this).setView(views).setTitle(R.string.select_a_transponder).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                AssignTransponderActivity.initTransponderDialog$lambda$5(activity, list, picker, dialogInterface, which);
            }
        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public final void onCancel(DialogInterface dialogInterface) {
                AssignTransponderActivity.initTransponderDialog$lambda$6(activity, dialogInterface);
            }
        }).create();
        Intrinsics.checkNotNullExpressionValue(dialog, "create(...)");
        this.transponderDialog = dialog;
        ActivityAssignTransponderBinding activityAssignTransponderBinding = this.binding;
        if (activityAssignTransponderBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityAssignTransponderBinding = null;
        }
        // The listener is attached only once the list has arrived. Before that, or when no account
        // was found in onCreate, tapping the button does nothing.
        activityAssignTransponderBinding.transponderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AssignTransponderActivity.initTransponderDialog$lambda$7(activity, view);
            }
        });
    }

    /**
     * Reads the raw list entry at the picker index, not the displayed string. That keeps the plate
     * suffix out of the label that submit compares and looks up.
     */
    private static final void initTransponderDialog$lambda$5(AssignTransponderActivity assignTransponderActivity, List list, NumberPicker numberPicker, DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(assignTransponderActivity, "this$0");
        Intrinsics.checkNotNullParameter(list, "$transponders");
        assignTransponderActivity.selectTransponder((String) list.get(numberPicker.getValue()));
        ActivityAssignTransponderBinding activityAssignTransponderBinding = assignTransponderActivity.binding;
        if (activityAssignTransponderBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityAssignTransponderBinding = null;
        }
        // Restores the grey background, undoing the blue highlight applied when the dialog was
        // opened.
        activityAssignTransponderBinding.transponderInputView.setBackgroundResource(R.drawable.round_lightest_grey_background);
    }

    /**
     * The cancel path resets the same background as OK, so the highlight never outlives the
     * dialog.
     */
    private static final void initTransponderDialog$lambda$6(AssignTransponderActivity assignTransponderActivity, DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(assignTransponderActivity, "this$0");
        ActivityAssignTransponderBinding activityAssignTransponderBinding = assignTransponderActivity.binding;
        if (activityAssignTransponderBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityAssignTransponderBinding = null;
        }
        activityAssignTransponderBinding.transponderInputView.setBackgroundResource(R.drawable.round_lightest_grey_background);
    }

    /**
     * Opens the picker and highlights the input in blue. OK and cancel both reset that highlight.
     */
    private static final void initTransponderDialog$lambda$7(AssignTransponderActivity assignTransponderActivity, View view) {
        Intrinsics.checkNotNullParameter(assignTransponderActivity, "this$0");
        AlertDialog alertDialog = assignTransponderActivity.transponderDialog;
        ActivityAssignTransponderBinding activityAssignTransponderBinding = null;
        if (alertDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("transponderDialog");
            alertDialog = null;
        }
        alertDialog.show();
        ActivityAssignTransponderBinding activityAssignTransponderBinding2 = assignTransponderActivity.binding;
        if (activityAssignTransponderBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            activityAssignTransponderBinding = activityAssignTransponderBinding2;
        }
        activityAssignTransponderBinding.transponderInputView.setBackgroundResource(R.drawable.round_left_blue_background);
    }

    /**
     * Builds an update request from the other vehicle, blanks its transponder and sends it under
     * that vehicle's id. onSuccess is called only on success. The error path hides the progress
     * bar and shows an alert, and onDone does nothing. After a successful removal the bar stays
     * visible until the follow-up updateTransponder call hides it.
     */
    private final void removeTransponderFromOtherVehicle(Vehicle vehicle, final Function0<Unit> onSuccess) {
        VehiclePutRequest vehiclePutRequestCreateVehiclePutRequest = VehicleDataModeler.INSTANCE.createVehiclePutRequest(vehicle);
        // The empty string marks "no transponder", the same value the removal path in
        // onPressedPositiveButton sends for this vehicle.
        vehiclePutRequestCreateVehiclePutRequest.setTransponder("");
        VehicleModelManager.INSTANCE.updateVehicleTransponder(vehicle.getId(), vehiclePutRequestCreateVehiclePutRequest, new Function1<VehiclePutResponse, Unit>() {
            @Override
            public Unit invoke(VehiclePutResponse vehiclePutResponse) {
                onResponse(vehiclePutResponse);
                return Unit.INSTANCE;
            }

            public final void onResponse(VehiclePutResponse vehiclePutResponse) {
                onSuccess.invoke();
            }
        }, new Function1<String, Unit>() {
            @Override
            public Unit invoke(String error) {
                onError(error);
                return Unit.INSTANCE;
            }

            public final void onError(String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                ActivityAssignTransponderBinding activityAssignTransponderBinding = AssignTransponderActivity.this.binding;
                if (activityAssignTransponderBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityAssignTransponderBinding = null;
                }
                activityAssignTransponderBinding.progressBar.setVisibility(View.GONE);
                // No assignment is attempted after this failure, so both vehicles keep their
                // previous transponders.
                new AlertDialog.Builder(AssignTransponderActivity.this).setTitle(R.string.request_failed).setMessage(R.string.change_transponder_error).setPositiveButton(R.string.ok, null).show();
            }
        }, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                onDone();
                return Unit.INSTANCE;
            }

            public final void onDone() {
            }
        });
    }

    /**
     * The label is the single place submit reads the choice from. Writing it here is what records
     * a selection. The colour change marks it as a chosen value.
     */
    private final void selectTransponder(String transponder) {
        ActivityAssignTransponderBinding activityAssignTransponderBinding = this.binding;
        ActivityAssignTransponderBinding activityAssignTransponderBinding2 = null;
        if (activityAssignTransponderBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityAssignTransponderBinding = null;
        }
        activityAssignTransponderBinding.transponderLabel.setText(transponder);
        ActivityAssignTransponderBinding activityAssignTransponderBinding3 = this.binding;
        if (activityAssignTransponderBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            activityAssignTransponderBinding2 = activityAssignTransponderBinding3;
        }
        activityAssignTransponderBinding2.transponderLabel.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.gray_dark));
    }

    /**
     * Decides among four outcomes from the label text: unchanged, removal, direct assignment, or a
     * move from another vehicle. Every path that contacts the server shows the progress bar first.
     */
    private final void submit() {
        ActivityAssignTransponderBinding activityAssignTransponderBinding = this.binding;
        if (activityAssignTransponderBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityAssignTransponderBinding = null;
        }
        // Trimmed so stray whitespace in the label text does not defeat the equality checks below.
        final String selectedTransponder = StringsKt.trim(String.valueOf(activityAssignTransponderBinding.transponderLabel.getText())).toString();
        // For example, assigned "123" and label "123" close the screen without a request or a
        // result being set.
        if (Intrinsics.areEqual(selectedTransponder, this.assignedTransponder)) {
            finish();
            return;
        }
        // Recorded only when the selection differs from the one on entry.
        GoogleAnalyticsManager.INSTANCE.trackMyVehiclesSelectTransponderSelect();
        // Removal needs confirmation. The dialog's positive button is handled in
        // onPressedPositiveButton, which clears the field. When the vehicle had no transponder on
        // entry, choosing this still differs from "" and opens the dialog.
        if (Intrinsics.areEqual(selectedTransponder, NO_TRANSPONDER)) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, ImageDialogFragment.Companion.newInstance(ImageDialogType.REMOVE_TRANSPONDER)).addToBackStack(null).commit();
            return;
        }
        // Looks up which cached vehicle, if any, currently holds the chosen number.
        final Vehicle vehicleWithTransponder = PastTripsManager.INSTANCE.vehicleWithTransponder(selectedTransponder);
        // Unheld, or held by this same vehicle: assign directly with no prompt.
        if (vehicleWithTransponder == null || Intrinsics.areEqual(vehicleWithTransponder.getId(), this.vehicleID)) {
            ActivityAssignTransponderBinding activityAssignTransponderBinding2 = this.binding;
            if (activityAssignTransponderBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityAssignTransponderBinding2 = null;
            }
            // Hidden again in updateTransponder's onDone.
            activityAssignTransponderBinding2.progressBar.setVisibility(View.VISIBLE);
            VehiclePutRequest vehiclePutRequest = this.vehicleRequest;
            if (vehiclePutRequest == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vehicleRequest");
                vehiclePutRequest = null;
            }
            // Set before the call, because updateTransponder sends the request object as it is and
            // reads nothing else.
            vehiclePutRequest.setTransponder(selectedTransponder);
            updateTransponder();
            return;
        }
        // The transponder belongs to another vehicle: ask before moving it
        CustomAlertDialogFragment customAlertDialogFragmentNewInstance = CustomAlertDialogFragment.Companion.newInstance(CustomAlertDialogType.Multi);
        // The prompt names the number and the plate of the vehicle that will lose it.
        String body = getString(R.string.transponder_will_be_replaced, selectedTransponder, vehicleWithTransponder.getPlate());
        Intrinsics.checkNotNullExpressionValue(body, "getString(...)");
        customAlertDialogFragmentNewInstance.setBody(body);
        customAlertDialogFragmentNewInstance.setMultiButtonTitle("CANCEL", "PROCEED");
        // The close callback carries out the move. It pops this dialog, shows progress, blanks the
        // transponder on the other vehicle, and assigns it here only after that succeeds.
        customAlertDialogFragmentNewInstance.setCloseCallback(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                onClose();
                return Unit.INSTANCE;
            }

            public final void onClose() {
                // Removes the prompt fragment that was added to the back stack below.
                AssignTransponderActivity.this.getSupportFragmentManager().popBackStackImmediate();
                ActivityAssignTransponderBinding activityAssignTransponderBinding3 = AssignTransponderActivity.this.binding;
                if (activityAssignTransponderBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityAssignTransponderBinding3 = null;
                }
                activityAssignTransponderBinding3.progressBar.setVisibility(View.VISIBLE);
                AssignTransponderActivity assignTransponderActivity = AssignTransponderActivity.this;
                final Vehicle vehicle = vehicleWithTransponder;
                final AssignTransponderActivity assignTransponderActivity2 = AssignTransponderActivity.this;
                // Order matters: the assignment to this vehicle runs only inside the removal's
                // success callback. If the removal fails, this vehicle is left unchanged.
                assignTransponderActivity.removeTransponderFromOtherVehicle(vehicle, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        onRemoved();
                        return Unit.INSTANCE;
                    }

                    public final void onRemoved() {
                        VehiclePutRequest vehiclePutRequest2 = assignTransponderActivity2.vehicleRequest;
                        if (vehiclePutRequest2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vehicleRequest");
                            vehiclePutRequest2 = null;
                        }
                        vehiclePutRequest2.setTransponder(selectedTransponder);
                        assignTransponderActivity2.updateTransponder();
                    }
                });
            }
        });
        // Added to root_view, while the image dialogs go into fragment_container. It is put on the
        // back stack so the close callback can pop it.
        getSupportFragmentManager().beginTransaction().add(R.id.root_view, customAlertDialogFragmentNewInstance).addToBackStack(null).commit();
    }

    /**
     * Sends the shared request under this vehicle's id. Success posts a notification event, sets
     * RESULT_OK with the new transponder, and shows the "added" dialog without finishing. Error
     * shows an alert. onDone is the only place in this path that hides the progress bar.
     */
    final void updateTransponder() {
        VehicleModelManager vehicleModelManager = VehicleModelManager.INSTANCE;
        VehiclePutRequest vehiclePutRequest = this.vehicleRequest;
        if (vehiclePutRequest == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vehicleRequest");
            vehiclePutRequest = null;
        }
        vehicleModelManager.updateVehicleTransponder(this.vehicleID, vehiclePutRequest, new Function1<VehiclePutResponse, Unit>() {
            @Override
            public Unit invoke(VehiclePutResponse vehiclePutResponse) {
                onResponse(vehiclePutResponse);
                return Unit.INSTANCE;
            }

            public final void onResponse(VehiclePutResponse it) {
                AssignTransponderActivity assignTransponderActivity = AssignTransponderActivity.this;
                Object[] formatArgs = new Object[2];
                VehiclePutRequest vehiclePutRequest2 = assignTransponderActivity.vehicleRequest;
                if (vehiclePutRequest2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vehicleRequest");
                    vehiclePutRequest2 = null;
                }
                formatArgs[0] = vehiclePutRequest2.getNickName();
                VehiclePutRequest vehiclePutRequest4 = AssignTransponderActivity.this.vehicleRequest;
                if (vehiclePutRequest4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vehicleRequest");
                    vehiclePutRequest4 = null;
                }
                formatArgs[1] = vehiclePutRequest4.getTransponder();
                // Formats the message with the request's nickname and the newly set transponder.
                String message = assignTransponderActivity.getString(R.string.transponder_changed_warning, formatArgs);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                // Broadcast on the default bus with a type key and the vehicle id, for any
                // subscriber outside this screen.
                EventBus.getDefault().post(new TransponderWarningMessageEvent("notification_transponder_updated", message, AssignTransponderActivity.this.vehicleID));
                Intent intent = new Intent();
                VehiclePutRequest vehiclePutRequest5 = AssignTransponderActivity.this.vehicleRequest;
                if (vehiclePutRequest5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vehicleRequest");
                    vehiclePutRequest5 = null;
                }
                // The result is set now, but the activity stays open. The "added" dialog's
                // positive button later reaches finish() in onPressedPositiveButton, and its
                // negative button opens the install instructions.
                intent.putExtra("transponder_item", vehiclePutRequest5.getTransponder());
                AssignTransponderActivity.this.setResult(RESULT_OK, intent);
                GoogleAnalyticsManager.INSTANCE.trackScreenViewWithScreenName("Change Transponder Modal", "AssignTransponderActivity");
                AssignTransponderActivity.this.getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, ImageDialogFragment.Companion.newInstance(ImageDialogType.ADDED_TRANSPONDER)).addToBackStack(null).commit();
            }
        }, new Function1<String, Unit>() {
            @Override
            public Unit invoke(String error) {
                onError(error);
                return Unit.INSTANCE;
            }

            public final void onError(String it) {
                String message;
                Intrinsics.checkNotNullParameter(it, "it");
                // A case-sensitive substring match on the server's error text. For example, any
                // error containing "Transponder cannot be assigned to the given plate" gets the
                // message naming the rejected number, and all other errors get the generic one.
                if (StringsKt.contains(it, "Transponder cannot be assigned to the given plate", false)) {
                    AssignTransponderActivity assignTransponderActivity = AssignTransponderActivity.this;
                    Object[] formatArgs = new Object[1];
                    VehiclePutRequest vehiclePutRequest2 = assignTransponderActivity.vehicleRequest;
                    if (vehiclePutRequest2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vehicleRequest");
                        vehiclePutRequest2 = null;
                    }
                    formatArgs[0] = vehiclePutRequest2.getTransponder();
                    message = assignTransponderActivity.getString(R.string.different_transponder_error, formatArgs);
                } else {
                    message = AssignTransponderActivity.this.getString(R.string.change_transponder_error);
                }
                Intrinsics.checkNotNull(message);
                new AlertDialog.Builder(AssignTransponderActivity.this).setTitle(R.string.request_failed).setMessage(message).setPositiveButton(R.string.ok, null).show();
            }
        }, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                onDone();
                return Unit.INSTANCE;
            }

            public final void onDone() {
                ActivityAssignTransponderBinding activityAssignTransponderBinding = AssignTransponderActivity.this.binding;
                if (activityAssignTransponderBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityAssignTransponderBinding = null;
                }
                activityAssignTransponderBinding.progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * binding must be inflated and stored before any view access below. The intent extras are read
     * before the fetch so that the picker can preselect using assignedTransponder.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityAssignTransponderBinding activityAssignTransponderBindingInflate = ActivityAssignTransponderBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(activityAssignTransponderBindingInflate, "inflate(...)");
        this.binding = activityAssignTransponderBindingInflate;
        if (activityAssignTransponderBindingInflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityAssignTransponderBindingInflate = null;
        }
        setContentView(activityAssignTransponderBindingInflate.getRoot());
        Util.INSTANCE.makeLightStatusBar(this);
        ActivityAssignTransponderBinding activityAssignTransponderBinding = this.binding;
        if (activityAssignTransponderBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityAssignTransponderBinding = null;
        }
        // Consumes clicks so the views under the progress bar stay inactive
        activityAssignTransponderBinding.progressBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
            }
        });
        ActivityAssignTransponderBinding activityAssignTransponderBinding2 = this.binding;
        if (activityAssignTransponderBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityAssignTransponderBinding2 = null;
        }
        activityAssignTransponderBinding2.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AssignTransponderActivity.onCreate$lambda$1(AssignTransponderActivity.this, view);
            }
        });
        ActivityAssignTransponderBinding activityAssignTransponderBinding3 = this.binding;
        if (activityAssignTransponderBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityAssignTransponderBinding3 = null;
        }
        activityAssignTransponderBinding3.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AssignTransponderActivity.onCreate$lambda$2(AssignTransponderActivity.this, view);
            }
        });
        // Missing extras become "". An empty vehicleID then finds no cached vehicle, and no
        // transponder list is fetched.
        String transponder = getIntent().getStringExtra("transponder");
        if (transponder == null) {
            transponder = "";
        }
        this.assignedTransponder = transponder;
        String vehicleId = getIntent().getStringExtra("vehicleID");
        if (vehicleId == null) {
            vehicleId = "";
        }
        this.vehicleID = vehicleId;
        // The "vehicleRequest" extra must hold JSON for the request. Gson returns null for a null
        // string, which fails the check on the next line.
        VehiclePutRequest parsedRequest = new Gson().fromJson(getIntent().getStringExtra("vehicleRequest"), VehiclePutRequest.class);
        Intrinsics.checkNotNullExpressionValue(parsedRequest, "fromJson(...)");
        this.vehicleRequest = parsedRequest;
        ActivityAssignTransponderBinding activityAssignTransponderBinding4 = this.binding;
        if (activityAssignTransponderBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityAssignTransponderBinding4 = null;
        }
        activityAssignTransponderBinding4.plateLabel.setText(getIntent().getStringExtra("plate"));
        // The account id comes from the cached vehicle. If the vehicle is not cached or has no
        // account, no list is loaded and the transponder button never gets a listener.
        Vehicle vehicle = PastTripsManager.INSTANCE.getVehicle(this.vehicleID);
        String baccount = vehicle != null ? vehicle.getBaccount() : null;
        if (baccount != null) {
            ActivityAssignTransponderBinding activityAssignTransponderBinding5 = this.binding;
            if (activityAssignTransponderBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityAssignTransponderBinding5 = null;
            }
            activityAssignTransponderBinding5.progressBar.setVisibility(View.VISIBLE);
            fetchTransponders(baccount, new Function1<List<String>, Unit>() {
                @Override
                public Unit invoke(List<String> list) {
                    onTransponders(list);
                    return Unit.INSTANCE;
                }

                public final void onTransponders(List<String> it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    final AssignTransponderActivity assignTransponderActivity = AssignTransponderActivity.this;
                    // The fetch callback is not assumed to arrive on the main thread, so all view
                    // work is moved onto it.
                    assignTransponderActivity.runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            ActivityAssignTransponderBinding activityAssignTransponderBinding6 = assignTransponderActivity.binding;
                            if (activityAssignTransponderBinding6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                activityAssignTransponderBinding6 = null;
                            }
                            activityAssignTransponderBinding6.progressBar.setVisibility(View.GONE);
                            assignTransponderActivity.initTransponderDialog(it);
                            ActivityAssignTransponderBinding activityAssignTransponderBinding7 = assignTransponderActivity.binding;
                            if (activityAssignTransponderBinding7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                activityAssignTransponderBinding7 = null;
                            }
                            // Opens the picker as soon as the list is ready, without waiting for
                            // the user to tap.
                            activityAssignTransponderBinding7.transponderButton.callOnClick();
                        }
                    });
                }
            });
        }
    }

    /**
     * Goes through the back dispatcher, so it behaves the same as the system back action.
     */
    private static final void onCreate$lambda$1(AssignTransponderActivity assignTransponderActivity, View view) {
        Intrinsics.checkNotNullParameter(assignTransponderActivity, "this$0");
        assignTransponderActivity.getOnBackPressedDispatcher().onBackPressed();
    }

    private static final void onCreate$lambda$2(AssignTransponderActivity assignTransponderActivity, View view) {
        Intrinsics.checkNotNullParameter(assignTransponderActivity, "this$0");
        assignTransponderActivity.submit();
    }

    /**
     * After an assignment, the negative button opens the transponder install instructions in a
     * viewer and leaves this screen open. For any other dialog type, it only pops the dialog.
     */
    @Override
    public void onPressedNegativeButton(ImageDialogType dialogType) {
        Intrinsics.checkNotNullParameter(dialogType, "dialogType");
        if (dialogType == ImageDialogType.ADDED_TRANSPONDER) {
            GoogleAnalyticsManager.INSTANCE.trackMyVehiclesChangeTransponderModalInstructions();
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(AppConstants.INSTANCE.getUrl(ETRUrl.installTransponder)));
            startActivity(intent);
        } else {
            getSupportFragmentManager().popBackStackImmediate();
        }
    }

    /**
     * REMOVE_TRANSPONDER confirms the removal and sends it. Every other type, such as the "added"
     * dialog, just finishes, keeping the RESULT_OK already set by updateTransponder.
     */
    @Override
    public void onPressedPositiveButton(ImageDialogType dialogType) {
        Intrinsics.checkNotNullParameter(dialogType, "dialogType");
        if (dialogType == ImageDialogType.REMOVE_TRANSPONDER) {
            ActivityAssignTransponderBinding activityAssignTransponderBinding = this.binding;
            VehiclePutRequest vehiclePutRequest = null;
            if (activityAssignTransponderBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityAssignTransponderBinding = null;
            }
            activityAssignTransponderBinding.progressBar.setVisibility(View.VISIBLE);
            VehiclePutRequest vehiclePutRequest2 = this.vehicleRequest;
            if (vehiclePutRequest2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vehicleRequest");
                vehiclePutRequest2 = null;
            }
            // An empty string is sent as the cleared value. It also becomes the "transponder_item"
            // result extra below.
            vehiclePutRequest2.setTransponder("");
            VehicleModelManager vehicleModelManager = VehicleModelManager.INSTANCE;
            VehiclePutRequest vehiclePutRequest3 = this.vehicleRequest;
            if (vehiclePutRequest3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vehicleRequest");
            } else {
                vehiclePutRequest = vehiclePutRequest3;
            }
            vehicleModelManager.updateVehicleTransponder(this.vehicleID, vehiclePutRequest, new Function1<VehiclePutResponse, Unit>() {
                @Override
                public Unit invoke(VehiclePutResponse vehiclePutResponse) {
                    onResponse(vehiclePutResponse);
                    return Unit.INSTANCE;
                }

                public final void onResponse(VehiclePutResponse it) {
                    PastTripsManager pastTripsManager = PastTripsManager.INSTANCE;
                    // The plate is read from the cache before onRemoveTransponder updates it for
                    // this vehicle.
                    Vehicle vehicle = pastTripsManager.getVehicle(AssignTransponderActivity.this.vehicleID);
                    String plate = vehicle != null ? vehicle.getPlate() : null;
                    if (plate == null) {
                        plate = "";
                    }
                    AssignTransponderActivity assignTransponderActivity = AssignTransponderActivity.this;
                    Object[] formatArgs = new Object[2];
                    VehiclePutRequest vehiclePutRequest4 = assignTransponderActivity.vehicleRequest;
                    if (vehiclePutRequest4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vehicleRequest");
                        vehiclePutRequest4 = null;
                    }
                    formatArgs[0] = vehiclePutRequest4.getNickName();
                    formatArgs[1] = plate;
                    String message = assignTransponderActivity.getString(R.string.transponder_removed_warning, formatArgs);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    EventBus.getDefault().post(new TransponderWarningMessageEvent("notification_transponder_removed", message, AssignTransponderActivity.this.vehicleID));
                    // Run after the event is posted, so the message text above uses the
                    // pre-removal cache data.
                    pastTripsManager.onRemoveTransponder(AssignTransponderActivity.this.vehicleID);
                    Intent intent = new Intent();
                    VehiclePutRequest vehiclePutRequest5 = AssignTransponderActivity.this.vehicleRequest;
                    if (vehiclePutRequest5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vehicleRequest");
                        vehiclePutRequest5 = null;
                    }
                    intent.putExtra("transponder_item", vehiclePutRequest5.getTransponder());
                    AssignTransponderActivity.this.setResult(RESULT_OK, intent);
                    // Unlike the assignment path, removal closes the screen right away with no
                    // follow-up dialog.
                    AssignTransponderActivity.this.finish();
                }
            }, new Function1<String, Unit>() {
                @Override
                public Unit invoke(String error) {
                    onError(error);
                    return Unit.INSTANCE;
                }

                public final void onError(String it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    // Removal failures show a short toast, while assignment failures use an alert
                    // dialog.
                    Toast.makeText(AssignTransponderActivity.this, "There was an error removing your transponder. Please try again.", Toast.LENGTH_SHORT).show();
                    ActivityAssignTransponderBinding activityAssignTransponderBinding2 = AssignTransponderActivity.this.binding;
                    if (activityAssignTransponderBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        activityAssignTransponderBinding2 = null;
                    }
                    activityAssignTransponderBinding2.progressBar.setVisibility(View.GONE);
                }
            }, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    onDone();
                    return Unit.INSTANCE;
                }

                // Empty, because success finishes the activity and the error path hides the
                // progress bar itself.
                public final void onDone() {
                }
            });
            return;
        }
        finish();
    }

    /**
     * Has no members. It exists only to back the static Companion field.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

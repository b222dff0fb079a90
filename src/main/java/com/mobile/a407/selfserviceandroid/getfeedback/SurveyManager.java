/*
 * Decides when to show in-app surveys and remembers which ones were shown. The display methods
 * check local rules first, then fetch the survey's remote status and let SurveyDisplayCallback
 * launch SurveyActivity. A single static timer can delay one display request, switching to the UI
 * thread before it runs. Shown surveys are kept in SharedPreferences as a JSON map from survey id
 * to epoch milliseconds. That map is read by the 30-day and already-shown checks and written when
 * a survey opens, so init must run before any of these.
 */
package com.mobile.a407.selfserviceandroid.getfeedback;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.reflect.TypeToken;
import com.mobile.a407.selfserviceandroid.AWSServicesManager;
import com.mobile.a407.selfserviceandroid.constants.AppConstants;
import com.mobile.a407.selfserviceandroid.model.DataModelManager;
import com.mobile.a407.selfserviceandroid.network.GenericApiListener;
import com.mobile.a407.selfserviceandroid.services.model.SurveysGetResponse;
import com.mobile.a407.selfserviceandroid.trips.PastTripsManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import com.google.gson.Gson;
import kotlin.random.Random;
import kotlin.Unit;
/**
 * Class to manage surveys. This class should always be initialized before being used with a valid app context.
 * This tool checks the status of surveys to determine whether they should be displayed, and in the
 * case where they should, does that.
 */
@StabilityInferred(parameters = 0)
public final class SurveyManager {
    public static final SurveyManager INSTANCE = new SurveyManager();
    public static final int $stable;
    private static final String SURVEY_BASE_URL = "https://www.getfeedback.com/r/";

    private static final String SURVEY_SHOWN = "surveyShown";
    /**
     * Set once by init; every read or write of the shown-survey map dereferences it.
     */
    private static SharedPreferences sharedPreferences;

    private SurveyManager() {
    }

    /**
     * Checks run in order and the first failing one returns: enough app usage, no survey of any id
     * shown in the last 30 days, surveys enabled globally, and this id never shown. Only after all
     * pass is the network fetch made.
     */
    private void displaySurvey(String surveyID, Context context) {
        if (!DataModelManager.INSTANCE.startedUsingGreaterThan(1)) {
            return;
        }
        if (surveyShownInLast30Days()) {
            return;
        }

        if (!AppConstants.INSTANCE.getSurveysEnabled()) {
            return;
        }
        if (isSurveyShown(surveyID)) {
            return;
        }

        Function1<SurveysGetResponse, Unit> callback = new SurveyDisplayCallback(context, surveyID);
        fetchSurveyStatus(surveyID, callback);
    }

    final void displaySurveyForBalance23Q2(Context context) {
        // Skips this survey entirely for users without a vehicle.
        if (PastTripsManager.INSTANCE.hasNoVehicle()) {
            return;
        }
        displaySurvey("jfhn1Wx8", context);
    }

    final void displaySurveyForNPS23Q2(Context context) {
        displaySurvey("0dztk9eu", context);
    }

    final void displaySurveyForPad23Q2(Context context) {
        displaySurvey("8u9Knlkh", context);
    }

    final void displaySurveyForSatisfaction23Q2(Context context) {
        displaySurvey("NdkWXid1", context);
    }

    /**
     * Failures are dropped without calling onSuccess. A null success body is replaced by an empty
     * response before the callback runs.
     */
    private void fetchSurveyStatus(String surveyID, Function1<? super SurveysGetResponse, Unit> onSuccess) {
        AWSServicesManager.INSTANCE.usersUseridSurveysSurveyidGet(surveyID, new GenericApiListener<SurveysGetResponse>() {
            @Override
            public void onFailure(String message) {
                new StringBuilder().append("fetchSurveyStatus: onFailure: ").append(message);
            }

            @Override
            public void onSuccess(SurveysGetResponse data) {
                SurveysGetResponse response = (SurveysGetResponse) data;
                new StringBuilder().append("fetchSurveyStatus: onSuccess: ").append(new Gson().toJson(response));
                onSuccess.invoke(response == null ? new SurveysGetResponse() : response);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onCancelled() {
            }
        });
    }

    /**
     * An absent or empty stored value gives an empty map. Any parse failure deletes the stored key
     * and also returns an empty map, so the shown history resets.
     */
    private HashMap<String, Long> getSurveyShown() {
        try {
            String surveyShown = sharedPreferences.getString(SURVEY_SHOWN, "");
            boolean isEmpty = surveyShown == null || surveyShown.length() == 0;
            if (isEmpty) {
                return new HashMap<>();
            } else {
                Object fromJson = new Gson().fromJson(surveyShown, new TypeToken<HashMap<String, Long>>() {
                }.getType());
                Intrinsics.checkNotNullExpressionValue(fromJson, "fromJson(...)");
                return (HashMap) fromJson;
            }
        } catch (Exception e) {
            sharedPreferences.edit().remove(SURVEY_SHOWN).apply();
            return new HashMap<>();
        }
    }

    /**
     * Returns true if any recorded survey, not only the one being requested, was shown within 30
     * days (2,592,000,000 ms). For example, a survey shown 29 days ago blocks all surveys, while
     * one shown 31 days ago does not.
     */
    private boolean surveyShownInLast30Days() {
        for (Map.Entry<String, Long> entry : getSurveyShown().entrySet()) {
            long timeInMilli = entry.getValue();
            long thirtyDaysInMilliseconds = 30 * 24 * 60 * 60 * 1000L;
            long thirtyDaysAfterShown = timeInMilli + thirtyDaysInMilliseconds;

            if (new Date().before(new Date(thirtyDaysAfterShown))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shared across all callers, so at most one delayed survey is pending; calls made while it is
     * set are ignored.
     */
    static Timer surveyTimer;

    public final void activateSurveyTimer(String surveyID, long delayInMilliseconds, Activity activity) {
        Intrinsics.checkNotNullParameter(surveyID, "surveyID");
        Intrinsics.checkNotNullParameter(activity, "activity");

        if (surveyTimer != null) {
            return;
        }
        surveyTimer = new Timer();

        surveyTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Clearing the field first lets a later call schedule a new timer. Display work is
                // moved to the UI thread because it may start an activity.
                Timer timer = surveyTimer;
                if (timer != null) {
                    timer.cancel();
                }
                surveyTimer = null;
                activity.runOnUiThread(() -> {
                    Intrinsics.checkNotNullParameter(surveyID, "$surveyID");
                    Intrinsics.checkNotNullParameter(activity, "$activity");
                    // Ids outside these four cases do nothing.
                    switch (surveyID) {

                        case "jfhn1Wx8" -> INSTANCE.displaySurveyForBalance23Q2(activity);

                        case "0dztk9eu" -> INSTANCE.displaySurveyForNPS23Q2(activity);

                        case "NdkWXid1" -> INSTANCE.displaySurveyForSatisfaction23Q2(activity);

                        case "8u9Knlkh" -> INSTANCE.displaySurveyForPad23Q2(activity);
                    }
                });
            }
        }, delayInMilliseconds);
    }

    public final long getSurveyShownDate(String surveyID) {
        Intrinsics.checkNotNullParameter(surveyID, "surveyID");
        Long timeMilli = getSurveyShown().get(surveyID);
        // Returns 0 when the survey was never shown.
        return timeMilli == null ? 0 : timeMilli;
    }

    public final String getSurveyUrl(String surveyID) {
        Intrinsics.checkNotNullParameter(surveyID, "surveyID");
        return "https://www.getfeedback.com/r/" + surveyID;
    }

    /**
     * Only the first call takes effect, and later contexts are ignored. Mode 0 is MODE_PRIVATE.
     */
    public final void init(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (sharedPreferences != null) {
            return;
        }
        SharedPreferences preferences = context.getSharedPreferences("407_prefs", 0);
        Intrinsics.checkNotNullExpressionValue(preferences, "getSharedPreferences(...)");
        sharedPreferences = preferences;
    }

    public final boolean isSurveyShown(String surveyID) {
        Intrinsics.checkNotNullParameter(surveyID, "surveyID");
        return getSurveyShown().containsKey(surveyID);
    }

    /**
     * Fire-and-forget; the success result is ignored, and failures are neither retried nor
     * surfaced.
     */
    public final void postSurveyHits(String surveyId) {
        Intrinsics.checkNotNullParameter(surveyId, "surveyId");

        AWSServicesManager.INSTANCE.usersUseridSurveysSurveyidHitsPost(surveyId, new GenericApiListener<Object>() {
            @Override
            public void onFailure(String message) {
                new StringBuilder().append("postSurveyHits: onFailure: ").append(message);
            }

            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onCancelled() {
            }
        });
    }

    /**
     * Picks uniformly among those of these two ids not yet shown, or returns "" once both have
     * been shown.
     */
    public final String selectRandomSurvey() {
        ArrayList surveyIDToBeShown = new ArrayList();
        if (!isSurveyShown("NdkWXid1")) {
            surveyIDToBeShown.add("NdkWXid1");
        }

        if (!isSurveyShown("0dztk9eu")) {
            surveyIDToBeShown.add("0dztk9eu");
        }
        return surveyIDToBeShown.isEmpty() ? "" : (String) CollectionsKt.random(surveyIDToBeShown, Random.Default);
    }

    /**
     * Read-modify-write of the whole map. A repeated id gets a new timestamp, and apply persists
     * it asynchronously.
     */
    public final void setSurveyShown(String surveyID) {
        Intrinsics.checkNotNullParameter(surveyID, "surveyID");
        Map surveysShown = this.getSurveyShown();
        surveysShown.put(surveyID, System.currentTimeMillis());

        sharedPreferences.edit().putString(SURVEY_SHOWN, new Gson().toJson(surveysShown)).apply();
    }

    static {
        $stable = 8;
    }
}

/*
 * Callback that receives a fetched survey status and decides whether to open SurveyActivity for
 * the survey id captured at construction. It launches the activity only when the survey is enabled
 * and its hit count has not passed the threshold.
 */
package com.mobile.a407.selfserviceandroid.getfeedback;

import android.content.Context;
import android.content.Intent;

import com.mobile.a407.selfserviceandroid.services.model.SurveysGetResponse;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
final class SurveyDisplayCallback extends Lambda<Unit> implements Function1<SurveysGetResponse, Unit> {
    final Context context;
    final String surveyID;

    @Override
    public Unit invoke(SurveysGetResponse it) {

        Intrinsics.checkNotNullParameter(it, "it");
        // Show the survey only if it is enabled and its hits have not gone past the threshold
        Boolean enabled = it.getEnabled();
        // A null enabled flag throws a NullPointerException here instead of being treated as
        // false.
        Intrinsics.checkNotNullExpressionValue(enabled, "getEnabled(...)");
        // Hits equal to the threshold still show the survey. For example, hits 10 with threshold
        // 10 shows it, while 11 with threshold 10 does not.
        if (enabled && it.getHits().compareTo(it.getThreshold()) <= 0) {
            Intent intent = new Intent(this.context, SurveyActivity.class);
            intent.putExtra("survey_id", this.surveyID);
            this.context.startActivity(intent);
        }
        return Unit.INSTANCE;
    }

    /**
     * Arity 1 matches the single response parameter of invoke.
     */
    SurveyDisplayCallback(Context context, String surveyID) {
        super(1);
        this.context = context;
        this.surveyID = surveyID;
    }
}

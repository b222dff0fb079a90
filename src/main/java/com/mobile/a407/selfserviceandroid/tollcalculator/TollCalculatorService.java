/*
 * Builds and sends the toll-rate request for a trip between two interchanges. getTollRate checks
 * its arguments, passes entry and exit through convertEastInterchangeID, and joins everything into
 * a GET URL under BuildConfig.SERVER_URL. It then enqueues the call, so the answer arrives
 * asynchronously on the supplied Callback. The single INSTANCE holds no state beyond the fixed ID
 * map.
 */
package com.mobile.a407.selfserviceandroid.tollcalculator;

import com.mobile.a407.selfserviceandroid.BuildConfig;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

@StabilityInferred(parameters = 0)
public final class TollCalculatorService {
    public static final TollCalculatorService INSTANCE = new TollCalculatorService();
    public static final int $stable;
    /**
     * Fixed lookup built once in the static block; both keys and values are interchange IDs held
     * as strings.
     */
    private static final Map<String, String> interchangeIdMap;

    private TollCalculatorService() {
    }

    static {
        $stable = 8;
        interchangeIdMap = MapsKt.mapOf(TuplesKt.to("47", "53"), TuplesKt.to("48", "54"), TuplesKt.to("54", "55"), TuplesKt.to("55", "57"), TuplesKt.to("57", "62"), TuplesKt.to("58", "63"), TuplesKt.to("59", "64"), TuplesKt.to("60", "65"), TuplesKt.to("64", "66"), TuplesKt.to("65", "68"), TuplesKt.to("66", "70"));
    }

    // Translates an interchange ID through interchangeIdMap; unmapped IDs pass through unchanged.
    private final String convertEastInterchangeID(String interchangeId) {
        String mappedId;
        // For example "47" returns "53", while "12", which is not a key, returns "12".
        return (mappedId = interchangeIdMap.get(interchangeId)) != null ? mappedId : interchangeId;
    }

    public final Call getTollRate(String entry, String exit, String timestamp, String ratedClass, String recaptchaCode, Callback callback) {
        Intrinsics.checkNotNullParameter(entry, "entry");
        Intrinsics.checkNotNullParameter(exit, "exit");
        Intrinsics.checkNotNullParameter(timestamp, "timestamp");
        Intrinsics.checkNotNullParameter(ratedClass, "ratedClass");
        Intrinsics.checkNotNullParameter(recaptchaCode, "recaptchaCode");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Only entry and exit are remapped; timestamp and ratedClass go into the query string as
        // given, so they must already be in the form the server expects.
        Request request = new Request.Builder().addHeader("Channel", "MOBILE_ANDROID").addHeader("X-Recaptcha", recaptchaCode).url(BuildConfig.SERVER_URL + "/toll-fee-calculator/api/v1/toll-rate?entry=" + convertEastInterchangeID(entry) + "&exit=" + convertEastInterchangeID(exit) + "&timestamp=" + timestamp + "&rated_class=" + ratedClass).build();
        Call call = new OkHttpClient().newCall(request);
        // The request runs on OkHttp's dispatcher, and its response or failure goes to callback;
        // the returned Call lets the caller cancel it.
        call.enqueue(callback);
        return call;
    }
}

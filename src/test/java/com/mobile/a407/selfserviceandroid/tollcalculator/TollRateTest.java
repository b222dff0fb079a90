package com.mobile.a407.selfserviceandroid.tollcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.mobile.a407.selfserviceandroid.start.Served;
import com.mobile.a407.selfserviceandroid.util.ReCaptchaManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import standin.StandInServer;

/** The toll estimate's request: a reCAPTCHA token for the action, the rate service's totals and errors. */
@RunWith(RobolectricTestRunner.class)
public class TollRateTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = Served.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    private static String token() throws InterruptedException {
        String[] token = new String[1];
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                ReCaptchaManager.INSTANCE.validate("toll_calculator", t -> { token[0] = t; return Unit.INSTANCE; }, cont));
        return token[0];
    }

    private static Object[] rate(String entry, String exit, String type, String token) throws Exception {
        Object[] answer = new Object[2];
        Call call = TollCalculatorService.INSTANCE.getTollRate(entry, exit, "2026-12-15T08:00:00.000Z", type, token, new Callback() {
            public void onFailure(Call c, IOException e) { }
            public void onResponse(Call c, Response r) { }
        });
        call.cancel();
        try (Response r = call.clone().execute()) {
            answer[0] = r.code();
            answer[1] = r.body().string();
        }
        return answer;
    }

    @Test
    public void estimateByClassAndErrors() throws Exception {
        String token = token();
        assertTrue(!token.isEmpty());
        Object[] car = rate("1", "10", "1", token);
        assertEquals(200, car[0]);
        TollRateResponse light = new Gson().fromJson((String) car[1], TollRateResponse.class);
        TollRateResponse heavy = new Gson().fromJson((String) rate("1", "10", "4", token)[1], TollRateResponse.class);
        assertEquals(31.5, light.getTotalDistance(), 0.01);
        assertEquals(light.getTotal_transponder() + light.getVtc(), light.getTotal_video(), 0.01);
        assertEquals(2 * light.getTotalToll(), heavy.getTotalToll(), 0.02);

        Object[] same = rate("10", "10", "1", token);
        assertEquals("Sorry! Please select another exit. It cannot be the same as your entry.",
                new Gson().fromJson((String) same[1], TollCalculatorServiceError.class).getErrorMessage());
        assertEquals("invalidRoute", new Gson().fromJson((String) rate("44", "45", "1", token)[1], TollCalculatorServiceError.class).getError());
        assertEquals(403, rate("1", "10", "1", "")[0]);
    }
}

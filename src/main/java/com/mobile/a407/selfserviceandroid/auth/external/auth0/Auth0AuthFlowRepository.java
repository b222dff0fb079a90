package com.mobile.a407.selfserviceandroid.auth.external.auth0;

import android.content.Context;

import com.mobile.a407.selfserviceandroid.messages.GenericSession;

import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
public interface Auth0AuthFlowRepository {
    /**
     * The session arrives through loginCallback, not through the suspend result, which completes
     * with Unit.
     */
    Object login(Context context, Map<String, String> params, Function1<? super GenericSession, Unit> loginCallback, Continuation<? super Unit> $completion);
    Object logout(Context context, Function1<? super Boolean, Unit> logoutResult, Continuation<? super Unit> $completion);
}

package com.mobile.a407.selfserviceandroid.auth.external.auth0;

import com.mobile.a407.selfserviceandroid.messages.GenericSession;

import kotlin.coroutines.Continuation;
/**
 * Every member suspends: it takes a Continuation and must be called from a coroutine.
 */
public interface Auth0AuthDetailsRepository {
    Object getIdToken(Continuation<? super String> $completion);
    Object getAccessToken(Continuation<? super String> $completion);
    Object getRefreshToken(Continuation<? super String> $completion);
    Object getEmail(Continuation<? super String> $completion);
    Object getUserId(Continuation<? super String> $completion);
    Object isEmailVerified(Continuation<? super Boolean> $completion);
    Object isSessionActive(Continuation<? super Boolean> $completion);
    Object getSession(Continuation<? super GenericSession> $completion);
}

package com.mobile.a407.selfserviceandroid.sip;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.Result;
/**
 * Takes no password arguments; its only parameter is the continuation.
 */
public interface ChangePasswordService {
    // Sends a request to change the user's account password.
    Object changePassword_IoAF18A(Continuation<? super Result<Unit>> continuation);
}

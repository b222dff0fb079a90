package com.mobile.a407.selfserviceandroid.sip;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.Result;
/**
 * Takes no user identifier; its only parameter is the continuation.
 */
public interface DeleteUserViaCisService {
    // Sends a request to remove a user from the CIS system.
    Object deleteUser_IoAF18A(Continuation<? super Result<Unit>> continuation);
}

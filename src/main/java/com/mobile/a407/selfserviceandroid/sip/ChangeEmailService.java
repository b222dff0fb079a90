package com.mobile.a407.selfserviceandroid.sip;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.Result;
/**
 * Unlike the Callback-based services here, this contract takes no OkHttp Callback.
 */
public interface ChangeEmailService {
    // Sends a request to change the user's email address.
    Object changeEmail_gIAlu_s(String newEmailAddress, Continuation<? super Result<Unit>> continuation);
}

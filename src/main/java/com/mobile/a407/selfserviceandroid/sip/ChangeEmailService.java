package com.mobile.a407.selfserviceandroid.sip;

import unnamed.aj;
import unnamed.kh1;
import unnamed.zv0;

/**
 * Unlike the Callback-based services here, this contract takes no OkHttp Callback.
 */
public interface ChangeEmailService {
    // Sends a request to change the user's email address.
    Object changeEmail_gIAlu_s(String newEmailAddress, aj<? super zv0<kh1>> continuation);
}

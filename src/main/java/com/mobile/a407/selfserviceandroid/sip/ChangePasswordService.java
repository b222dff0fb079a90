package com.mobile.a407.selfserviceandroid.sip;

import unnamed.aj;
import unnamed.kh1;
import unnamed.zv0;

/**
 * Takes no password arguments; its only parameter is the continuation.
 */
public interface ChangePasswordService {
    // Sends a request to change the user's account password.
    Object changePassword_IoAF18A(aj<? super zv0<kh1>> continuation);
}

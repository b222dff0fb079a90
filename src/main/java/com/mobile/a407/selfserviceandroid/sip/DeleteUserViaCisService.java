package com.mobile.a407.selfserviceandroid.sip;

import unnamed.aj;
import unnamed.kh1;
import unnamed.zv0;

/**
 * Takes no user identifier; its only parameter is the continuation.
 */
public interface DeleteUserViaCisService {
    // Sends a request to remove a user from the CIS system.
    Object deleteUser_IoAF18A(aj<? super zv0<kh1>> continuation);
}

/*
 * Lets the platform phone number formatter rewrite the edited text, then reports the result to the
 * listener given at construction.
 */
package com.mobile.a407.selfserviceandroid.util;

import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class CustomPhoneNumberWatcher extends PhoneNumberFormattingTextWatcher {

    public interface PhoneNumberListener {
        void onPhoneNumberChanged(String numberStr);
    }

    private PhoneNumberListener listener;

    public CustomPhoneNumberWatcher(PhoneNumberListener listener) {
        this.listener = listener;
    }

    @Override
    public synchronized void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        // Runs after the superclass formatting, so the listener receives the text as formatted,
        // not as typed.
        listener.onPhoneNumberChanged(s.toString());
    }

}

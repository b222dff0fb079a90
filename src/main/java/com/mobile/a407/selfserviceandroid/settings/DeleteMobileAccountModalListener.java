/*
 * Callback that a host context implements so DeleteMobileAccountModalFragment can report that its
 * done button was tapped.
 */
package com.mobile.a407.selfserviceandroid.settings;

public interface DeleteMobileAccountModalListener {
    void onDone();
}

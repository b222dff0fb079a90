/*
 * Reads and writes the flag that tells whether this is the app's initial load.
 */
package com.mobile.a407.selfserviceandroid.startup;

public interface InitialLoadStatusProvider {
    boolean isInitialLoad();
    void setInitialLoadValue(boolean value);
}

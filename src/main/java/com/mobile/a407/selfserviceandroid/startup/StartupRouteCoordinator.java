/*
 * Contract for starting a startup flow from a given Context.
 */
package com.mobile.a407.selfserviceandroid.startup;

import android.content.Context;

public interface StartupRouteCoordinator {
    void start(Context context);
}

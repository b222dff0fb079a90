/*
 * Contract for startup routing: initiateAppStartup picks the first screen. Three replaceable
 * function properties handle incoming auth callback URIs, dismiss pages shown on top, and restart
 * after logout.
 */
package com.mobile.a407.selfserviceandroid.startup;

import android.content.Context;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface MainActivityRouter {

    void initiateAppStartup(Function0<Unit> dismissPages);

    Function1<Uri, Unit> getHandleAuth0Callback();

    void setHandleAuth0Callback(Function1<? super Uri, Unit> function);

    Function0<Unit> getDismissPagesOnTop();

    void setDismissPagesOnTop(Function0<Unit> function);

    Function1<Context, Unit> getRestartAfterLogout();

    void setRestartAfterLogout(Function1<? super Context, Unit> function);
}

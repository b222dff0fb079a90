/*
 * Shared no-argument success callback for route creation. invoke runs perform and returns Unit.
 * perform marks the manager's route-created flag first and then asks the manager to finish its
 * registered activities.
 */
package com.mobile.a407.selfserviceandroid.usualroutes;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
final class RouteCreatedCallback extends Lambda implements Function0 {
    public static final RouteCreatedCallback INSTANCE = new RouteCreatedCallback();

    public RouteCreatedCallback() {
        super(0);
    }

    @Override
    public Object invoke() {
        this.perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
        UsualRoutesManager.INSTANCE.setUsualRouteCreated(true);
        UsualRoutesManager.INSTANCE.finishActivities();
    }
}

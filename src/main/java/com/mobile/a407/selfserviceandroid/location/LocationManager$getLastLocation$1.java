package com.mobile.a407.selfserviceandroid.location;

import android.location.Location;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
/**
 * Wraps the caller's callback so that a missing last location is ignored.
 */
final class LocationManager$getLastLocation$1 extends Lambda implements Function1 {

    public final Function1<? super Location, Unit> onSuccess;

    public LocationManager$getLastLocation$1(Function1<? super Location, Unit> onSuccess) {
        super(1);
        this.onSuccess = onSuccess;
    }


    @Override
    public Object invoke(Object value) {
        // This is the untyped entry point. It casts to Location and returns the unit value Unit.INSTANCE.
        invoke((Location) value);
        return Unit.INSTANCE;
    }

    public final void invoke(Location location) {
        // The last location can be null when no fix is known. onSuccess is then never called.
        if (location != null) {
            this.onSuccess.invoke(location);
        }
    }
}

package com.mobile.a407.selfserviceandroid.location;

import android.location.Location;

import unnamed.LambdaBase;
import unnamed.ValueCallback;
import unnamed.kh1;

/**
 * Wraps the caller's callback so that a missing last location is ignored.
 */
final class LocationManager$getLastLocation$1 extends LambdaBase implements ValueCallback {

    public final ValueCallback<? super Location, kh1> onSuccess;

    public LocationManager$getLastLocation$1(ValueCallback<? super Location, kh1> onSuccess) {
        super(1);
        this.onSuccess = onSuccess;
    }


    @Override
    public Object invoke(Object value) {
        // This is the untyped entry point. It casts to Location and returns the unit value kh1.a.
        invoke((Location) value);
        return kh1.a;
    }

    public final void invoke(Location location) {
        // The last location can be null when no fix is known. onSuccess is then never called.
        if (location != null) {
            this.onSuccess.invoke(location);
        }
    }
}

/*
 * Passes each measurement event unchanged to a remote listener, and keeps a RemoteException from
 * that listener from reaching the caller.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class AppMeasurementEventForwarder implements MeasurementEventListener {

    public final AppMeasurementDynamiteService service;
    public final RemoteEventListener listener;

    @Override
    public final void onEvent(String origin, String name, Bundle params, long timestamp) {
        try {
            this.listener.onEvent(origin, name, params, timestamp);
        } catch (RemoteException e) {
            // The runtime field may be null; in that case the failure is dropped silently, and
            // otherwise it is logged as a warning together with the exception.
            MeasurementRuntime runtime = service.a;
            if (runtime != null) {
                runtime.getLogger().warn().log("Event listener threw exception", e);
            }
            return;
        }
    }

    public AppMeasurementEventForwarder(AppMeasurementDynamiteService service, RemoteEventListener listener) {
        this.service = service;
        this.listener = listener;
    }
}

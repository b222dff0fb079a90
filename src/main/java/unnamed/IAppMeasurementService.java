/*
 * Declares a Binder interface for a measurement service, covering app lifecycle notices, event
 * logging, default event parameters, user properties, conditional user properties, screen
 * reporting and the app instance id. Most calls identify the app with a zzq object, while a few
 * take an app id string instead. Every call may fail with RemoteException, so callers must handle
 * a lost or failing remote side.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.android.gms.measurement.internal.zzac;
import com.google.android.gms.measurement.internal.zzaw;
import com.google.android.gms.measurement.internal.zzkw;
import com.google.android.gms.measurement.internal.zzq;

import java.util.List;

public interface IAppMeasurementService extends IInterface {
    public void onAppLaunch(zzq app) throws RemoteException;

    public void logEvent(zzaw event, zzq app) throws RemoteException;

    public void setDefaultEventParameters(Bundle parameters, zzq app) throws RemoteException;

    /**
     * The raw List return type leaves the element type unchecked by the compiler.
     */
    public List getUserPropertiesForApp(String appId, @Nullable String origin, @Nullable String prefix,
                  boolean includeInternal) throws RemoteException;

    public void resetData(zzq app) throws RemoteException;

    public List getConditionalUserProperties(@Nullable String origin, @Nullable String prefix, zzq app)
            throws RemoteException;

    public void addConditionalUserProperty(zzac property) throws RemoteException;

    @Nullable
    public List getUserProperties(zzq app, boolean includeInternal) throws RemoteException;

    public void setCurrentScreen(long timestamp, @Nullable String screenName, @Nullable String screenClass,
                   String appId) throws RemoteException;

    /**
     * Only this method returns bytes, and it may return null.
     */
    @Nullable
    public byte[] logEventAndBundle(zzaw event, String appId) throws RemoteException;

    /**
     * Unlike logEvent, this names the app by an id string rather than a zzq object and adds an
     * optional origin.
     */
    public void logEventForApp(zzaw event, String appId, @Nullable String origin) throws RemoteException;

    public void setUserProperty(zzkw property, zzq app) throws RemoteException;

    @Nullable
    public String getAppInstanceId(zzq app) throws RemoteException;

    public List getConditionalUserPropertiesForApp(String appId, @Nullable String origin, @Nullable String prefix)
            throws RemoteException;

    public List getUserPropertiesWithPrefix(@Nullable String origin, @Nullable String prefix, boolean includeInternal,
                   zzq app) throws RemoteException;

    public void notifyAppUpdate(zzq app) throws RemoteException;

    public void setConditionalUserProperty(zzac property, zzq app) throws RemoteException;

    public void notifyInitialized(zzq app) throws RemoteException;
}

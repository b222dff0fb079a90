/*
 * Client for the client-telemetry binder service, holding a TelemetryConfig given at construction.
 * getServiceRequestExtras exposes that config as a Bundle. The descriptor, start action, feature
 * list and minimum version are fixed values returned by the overrides. The descriptor literal
 * appears both in createServiceInterface and in getServiceDescriptor, so a change to one must be
 * made in the other as well.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;

public final class TelemetryClient extends BaseGmsClient {
   public final TelemetryConfig config;

   public TelemetryClient(Context context, Looper looper, ClientSettings settings, TelemetryConfig config, ConnectionListener connectionListener, FailureListener failureListener) {
      super(context, looper, 270, settings, connectionListener, failureListener);
      this.config = config;
   }

   @Override
   @Nullable
   public final IInterface createServiceInterface(IBinder binder) {
      TelemetryServiceProxy proxy;
      // With no binder, no proxy is made and callers get null, as the @Nullable return allows.
      if (binder == null) {
         proxy = null;
      } else {
         // Prefer the in-process implementation when the binder is local
         IInterface local = binder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
         // Only a local object that is already a TelemetryServiceProxy is reused; any other
         // result, null included, gets a new proxy around the binder.
         proxy = local instanceof TelemetryServiceProxy ? (TelemetryServiceProxy) local : new TelemetryServiceProxy(binder);
      }
      return proxy;
   }

   @Override
   public final Feature[] getApiFeatures() {
      return Features.TELEMETRY_FEATURES;
   }

   @Override
   public final Bundle getServiceRequestExtras() {
      // The request extras depend only on the config passed to the constructor.
      return this.config.toBundle();
   }

   @Override
   @NonNull
   public final String getServiceDescriptor() {
      return "com.google.android.gms.common.internal.service.IClientTelemetryService";
   }

   @Override
   @NonNull
   public final String getStartServiceAction() {
      return "com.google.android.gms.common.telemetry.service.START";
   }

   @Override
   public final boolean usesDynamicLookup() {
      return true;
   }

   @Override
   public final int getMinApkVersion() {
      return 203400000;
   }
}

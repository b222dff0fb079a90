/*
 * Receives broadcasts carrying batches of location updates and passes each batch to
 * LocationManager for storage. onReceive acts only on a non-null intent whose action is
 * PROCESS_LOCATION_UPDATES and that holds a LocationResult; any other broadcast returns at once.
 * Before extracting the locations it calls goAsync. The callback given to storeLocationUpdates
 * finishes that pending result, so the broadcast stays open until storage reports that it is done.
 */
package com.mobile.a407.selfserviceandroid.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.android.gms.location.LocationResult;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
@StabilityInferred(parameters = 1
)
public final class LocationBroadcastReceiver extends BroadcastReceiver {
   /**
    * onReceive compares against the same literal rather than this constant, so changing the action
    * means changing both.
    */
   public static final String ACTION_PROCESS_LOCATION_UPDATES = "com.mobile.a407.selfserviceandroid.PROCESS_LOCATION_UPDATES";
   private static final String TAG = LocationBroadcastReceiver.class.getName();
   public static final int $stable = 0;
   public static final LocationBroadcastReceiver.Companion Companion = new LocationBroadcastReceiver.Companion((DefaultConstructorMarker)null);

   @Override
   public void onReceive(Context context, Intent intent) {
      Intrinsics.checkNotNullParameter(context, "context");
      // A null intent, a different action, or no location result all end the call without any
      // work.
      if (intent != null) {
         if (Intrinsics.areEqual("com.mobile.a407.selfserviceandroid.PROCESS_LOCATION_UPDATES", intent.getAction())) {
            if (LocationResult.hasResult(intent)) {
               // Keeps the broadcast alive until the locations have been stored
               final PendingResult pendingResult = this.goAsync();
               LocationResult result = LocationResult.extractResult(intent);
               List<Location> locations;
               if (result != null) {
                  locations = result.getLocations();
               } else {
                  locations = null;
               }

               if (locations != null) {
                  locations.toString();
                  // The callback completes the pending result from goAsync, so
                  // storeLocationUpdates must invoke it once storing is finished, or the broadcast
                  // is not finished.
                  LocationManager.INSTANCE.storeLocationUpdates(locations, new Function0() {
                     public Object invoke() {
                        this.finishPendingResult();
                        return Unit.INSTANCE;
                     }

                     public final void finishPendingResult() {
                        pendingResult.finish();
                     }
                  }, context);
               }

            }
         }
      }
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}

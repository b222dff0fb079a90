/*
 * Tracks one roadside assistance request by polling its status on timers and reporting each change
 * as an EventBus event. startPollingFor stores the request id and starts updateTimer, whose ticks
 * call pollMotorAssistStatus; each answer moves the shared PollingState from Submitted to
 * Acknowledged to Dispatched, or back to Acknowledged, posting events and cancelling timers. Once
 * a unit is dispatched, a second timer polls the unit's position, and each position fix triggers a
 * directions request from the previous fix to the user's location. All state is static, so every
 * caller of INSTANCE sees the same request, flags and timers.
 */
package com.mobile.a407.selfserviceandroid.roadside;

import android.net.Uri;

import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils;
import com.google.android.gms.maps.model.LatLng;
import com.mobile.a407.selfserviceandroid.AWSServicesManager;
import com.mobile.a407.selfserviceandroid.BuildConfig;
import com.mobile.a407.selfserviceandroid.constants.AppConstants;
import com.mobile.a407.selfserviceandroid.messages.PatrollerLocationMessageEvent;
import com.mobile.a407.selfserviceandroid.messages.RsaMessageEvent;
import com.mobile.a407.selfserviceandroid.messages.RsaUnitRouteMessageEvent;
import com.mobile.a407.selfserviceandroid.network.GenericApiListener;
import com.mobile.a407.selfserviceandroid.network.OkHttpRequest;
import com.mobile.a407.selfserviceandroid.services.model.PatrollerLocationGetResponse;
import com.mobile.a407.selfserviceandroid.services.model.PatrollerLocationGetResponseItem;
import com.mobile.a407.selfserviceandroid.services.model.RsaGetResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;
/**
 * Singleton with a private constructor whose state lives in static fields shared by all callers.
 */
public final class RoadsideAssistanceManager {
  public static final RoadsideAssistanceManager INSTANCE = new RoadsideAssistanceManager();

  /**
   * User's position; the destination of every route request, set through either setCurrentLocation
   * or setCurrentUserLocation.
   */
  private static LatLng currentLocation;

  private static RsaMessageEvent currentRsaMessageEvent;

  /**
   * Request id sent with both the status poll and the unit location poll.
   */
  private static String rsaId;

  /**
   * Unit position from the previous location fix, used as the route origin; cleared when a new
   * request starts.
   */
  private static LatLng lastVehicleLocation;

  static final String TAG = RoadsideAssistanceManager.class.getSimpleName();

  /**
   * Selects both the polling period and which branch of the status handler runs.
   */
  static PollingState currentPollingState;

  /**
   * Set while a status call is outstanding so overlapping timer ticks skip it; the listener's
   * onFinish clears it.
   */
  private static boolean calledGetRsa;

  /**
   * One-time flags so each timeout notice is posted at most once per request.
   */
  static boolean didShowRsaAcknowledgedTimeout;

  static boolean didShowRsaUnitTimeout;

  /**
   * Created through timeoutTimer() and scheduled by its caller; this class only cancels it, on
   * dispatch, on unit cancellation and on completion.
   */
  static Timer timeoutTimer;

  static Timer updateVehicleLocationTimer;

  static Timer updateTimer;

  /**
   * Counts accepted unit location fixes; it is only ever incremented.
   */
  static int calledPatrollerLocation;

  private RoadsideAssistanceManager() {
  }

  /**
   * Submitted uses the initial period and the other states the regular one. The value is read only
   * when resetUpdateTimer schedules, so a state change takes effect only after the timer is
   * rebuilt.
   */
  private final int currentPollingPeriod() {
    return currentPollingState == PollingState.Submitted ? AppConstants.INSTANCE.getRsaPollingPeriodInitSeconds() : AppConstants.INSTANCE.getRsaPollingPeriodSeconds();
  }

  final void getMotorAssistUnitRoute(final LatLng loc) {
    // Route starts at the previously known unit position when there is one
    String srcLoc;
    LatLng previousLocation = lastVehicleLocation;
    if (previousLocation != null) {
      srcLoc = previousLocation.latitude + "," + previousLocation.longitude;
    } else {
      srcLoc = loc.latitude + "," + loc.longitude;
    }
    Uri.Builder uriBuilder = new Uri.Builder()
            .scheme(Uri.parse(BuildConfig.SERVER_URL).getScheme())
            .encodedAuthority(BuildConfig.SERVER_HOST)
            .appendPath("maps")
            .appendPath("api")
            .appendPath("directions")
            .appendPath("json")
            .appendQueryParameter("origin", srcLoc);
    LatLng destinationLocation = currentLocation;
    String destination = (destinationLocation != null ? Double.valueOf(destinationLocation.latitude) : null)
            + "," + (destinationLocation != null ? Double.valueOf(destinationLocation.longitude) : null);
    String finalUrlString = uriBuilder.appendQueryParameter("destination", destination)
            .appendQueryParameter("key", AppConstants.INSTANCE.getGoogleApiKey())
            .build()
            .toString();
    OkHttpRequest.INSTANCE.get(finalUrlString, new Callback() {
      @Override
      public void onFailure(Call call, IOException e) {
        new StringBuilder().append("Network error: ").append(e);
      }

      @Override
      public void onResponse(Call call, Response response) throws IOException {
        // A missing body becomes an empty string, which fails JSON parsing below, so nothing is
        // posted.
        ResponseBody body = response.body();
        String bodyString = body != null ? body.string() : null;
        final String responseData = bodyString != null ? bodyString : "";
        // Parsing and posting run on the UI thread, so subscribers receive the route there.
        ThreadUtils.runOnUiThread(() -> {
          try {
            JSONArray routes = new JSONObject(responseData).getJSONArray("routes");
            // Only the first route is posted; an empty routes array posts nothing.
            if (routes.length() > 0) {
              EventBus.getDefault().post(new RsaUnitRouteMessageEvent("notification_roadside_assist_unit_route", routes.getJSONObject(0)));
            }
          } catch (JSONException e) {
            new StringBuilder().append("Json parsing error: ").append(e);
          }
        });
      }
    });
  }

  final void pollMotorAssistStatus() {
    // Skips this tick while the previous status call has not finished.
    if (calledGetRsa) {
      return;
    }
    calledGetRsa = true;

    AWSServicesManager.INSTANCE.getRSA(rsaId, new GenericApiListener<RsaGetResponse>() {
      @Override
      public void onFailure(String message) {
        new StringBuilder().append("getRSA: onFailure(): ").append(message);
      }

      @Override
      public void onFinish() {
        RoadsideAssistanceManager.INSTANCE.setCalledGetRsa(false);
      }

      @Override
      public void onSuccess(RsaGetResponse result) {
        RsaGetResponse response = (RsaGetResponse) result;
        // Seconds since the epoch, compared with skey as the request's submission time in seconds.
        // Example: now 1000 and skey 965 give 35, past the 30 second acknowledgement limit. A
        // missing skey counts as 0, so the elapsed time exceeds both limits.
        long now = new Date().getTime() / 1000;
        long skey = response != null && response.getSkey() != null ? response.getSkey().longValue() : 0L;
        long requestElapsedTime = now - skey;
        new StringBuilder().append("now = ").append(now);
        new StringBuilder().append("skey = ").append(skey);
        new StringBuilder().append("requestElapsedTime = ").append(requestElapsedTime);

        String rsaStatus = response != null ? response.getRsaStatus() : null;
        // Terminal statuses are checked before any state branch, so they end tracking in every
        // state; cancelling updateTimer stops further status polls.
        if ("Completed".equals(rsaStatus) || "Cancelled".equals(rsaStatus)) {
          new StringBuilder().append("RSA_STATUS_").append(response.getRsaStatus());
          if (updateTimer != null) {
            updateTimer.cancel();
          }
          if (updateVehicleLocationTimer != null) {
            updateVehicleLocationTimer.cancel();
          }
          if (timeoutTimer != null) {
            timeoutTimer.cancel();
          }
          EventBus.getDefault().post(new RsaMessageEvent("notification_roadside_assist_completed_cancelled", response));
          return;
        }

        if (currentPollingState == PollingState.Submitted) {
          // A non-empty eventId means the request was acknowledged.
          if (response != null && response.getEventId() != null && response.getEventId().length() > 0) {
            currentPollingState = PollingState.Acknowledged;
            EventBus.getDefault().post(new RsaMessageEvent("notification_roadside_assist_acknowledged", response));
            if (updateTimer != null) {
              updateTimer.cancel();
            }
            // Runs after the state becomes Acknowledged, so the rebuilt timer uses the regular
            // period instead of the initial one.
            RoadsideAssistanceManager.INSTANCE.resetUpdateTimer();
            return;
          }
          // While still Submitted, a request older than 30 seconds gets the not-acknowledged
          // notice once; polling continues.
          if (!didShowRsaAcknowledgedTimeout && requestElapsedTime > 30.0) {
            // A null response is replaced by an empty one so subscribers always receive an object.
            EventBus.getDefault().post(new RsaMessageEvent("notification_roadside_assist_not_acknowledged", response == null ? new RsaGetResponse() : response));
            didShowRsaAcknowledgedTimeout = true;
          }
        } else if (currentPollingState == PollingState.Acknowledged) {
          // Measured from submission, not from acknowledgement: more than 600 seconds after skey
          // the unit timeout notice is posted once.
          if (!didShowRsaUnitTimeout && requestElapsedTime > 600.0) {
            EventBus.getDefault().post(new RsaMessageEvent("notification_roadside_assist_unit_timeout", response == null ? new RsaGetResponse() : response));
            didShowRsaUnitTimeout = true;
          }
          // A null unit list leaves the state Acknowledged until a later poll.
          if (response == null || response.getUnitsStatus() == null) {
            return;
          }
          // Any listed unit means dispatch. Location polling starts at once and repeats every
          // configured interval, while updateTimer keeps polling status so a withdrawn unit or
          // completion is still seen.
          if (new ArrayList<>(response.getUnitsStatus()).size() > 0) {
            currentPollingState = PollingState.Dispatched;
            if (timeoutTimer != null) {
              timeoutTimer.cancel();
            }
            updateVehicleLocationTimer = new Timer();
            updateVehicleLocationTimer.schedule(new TimerTask() {
              @Override
              public void run() {
                RoadsideAssistanceManager.INSTANCE.pollMotorAssistUnitLocation();
              }
            }, 0L, AppConstants.INSTANCE.getRsaPatrolLocationPollingSec() * 1000);
            EventBus.getDefault().post(new RsaMessageEvent("notification_roadside_assist_unit_dispatched", response));
          }
        } else if (currentPollingState == PollingState.Dispatched) {
          List unitsStatus = response != null ? response.getUnitsStatus() : null;
          // Only an empty list, not a null one, counts as the unit being withdrawn; the state
          // returns to Acknowledged, so a later non-empty list dispatches again with a new
          // location timer.
          if (unitsStatus != null && new ArrayList<>(unitsStatus).size() == 0) {
            currentPollingState = PollingState.Acknowledged;
            if (updateVehicleLocationTimer != null) {
              updateVehicleLocationTimer.cancel();
            }
            if (timeoutTimer != null) {
              timeoutTimer.cancel();
            }
            EventBus.getDefault().post(new RsaMessageEvent("notification_roadside_assist_unit_cancelled", response == null ? new RsaGetResponse() : response));
          }
        }
      }

      @Override
      public void onCancelled() {
      }

      @Override
      public void onStart() {
      }
    });
  }

  final void pollMotorAssistUnitLocation() {
    AWSServicesManager.INSTANCE.getRSAPatrolUnitLocation(rsaId, new GenericApiListener<PatrollerLocationGetResponse>() {
      @Override
      public void onSuccess(PatrollerLocationGetResponse result) {
        PatrollerLocationGetResponse response = (PatrollerLocationGetResponse) result;
        if (response == null || response.size() == 0) {
          return;
        }
        // Only the first item is used; an item without both coordinates is ignored and leaves the
        // counter and last position unchanged.
        PatrollerLocationGetResponseItem item = (PatrollerLocationGetResponseItem) response.get(0);
        if (item.getLatitude() == null || item.getLongitude() == null) {
          return;
        }
        LatLng unitLocation = new LatLng(item.getLatitude().doubleValue(), item.getLongitude().doubleValue());
        calledPatrollerLocation++;
        EventBus.getDefault().post(new PatrollerLocationMessageEvent("notification_roadside_assist_unit_location", unitLocation));
        // The route call reads lastVehicleLocation when it starts, so calling it before the update
        // makes the route begin at the previous fix; on the first fix it begins at this fix.
        RoadsideAssistanceManager.INSTANCE.getMotorAssistUnitRoute(unitLocation);
        RoadsideAssistanceManager.INSTANCE.setLastVehicleLocation(unitLocation);
      }

      @Override
      public void onCancelled() {
      }

      @Override
      public void onFailure(String message) {
      }

      @Override
      public void onFinish() {
      }

      @Override
      public void onStart() {
      }
    });
  }

  /**
   * The first poll runs immediately on the Timer's background thread, then repeats every
   * currentPollingPeriod() seconds, for example every 5 seconds if that period is 5.
   */
  final void resetUpdateTimer() {
    if (updateTimer != null) {
      updateTimer.cancel();
    }
    updateTimer = new Timer();
    updateTimer.schedule(new TimerTask() {
      @Override
      public void run() {
        RoadsideAssistanceManager.INSTANCE.pollMotorAssistStatus();
      }
    }, 0L, currentPollingPeriod() * 1000);
  }

  /**
   * No-op when no timeout timer was ever created.
   */
  public final void cancelTimeoutTimer() {
    if (timeoutTimer != null) {
      timeoutTimer.cancel();
    }
  }

  public final boolean getCalledGetRsa() {
    return calledGetRsa;
  }

  public final LatLng getCurrentLocation() {
    return currentLocation;
  }

  public final RsaMessageEvent getCurrentRsaMessageEvent() {
    return currentRsaMessageEvent;
  }

  public final LatLng getLastVehicleLocation() {
    return lastVehicleLocation;
  }

  /**
   * Delegates the opening-hours check to AppConstants with the current time.
   */
  public final boolean isNowRsaOpenHours() {
    return AppConstants.INSTANCE.isRsaOpenHours(new Date());
  }

  public final void setCalledGetRsa(boolean calledGetRsa) {
    RoadsideAssistanceManager.calledGetRsa = calledGetRsa;
  }

  public final void setCurrentLocation(LatLng currentLocation) {
    RoadsideAssistanceManager.currentLocation = currentLocation;
  }

  public final void setCurrentRsaMessageEvent(RsaMessageEvent currentRsaMessageEvent) {
    RoadsideAssistanceManager.currentRsaMessageEvent = currentRsaMessageEvent;
  }

  /**
   * Writes the same field as setCurrentLocation.
   */
  public final void setCurrentUserLocation(LatLng latLng) {
    currentLocation = latLng;
  }

  public final void setLastVehicleLocation(LatLng lastVehicleLocation) {
    RoadsideAssistanceManager.lastVehicleLocation = lastVehicleLocation;
  }

  public final void startPollingFor(String requestId) {
    if (requestId != null) {
      // A null requestId leaves all state untouched. Otherwise polling restarts in Submitted, both
      // one-time timeout notices are re-armed, and a unit position that the last request's poll
      // answered after it ended is forgotten.
      rsaId = requestId;
      // rsaId is assigned before resetUpdateTimer because the first status poll fires immediately.
      lastVehicleLocation = null;
      currentPollingState = PollingState.Submitted;
      resetUpdateTimer();
      didShowRsaAcknowledgedTimeout = false;
      didShowRsaUnitTimeout = false;
    }
  }

  /**
   * Replaces the stored timeout timer with a fresh one and returns it so the caller can schedule
   * the timeout task.
   */
  public final Timer timeoutTimer() {
    timeoutTimer = new Timer();
    return timeoutTimer;
  }

  /**
   * Forward order is Submitted, Acknowledged, Dispatched; only Dispatched returns to Acknowledged,
   * when the unit list empties.
   */
  public enum PollingState {
    Submitted,
    Acknowledged,
    Dispatched
  }
}

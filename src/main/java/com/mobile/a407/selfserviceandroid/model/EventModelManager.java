/*
 * Keeps the app's traffic alerts, incidents and scheduled events, in static lists behind the
 * INSTANCE singleton, and answers questions about any one alert. The fetch methods call
 * AWSServicesManager and replace the stored incidents or scheduled events with the response. They
 * then sort the lists and copy them into activeAlerts or upcomingAlerts before handing that list
 * to the caller's callback. Alerts travel as plain Object; most accessors test for
 * IncidentsGetResponseItem or ScheduledEventsGetResponseItem and throw IllegalArgumentException
 * for anything else. The route and roll-up methods read activeAlerts, so they see only what the
 * latest active fetch stored. Both fetch chains share scheduledEvents and the fetchFailed flag, so
 * overlapping fetches can overwrite each other's results.
 */
package com.mobile.a407.selfserviceandroid.model;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.android.gms.maps.model.LatLng;
import com.mobile.a407.selfserviceandroid.AWSServicesManager;
import com.mobile.a407.selfserviceandroid.R;
import com.mobile.a407.selfserviceandroid.constants.AppConstants;
import com.mobile.a407.selfserviceandroid.network.GenericApiListener;
import com.mobile.a407.selfserviceandroid.services.model.IncidentsGetResponse;
import com.mobile.a407.selfserviceandroid.services.model.IncidentsGetResponseItem;
import com.mobile.a407.selfserviceandroid.services.model.ScheduledEventsGetResponse;
import com.mobile.a407.selfserviceandroid.services.model.ScheduledEventsGetResponseItem;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import com.google.gson.Gson;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.comparisons.ComparisonsKt;
import kotlin.text.StringsKt;

@StabilityInferred(parameters = 0)
public final class EventModelManager {
    /**
     * Road type strings, matched exactly and case-sensitively against an alert location's road
     * type.
     */
    public static final String ALERT_ROAD_TYPE_MAINLINE = "mainline";
    public static final String ALERT_ROAD_TYPE_RAMP = "ramp";
    /**
     * Compared with the incident type in iconImageResource; scheduled events never get the
     * collision badge.
     */
    public static final String ALERT_TYPE_COLLISION = "COLLISION";
    /**
     * Codes returned by eventType: incidents are realtime, scheduled events are planned, and 0
     * marks any other object.
     */
    public static final int EVENT_TYPE_PLANNED = 1;
    public static final int EVENT_TYPE_REALTIME = 2;
    /**
     * The single shared instance; the constructor is private and all state is static, so every
     * caller sees the same lists.
     */
    public static final EventModelManager INSTANCE = new EventModelManager();
    /**
     * Labels returned by getClosureType; the scheduled ones are only used for scheduled events.
     */
    public static final String FULL_CLOSURE = "Full Closure";
    /**
     * Schedule types read by the range formatters: Continuous adds clock times to a multi-day date
     * range, and Daily turns a multi-day span into a repeating time range.
     */
    public static final String PLANNED_EVENT_TYPE_CONTINUOUS = "Continuous";
    public static final String PLANNED_EVENT_TYPE_DAILY = "Daily";
    public static final String RAMP_CLOSURE = "Ramp Closure";
    private static final double ROUTE_ALERT_DISTANCE_METERS = 500.0d;
    public static final String SCHEDULED_FULL_CLOSURE = "Scheduled Full Closure";
    public static final String SCHEDULED_RAMP_CLOSURE = "Scheduled Ramp Closure";
    /**
     * Holds the incidents followed by the scheduled events from the latest fetchActiveAlerts. This
     * same list object is passed to callbacks and cleared on the next fetch, so anyone holding it
     * sees it change.
     */
    static final ArrayList<Object> activeAlerts = new ArrayList<>();
    /**
     * Replaced on each successful incidents request; a failed request leaves the previous contents
     * in place.
     */
    private static final ArrayList<IncidentsGetResponseItem> incidents = new ArrayList<>();
    /**
     * Wall-clock milliseconds of the last fetch that had no failure; the starting value 0 makes
     * the first updateActiveAlerts call fetch.
     */
    static long lastAlertFetchTime = 0;
    /**
     * Shared by the active and upcoming fetches, which sort it in opposite orders, so its contents
     * and order reflect whichever request answered last.
     */
    private static final ArrayList<ScheduledEventsGetResponseItem> scheduledEvents = new ArrayList<>();

    /** Set when a request of the latest alerts fetch failed, so its lists are not to be shown. */
    private static boolean fetchFailed;
    /**
     * Scheduled events from the latest fetchUpcomingAlerts, earliest start first; it is handed to
     * the callback by reference, like activeAlerts.
     */
    static final ArrayList<Object> upcomingAlerts = new ArrayList<>();
    public static final int $stable = 8;

    private EventModelManager() {
    }

    public final ArrayList<IncidentsGetResponseItem> getIncidents() {
        return incidents;
    }

    public final ArrayList<ScheduledEventsGetResponseItem> getScheduledEvents() {
        return scheduledEvents;
    }

    /**
     * Only a road type equal to ramp yields a ramp label; a null or any other road type yields a
     * full-closure label. An alert without a location gets an empty string.
     */
    public final String getClosureType(Object alert) {
        if (isNullLocation(alert)) {
            return "";
        }
        if (alert instanceof IncidentsGetResponseItem) {
            if (Intrinsics.areEqual(((IncidentsGetResponseItem) alert).getLocation().getRoadType(), ALERT_ROAD_TYPE_RAMP)) {
                return RAMP_CLOSURE;
            }
            return FULL_CLOSURE;
        } else if (!(alert instanceof ScheduledEventsGetResponseItem)) {
            throw new IllegalArgumentException(alert.toString());
        } else if (Intrinsics.areEqual(((ScheduledEventsGetResponseItem) alert).getLocation().getRoadType(), ALERT_ROAD_TYPE_RAMP)) {
            return SCHEDULED_RAMP_CLOSURE;
        } else {
            return SCHEDULED_FULL_CLOSURE;
        }
    }

    /** Revision time in milliseconds, or the current time when the alert has none. */
    public final long revisionCreateDate(Object alert) {
        BigDecimal revisionCreateDt;
        if (alert instanceof IncidentsGetResponseItem) {
            revisionCreateDt = ((IncidentsGetResponseItem) alert).getRevisionCreateDt();
        } else if (alert instanceof ScheduledEventsGetResponseItem) {
            revisionCreateDt = ((ScheduledEventsGetResponseItem) alert).getRevisionCreateDt();
        } else {
            throw new IllegalArgumentException(alert.toString());
        }
        // The service sends seconds, and multiplying by 1000 gives milliseconds, so 90 becomes
        // 90000. Null or zero falls back to now, which places such incidents at the front of the
        // newest-first sort.
        if (revisionCreateDt != null && revisionCreateDt.compareTo(BigDecimal.ZERO) != 0) {
            return revisionCreateDt.longValue() * 1000;
        }
        return System.currentTimeMillis();
    }

    /**
     * Requests incidents with status Active and, on success, replaces the incidents list with the
     * response before calling didFetch. On success didFetch runs on whatever thread delivers the
     * result; on failure it is posted to the main thread.
     */
    private final void fetchIncidents(Function0<Unit> didFetch) {
        AWSServicesManager.INSTANCE.getTravelAlertIncidents("Active", new GenericApiListener<IncidentsGetResponse>() {
            @Override
            public void onSuccess(IncidentsGetResponse result) {
                IncidentsGetResponse response = (IncidentsGetResponse) result;
                // message is built but never logged
                new StringBuilder().append("fetchIncidents: onSuccess: ").append(new Gson().toJson(response));
                EventModelManager manager = EventModelManager.INSTANCE;
                // Clearing comes before the null check, so a null response leaves the list empty
                // rather than stale.
                manager.getIncidents().clear();
                if (response != null) {
                    manager.getIncidents().addAll(response);
                }
                didFetch.invoke();
            }

            @Override
            public void onCancelled() {
            }

            @Override
            public void onFailure(String message) {
                // The flag is set before the callback is posted, so the chained step already sees
                // it.
                fetchFailed = true;
                // A failure can be reported off the main thread; the callback touches views.
                new Handler(Looper.getMainLooper()).post(didFetch::invoke);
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
     * Follows the same pattern as fetchIncidents for scheduled events. The status and both UTC
     * bounds go straight to the service, success replaces scheduledEvents, and failure sets
     * fetchFailed and posts didFetch to the main thread without touching the list.
     */
    final void fetchScheduledEvents(String status, String startDateTime, String endDateTime, Function0<Unit> didFetch) {
        AWSServicesManager.INSTANCE.getScheduledEvents(status, startDateTime, endDateTime,
                new GenericApiListener<ScheduledEventsGetResponse>() {
                    @Override
                    public void onFailure(String message) {
                        // message is built but never logged
                        new StringBuilder().append("fetchScheduledEvents: onFailure: ").append(message);
                        fetchFailed = true;
                        new Handler(Looper.getMainLooper()).post(didFetch::invoke);
                    }

                    @Override
                    public void onSuccess(ScheduledEventsGetResponse result) {
                        EventModelManager manager = EventModelManager.INSTANCE;
                        manager.getScheduledEvents().clear();
                        ScheduledEventsGetResponse response = (ScheduledEventsGetResponse) result;
                        if (response != null) {
                            manager.getScheduledEvents().addAll(response);
                        }
                        didFetch.invoke();
                    }

                    @Override
                    public void onCancelled() {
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
     * Reflects only the most recently started fetch: fetchActiveAlerts and fetchUpcomingAlerts
     * both reset it, so reading it after another fetch has begun can miss an earlier failure.
     */
    public final boolean getFetchFailed() {
        return fetchFailed;
    }

    /**
     * Unlike most accessors here, an unsupported object yields 0 instead of an exception.
     */
    public final int eventType(Object alert) {
        if (alert instanceof IncidentsGetResponseItem) {
            return EVENT_TYPE_REALTIME;
        }
        if (alert instanceof ScheduledEventsGetResponseItem) {
            return EVENT_TYPE_PLANNED;
        }
        return 0;
    }

    /**
     * Gives the latitude as a double for Location.distanceBetween, read from the alert's location.
     */
    private final double getLatitude(Object alert) {
        if (alert instanceof IncidentsGetResponseItem) {
            return ((IncidentsGetResponseItem) alert).getLocation().getLatitude().doubleValue();
        }
        if (alert instanceof ScheduledEventsGetResponseItem) {
            return ((ScheduledEventsGetResponseItem) alert).getLocation().getLatitude().doubleValue();
        }
        throw new IllegalArgumentException(alert.toString());
    }

    private final double getLongitude(Object alert) {
        if (alert instanceof IncidentsGetResponseItem) {
            return ((IncidentsGetResponseItem) alert).getLocation().getLongitude().doubleValue();
        }
        if (alert instanceof ScheduledEventsGetResponseItem) {
            return ((ScheduledEventsGetResponseItem) alert).getLocation().getLongitude().doubleValue();
        }
        throw new IllegalArgumentException(alert.toString());
    }

    /**
     * Event ids key the getAlert lookup and the roll-up groups.
     */
    public final String getEventId(Object alert) {
        if (alert instanceof IncidentsGetResponseItem) {
            return ((IncidentsGetResponseItem) alert).getEventId();
        } else if (alert instanceof ScheduledEventsGetResponseItem) {
            return ((ScheduledEventsGetResponseItem) alert).getEventId();
        } else {
            throw new IllegalArgumentException(alert.toString());
        }
    }

    /** Sorts scheduled events by start date, earliest first. */
    final void sortUpcomingAlerts() {
        // Lists with zero or one element are left as they are. The comparator reads
        // scheduledStartDateAsDate, so an event with no start date is placed by its end date.
        if (scheduledEvents.size() > 1) {
            Comparator<ScheduledEventsGetResponseItem> byStartDate = (first, second) ->
                    ComparisonsKt.compareValues(scheduledStartDateAsDate(first), scheduledStartDateAsDate(second));
            CollectionsKt.sortWith(scheduledEvents, byStartDate);
        }
    }

    /** Sorts incidents by revision time and scheduled events by start date, latest first. */
    final void sortActiveAlerts() {
        if (incidents.size() > 1) {
            Comparator<IncidentsGetResponseItem> byRevisionDescending = (first, second) ->
                    ComparisonsKt.compareValues(Long.valueOf(revisionCreateDate(second)), Long.valueOf(revisionCreateDate(first)));
            CollectionsKt.sortWith(incidents, byRevisionDescending);
        }
        if (scheduledEvents.size() > 1) {
            // Sorts the same shared list that sortUpcomingAlerts sorts, but in the reverse
            // direction.
            Comparator<ScheduledEventsGetResponseItem> byStartDateDescending = (first, second) ->
                    ComparisonsKt.compareValues(scheduledStartDateAsDate(second), scheduledStartDateAsDate(first));
            CollectionsKt.sortWith(scheduledEvents, byStartDateDescending);
        }
    }

    /**
     * Asks for Pending scheduled events with two UTC bounds, local midnight of today and now plus
     * the configured planned-event hours. It then sorts them earliest first and publishes them in
     * upcomingAlerts. On failure the callback still receives upcomingAlerts, rebuilt from whatever
     * scheduledEvents held, and getFetchFailed reports true.
     */
    public final void fetchUpcomingAlerts(Function1<? super ArrayList<Object>, Unit> didFetch) {
        Calendar instance = Calendar.getInstance();
        Date time = instance.getTime();
        // Derived from time, which was read before add moves instance forward, so it stays today's
        // local midnight.
        String startOfDay = getUtcDateTime(getStartOfDay(time));
        // Reset before the request so that a failure from an earlier fetch does not carry into
        // this one.
        fetchFailed = false;
        // add() moves the absolute time forward by the configured number of hours.
        instance.add(Calendar.HOUR, AppConstants.INSTANCE.getPlannedEventQueryHours());
        Date time2 = instance.getTime();
        fetchScheduledEvents("Pending", getUtcDateTime(time2), startOfDay, () -> {
            EventModelManager manager = EventModelManager.INSTANCE;
            manager.sortUpcomingAlerts();
            upcomingAlerts.clear();
            upcomingAlerts.addAll(manager.getScheduledEvents());
            didFetch.invoke(upcomingAlerts);
            return Unit.INSTANCE;
        });
    }

    public final void fetchActiveAlerts(Function1<? super ArrayList<Object>, Unit> didFetch) {
        // Incidents are fetched first, then scheduled events. A failed request still calls back,
        // with fetchFailed set; a cancelled one never does.
        fetchFailed = false;
        fetchIncidents(() -> {
            EventModelManager manager = EventModelManager.INSTANCE;
            Date time = Calendar.getInstance().getTime();
            // Scheduled events are queried with status Active, an empty start bound and the
            // current time as end bound; this second request only starts inside the incidents
            // callback.
            manager.fetchScheduledEvents("Active", "", manager.getUtcDateTime(time), () -> {
                // Sorting runs once both lists are in place. activeAlerts then lists all
                // incidents, newest revision first, ahead of all scheduled events, latest start
                // first.
                manager.sortActiveAlerts();
                activeAlerts.clear();
                activeAlerts.addAll(manager.getIncidents());
                activeAlerts.addAll(manager.getScheduledEvents());
                didFetch.invoke(activeAlerts);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
    }

    /** Refetches the active alerts when the last fetch is more than a minute old. */
    public final void updateActiveAlerts(Function0<Unit> callback) {
        // Example: with the last good fetch at 100000 ms, a call at 150000 ms returns through the
        // callback at once, while a call at 170000 ms fetches again. A failed fetch leaves the
        // timestamp unchanged, so the next call retries.
        if (System.currentTimeMillis() - lastAlertFetchTime > 60000) {
            fetchActiveAlerts(alerts -> {
                if (!fetchFailed) {
                    lastAlertFetchTime = System.currentTimeMillis();
                }
                callback.invoke();
                return Unit.INSTANCE;
            });
        } else {
            callback.invoke();
        }
    }

    /**
     * A missing direction becomes an empty string, which the route filter treats as applying to
     * both directions.
     */
    public final String getDirection(Object alert) {
        String direction;
        if (alert instanceof IncidentsGetResponseItem) {
            direction = ((IncidentsGetResponseItem) alert).getDirection();
        } else if (alert instanceof ScheduledEventsGetResponseItem) {
            direction = ((ScheduledEventsGetResponseItem) alert).getDirection();
        } else {
            throw new IllegalArgumentException(alert.toString());
        }
        return direction == null ? "" : direction;
    }

    /**
     * Searches only activeAlerts, so scheduled events seen only by the upcoming fetch are not
     * found. It returns the first alert with an equal id, or null when none matches or
     * activeAlerts is empty.
     */
    public final Object getAlert(String eventID) {
        Iterator<Object> iterator = activeAlerts.iterator();
        while (iterator.hasNext()) {
            Object alert = iterator.next();
            if (Intrinsics.areEqual(getEventId(alert), eventID)) {
                return alert;
            }
        }
        return null;
    }

    /**
     * from and to must be numeric strings, since Integer.parseInt throws NumberFormatException
     * otherwise. A lower from than to means eastbound and uses the r_coordinates line; anything
     * else is westbound and uses l_coordinates. For example, from 3 to 10 is eastbound, and equal
     * numbers count as westbound. A missing side line gives an empty route and so no alerts.
     */
    public final List<Object> getStaticAlertsForRoute(String from, String to) {
        if (from == null || to == null) {
            return CollectionsKt.emptyList();
        }
        Map<String, List<LatLng>> coordinates = DataModelManager.INSTANCE.parallelCoordinatesBetweenLocations(from, to, true);
        // travelling towards a higher location number is eastbound
        DataModelManager.TravelDirection travelDirection;
        List<LatLng> sideCoordinates;
        if (Integer.parseInt(from) < Integer.parseInt(to)) {
            travelDirection = DataModelManager.TravelDirection.Eastbound;
            sideCoordinates = coordinates.get("r_coordinates");
        } else {
            travelDirection = DataModelManager.TravelDirection.Westbound;
            sideCoordinates = coordinates.get("l_coordinates");
        }
        // The side line is copied with toList before it is handed on.
        List<LatLng> list = sideCoordinates != null ? CollectionsKt.toList(sideCoordinates) : null;
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        return getStaticAlertsForRoute(list, travelDirection);
    }

    /** Active alerts within 500 m of the route that are not marked for the opposite direction. */
    public final List<Object> getStaticAlertsForRoute(List<LatLng> route, DataModelManager.TravelDirection travelDirection) {
        DataModelManager.TravelDirection alertDirection;
        List<Object> arrayList = new ArrayList<>();
        // Each route point is tested against each active alert, so the cost grows with points
        // times alerts. The contains check stops an alert that already matched from being measured
        // again. The result keeps the order in which alerts first come within range.
        for (LatLng latLng : route) {
            for (Object alert : activeAlerts) {
                if (!arrayList.contains(alert)) {
                    String direction = getDirection(alert);
                    // Only the exact codes EB and WB bind an alert to a direction. Any other
                    // value, including the empty string from getDirection, maps to None and passes
                    // the direction test.
                    if (Intrinsics.areEqual(direction, "EB")) {
                        alertDirection = DataModelManager.TravelDirection.Eastbound;
                    } else if (Intrinsics.areEqual(direction, "WB")) {
                        alertDirection = DataModelManager.TravelDirection.Westbound;
                    } else {
                        alertDirection = DataModelManager.TravelDirection.None;
                    }
                    if (alertDirection == DataModelManager.TravelDirection.None || alertDirection == travelDirection) {
                        float[] results = {0.0f};
                        Location.distanceBetween(latLng.latitude, latLng.longitude, getLatitude(alert), getLongitude(alert), results);
                        // Only distances strictly under 500 m count, so an alert exactly 500 m
                        // from every route point is left out.
                        if (results[0] < 500.0f) {
                            arrayList.add(alert);
                        }
                    }
                }
            }
        }
        return arrayList;
    }

    /** Groups alerts lying within 2 km of each other under the event id of the first alert of each group. */
    public final Map<String, List<Object>> getStaticRolledUpAlerts(List<? extends Object> alerts) {
        HashMap rolledUpAlerts = new HashMap();
        ArrayList rolledUpIds = new ArrayList();
        // Each unclaimed alert becomes an anchor and claims every other unclaimed alert within 2
        // km of itself; distance is measured from the anchor only, not chained. Example: B is 1.5
        // km from A, and C is 1.5 km from B but 3 km from A. A's group gets B, B is then claimed,
        // and C finds no unclaimed neighbour, so C is in no group. An alert with no neighbour
        // never becomes a key, so the map can be empty.
        for (Object alert : alerts) {
            String eventId = getEventId(alert);
            double latitude = getLatitude(alert);
            double longitude = getLongitude(alert);
            if (!rolledUpIds.contains(eventId)) {
                for (Object other : alerts) {
                    String otherEventId = getEventId(other);
                    double otherLatitude = getLatitude(other);
                    double otherLongitude = getLongitude(other);
                    // Alerts sharing the anchor's event id are never grouped with it, and an id
                    // that is already claimed cannot join a second group.
                    if (!Intrinsics.areEqual(otherEventId, eventId) && !rolledUpIds.contains(otherEventId)) {
                        float[] results = new float[1];
                        Location.distanceBetween(latitude, longitude, otherLatitude, otherLongitude, results);
                        if (results[0] <= 2000.0f) {
                            // The group is created on the first neighbour found, with the anchor
                            // as its first element.
                            if (!rolledUpAlerts.containsKey(eventId)) {
                                rolledUpAlerts.put(eventId, CollectionsKt.arrayListOf(alert));
                                rolledUpIds.add(eventId);
                            }
                            ArrayList group = (ArrayList) rolledUpAlerts.get(eventId);
                            if (group != null) {
                                group.add(other);
                            }
                            rolledUpIds.add(otherEventId);
                        }
                    }
                }
            }
        }
        return rolledUpAlerts;
    }

    /**
     * Requires an exact, case-sensitive match on the alert's type; a null type matches only a null
     * argument.
     */
    public final boolean isType(Object alert, String type) {
        if (alert instanceof IncidentsGetResponseItem) {
            if (!Intrinsics.areEqual(((IncidentsGetResponseItem) alert).getType(), type)) {
                return false;
            }
        } else if (alert instanceof ScheduledEventsGetResponseItem) {
            if (!Intrinsics.areEqual(((ScheduledEventsGetResponseItem) alert).getType(), type)) {
                return false;
            }
        } else {
            throw new IllegalArgumentException(alert.toString());
        }
        return true;
    }

    /**
     * Builds a map position from the latitude and longitude of the alert's location.
     */
    public final LatLng getPosition(Object alert) {
        if (alert instanceof IncidentsGetResponseItem) {
            return new LatLng(((IncidentsGetResponseItem) alert).getLocation().getLatitude().doubleValue(), ((IncidentsGetResponseItem) alert).getLocation().getLongitude().doubleValue());
        } else if (alert instanceof ScheduledEventsGetResponseItem) {
            return new LatLng(((ScheduledEventsGetResponseItem) alert).getLocation().getLatitude().doubleValue(), ((ScheduledEventsGetResponseItem) alert).getLocation().getLongitude().doubleValue());
        } else {
            throw new IllegalArgumentException(alert.toString());
        }
    }

    public final boolean isPartialClosure(Object alert) {
        if (isNullLaneStatus(alert)) {
            return false;
        }
        if (alert instanceof IncidentsGetResponseItem) {
            // A lane status without this flag counts as false, as in isClosure.
            Boolean isPartialClosure = ((IncidentsGetResponseItem) alert).getLaneStatus().getIsPartialClosure();
            return Boolean.TRUE.equals(isPartialClosure);
        } else if (alert instanceof ScheduledEventsGetResponseItem) {
            Boolean isPartialClosure2 = ((ScheduledEventsGetResponseItem) alert).getLaneStatus().getIsPartialClosure();
            return Boolean.TRUE.equals(isPartialClosure2);
        } else {
            throw new IllegalArgumentException(alert.toString());
        }
    }

    /**
     * Boolean.TRUE.equals treats a null flag as false. iconImageResource checks this first, so a
     * full closure gets the full-closure badge whatever its type.
     */
    public final boolean isFullClosure(Object alert) {
        if (isNullLaneStatus(alert)) {
            return false;
        }
        if (alert instanceof IncidentsGetResponseItem) {
            Boolean isFullClosure = ((IncidentsGetResponseItem) alert).getLaneStatus().getIsFullClosure();
            return Boolean.TRUE.equals(isFullClosure);
        } else if (alert instanceof ScheduledEventsGetResponseItem) {
            Boolean isFullClosure2 = ((ScheduledEventsGetResponseItem) alert).getLaneStatus().getIsFullClosure();
            return Boolean.TRUE.equals(isFullClosure2);
        } else {
            throw new IllegalArgumentException(alert.toString());
        }
    }

    /** True for a full or partial closure; missing flags count as false. */
    public final boolean isClosure(Object alert) {
        if (isNullLaneStatus(alert)) {
            return false;
        }
        if (alert instanceof IncidentsGetResponseItem) {
            IncidentsGetResponseItem item = (IncidentsGetResponseItem) alert;
            if (Boolean.TRUE.equals(item.getLaneStatus().getIsFullClosure())) {
                return true;
            }
            return Boolean.TRUE.equals(item.getLaneStatus().getIsPartialClosure());
        } else if (alert instanceof ScheduledEventsGetResponseItem) {
            ScheduledEventsGetResponseItem item = (ScheduledEventsGetResponseItem) alert;
            if (Boolean.TRUE.equals(item.getLaneStatus().getIsFullClosure())) {
                return true;
            }
            return Boolean.TRUE.equals(item.getLaneStatus().getIsPartialClosure());
        } else {
            throw new IllegalArgumentException(alert.toString());
        }
    }

    /**
     * A null location gives false; otherwise only an exact mainline road type gives true.
     */
    public final boolean isRoadTypeMainline(Object alert) {
        if (isNullLocation(alert)) {
            return false;
        }
        if (alert instanceof IncidentsGetResponseItem) {
            return Intrinsics.areEqual(((IncidentsGetResponseItem) alert).getLocation().getRoadType(), ALERT_ROAD_TYPE_MAINLINE);
        }
        if (alert instanceof ScheduledEventsGetResponseItem) {
            return Intrinsics.areEqual(((ScheduledEventsGetResponseItem) alert).getLocation().getRoadType(), ALERT_ROAD_TYPE_MAINLINE);
        }
        throw new IllegalArgumentException(alert.toString());
    }

    /** Scheduled start date, falling back to the scheduled end date. */
    final Date scheduledStartDateAsDate(Object alert) {
        if (!(alert instanceof ScheduledEventsGetResponseItem)) {
            throw new IllegalArgumentException(alert.toString());
        }
        ScheduledEventsGetResponseItem item = (ScheduledEventsGetResponseItem) alert;
        // Seconds are multiplied by 1000. A zero start is treated like a missing one and falls
        // through to the end date.
        if (item.getScheduledStartDt() != null && item.getScheduledStartDt().compareTo(BigDecimal.ZERO) != 0) {
            return new Date(item.getScheduledStartDt().longValue() * 1000);
        }
        if (item.getScheduledEndDt() == null || item.getScheduledEndDt().compareTo(BigDecimal.ZERO) == 0) {
            // An event with neither date sorts as the earliest.
            return new Date(0L);
        }
        return new Date(item.getScheduledEndDt().longValue() * 1000);
    }

    /** Actual start for active events, scheduled start otherwise. */
    private final Date getStartDate(Object alert) {
        // Status Active uses only the actual start, so an active event without one returns null
        // even if a scheduled start exists. A non-active event without a scheduled start also
        // returns null, which the range formatters turn into an empty string.
        if (!(alert instanceof ScheduledEventsGetResponseItem)) {
            throw new IllegalArgumentException(alert.toString());
        }
        ScheduledEventsGetResponseItem scheduledEventsGetResponseItem = (ScheduledEventsGetResponseItem) alert;
        if (Intrinsics.areEqual(scheduledEventsGetResponseItem.getStatus(), "Active") && scheduledEventsGetResponseItem.getActualStartDt() != null
                && scheduledEventsGetResponseItem.getActualStartDt().compareTo(BigDecimal.ZERO) != 0) {
            return new Date(scheduledEventsGetResponseItem.getActualStartDt().longValue() * 1000);
        }
        if (!Intrinsics.areEqual(scheduledEventsGetResponseItem.getStatus(), "Active") && scheduledEventsGetResponseItem.getScheduledStartDt() != null
                && scheduledEventsGetResponseItem.getScheduledStartDt().compareTo(BigDecimal.ZERO) != 0) {
            return new Date(scheduledEventsGetResponseItem.getScheduledStartDt().longValue() * 1000);
        }
        return null;
    }

    /** Actual end for active events, scheduled end otherwise. */
    private final Date getEndDate(Object alert) {
        // Mirrors getStartDate for end dates and returns null under the same conditions.
        if (!(alert instanceof ScheduledEventsGetResponseItem)) {
            throw new IllegalArgumentException(alert.toString());
        }
        ScheduledEventsGetResponseItem scheduledEventsGetResponseItem = (ScheduledEventsGetResponseItem) alert;
        if (Intrinsics.areEqual(scheduledEventsGetResponseItem.getStatus(), "Active") && scheduledEventsGetResponseItem.getActualEndDt() != null
                && scheduledEventsGetResponseItem.getActualEndDt().compareTo(BigDecimal.ZERO) != 0) {
            return new Date(scheduledEventsGetResponseItem.getActualEndDt().longValue() * 1000);
        }
        if (!Intrinsics.areEqual(scheduledEventsGetResponseItem.getStatus(), "Active") && scheduledEventsGetResponseItem.getScheduledEndDt() != null
                && scheduledEventsGetResponseItem.getScheduledEndDt().compareTo(BigDecimal.ZERO) != 0) {
            return new Date(scheduledEventsGetResponseItem.getScheduledEndDt().longValue() * 1000);
        }
        return null;
    }

    /**
     * Compares calendar days by formatting both dates in the default time zone, so two times on
     * either side of local midnight count as different days.
     */
    private final boolean isSameDate(Date date, Date date2) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return Intrinsics.areEqual(simpleDateFormat.format(date), simpleDateFormat.format(date2));
    }

    /**
     * Returns the weekday, month and day of the start. When the end is known and falls on another
     * day, the result becomes a range, and Continuous events also show clock times at both ends.
     * An end on the same day, or no end, gives only the start date; no start gives an empty
     * string.
     */
    public final String scheduledDateRangeString(Object alert) {
        if (!(alert instanceof ScheduledEventsGetResponseItem)) {
            throw new IllegalArgumentException(alert.toString());
        }
        Date startDate = getStartDate(alert);
        if (startDate == null) {
            return "";
        }
        Date endDate = getEndDate(alert);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEE MMM d", Locale.US);
        if (endDate != null && !isSameDate(startDate, endDate)) {
            if (Intrinsics.areEqual(((ScheduledEventsGetResponseItem) alert).getScheduleType(), PLANNED_EVENT_TYPE_CONTINUOUS)) {
                simpleDateFormat = new SimpleDateFormat("EEEE MMM d h:mm a", Locale.US);
            }
            return simpleDateFormat.format(startDate) + " - " + simpleDateFormat.format(endDate);
        }
        return simpleDateFormat.format(startDate);
    }

    /**
     * Both dates are required. The same day gives start and end times, for example 9:00 AM - 3:30
     * PM. Different days give a Daily-prefixed range only for Daily schedules and an empty string
     * otherwise, leaving the dates to scheduledDateRangeString.
     */
    public final String scheduledTimeRangeString(Object alert) {
        if (!(alert instanceof ScheduledEventsGetResponseItem)) {
            throw new IllegalArgumentException(alert.toString());
        }
        Date startDate = getStartDate(alert);
        if (startDate == null) {
            return "";
        }
        Date endDate = getEndDate(alert);
        if (endDate == null) {
            return "";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("h:mm a", Locale.US);
        if (isSameDate(startDate, endDate)) {
            return simpleDateFormat.format(startDate) + " - " + simpleDateFormat.format(endDate);
        }
        if (Intrinsics.areEqual(((ScheduledEventsGetResponseItem) alert).getScheduleType(), PLANNED_EVENT_TYPE_DAILY)) {
            return "Daily " + simpleDateFormat.format(startDate) + " - " + simpleDateFormat.format(endDate);
        }
        return "";
    }

    /**
     * True when the alert has no location; getClosureType and isRoadTypeMainline use it to return
     * a default instead of reading location fields.
     */
    private final boolean isNullLocation(Object alert) {
        if (alert instanceof IncidentsGetResponseItem) {
            if (((IncidentsGetResponseItem) alert).getLocation() != null) {
                return false;
            }
        } else if (alert instanceof ScheduledEventsGetResponseItem) {
            if (((ScheduledEventsGetResponseItem) alert).getLocation() != null) {
                return false;
            }
        } else {
            throw new IllegalArgumentException(alert.toString());
        }
        return true;
    }

    /**
     * Guards the closure checks, which return false when this is true.
     */
    private final boolean isNullLaneStatus(Object alert) {
        if (alert instanceof IncidentsGetResponseItem) {
            if (((IncidentsGetResponseItem) alert).getLaneStatus() != null) {
                return false;
            }
        } else if (alert instanceof ScheduledEventsGetResponseItem) {
            if (((ScheduledEventsGetResponseItem) alert).getLaneStatus() != null) {
                return false;
            }
        } else {
            throw new IllegalArgumentException(alert.toString());
        }
        return true;
    }

    public final String getTextMessage(Object alert) {
        String textMsg;
        if (alert instanceof IncidentsGetResponseItem) {
            textMsg = ((IncidentsGetResponseItem) alert).getTextMsg();
        } else if (alert instanceof ScheduledEventsGetResponseItem) {
            textMsg = ((ScheduledEventsGetResponseItem) alert).getTextMsg();
        } else {
            throw new IllegalArgumentException(alert.toString());
        }
        return textMsg == null ? "" : textMsg;
    }

    /**
     * Surrounding whitespace is trimmed, and a null string gives an empty one.
     */
    public final String getSegmentPoints(Object alert) {
        if (alert instanceof IncidentsGetResponseItem) {
            String segmentPoints = ((IncidentsGetResponseItem) alert).getLocation().getSegmentPoints();
            if (segmentPoints != null) {
                return StringsKt.trim(segmentPoints).toString();
            }
            return "";
        } else if (alert instanceof ScheduledEventsGetResponseItem) {
            String segmentPoints2 = ((ScheduledEventsGetResponseItem) alert).getLocation().getSegmentPoints();
            if (segmentPoints2 != null) {
                return StringsKt.trim(segmentPoints2).toString();
            }
            return "";
        } else {
            throw new IllegalArgumentException(alert.toString());
        }
    }

    /**
     * Scheduled events get either the full-closure or the construction badge. For incidents the
     * order of checks matters: a full-closure collision gets the full-closure badge, not the
     * collision one.
     */
    public final int iconImageResource(Object alert) {
        if (alert instanceof ScheduledEventsGetResponseItem) {
            if (isFullClosure(alert)) {
                return R.drawable.badge_closure_full;
            }
            return R.drawable.badge_construction;
        } else if (alert instanceof IncidentsGetResponseItem) {
            if (isFullClosure(alert)) {
                return R.drawable.badge_closure_full;
            }
            if (isType(alert, ALERT_TYPE_COLLISION)) {
                return R.drawable.badge_collision;
            }
            return R.drawable.badge_closure;
        } else {
            throw new IllegalArgumentException(alert.toString());
        }
    }

    /**
     * Formats in UTC to whole seconds and appends a literal Z, dropping milliseconds; the fetches
     * use it for the service's date-time bounds.
     */
    final String getUtcDateTime(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        StringBuilder sb = new StringBuilder();
        return sb.append(simpleDateFormat.format(date)).append("Z").toString();
    }

    private final Date getStartOfDay(Date date) {
        // Works on a fresh Calendar, so the caller's date object is not modified.
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        // The result is local midnight in the default time zone.
        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.SECOND, 0);
        instance.set(Calendar.MILLISECOND, 0);
        return instance.getTime();
    }
}

/*
 * Requests up to three driving routes between two points from the routes REST endpoint on the
 * configured server. It then parses each returned route into a RouteObject holding its path,
 * durations, turn instructions, 407 toll segments and traffic warnings. getRoutes is the public
 * entry point and passes the parsed list to its callback. add407InterchangesToRoute and
 * addIncidentLineDataToRoute are later passes over one parsed RouteObject; they walk its path
 * coordinates to add interchanges, the distance to each toll segment and how far along the route
 * each 407 incident lies. The interchange pass depends on the path indices and manoeuvre points
 * stored during parsing.
 */
package com.mobile.a407.selfserviceandroid.util;

import android.location.Location;
import android.net.Uri;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.reflect.TypeToken;
import com.mobile.a407.selfserviceandroid.BuildConfig;
import com.mobile.a407.selfserviceandroid.constants.AppConstants;
import com.mobile.a407.selfserviceandroid.model.DataModelManager;
import com.mobile.a407.selfserviceandroid.model.EventModelManager;
import com.mobile.a407.selfserviceandroid.model.RouteObject;
import com.mobile.a407.selfserviceandroid.model.RouteTollObject;
import com.mobile.a407.selfserviceandroid.network.OkHttpRequest;
import com.mobile.a407.selfserviceandroid.usualroutes.RouteSelectionItem;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import kotlin.TuplesKt;
import kotlin.Unit;
@StabilityInferred(parameters = 0)
public final class RoutePlanner {
   public static final int $stable = 8;
   /**
    * Single shared instance; the private constructor keeps callers on INSTANCE.
    */
   public static final RoutePlanner INSTANCE = new RoutePlanner();
   /**
    * Warning types that count as traffic incidents; a warning's warningType must match one of
    * these exactly, case included, to be kept.
    */
   private static final List<String> warningTypesTraffic = CollectionsKt.listOf(new String[]{"Accident", "BlockedRoad", "Congestion", "DisabledVehicle", "OtherNews", "OtherTrafficIncidents", "PlannedEvents", "RoadClosures", "RoadHazard", "ScheduledConstruction", "TrafficFlow", "Weather"});

   private RoutePlanner() {
   }

   /**
    * Builds the request URL, fetches it asynchronously, and calls exactly one of success or
    * failure unless parsing throws. success gets true as its flag when any route has a 407 toll
    * segment.
    */
   private final void getRoutesWithCoordinates(LatLng entryPoint, LatLng exitPoint, Function2<? super Boolean, ? super List<RouteObject>, Unit> success, Function0<Unit> failure) {
      // Waypoints are sent as "latitude,longitude" text, for example "43.7,-79.4".
      String origin = entryPoint.latitude + "," + entryPoint.longitude;
      String destination = exitPoint.latitude + "," + exitPoint.longitude;
      SimpleDateFormat date = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
      // The scheme comes from SERVER_URL and the host from SERVER_HOST. The query asks for the
      // route path geometry, traffic-aware optimisation for today's date, driving mode and at most
      // three solutions.
      String urlString = (new Uri.Builder()).scheme(Uri.parse(BuildConfig.SERVER_URL).getScheme()).encodedAuthority(BuildConfig.SERVER_HOST).appendPath("REST").appendPath("v1").appendPath("Routes").appendQueryParameter("wayPoint.1", origin).appendQueryParameter("wayPoint.2", destination).appendQueryParameter("ra", "routePath").appendQueryParameter("optimize", "timeWithTraffic").appendQueryParameter("dateTime", date.format(new Date())).appendQueryParameter("maxSolutions", "3").appendQueryParameter("travelMode", "Driving").appendQueryParameter("key", AppConstants.INSTANCE.getBingMapsApiKey()).build().toString();
      OkHttpRequest.INSTANCE.get(urlString, new Callback() {
         @Override
         public void onFailure(Call call, IOException e) {
            (new StringBuilder()).append("Failure in Bing Maps Directions: ").append(e);
            failure.invoke();
         }

         @Override
         public void onResponse(Call call, Response response) throws IOException {
            try {
               String json;
               ResponseBody body = response.body();
               // A missing body or null text is treated like an empty response, so both end in
               // failure.
               if (body == null || (json = body.string()) == null) {
                  json = "";
               }

               if (json.length() == 0) {
                  failure.invoke();
                  return;
               }

               JSONObject responseBody = new JSONObject(json);
               JSONArray resourceSets = responseBody.optJSONArray("resourceSets");
               // Only the first resource set is read; a missing or empty resourceSets array falls
               // through to the failure call at the end.
               if (resourceSets != null && resourceSets.length() != 0) {
                  JSONArray resources = resourceSets.getJSONObject(0).optJSONArray("resources");
                  if (resources != null && resources.length() != 0) {
                     (new StringBuilder()).append("number of routes: ").append(resources.length());
                     List<RouteObject> routesData = new ArrayList<>();
                     int numRoutes = resources.length();
                     boolean containsTollRoad = false;

                     for (int r = 0; r < numRoutes; ++r) {
                        JSONObject route = resources.getJSONObject(r);
                        RouteObject routeData = new RouteObject();
                        // getDouble throws when travelDistance, travelDuration or
                        // travelDurationTraffic is absent, and that ends parsing through the
                        // JSONException handler.
                        routeData.setDistance(route.getDouble("travelDistance"));
                        routeData.setDuration(route.getDouble("travelDuration"));
                        routeData.setDurationInTraffic(route.getDouble("travelDurationTraffic"));
                        JSONObject routePath = route.optJSONObject("routePath");
                        JSONArray pathCoordinates;
                        if (routePath != null) {
                           JSONObject line = routePath.optJSONObject("line");
                           if (line != null) {
                              pathCoordinates = line.optJSONArray("coordinates");
                              if (pathCoordinates != null) {
                                 int coordinateCount = pathCoordinates.length();

                                 for (int i = 0; i < coordinateCount; ++i) {
                                    JSONArray coordinate = pathCoordinates.getJSONArray(i);
                                    // Each coordinate is a two-element [latitude, longitude] array
                                    // that is appended in order. Toll start and end indices later
                                    // index into this list.
                                    LatLng point = new LatLng(coordinate.getDouble(0), coordinate.getDouble(1));
                                    routeData.getPathCoordinates().add(point);
                                 }
                              }
                           }
                        }

                        // Skip routes that follow the same path as one already parsed
                        if (!routeData.getPathCoordinates().isEmpty()) {
                           boolean isDuplicate = false;
                           Iterator<RouteObject> existingRoutes = routesData.iterator();

                           while (existingRoutes.hasNext()) {
                              RouteObject existingRoute = existingRoutes.next();
                              if (existingRoute.isSameRoute(routeData)) {
                                 isDuplicate = true;
                                 break;
                              }
                           }

                           // A duplicate is dropped before its legs are read, so none of its
                           // instructions, tolls or incidents are kept. A route with an empty path
                           // is never compared and is always kept.
                           if (isDuplicate) {
                              continue;
                           }
                        }

                        JSONArray legsJSONArray = route.optJSONArray("routeLegs");
                        if (legsJSONArray != null) {
                           int legCount = legsJSONArray.length();

                           for (int i = 0; i < legCount; ++i) {
                              JSONObject leg = legsJSONArray.getJSONObject(i);
                              String description = leg.optString("description");
                              // Each leg overwrites the description, so a multi-leg route keeps
                              // the last leg's text.
                              routeData.setRouteDescription(description);
                              JSONArray itineraryItems = leg.optJSONArray("itineraryItems");
                              int itemsCount;
                              if (itineraryItems != null) {
                                 itemsCount = itineraryItems.length();
                              } else {
                                 itemsCount = 0;
                              }

                              // Every itinerary item adds exactly one instruction, an empty string
                              // when it has no text. directionInstructions therefore lines up with
                              // the items of all legs in order.
                              for (int itemIndex = 0; itemIndex < itemsCount; ++itemIndex) {
                                 JSONObject item;
                                 if (itineraryItems != null) {
                                    item = itineraryItems.getJSONObject(itemIndex);
                                 } else {
                                    item = null;
                                 }

                                 List<String> directionInstructions = routeData.getDirectionInstructions();
                                 String instructionText = null;
                                 if (item != null) {
                                    JSONObject instruction = item.optJSONObject("instruction");
                                    if (instruction != null) {
                                       instructionText = instruction.optString("text");
                                    }
                                 }

                                 if (instructionText == null) {
                                    instructionText = "";
                                 }

                                 directionInstructions.add(instructionText);
                                 JSONArray warnings;
                                 if (item != null) {
                                    warnings = item.optJSONArray("warnings");
                                 } else {
                                    warnings = null;
                                 }

                                 if (warnings != null && warnings.length() > 0) {
                                    JSONArray signs = item.optJSONArray("signs");
                                    int signsCount;
                                    if (signs != null) {
                                       signsCount = signs.length();
                                    } else {
                                       signsCount = 0;
                                    }

                                    boolean containsSign407 = false;

                                    // The item counts as a 407 item if any of its sign strings
                                    // contains "407", compared case-sensitively.
                                    for (int a = 0; a < signsCount; ++a) {
                                       boolean isSign407 = false;
                                       if (signs != null) {
                                          String sign = signs.getString(a);
                                          if (sign != null && StringsKt.contains(sign, "407", false)) {
                                             isSign407 = true;
                                          }
                                       }

                                       if (isSign407) {
                                          containsSign407 = true;
                                          break;
                                       }
                                    }

                                    int numWarnings = warnings.length();
                                    boolean isTollRoad = false;

                                    for (int w = 0; w < numWarnings; ++w) {
                                       JSONObject warning = warnings.getJSONObject(w);
                                       // A toll segment needs both a 407 sign on the item and a
                                       // TollRoad warning. Two TollRoad warnings on one item would
                                       // add two toll entries and double the added duration.
                                       if (containsSign407 && Intrinsics.areEqual(warning.optString("warningType"), "TollRoad")) {
                                          double durationToll = routeData.getDurationToll();
                                          routeData.setDurationToll(durationToll + item.getDouble("travelDuration"));
                                          routeData.setUses407(true);
                                          // The segment starts at the first endPathIndices value
                                          // of the item's first detail, and that value indexes the
                                          // path parsed above.
                                          int startIndex = item.getJSONArray("details").getJSONObject(0).getJSONArray("endPathIndices").getInt(0);
                                          LatLng manueverPoint = (LatLng) routeData.getPathCoordinates().get(startIndex);
                                          // The item's travelDistance is scaled by 1000, so 2.5
                                          // becomes 2500.0.
                                          double tollDistance = item.getDouble("travelDistance") * (double) 1000.0F;
                                          int endIndex = -1;
                                          // itineraryItems cannot be null here, because item was
                                          // read from it. The end index is the next item's first
                                          // endPathIndices value, or the last path index when this
                                          // is the final item. It stays -1 when the next item has
                                          // no details.
                                          if (itineraryItems.length() > itemIndex + 1) {
                                             JSONObject nextItem = itineraryItems.getJSONObject(itemIndex + 1);
                                             JSONArray nextDetails = nextItem.optJSONArray("details");
                                             if (nextDetails != null && nextDetails.length() > 0) {
                                                JSONObject firstPathItem = nextDetails.getJSONObject(0);
                                                endIndex = firstPathItem.getJSONArray("endPathIndices").getInt(0);
                                             }
                                          } else {
                                             endIndex = routeData.getPathCoordinates().size() - 1;
                                          }

                                          RouteTollObject tollData = new RouteTollObject();
                                          tollData.setManueverPoint(manueverPoint);
                                          tollData.setDistance(tollDistance);
                                          tollData.setPathCoordinatesStartIndex(startIndex);
                                          tollData.setPathCoordanatesEndIndex(endIndex);
                                          routeData.getTollData().add(tollData);
                                          isTollRoad = true;
                                          containsTollRoad = true;
                                       }
                                    }

                                    // Traffic warnings are recorded only for items that produced
                                    // no toll segment. Each kept warning is converted by Gson into
                                    // a generic map.
                                    if (!isTollRoad) {
                                       int incidentsCount = warnings.length();

                                       for (int w = 0; w < incidentsCount; ++w) {
                                          JSONObject warning = warnings.getJSONObject(w);
                                          List<String> trafficWarningTypes = RoutePlanner.INSTANCE.getWarningTypesTraffic();
                                          String warningType = warning.optString("warningType");
                                          if (trafficWarningTypes.contains(warningType)) {
                                             String warningJson = warning.toString();
                                             Type incidentType = (new TypeToken<Map<String, ? extends Object>>() {
                                             }).getType();
                                             Object parsedIncident = (new Gson()).fromJson(warningJson, incidentType);
                                             Map trafficIncident = (Map) parsedIncident;
                                             routeData.getTrafficIncidents().add(trafficIncident);
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }

                        routesData.add(routeData);
                     }

                     // The flag covers all kept routes, and the list keeps the response order
                     // minus skipped duplicates.
                     success.invoke(containsTollRoad, routesData);
                     return;
                  }

                  failure.invoke();
                  return;
               }

               failure.invoke();
            } catch (JSONException e) {
               // A JSONException from malformed or incomplete JSON is rethrown unchecked out of
               // onResponse, so neither success nor failure runs in that case.
               throw rethrow(e);
            }
         }
      });
   }

   /**
    * Does nothing unless the route uses 407. Each toll entry with a manoeuvre point gets a start
    * interchange closest to that point. An end interchange is added only when its end index is not
    * -1.
    */
   public final void add407InterchangesToRoute(RouteObject routeData) {
      if (routeData.getUses407()) {
         Iterator tollIterator = routeData.getTollData().iterator();

         while (tollIterator.hasNext()) {
            RouteTollObject tollData = (RouteTollObject) tollIterator.next();
            if (tollData.getManueverPoint() != null) {
               tollData.setStartInterchange(DataModelManager.INSTANCE.closestInterchangeToLocation(tollData.getManueverPoint()));
               int startPathIndex = tollData.getPathCoordinatesStartIndex();
               int endPathIndex = tollData.getPathCoordanatesEndIndex();
               tollData.setDistanceToll(tollData.getDistance());
               // The (0,0) point stands for "no previous point", so the first path point adds no
               // segment length.
               LatLng previousPoint = new LatLng(0.0, 0.0);
               double distanceAlongRoute = 0.0;
               Iterator pathIterator = routeData.getPathCoordinates().iterator();
               int i = 0;

               while (pathIterator.hasNext()) {
                  LatLng point = (LatLng) pathIterator.next();
                  float[] results = new float[1];
                  results[0] = 0.0F;
                  if (!Intrinsics.areEqual(previousPoint, new LatLng(0.0, 0.0))) {
                     // Location.distanceBetween writes the metre distance of this segment into
                     // results[0].
                     Location.distanceBetween(previousPoint.latitude, previousPoint.longitude, point.latitude, point.longitude, results);
                     distanceAlongRoute += results[0];
                  }

                  // At the first index at or after the start index, the running distance becomes
                  // distanceTo407. For a start index of 3, that is the sum of segments 0-1, 1-2
                  // and 2-3.
                  if (i >= startPathIndex) {
                     boolean isDistanceUnset;
                     // Only a zero value is overwritten, so a distance already set by an earlier
                     // call is kept.
                     if (tollData.getDistanceTo407() == 0.0) {
                        isDistanceUnset = true;
                     } else {
                        isDistanceUnset = false;
                     }

                     if (isDistanceUnset) {
                        tollData.setDistanceTo407(distanceAlongRoute);
                     }

                     float segmentDistance = results[0];
                     // The walk stops at the first point at or past the end index, and that point
                     // picks the end interchange.
                     if (endPathIndex != -1 && i >= endPathIndex) {
                        tollData.setEndInterchange(DataModelManager.INSTANCE.closestInterchangeToLocation(point));
                        break;
                     }
                  }

                  ++i;
                  previousPoint = point;
               }
            }
         }

      }
   }

   /**
    * For each 407 incident with a non-empty id, this finds the path point nearest to the incident
    * and records the distance along the route up to that point. It also stores the total path
    * length.
    */
   public final void addIncidentLineDataToRoute(RouteObject routeData) {
      LinkedHashMap incidentDistances = new LinkedHashMap();
      Iterator incidentIterator = routeData.getTrafficIncidents407().iterator();

      while (incidentIterator.hasNext()) {
         Object incident = incidentIterator.next();
         CharSequence eventId = EventModelManager.INSTANCE.getEventId(incident);
         if (eventId.length() > 0) {
            // Incidents sharing an id collapse into one entry, and the later put replaces the
            // earlier empty list.
            incidentDistances.put(eventId, MapsKt.mutableMapOf(TuplesKt.to("distances", new ArrayList())));
         }
      }

      LatLng previousPoint = new LatLng(0.0, 0.0);
      double totalDistance = 0.0;

      for (Iterator pathIterator = routeData.getPathCoordinates().iterator(); pathIterator.hasNext(); ) {
         LatLng point = (LatLng) pathIterator.next();
         // Distances are only measured once a real previous point exists
         if (previousPoint.latitude != 0.0 && previousPoint.longitude != 0.0) {
            // The running total is the distance along the route up to the current point, summed
            // segment by segment.
            totalDistance += Util.INSTANCE.distanceBetween(previousPoint, point);
            Iterator trafficIterator = routeData.getTrafficIncidents407().iterator();

            while (trafficIterator.hasNext()) {
               Object trafficIncident = trafficIterator.next();
               EventModelManager eventManager = EventModelManager.INSTANCE;
               CharSequence eventId = eventManager.getEventId(trafficIncident);
               LatLng trafficIncidentCoords = eventManager.getPosition(trafficIncident);
               if (eventId.length() > 0) {
                  // Each incident gets a pair for every path point after the first: distance along
                  // the route so far and straight-line distance from the point to the incident.
                  double incidentDistance = Util.INSTANCE.distanceBetween(point, trafficIncidentCoords);
                  Map incidentObject = (Map) incidentDistances.get(eventId);
                  if (incidentObject != null) {
                     List distances = (List) incidentObject.get("distances");
                     if (distances != null) {
                        distances.add(MapsKt.mapOf(TuplesKt.to("route_distance", totalDistance), TuplesKt.to("incident_distance", incidentDistance)));
                     }
                  }
               }
            }
         }

         previousPoint = point;
      }

      // Entries are visited in insertion order because incidentDistances is a LinkedHashMap.
      Iterator entryIterator = incidentDistances.entrySet().iterator();

      while (entryIterator.hasNext()) {
         Map.Entry entry = (Map.Entry) entryIterator.next();
         String incidentId = (String) entry.getKey();
         Map incidentObject = (Map) entry.getValue();
         double shortestAlongRouteDistance;
         List distances = (List) incidentObject.get("distances");
         if (distances != null) {
            double shortestIncidentLineDistance = Double.MAX_VALUE;
            shortestAlongRouteDistance = 0.0;

            for (Iterator distanceIterator = ((Iterable) distances).iterator(); distanceIterator.hasNext(); ) {
               Map distanceEntry = (Map) distanceIterator.next();
               Double incidentLineDistance = (Double) distanceEntry.get("incident_distance");
               double lineDistance = incidentLineDistance != null ? incidentLineDistance : Double.MAX_VALUE;
               // Strict less-than keeps the first of equal minima. For the pairs (100, 50), (200,
               // 10), (300, 40), the stored route distance is 200. An empty list gives 0.0.
               if (lineDistance < shortestIncidentLineDistance) {
                  Double routeDistance = (Double) distanceEntry.get("route_distance");
                  shortestAlongRouteDistance = routeDistance != null ? routeDistance : 0.0;
                  shortestIncidentLineDistance = lineDistance;
               }
            }
         } else {
            shortestAlongRouteDistance = 0.0;
         }

         routeData.getTrafficIncidents407Distances().put(incidentId, shortestAlongRouteDistance);
      }

      // totalDistance now spans the whole path, and it stays 0.0 for a path with fewer than two
      // points.
      routeData.setDistanceWalkedRoute(totalDistance);
   }

   /**
    * Converts both selection items into coordinates and drops the toll flag, so onSuccess only
    * sees the route list.
    */
   public final void getRoutes(RouteSelectionItem entrance, RouteSelectionItem exit, Function1<? super List<RouteObject>, Unit> onSuccess, Function0<Unit> onFailure) {
      this.getRoutesWithCoordinates(new LatLng(entrance.getLatitude(), entrance.getLongitude()), new LatLng(exit.getLatitude(), exit.getLongitude()), (containsTollRoad, routesData) -> {
         onSuccess.invoke(routesData);
         return Unit.INSTANCE;
      }, onFailure);
   }

   public final List<String> getWarningTypesTraffic() {
      return warningTypesTraffic;
   }

   // Rethrows a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased, so the original exception is thrown unchanged. The
      // RuntimeException return type lets callers write throw rethrow(e).
      throw (T) thrown;
   }
}

/*
 * Shows a single traffic alert on a map with a detail panel. onCreate reads the alert type and the
 * alert JSON from the Intent, turns the JSON into an incident or scheduled event object, and asks
 * for the map asynchronously. onMapReady styles the map, draws the highway line, the alert marker
 * and any closure segment, and centres on the marker. onMapLoaded then scrolls the camera, and
 * when that finishes it reveals the overlay and fills the panel. binding must be set in onCreate
 * before these map callbacks run, because they all write to it.
 */
package com.mobile.a407.selfserviceandroid.alerts;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Dash;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.mobile.a407.selfserviceandroid.R;
import com.mobile.a407.selfserviceandroid.analytics.GoogleAnalyticsManager;
import com.mobile.a407.selfserviceandroid.databinding.ActivityAlertDetailBinding;
import com.mobile.a407.selfserviceandroid.model.DataModelManager;
import com.mobile.a407.selfserviceandroid.model.EventModelManager;
import com.mobile.a407.selfserviceandroid.services.model.IncidentsGetResponseItem;
import com.mobile.a407.selfserviceandroid.services.model.ScheduledEventsGetResponseItem;
import com.mobile.a407.selfserviceandroid.util.BaseActivity;
import com.mobile.a407.selfserviceandroid.util.Util;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class AlertDetailsActivity extends BaseActivity implements OnMapReadyCallback, GoogleMap.OnMapLoadedCallback {
    private ActivityAlertDetailBinding binding;
    @org.jetbrains.annotations.Nullable()
    private GoogleMap map;
    @org.jetbrains.annotations.Nullable()
    private Marker marker;
    /**
     * Kept as Object because its class depends on alertType, and every EventModelManager call
     * receives it untyped.
     */
    private java.lang.Object alert;
    // 2 for an active incident, 1 for a scheduled event
    private int alertType;
    /**
     * Zoom level for the first camera move onto the marker.
     */
    private static final float MAP_INITIAL_ZOOM = 13.5F;
    private static final java.lang.String ALERT_TYPE_COLLISION = "COLLISION";
    private static final int ALERT_SEGMENT_FULL_DETAIL_Z_INDEX = 5;
    private static final int ALERT_SEGMENT_FULL_BASE_Z_INDEX = 4;
    private static final int ALERT_SEGMENT_PARTIAL_Z_INDEX = 3;
    /**
     * The z-indices stack the marker (9) above the dashed full-closure line (5), its base line (4)
     * and a partial-closure line (3). The highway polyline keeps the default z-index of 0, so
     * every alert drawing sits on top of it.
     */
    private static final int ALERT_Z_INDEX = 9;
    @org.jetbrains.annotations.NotNull()
    public static final Companion Companion = new Companion();
    public static final int $stable = 8;
    
    public AlertDetailsActivity() {
        super();
    }
    
    /**
     * Returns null and adds nothing when the map has not been set yet. width is in dp and is
     * converted to pixels. The tag stays attached to the polyline for later lookup.
     */
    private final Polyline buildPolyline(List<LatLng> points, int colorResId, float width, float zIndex, java.lang.Object tag) {
        PolylineOptions options = new PolylineOptions().addAll(points);
        Resources resources = getResources();
        Polyline polyline = null;
        options.color(ResourcesCompat.getColor(resources, colorResId, null));
        options.width(Util.INSTANCE.convertDpToPixel(this, width));
        options.zIndex(zIndex);
        if (map != null) {
            polyline = map.addPolyline(options);
        }
        if (polyline != null) {
            polyline.setTag(tag);
        }
        return polyline;
    }
    
    /**
     * Adds the alert marker and stores it in marker, which onMapReady uses to place the camera. A
     * segment is drawn only for a closure that has a non-empty points string.
     */
    private final void drawAlertOnMap() {
        MarkerOptions options = new MarkerOptions();
        EventModelManager manager = EventModelManager.INSTANCE;
        options.icon(BitmapDescriptorFactory.fromResource(manager.iconImageResource(alert)));
        options.position(manager.getPosition(alert));
        // With this anchor the icon is centred horizontally, and the point 90% of the way down the
        // icon sits on the alert position.
        options.anchor(0.5F, 0.9F);
        options.zIndex(ALERT_Z_INDEX);
        marker = map != null ? map.addMarker(options) : null;
        String segmentPoints = manager.getSegmentPoints(alert);
        if (manager.isClosure(alert) && segmentPoints.length() > 0) {
            Util util = Util.INSTANCE;
            List<LatLng> segmentPath = util.getAlertSegmentPathFromPoints(segmentPoints);
            if (manager.isFullClosure(alert)) {
                buildPolyline(segmentPath, R.color.brandFullClosureColor, 5.0F, ALERT_SEGMENT_FULL_BASE_Z_INDEX, "full_base");
                // A dashed white line on top of the base line marks a full closure
                Polyline detailPolyline = buildPolyline(segmentPath, R.color.white, 4.0F, ALERT_SEGMENT_FULL_DETAIL_Z_INDEX, "full_detail");
                // The pattern begins with the 8 dp gap and then the 4 dp dash, and it repeats
                // along the white 4 dp line, letting the 5 dp base colour show through both in the
                // gaps and at the edges.
                Dash dash = new Dash(util.convertDpToPixel(this, 4.0F));
                Gap gap = new Gap(util.convertDpToPixel(this, 8.0F));
                if (detailPolyline != null) {
                    detailPolyline.setPattern(Arrays.<PatternItem>asList(gap, dash));
                }
            } else {
                buildPolyline(segmentPath, R.color.brandPartialClosureColor, 4.0F, ALERT_SEGMENT_PARTIAL_Z_INDEX, "partial");
            }
        }
    }
    
    /**
     * Restyles the highway line at 5 dp in the brand highway colour, and does nothing when the map
     * was unavailable and no line exists.
     */
    private final void initHighwayPathStyle(Polyline polyline) {
        if (polyline != null) {
            polyline.setWidth(Util.INSTANCE.convertDpToPixel(this, 5.0F));
            polyline.setColor(ContextCompat.getColor(this, R.color.brandHwyColor));
        }
    }
    
    /**
     * Fills the bottom panel and makes it visible. Type 2 hides the date and time rows and colours
     * only the title. Type 1 shows the scheduled date and time ranges and colours them together
     * with the title. Any other type skips both branches, so only the icon is set before the panel
     * appears.
     */
    private final void showAlertDetails() {
        EventModelManager manager = EventModelManager.INSTANCE;
        if (alertType == 2) {
            binding.alertBottomView.alertTextDescription.setText(manager.getTextMessage(alert));
            binding.alertBottomView.alertTextDate.setVisibility(View.GONE);
            binding.alertBottomView.alertTextTime.setVisibility(View.GONE);
            binding.alertBottomView.alertTextUpdated.setText(Util.INSTANCE.timeAgoStringFromDate(manager.revisionCreateDate(alert)));
            updateAlertIconDirection(manager.getDirection(alert));
            String closureType;
            // Full closure takes precedence over partial closure. An alert that is neither is
            // titled as a collision.
            if (manager.isFullClosure(alert)) {
                closureType = manager.getClosureType(alert);
                binding.alertBottomView.alertPopupTitle.setTextColor(ContextCompat.getColor(this, R.color.brandRed));
            } else if (manager.isPartialClosure(alert)) {
                binding.alertBottomView.alertPopupTitle.setTextColor(ContextCompat.getColor(this, R.color.brandYellow));
                // A partial closure gets the collision wording only when the alert type matches
                // COLLISION, otherwise it gets the generic partial-closure text.
                if (manager.isType(alert, ALERT_TYPE_COLLISION)) {
                    closureType = getString(R.string.partial_closure_due_to_collision);
                } else {
                    closureType = getString(R.string.partial_closure);
                }
            } else {
                closureType = getString(R.string.collision);
                binding.alertBottomView.alertPopupTitle.setTextColor(ContextCompat.getColor(this, R.color.brandYellow));
            }
            binding.alertBottomView.alertPopupTitle.setText(closureType);
        } else if (alertType == 1) {
            binding.alertBottomView.alertTextDescription.setText(manager.getTextMessage(alert));
            binding.alertBottomView.alertTextDate.setText(manager.scheduledDateRangeString(alert));
            binding.alertBottomView.alertTextTime.setText(manager.scheduledTimeRangeString(alert));
            binding.alertBottomView.alertTextDate.setVisibility(View.VISIBLE);
            binding.alertBottomView.alertTextTime.setVisibility(View.VISIBLE);
            binding.alertBottomView.alertTextUpdated.setText(Util.INSTANCE.timeAgoStringFromDate(manager.revisionCreateDate(alert)));
            updateAlertIconDirection(manager.getDirection(alert));
            String closureType;
            if (manager.isFullClosure(alert)) {
                closureType = manager.getClosureType(alert);
                updatePlannedAlertTextColor(R.color.brandRed);
            } else if (manager.isPartialClosure(alert)) {
                closureType = getString(R.string.partial_closure_due_to_roadwork);
                updatePlannedAlertTextColor(R.color.brandYellow);
            } else {
                closureType = getString(R.string.road_work);
                updatePlannedAlertTextColor(R.color.brandYellow);
            }
            binding.alertBottomView.alertPopupTitle.setText(closureType);
        }
        binding.alertBottomView.alertImageIcon.setImageResource(manager.iconImageResource(alert));
        binding.alertBottomView.alertLayout.setVisibility(View.VISIBLE);
    }
    
    /**
     * Only EB and WB set an image. Any other non-empty direction leaves the icon's visibility and
     * image as they already were.
     */
    private final void updateAlertIconDirection(java.lang.String direction) {
        if (direction == null || direction.length() == 0) {
            binding.alertBottomView.alertIconDirection.setVisibility(View.GONE);
        } else if (direction.equals("EB")) {
            binding.alertBottomView.alertIconDirection.setVisibility(View.VISIBLE);
            binding.alertBottomView.alertIconDirection.setImageResource(R.drawable.icon_direction_eb);
        } else if (direction.equals("WB")) {
            binding.alertBottomView.alertIconDirection.setVisibility(View.VISIBLE);
            binding.alertBottomView.alertIconDirection.setImageResource(R.drawable.icon_direction_wb);
        }
    }
    
    /**
     * Planned alerts colour the date and time rows with the title so all three match the closure
     * severity.
     */
    private final void updatePlannedAlertTextColor(int colorResId) {
        binding.alertBottomView.alertPopupTitle.setTextColor(ContextCompat.getColor(this, colorResId));
        binding.alertBottomView.alertTextDate.setTextColor(ContextCompat.getColor(this, colorResId));
        binding.alertBottomView.alertTextTime.setTextColor(ContextCompat.getColor(this, colorResId));
    }
    
    @java.lang.Override()
    public void onCreate(@org.jetbrains.annotations.Nullable()
    Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAlertDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Falls back to 0 when the extra is missing. That value takes the scheduled-event branch
        // below, and in showAlertDetails it fills neither text branch.
        alertType = getIntent().getIntExtra("alertType", 0);
        String alertJson = getIntent().getStringExtra("alert");
        if (alertType == 2) {
            alert = new Gson().fromJson(alertJson, IncidentsGetResponseItem.class);
        } else {
            alert = new Gson().fromJson(alertJson, ScheduledEventsGetResponseItem.class);
        }
        // The map fragment must exist in the inflated layout, otherwise checkNotNull throws before
        // the map is requested.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        Intrinsics.checkNotNull(mapFragment);
        mapFragment.getMapAsync(this);
        // The panel stays hidden until the camera animation in onMapLoaded completes.
        binding.alertBottomView.alertLayout.setVisibility(View.GONE);
        // Touching the overlay dismisses the highlight
        binding.highlightOverlay.setOnTouchListener((view, event) -> {
            // Only ACTION_DOWN is consumed. Other touch actions are left unhandled by this
            // listener.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                binding.highlightOverlay.setVisibility(View.GONE);
                return true;
            }
            return false;
        });
        binding.backButton.setOnClickListener(view -> finish());
        binding.alertBottomView.alertImageClose.setOnClickListener(view -> finish());
    }
    
    @java.lang.Override()
    public void onMapLoaded() {
        // The offset is 100 dp in pixels. A positive y scroll moves the camera down, which raises
        // the marker on screen above the bottom panel.
        float scrollOffset = Util.INSTANCE.convertDpToPixel(this, 100.0F) * 1.0F;
        if (map != null) {
            // The 150 ms animation runs only when the map is set. If it is cancelled, onCancel
            // does nothing, so the overlay and panel stay hidden.
            map.animateCamera(CameraUpdateFactory.scrollBy(0.0F, scrollOffset), 150, new GoogleMap.CancelableCallback() {
                @java.lang.Override()
                public void onFinish() {
                    binding.highlightOverlay.setVisibility(View.VISIBLE);
                    showAlertDetails();
                }
                
                @java.lang.Override()
                public void onCancel() {
                }
            });
        }
    }
    
    @java.lang.Override()
    public void onMapReady(@org.jetbrains.annotations.NotNull()
    GoogleMap googleMap) {
        // Assigned before any drawing, since buildPolyline and drawAlertOnMap read map.
        map = googleMap;
        if (map != null) {
            map.setBuildingsEnabled(false);
            map.setOnMapLoadedCallback(this);
            map.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.map_style));
        }
        // The highway path between the two location identifiers is fetched and drawn first, so the
        // alert drawings added next land above it.
        List<LatLng> highwayPath = DataModelManager.INSTANCE.coordinatesBetweenLocations("1", "66", true, false);
        initHighwayPathStyle(map != null ? map.addPolyline(new PolylineOptions().addAll(highwayPath)) : null);
        drawAlertOnMap();
        // The camera jumps straight to the marker at the initial zoom. The animated scroll waits
        // until onMapLoaded.
        if (marker != null) {
            LatLng position = marker.getPosition();
            if (position != null && map != null) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, MAP_INITIAL_ZOOM));
            }
        }
    }
    
    @java.lang.Override()
    public boolean onOptionsItemSelected(@org.jetbrains.annotations.NotNull()
    MenuItem item) {
        // The toolbar home button closes the screen, just like the back and close buttons set in
        // onCreate.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    
    @java.lang.Override()
    public void onResume() {
        super.onResume();
        // Any type other than 2, including the fallback 0, is reported as the upcoming-alert
        // screen.
        String screenName = alertType == 2 ? "AlertActiveDetails" : "AlertUpcomingDetails";
        GoogleAnalyticsManager.INSTANCE.trackScreenView(screenName);
    }
    
    public static final class Companion {
        
        private Companion() {
            super();
        }
    }
}

// Stand-in for the Maps SDK's Polyline (play-services-maps): a line on the stand-in GoogleMap
// (see com.google.android.gms.maps.GoogleMap), keeping what the app sets on it.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final GoogleMap map;
    private List<LatLng> points;
    private List<PatternItem> pattern;
    private Object tag;
    private float width;
    private int color;
    private boolean visible;
    private float zIndex;

    public Polyline(GoogleMap map, PolylineOptions options) {
        this.map = map;
        points = new ArrayList<>(options.getPoints());
        pattern = options.getPattern();
        width = options.getWidth();
        color = options.getColor();
        visible = options.isVisible();
        zIndex = options.getZIndex();
    }

    /**
     * The stored list itself is handed back here, so changing it changes this line; the Maps SDK
     * gives a new list on each call.
     */
    public List<LatLng> getPoints() { return points; }
    public void setPoints(List<LatLng> points) { this.points = new ArrayList<>(points); }
    public List<PatternItem> getPattern() { return pattern; }
    public void setPattern(List<PatternItem> pattern) { this.pattern = pattern; }
    public Object getTag() { return tag; }
    public void setTag(Object tag) { this.tag = tag; }
    public float getWidth() { return width; }
    public void setWidth(float width) { this.width = width; }
    public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public float getZIndex() { return zIndex; }
    public void setZIndex(float zIndex) { this.zIndex = zIndex; }
    public void remove() { map.polylines.remove(this); }
}

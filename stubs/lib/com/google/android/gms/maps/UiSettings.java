// Stand-in for the Maps SDK's UiSettings (play-services-maps): keeps the gesture flags.
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean scroll = true;
    private boolean zoom = true;
    private boolean tilt = true;
    private boolean rotate = true;

    public void setScrollGesturesEnabled(boolean enabled) {
        scroll = enabled;
    }

    public boolean isScrollGesturesEnabled() {
        return scroll;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoom = enabled;
    }

    public boolean isZoomGesturesEnabled() {
        return zoom;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tilt = enabled;
    }

    public boolean isTiltGesturesEnabled() {
        return tilt;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotate = enabled;
    }

    public boolean isRotateGesturesEnabled() {
        return rotate;
    }
}

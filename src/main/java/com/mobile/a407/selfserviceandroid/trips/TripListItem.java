/*
 * Wraps one row of the trip list, and the row holds either a TripHeader or a Trip depending on
 * isHeader.
 */
package com.mobile.a407.selfserviceandroid.trips;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class TripListItem {

    /**
     * Tells a reader whether to use trip or headerItem; the setters do not tie this flag to either
     * field, so callers must keep them in step.
     */
    private boolean isHeader;

    private Trip trip;

    private TripHeader headerItem;

    public final TripHeader getHeaderItem() {
        return headerItem;
    }

    public final Trip getTrip() {
        return trip;
    }

    public final boolean isHeader() {
        return isHeader;
    }

    public final void setHeader(boolean header) {
        isHeader = header;
    }

    public final void setHeaderItem(TripHeader tripHeader) {
        headerItem = tripHeader;
    }

    public final void setTrip(Trip trip) {
        this.trip = trip;
    }
}

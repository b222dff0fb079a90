/*
 * Holds one toll-rate result as ten mutable doubles: toll, rate and distance, each split into an
 * etr part and an east part, plus ttc, vtc and the transponder and video totals. getTotalToll and
 * getTotalDistance add the two parts on every call rather than storing a sum. Any setter that
 * changes a part therefore also changes the matching total.
 */
package com.mobile.a407.selfserviceandroid.tollcalculator;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class TollRateResponse {
    public static final int $stable = 8;
    private double east_distance;
    private double east_rate;
    private double east_toll;
    private double etr_distance;
    private double etr_rate;
    private double etr_toll;
    private double total_transponder;
    private double total_video;
    private double ttc;
    private double vtc;

    /**
     * Parameter order differs from field order: the two tolls come first, then ttc, vtc, the two
     * totals, the rates and the distances, so positional callers must follow this list.
     */
    public TollRateResponse(double etr_toll, double east_toll, double ttc, double vtc, double total_transponder, double total_video, double etr_rate, double east_rate, double etr_distance, double east_distance) {
        this.etr_toll = etr_toll;
        this.east_toll = east_toll;
        this.ttc = ttc;
        this.vtc = vtc;
        this.total_transponder = total_transponder;
        this.total_video = total_video;
        this.etr_rate = etr_rate;
        this.east_rate = east_rate;
        this.etr_distance = etr_distance;
        this.east_distance = east_distance;
    }

    public final double getEast_distance() {
        return this.east_distance;
    }

    public final double getEast_rate() {
        return this.east_rate;
    }

    public final double getEast_toll() {
        return this.east_toll;
    }

    public final double getEtr_distance() {
        return this.etr_distance;
    }

    public final double getEtr_rate() {
        return this.etr_rate;
    }

    public final double getEtr_toll() {
        return this.etr_toll;
    }

    public final double getTotalDistance() {
        // For example, etr_distance 12.5 and east_distance 4.0 give 16.5.
        return this.etr_distance + this.east_distance;
    }

    public final double getTotalToll() {
        // Adds only the two toll parts, leaving out ttc, vtc, total_transponder and total_video;
        // for instance, 5.25 plus 1.75 gives 7.0.
        return this.etr_toll + this.east_toll;
    }

    public final double getTotal_transponder() {
        return this.total_transponder;
    }

    public final double getTotal_video() {
        return this.total_video;
    }

    public final double getTtc() {
        return this.ttc;
    }

    public final double getVtc() {
        return this.vtc;
    }

    public final void setEast_distance(double east_distance) {
        this.east_distance = east_distance;
    }

    public final void setEast_rate(double east_rate) {
        this.east_rate = east_rate;
    }

    public final void setEast_toll(double east_toll) {
        this.east_toll = east_toll;
    }

    public final void setEtr_distance(double etr_distance) {
        this.etr_distance = etr_distance;
    }

    public final void setEtr_rate(double etr_rate) {
        this.etr_rate = etr_rate;
    }

    public final void setEtr_toll(double etr_toll) {
        this.etr_toll = etr_toll;
    }

    public final void setTotal_transponder(double total_transponder) {
        this.total_transponder = total_transponder;
    }

    public final void setTotal_video(double total_video) {
        this.total_video = total_video;
    }

    public final void setTtc(double ttc) {
        this.ttc = ttc;
    }

    public final void setVtc(double vtc) {
        this.vtc = vtc;
    }
}

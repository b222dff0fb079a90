/*
 * Checks WinterOperationsManager.isAvailableSnowplow on calendar days inside the default period,
 * on its edges and outside it, where the period wraps past the year's end.
 */
package com.mobile.a407.selfserviceandroid.tollcalculator;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Calendar;
import java.util.GregorianCalendar;

/** Snowplows show only in the winter-operations period (by default 15 Oct to 15 May). */
public class WinterOperationsTest {
    @Test
    public void periodRunsOverTheNewYear() {
        WinterOperationsManager w = WinterOperationsManager.INSTANCE;
        // A day just after the new year is inside, so the check handles a start that falls later
        // in the year than the end.
        assertTrue(w.isAvailableSnowplow(new GregorianCalendar(2026, Calendar.JANUARY, 20)));
        assertTrue(w.isAvailableSnowplow(new GregorianCalendar(2026, Calendar.OCTOBER, 15)));
        // Both end days count; the day after the end does not.
        assertTrue(w.isAvailableSnowplow(new GregorianCalendar(2026, Calendar.MAY, 15)));
        assertFalse(w.isAvailableSnowplow(new GregorianCalendar(2026, Calendar.MAY, 16)));
        assertFalse(w.isAvailableSnowplow(new GregorianCalendar(2026, Calendar.JULY, 1)));
    }
}

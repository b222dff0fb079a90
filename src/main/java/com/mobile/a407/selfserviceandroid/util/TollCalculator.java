/*
 * Chooses the toll rate type name for a date by comparing the date with the fixed start instant of
 * the new rate. Dates after that instant get NEW_RATE_TYPE and all others get OLD_RATE_TYPE.
 */
package com.mobile.a407.selfserviceandroid.util;

import androidx.compose.runtime.internal.StabilityInferred;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@StabilityInferred(parameters = 1)
public final class TollCalculator {
   public static final int $stable = 0;
   public static final TollCalculator INSTANCE = new TollCalculator();
   public static final String MAP_DATA_DATE = "2023-04-01";
   private static final String NEW_RATE_START_DATE = "2024-06-01T00:00:00.000-0400";
   public static final String OLD_RATE_TYPE = "2024-02-Spring";
   public static final String NEW_RATE_TYPE = "2024-06-Summer";

   private TollCalculator() {
   }

   public final String stringForRateDate(Date date) {
      String rateType = "";
      SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);

      try {
         // The start instant is parsed from text that includes a -0400 offset, so the comparison
         // uses that exact moment rather than local midnight.
         Date newRateStartDate = dateFormatter.parse("2024-06-01T00:00:00.000-0400");
         rateType = this.stringForRateDate(date, newRateStartDate);
      } catch (ParseException e) {
         // If parsing fails, the exception is discarded and the empty string is returned.
         e.toString();
      }

      return rateType;
   }

   private final String stringForRateDate(Date date, Date newRateStartDate) {
      if (date == null) {
         return "";
      } else if (newRateStartDate == null) {
         return "";
      } else {
         // after is strict, so a date exactly at the start instant still gets the old rate. A null
         // date gives the empty string.
         return date.after(newRateStartDate) ? "2024-06-Summer" : "2024-02-Spring";
      }
   }
}

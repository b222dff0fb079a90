/*
 * Edits the billing history filter held in SharedPreferences and redraws the screen from those
 * stored values after every change. Each listener passes its edits to save, which commits them,
 * recomputes the filter_billing_enabled flag from all five filter keys and calls show, so the
 * views always mirror the preferences. Picked dates go through setDate, which turns a calendar day
 * into milliseconds and checks the range before anything is stored. A stored date of 0 means that
 * side of the range is open.
 */
package com.mobile.a407.selfserviceandroid.payment;

import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;

import com.mobile.a407.selfserviceandroid.R;
import com.mobile.a407.selfserviceandroid.analytics.GoogleAnalyticsManager;
import com.mobile.a407.selfserviceandroid.databinding.ActivityFilterBillingHistoryBinding;
import com.mobile.a407.selfserviceandroid.util.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The billing history's filter: a date range, payments and statements, and the sort order, kept in
 * the "407_prefs" keys BillingHistoryActivity reads. A start after the end (or the reverse) is
 * refused with the date-conflict dialog.
 */
@StabilityInferred(parameters = 0)
public final class FilterBillingHistoryActivity extends BaseActivity {
   public static final int $stable = 8;
   private ActivityFilterBillingHistoryBinding binding;
   private SharedPreferences sharedPreferences;
   /**
    * Formats stored millisecond dates for the two labels as abbreviated month, day and four-digit
    * year.
    */
   private final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy", Locale.CANADA);

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.binding = ActivityFilterBillingHistoryBinding.inflate(this.getLayoutInflater());
      this.setContentView(this.binding.getRoot());
      // Mode 0 is Context.MODE_PRIVATE.
      this.sharedPreferences = this.getSharedPreferences("407_prefs", 0);

      this.binding.backButton.setOnClickListener(view -> this.finish());
      this.binding.startDateContainer.setOnClickListener(view -> this.pickDate("filter_billing_start_date"));
      this.binding.endDateContainer.setOnClickListener(view -> this.pickDate("filter_billing_end_date"));
      this.binding.resetStartDateButton.setOnClickListener(view -> {
         GoogleAnalyticsManager.INSTANCE.trackBillingHistoryFilterClearFilterStartDate();
         // Zero is the open-bound value that show and save both test for, so this clears the start
         // date.
         this.save(editor -> editor.putLong("filter_billing_start_date", 0L));
      });
      this.binding.resetEndDateButton.setOnClickListener(view -> {
         GoogleAnalyticsManager.INSTANCE.trackBillingHistoryFilterClearFilterEndDate();
         this.save(editor -> editor.putLong("filter_billing_end_date", 0L));
      });
      this.binding.resetFilterButton.setOnClickListener(view -> {
         GoogleAnalyticsManager.INSTANCE.trackBillingHistoryFilterClearFilterAll();
         // Restores every key to the default that save treats as unfiltered, so
         // filter_billing_enabled is written as false afterwards.
         this.save(editor -> editor
            .putLong("filter_billing_start_date", 0L).putLong("filter_billing_end_date", 0L)
            .putBoolean("filter_billing_has_payments", true).putBoolean("filter_billing_has_statements", true)
            .putBoolean("filter_billing_is_newest_sort", true));
      });
      // Runs before the switch and radio listeners are attached, so filling the controls from
      // preferences here cannot trigger save.
      this.show();
      this.binding.paymentsSwitch.setOnCheckedChangeListener((view, checked) -> this.save(editor -> editor.putBoolean("filter_billing_has_payments", checked)));
      this.binding.statementsSwitch.setOnCheckedChangeListener((view, checked) -> this.save(editor -> editor.putBoolean("filter_billing_has_statements", checked)));
      this.binding.sortRadioGroup.setOnCheckedChangeListener((group, id) -> this.save(editor -> editor.putBoolean("filter_billing_is_newest_sort", id == R.id.newest_to_oldest)));
   }

   /**
    * Lets each caller supply only its edits, while save does the commit, the flag recomputation
    * and the redraw.
    */
   private interface Change {
      void apply(SharedPreferences.Editor editor);
   }

   /** Writes the change, then whether any part of the filter differs from showing everything. */
   private void save(Change change) {
      SharedPreferences.Editor editor = this.sharedPreferences.edit();
      change.apply(editor);
      // commit writes synchronously, and the flag below is computed from the same preferences
      // after it.
      editor.commit();
      SharedPreferences p = this.sharedPreferences;
      // The flag is true when any key differs from its default. For example, turning only the
      // payments switch off gives true; switching it back on with no dates set gives false.
      boolean enabled = p.getLong("filter_billing_start_date", 0L) != 0L || p.getLong("filter_billing_end_date", 0L) != 0L
            || !p.getBoolean("filter_billing_has_payments", true) || !p.getBoolean("filter_billing_has_statements", true)
            || !p.getBoolean("filter_billing_is_newest_sort", true);
      this.sharedPreferences.edit().putBoolean("filter_billing_enabled", enabled).commit();
      this.show();
   }

   private void show() {
      long start = this.sharedPreferences.getLong("filter_billing_start_date", 0L);
      long end = this.sharedPreferences.getLong("filter_billing_end_date", 0L);
      this.binding.startDateLabel.setText(start == 0L ? "" : this.dateFormat.format(start));
      this.binding.endDateLabel.setText(end == 0L ? "" : this.dateFormat.format(end));
      this.binding.resetStartDateButton.setVisibility(start == 0L ? View.GONE : View.VISIBLE);
      this.binding.resetEndDateButton.setVisibility(end == 0L ? View.GONE : View.VISIBLE);
      // Cleared on every redraw; a conflicting range is reported through the dialog in setDate.
      this.binding.endDateErrorMessage.setVisibility(View.GONE);
      // When show runs from inside a listener, the value equals the one just saved, so setChecked
      // and check change nothing and the listeners are not fired again.
      this.binding.paymentsSwitch.setChecked(this.sharedPreferences.getBoolean("filter_billing_has_payments", true));
      this.binding.statementsSwitch.setChecked(this.sharedPreferences.getBoolean("filter_billing_has_statements", true));
      this.binding.sortRadioGroup.check(this.sharedPreferences.getBoolean("filter_billing_is_newest_sort", true) ? R.id.newest_to_oldest : R.id.oldest_to_newest);
   }

   private void pickDate(String key) {
      Calendar calendar = Calendar.getInstance();
      // With no stored date the picker opens on the Calendar's current date.
      long current = this.sharedPreferences.getLong(key, 0L);
      if (current != 0L) {
         calendar.setTimeInMillis(current);
      }
      new DatePickerDialog(this, (picker, year, month, day) -> this.setDate(key, year, month, day),
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
   }

   /** The start is the day's first moment and the end its last; a start after the end conflicts. */
   void setDate(String key, int year, int month, int day) {
      Calendar calendar = Calendar.getInstance();
      // clear drops the current time of day, so the calendar holds midnight at the start of the
      // picked day in the default time zone.
      calendar.clear();
      calendar.set(year, month, day);
      boolean isStart = key.equals("filter_billing_start_date");
      // 86,399,999 ms is one day minus 1 ms, so an end date covers its whole day up to
      // 23:59:59.999. Picking the same day as both start and end gives start = midnight and end =
      // midnight + 86,399,999, which passes the check below.
      long value = isStart ? calendar.getTimeInMillis() : calendar.getTimeInMillis() + 86_399_999L;
      long start = isStart ? value : this.sharedPreferences.getLong("filter_billing_start_date", 0L);
      long end = isStart ? this.sharedPreferences.getLong("filter_billing_end_date", 0L) : value;
      // A zero on either side leaves that side open, so a range with only one bound can never
      // conflict.
      if (start != 0L && end != 0L && start > end) {
         // On conflict the date is not saved; the dialog goes into root_view on the back stack, so
         // Back removes it.
         this.getSupportFragmentManager().beginTransaction().add(R.id.root_view, new DateConflictDialogFragment()).addToBackStack(null).commit();
         return;
      }
      this.save(editor -> editor.putLong(key, value));
   }
}

/*
 * Shows a user's billing history, which is a list of payments and statements, for each of their
 * linked accounts, and lets them filter, open and export it. On first resume it fetches the linked
 * accounts, builds either a single-account label or a picker dialog, then fetches the history of
 * the first account. Network callbacks fill shared lists, and a DispatchGroup counts the pending
 * requests so that the progress bar is hidden and the list is redrawn once they finish. Filter
 * settings live in SharedPreferences, written by the filter screen and the clear button and read
 * here whenever the list is rebuilt. The share button opens an export fragment, and its "next"
 * callback writes the shown rows to a CSV file and offers it through a FileProvider chooser.
 */
package com.mobile.a407.selfserviceandroid.payment;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.a407.selfserviceandroid.R;
import com.mobile.a407.selfserviceandroid.account_statement_viewer.presentation.AccountStatementViewerActivity;
import com.mobile.a407.selfserviceandroid.analytics.GoogleAnalyticsManager;
import com.mobile.a407.selfserviceandroid.databinding.ActivityBillingHistoryBinding;
import com.mobile.a407.selfserviceandroid.model.Vehicle;
import com.mobile.a407.selfserviceandroid.settings.SettingsHelpActivity;
import com.mobile.a407.selfserviceandroid.sip.ActivityServices;
import com.mobile.a407.selfserviceandroid.sip.CustomerServices;
import com.mobile.a407.selfserviceandroid.sip.models.AccountActivity;
import com.mobile.a407.selfserviceandroid.sip.models.AccountResponse;
import com.mobile.a407.selfserviceandroid.sip.models.AccountResponseListItem;
import com.mobile.a407.selfserviceandroid.sip.models.ActivitiesResponse;
import com.mobile.a407.selfserviceandroid.trips.PastTripsManager;
import com.mobile.a407.selfserviceandroid.util.BaseActivity;
import com.mobile.a407.selfserviceandroid.util.DispatchGroup;
import com.mobile.a407.selfserviceandroid.util.ExtensionsKt;
import com.mobile.a407.selfserviceandroid.util.Util;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.TimeZone;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import com.opencsv.AbstractCSVWriter;
import me.saket.bettermovementmethod.BetterLinkMovementMethod;
import com.opencsv.CSVWriter;
import com.google.gson.Gson;
import kotlin.Unit;
@StabilityInferred(parameters = 0)
public final class BillingHistoryActivity extends BaseActivity implements ExportBillingHistoryFragment.ExportBillingHistoryListener {
   public static final int $stable = 8;
   private AlertDialog accountNumberDialog;
   private NumberPicker accountNumberPicker;
   private BillingHistoryAdapter adapter;
   private ActivityBillingHistoryBinding binding;
   private DispatchGroup dispatchGroup;
   private SharedPreferences sharedPreferences;
   /**
    * Index-aligned with accountIDs: entry i of both lists comes from the same linked-account item,
    * and picker value i selects that pair.
    */
   private List<String> accountNumbers = new ArrayList<>();
   private List<String> accountIDs = new ArrayList<>();
   /**
    * The list the adapter displays; it is mutated in place and never reassigned, because the
    * adapter was built with this exact reference.
    */
   private List<AccountActivity> billingHistoryItems = new ArrayList<>();
   /**
    * Every activity of the last fetched account, unfiltered; the source from which
    * billingHistoryItems is rebuilt whenever the filter changes.
    */
   private List<AccountActivity> billingHistoryItemTotal = new ArrayList<>();
   /**
    * Picker value captured when the dialog opens, so that OK can tell whether the selection
    * actually changed.
    */
   private int accountNumberPickerCurrentValue = -1;
   /**
    * Width in dp; the adapter is told whether the screen is wider than this.
    */
   private final int screenWidthThreshold = 385;

   /**
    * Enters the dispatch group before the request, and every callback path leaves it exactly once,
    * so the group's completion refresh runs after this request ends. Callbacks arrive on OkHttp's
    * background thread, so the UI work inside them is posted with runOnUiThread.
    */
   private final void fetchBillingHistory(String accountID) {
      this.binding.progressBar.setVisibility(View.VISIBLE);
      this.dispatchGroup.enter();
      ActivityServices.INSTANCE.getBillingHistory(accountID, new Callback() {
         @Override
         public void onFailure(Call call, IOException e) {
            new StringBuilder().append("getBillingHistory: failure: ").append(e.getMessage());
            // A Toast must be shown from the UI thread, not from the OkHttp callback thread.
            BillingHistoryActivity.this.runOnUiThread(() ->
                  Toast.makeText(BillingHistoryActivity.this, "Failed to fetch billing history: " + e.getMessage(), Toast.LENGTH_SHORT).show());
            BillingHistoryActivity.this.dispatchGroup.leave();
         }

         @Override
         public void onResponse(Call call, Response response) throws IOException {
            if (!response.isSuccessful()) {
               new StringBuilder().append("getBillingHistory: HttpStatus: ").append(response.message());
               BillingHistoryActivity.this.runOnUiThread(() ->
                     Toast.makeText(BillingHistoryActivity.this, "Failed to fetch billing history: " + response.message(), Toast.LENGTH_SHORT).show());
               // On this error path the body is never read, so the response is closed here; on the
               // success path body.string() consumes the body.
               response.close();
               BillingHistoryActivity.this.dispatchGroup.leave();
               return;
            }

            // Both lists are cleared before refilling, so switching accounts replaces the previous
            // account's rows instead of appending to them; if the response has no data they stay
            // empty and the no-results view appears.
            BillingHistoryActivity.this.billingHistoryItems.clear();
            BillingHistoryActivity.this.billingHistoryItemTotal.clear();
            ResponseBody body = response.body();
            String bodyString;
            // A missing body falls back to an empty string before parsing.
            if (body == null || (bodyString = body.string()) == null) {
               bodyString = "";
            }

            new StringBuilder().append("getPaymentHistory: body: ").append(bodyString);
            ActivitiesResponse activitiesResponse = new Gson().fromJson(bodyString, ActivitiesResponse.class);
            if (!activitiesResponse.getData().isEmpty()) {
               BillingHistoryActivity.this.billingHistoryItemTotal.addAll(activitiesResponse.getData());
               // With the filter on, only the matching subset is shown, but the full set is kept
               // in billingHistoryItemTotal so that clearing the filter needs no refetch.
               if (BillingHistoryActivity.this.sharedPreferences.getBoolean("filter_billing_enabled", false)) {
                  BillingHistoryActivity.this.billingHistoryItems.addAll(
                        BillingHistoryActivity.this.filterBillingHistoryItems(BillingHistoryActivity.this.billingHistoryItemTotal));
               } else {
                  BillingHistoryActivity.this.billingHistoryItems.addAll(BillingHistoryActivity.this.billingHistoryItemTotal);
               }
            }

            BillingHistoryActivity.this.dispatchGroup.leave();
         }
      });
   }

   /**
    * Fetches the linked accounts, appends each account number and account ID as a pair, posts
    * initView to the UI thread, then starts loading the history of the first account.
    * fetchBillingHistory enters the group before this callback leaves it, so the group still has a
    * pending entry between the two requests.
    */
   private final void fetchLinkedAccounts() {
      this.binding.progressBar.setVisibility(View.VISIBLE);
      this.dispatchGroup.enter();
      CustomerServices.INSTANCE.getLinkedAccounts(new Callback() {
         @Override
         public void onFailure(Call call, IOException e) {
            new StringBuilder().append("getLinkedAccounts: failure: ").append(e.getMessage());
            BillingHistoryActivity.this.dispatchGroup.leave();
         }

         @Override
         public void onResponse(Call call, Response response) throws IOException {
            if (!response.isSuccessful()) {
               new StringBuilder().append("getLinkedAccounts: HttpStatus: ").append(response.message());
               response.close();
               BillingHistoryActivity.this.dispatchGroup.leave();
               return;
            }

            ResponseBody body = response.body();
            String bodyString;
            if (body == null || (bodyString = body.string()) == null) {
               bodyString = "";
            }

            new StringBuilder().append("getLinkedAccounts: body: ").append(bodyString);
            AccountResponse accountResponse = new Gson().fromJson(bodyString, AccountResponse.class);
            for (AccountResponseListItem item : accountResponse.getData()) {
               BillingHistoryActivity.this.accountNumbers.add(item.getAccountNumber());
               BillingHistoryActivity.this.accountIDs.add(item.getAccountId());
            }

            BillingHistoryActivity.this.runOnUiThread(() -> BillingHistoryActivity.this.initView());
            // With no linked accounts no history is requested; the group's completion then calls
            // updateListView, which shows the no-account view.
            if (!BillingHistoryActivity.this.accountIDs.isEmpty()) {
               BillingHistoryActivity.this.fetchBillingHistory(BillingHistoryActivity.this.accountIDs.get(0));
            }

            BillingHistoryActivity.this.dispatchGroup.leave();
         }
      });
   }

   /**
    * Returns a new list and leaves the input untouched. An item is kept when its date, in epoch
    * milliseconds, is at or after the start and at or before the end (an end of 0 means no upper
    * bound), and its type is enabled. For example, with start 1000, end 0 and only payments
    * enabled, a payment at 5000 is kept but a statement at 5000 is not. With both types disabled
    * the result is empty.
    */
   private final List<AccountActivity> filterBillingHistoryItems(List<AccountActivity> billingHistoryItems) {
      List<AccountActivity> filteredItems = new ArrayList<>();
      long startDate = this.sharedPreferences.getLong("filter_billing_start_date", 0L);
      long endDate = this.sharedPreferences.getLong("filter_billing_end_date", 0L);
      boolean hasPayments = this.sharedPreferences.getBoolean("filter_billing_has_payments", true);
      boolean hasStatements = this.sharedPreferences.getBoolean("filter_billing_has_statements", true);
      boolean isNewestSort = this.sharedPreferences.getBoolean("filter_billing_is_newest_sort", true);

      for (AccountActivity item : billingHistoryItems) {
         long time = item.getDate().getTime();
         // An end date of 0 means the range is open-ended
         if (startDate <= time && (time <= endDate || endDate == 0L)
               && (hasPayments && item.isPayment() || hasStatements && item.isStatement())) {
            filteredItems.add(item);
         }
      }

      // Newest-first sorting swaps the arguments, giving a descending order by activity date;
      // lists of size 0 or 1 skip sorting.
      if (isNewestSort) {
         if (filteredItems.size() > 1) {
            Collections.sort(filteredItems, (left, right) -> compareValues(right.getActivityDate(), left.getActivityDate()));
         }
      } else if (filteredItems.size() > 1) {
         Collections.sort(filteredItems, (left, right) -> compareValues(left.getActivityDate(), right.getActivityDate()));
      }

      return filteredItems;
   }

   // Null-safe comparison where null sorts before any value
   @SuppressWarnings({"rawtypes", "unchecked"})
   private static int compareValues(Comparable left, Comparable right) {
      if (left == right) {
         return 0;
      }
      if (left == null) {
         return -1;
      }
      if (right == null) {
         return 1;
      }
      return left.compareTo(right);
   }

   // Returns the first element, throwing NoSuchElementException when the list is empty
   private static <T> T first(List<T> list) {
      if (list.isEmpty()) {
         throw new NoSuchElementException();
      }
      return list.get(0);
   }

   /**
    * With a single account the picker is never created (initAccountNumberPicker runs only for two
    * or more), so the ID is read directly instead of through the picker.
    */
   private final String getCurrentAccountID() {
      if (this.accountIDs.size() == 1) {
         return first(this.accountIDs);
      } else {
         return this.accountIDs.get(this.accountNumberPicker.getValue());
      }
   }

   private final void hideFilterEnabled() {
      this.binding.toolbarFilterEnable.setVisibility(View.GONE);
      this.binding.filterEnabledChevron.setVisibility(View.GONE);
      this.binding.filterActiveNotifier.setVisibility(View.GONE);
   }

   /**
    * Builds the account picker dialog. Each displayed value is the account number, followed by the
    * nickname of the first vehicle of that account in parentheses; for example, number "A1" with
    * first vehicle "Work" shows "A1 (Work)". When first() throws because the account has no
    * vehicles, the plain number is shown instead.
    */
   private final void initAccountNumberPicker() {
      View pickerView = this.getLayoutInflater().inflate(R.layout.number_picker, null);
      View findViewById = pickerView.findViewById(R.id.picker);
      this.accountNumberPicker = (NumberPicker) findViewById;
      this.accountNumberPicker.setMinValue(0);
      this.accountNumberPicker.setMaxValue(this.accountNumbers.size() - 1);
      this.accountNumberPicker.setValue(0);
      // No wrapping keeps the list from cycling, and blocking descendant focus stops the picker's
      // text field from opening the keyboard.
      this.accountNumberPicker.setWrapSelectorWheel(false);
      this.accountNumberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

      List<String> displayedValues = new ArrayList<>();
      int index = 0;
      for (String displayText : this.accountNumbers) {
         try {
            Vehicle vehicle = first(PastTripsManager.INSTANCE.getVehiclesByAccountID(this.accountIDs.get(index)));
            displayedValues.add(displayText + " (" + vehicle.getNickName() + ")");
         } catch (NoSuchElementException e) {
            displayedValues.add(displayText);
         }
         index++;
      }

      this.accountNumberPicker.setDisplayedValues(displayedValues.toArray(new String[0]));
      this.binding.accountNumberLabel.setText(displayedValues.get(0));
      AlertDialog dialog = new AlertDialog.Builder(this).setView(pickerView).setTitle("Select an account number")
            .setPositiveButton(R.string.ok, (dialogInterface, which) -> {
               this.binding.accountNumberInputView.setBackgroundResource(R.drawable.round_lightest_grey_background);
               // Only a real change of selection logs the analytics event, updates the label and
               // refetches; pressing OK on the same account does nothing more than reset the
               // background.
               if (this.accountNumberPickerCurrentValue != this.accountNumberPicker.getValue()) {
                  GoogleAnalyticsManager.INSTANCE.trackBillingHistoryChangeAccount();
                  this.binding.accountNumberLabel.setText(displayedValues.get(this.accountNumberPicker.getValue()));
                  this.fetchBillingHistory(this.accountIDs.get(this.accountNumberPicker.getValue()));
               }
            })
            .setOnCancelListener(dialogInterface ->
                  this.binding.accountNumberInputView.setBackgroundResource(R.drawable.round_lightest_grey_background))
            .create();
      this.accountNumberDialog = dialog;
      this.binding.accountNumberButton.setOnClickListener(view -> {
         this.binding.getRoot().clearFocus();
         this.accountNumberDialog.show();
         // The value is stored at the moment the dialog opens, so it is the baseline that the OK
         // handler compares against.
         this.accountNumberPickerCurrentValue = this.accountNumberPicker.getValue();
         this.binding.accountNumberInputView.setBackgroundResource(R.drawable.round_left_blue_background);
      });
   }

   /**
    * Two or more accounts get the picker dialog, and one account gets a static label with the same
    * "number (nickname)" format. Zero accounts change nothing here; updateListView handles that
    * case.
    */
   private final void initView() {
      if (this.accountNumbers.size() >= 2) {
         this.binding.singleAccountContainer.setVisibility(View.GONE);
         this.binding.multiAccountContainer.setVisibility(View.VISIBLE);
         this.initAccountNumberPicker();
      } else if (this.accountNumbers.size() == 1) {
         this.binding.singleAccountContainer.setVisibility(View.VISIBLE);
         this.binding.multiAccountContainer.setVisibility(View.GONE);

         try {
            Vehicle vehicle = first(PastTripsManager.INSTANCE.getVehiclesByAccountID(first(this.accountIDs)));
            this.binding.accountLabel.setText(first(this.accountNumbers) + " (" + vehicle.getNickName() + ")");
         } catch (NoSuchElementException e) {
            this.binding.accountLabel.setText(String.valueOf(first(this.accountNumbers)));
         }
      }

   }

   private final void showFilterEnabled() {
      this.binding.toolbarFilterEnable.setVisibility(View.VISIBLE);
      this.binding.filterEnabledChevron.setVisibility(View.VISIBLE);
      this.binding.filterActiveNotifier.setVisibility(View.VISIBLE);
   }

   private final void showListView() {
      this.binding.noAccountContainer.setVisibility(View.GONE);
      this.binding.noResultsContainer.setVisibility(View.GONE);
      this.binding.accountContainer.setVisibility(View.VISIBLE);
      this.binding.recyclerView.setVisibility(View.VISIBLE);
      this.binding.shareButton.setVisibility(View.VISIBLE);
      this.updateFilterButton();
   }

   private final void showNoAccountView() {
      this.binding.accountContainer.setVisibility(View.GONE);
      this.binding.noResultsContainer.setVisibility(View.GONE);
      this.binding.noAccountContainer.setVisibility(View.VISIBLE);
      this.binding.shareButton.setVisibility(View.GONE);
      this.binding.filterButton.setVisibility(View.GONE);
      this.hideFilterEnabled();
   }

   private final void showNoResultsView() {
      this.binding.noAccountContainer.setVisibility(View.GONE);
      this.binding.accountContainer.setVisibility(View.VISIBLE);
      this.binding.noResultsContainer.setVisibility(View.VISIBLE);
      this.binding.recyclerView.setVisibility(View.GONE);
      this.binding.shareButton.setVisibility(View.GONE);
      this.updateFilterButton();
   }

   private final void updateFilterButton() {
      // 0 is View.VISIBLE: while the active-filter bar is shown the filter button stays available
      // even with no rows, so the user can still change or clear the filter.
      if (this.binding.toolbarFilterEnable.getVisibility() == 0) {
         this.binding.filterButton.setVisibility(View.VISIBLE);
      } else if (this.billingHistoryItemTotal.isEmpty()) {
         this.binding.filterButton.setVisibility(View.GONE);
         this.hideFilterEnabled();
      } else {
         this.binding.filterButton.setVisibility(View.VISIBLE);
      }

   }

   /**
    * Chooses among three views by priority: no linked accounts, then no rows to show, then the
    * list. notifyDataSetChanged is needed because the adapter's list was changed in place.
    */
   private final void updateListView() {
      if (this.accountNumbers.isEmpty()) {
         this.showNoAccountView();
      } else if (this.billingHistoryItems.isEmpty()) {
         this.showNoResultsView();
      } else {
         this.showListView();
         RecyclerView.Adapter<?> listAdapter = this.adapter;
         listAdapter.notifyDataSetChanged();
      }

   }

   /**
    * Removes the export fragment that the share button pushed onto the back stack.
    */
   @Override
   public void handleOnClosePressed() {
      this.getSupportFragmentManager().popBackStackImmediate();
   }

   /**
    * Pops the export fragment, then writes the currently shown rows, with any filter and sort
    * already applied, to a CSV file under the app's files directory and opens a chooser to view
    * it. Each row has six columns, with the date formatted as "MMM d, yyyy" in UTC and the amount
    * prefixed with "$".
    */
   @Override
   public void handleOnNextPressed() {
      try {
         this.getSupportFragmentManager().popBackStackImmediate();
         List<String[]> exportList = new ArrayList<>();
         exportList.add(new String[]{"Account", "Activity", "Date", "Amount", "Currency", "Merchant"});
         SimpleDateFormat sdf = new SimpleDateFormat("MMM d, yyyy", Locale.US);
         sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

         for (AccountActivity accountActivity : this.billingHistoryItems) {
            exportList.add(new String[]{accountActivity.getAccountNumber(), accountActivity.isPayment() ? "Payment" : "Statement", sdf.format(accountActivity.getDate()), "$" + accountActivity.getAmount(), "CAD", "407 ETR"});
         }

         SimpleDateFormat fileNameFormat = new SimpleDateFormat("MMMd", Locale.US);
         fileNameFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
         // The name carries only the month and day in UTC, so two exports on the same UTC day use
         // the same file, and FileWriter truncates the earlier one.
         String exportFileName = "407 ETR Billing History " + fileNameFormat.format(new Date()) + ".csv";
         File exportReport = new File(this.getFilesDir(), exportFileName);
         // Try-with-resources closes the writer, which flushes the file before it is shared.
         try (AbstractCSVWriter csvWriter = new CSVWriter(new FileWriter(exportReport.getAbsolutePath()))) {
            csvWriter.writeAll(exportList);
         }

         // The read-permission flag lets the chosen app open the content URI; the authority string
         // must match a registered FileProvider, or getUriForFile throws.
         Intent shareIntent = new Intent("android.intent.action.VIEW").setDataAndType(FileProvider.getUriForFile(this, "com.mobile.a407.selfserviceandroid.fileprovider", exportReport), "*/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
         // The chooser title is the file name up to its first dot
         String chooserTitle = exportFileName;
         // For a name ending in ".csv" with no other dot, the title is the name without ".csv".
         int length = chooserTitle.length();
         for (int i = 0; i < length; i++) {
            if (chooserTitle.charAt(i) == '.') {
               chooserTitle = chooserTitle.substring(0, i);
               break;
            }
         }

         this.startActivity(Intent.createChooser(shareIntent, chooserTitle));
      } catch (Throwable throwable) {
         // Lets checked exceptions, such as an IOException from writing the file, propagate
         // unchanged even though this method does not declare them.
         throw rethrow(throwable);
      }
   }

   /**
    * Wires the buttons, link handling, dispatch group, preferences and adapter. The click lambdas
    * read sharedPreferences only when they fire, which is after it is assigned further down.
    */
   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.binding = ActivityBillingHistoryBinding.inflate(this.getLayoutInflater());
      this.setContentView(this.binding.getRoot());
      this.binding.backButton.setOnClickListener(view -> this.finish());
      this.binding.filterButton.setOnClickListener(view ->
            this.startActivity(new Intent(this, FilterBillingHistoryActivity.class)));
      // Resets every filter key to the same defaults that the getters elsewhere use, then restores
      // the full unfiltered list without a refetch.
      this.binding.filterCloseButton.setOnClickListener(view -> {
         GoogleAnalyticsManager.INSTANCE.trackBillingHistoryClearFilterAll();
         this.hideFilterEnabled();
         SharedPreferences.Editor editor = this.sharedPreferences.edit();
         editor.putBoolean("filter_billing_enabled", false);
         editor.putLong("filter_billing_start_date", 0L);
         editor.putLong("filter_billing_end_date", 0L);
         editor.putBoolean("filter_billing_is_newest_sort", true);
         editor.putBoolean("filter_billing_has_statements", true);
         editor.putBoolean("filter_billing_has_payments", true);
         editor.apply();
         this.billingHistoryItems.clear();
         this.billingHistoryItems.addAll(this.billingHistoryItemTotal);
         this.updateListView();
      });
      // Hands the current filter settings to the export fragment, which is added over the root
      // view and placed on the back stack so that handleOnClosePressed and handleOnNextPressed can
      // pop it.
      this.binding.shareButton.setOnClickListener(view -> {
         long startDate = this.sharedPreferences.getLong("filter_billing_start_date", 0L);
         long endDate = this.sharedPreferences.getLong("filter_billing_end_date", 0L);
         boolean hasPayments = this.sharedPreferences.getBoolean("filter_billing_has_payments", true);
         boolean hasStatements = this.sharedPreferences.getBoolean("filter_billing_has_statements", true);
         this.getSupportFragmentManager().beginTransaction().add(R.id.root_view, ExportBillingHistoryFragment.Companion.newInstance(startDate, endDate, hasStatements, hasPayments)).addToBackStack(null).commit();
      });

      TextView noResultsDescription = this.binding.noResultsDescription;
      ExtensionsKt.removeLinksUnderline(noResultsDescription);
      BetterLinkMovementMethod movementMethod = BetterLinkMovementMethod.newInstance();
      // Only links whose URL contains "help-centre" open the help screen; returning true marks
      // every link click as handled, so other links in this text do nothing.
      movementMethod.setOnLinkClickListener((textView, url) -> {
         if (url.contains("help-centre")) {
            this.startActivity(new Intent(this, SettingsHelpActivity.class));
         }

         return true;
      });
      this.binding.noResultsDescription.setMovementMethod(movementMethod);

      // Runs once every pending request has finished
      this.dispatchGroup = new DispatchGroup(() -> {
         this.runOnUiThread(() -> {
            // The progress bar is hidden only here, after the group finishes, so a chained
            // accounts-then-history load shows one continuous spinner.
            this.binding.progressBar.setVisibility(View.GONE);
            this.updateListView();
         });
         return Unit.INSTANCE;
      });
      // Mode 0 is MODE_PRIVATE; the filter screen must use the same preferences file for its
      // settings to show up here.
      this.sharedPreferences = this.getSharedPreferences("407_prefs", 0);
      Util util = Util.INSTANCE;
      // Pixel width is converted to dp before it is compared with screenWidthThreshold; the
      // adapter gets true when the width is above 385 dp.
      int widthDp = util.convertPixelsToDp(this, util.getActivityWidth(this));
      // A tapped payment opens its details with the activity serialized as JSON plus the selected
      // account ID; any other item opens the statement viewer for its account number.
      this.adapter = new BillingHistoryAdapter(this.billingHistoryItems, this.screenWidthThreshold < widthDp, (AccountActivity it) -> {
         if (it.isPayment()) {
            Intent intent = new Intent(this, PaymentDetailsActivity.class);
            intent.putExtra("accountActivity", new Gson().toJson(it));
            intent.putExtra("accountID", this.getCurrentAccountID());
            this.startActivity(intent);
         } else {
            Intent intent = new Intent(this, AccountStatementViewerActivity.class);
            intent.putExtra("extra_account_number", it.getAccountNumber());
            this.startActivity(intent);
         }

         return Unit.INSTANCE;
      });
      RecyclerView recyclerView = this.binding.recyclerView;
      recyclerView.setAdapter(this.adapter);
   }

   /**
    * Runs on first start and again after returning from the filter screen. The first time, the
    * account list is empty, so accounts are fetched. Later, an enabled filter is reapplied from
    * preferences to the stored full list.
    */
   @Override
   public void onResume() {
      super.onResume();
      boolean isFilterEnabled = this.sharedPreferences.getBoolean("filter_billing_enabled", false);
      if (isFilterEnabled) {
         this.showFilterEnabled();
      } else {
         this.hideFilterEnabled();
      }

      if (this.accountNumbers.isEmpty()) {
         this.fetchLinkedAccounts();
      } else if (isFilterEnabled) {
         this.billingHistoryItems.clear();
         this.billingHistoryItems.addAll(this.filterBillingHistoryItems(this.billingHistoryItemTotal));
         this.updateListView();
      } else if (this.billingHistoryItems.size() < this.billingHistoryItemTotal.size() || !this.billingHistoryItemTotal.isEmpty() && !Objects.equals(first(this.billingHistoryItems), first(this.billingHistoryItemTotal))) {
         this.billingHistoryItems.clear();
         this.billingHistoryItems.addAll(this.billingHistoryItemTotal);
         this.updateListView();
      }

   }

   // Rethrows a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}

/*
 * Lets the user pick one of their linked accounts and then loads that account's plates and
 * transponders before opening the add-vehicle plate screen. On start, a DispatchGroup whose
 * completion callback hides the progress bar and builds the account rows is created, and then the
 * linked accounts are fetched along with one details request per account. Every network path pairs
 * an enter with a leave on the shared group. Each leave comes after any nested enter, so the
 * pending count stays open while nested requests start. Submitting swaps in a fresh group and
 * chains the plate request, then the transponder request, then the hand-off to
 * VehicleModelManager.
 */
package com.mobile.a407.selfserviceandroid.trips;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.compose.runtime.internal.StabilityInferred;

import com.mobile.a407.selfserviceandroid.R;
import com.mobile.a407.selfserviceandroid.databinding.AccountListItemBinding;
import com.mobile.a407.selfserviceandroid.databinding.ActivitySelectAccountBinding;
import com.mobile.a407.selfserviceandroid.myAccount.accountDetails.data.AccountDetailsResponse;
import com.mobile.a407.selfserviceandroid.sip.CustomerServices;
import com.mobile.a407.selfserviceandroid.sip.models.AccountResponse;
import com.mobile.a407.selfserviceandroid.sip.models.AccountResponseListItem;
import com.mobile.a407.selfserviceandroid.sip.models.Plate;
import com.mobile.a407.selfserviceandroid.sip.models.PlatesItem;
import com.mobile.a407.selfserviceandroid.sip.models.PlatesResponse;
import com.mobile.a407.selfserviceandroid.sip.models.Transponder;
import com.mobile.a407.selfserviceandroid.sip.models.TranspondersResponse;
import com.mobile.a407.selfserviceandroid.util.BaseActivity;
import com.mobile.a407.selfserviceandroid.util.DispatchGroup;
import com.mobile.a407.selfserviceandroid.util.Util;
import com.mobile.a407.selfserviceandroid.vehicles.AddVehicleChoosePlateActivity;
import com.mobile.a407.selfserviceandroid.vehicles.VehicleModelManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import kotlin.jvm.functions.Function0;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import kotlin.Unit;
@StabilityInferred(parameters = 0)
public final class SelectAccountActivity extends BaseActivity {
   public static final int $stable = 8;
   private ActivitySelectAccountBinding binding;
   private DispatchGroup dispatchGroup;
   /**
    * Account id to owner name, filled by the details callbacks; OkHttp runs these on background
    * threads and they can overlap, so puts go through a synchronized map.
    */
   Map<String, String> owners = Collections.synchronizedMap(new LinkedHashMap<>());
   /**
    * Rows are inflated in this list's order, so a row's position is also its index here and the
    * value stored in selectedIndex.
    */
   private List<AccountResponseListItem> accountResponseListItems = new ArrayList<>();
   /**
    * Plates and transponders for the submitted account; submit clears both first, and these same
    * list objects are then passed to VehicleModelManager.
    */
   List<PlatesItem> plates = new ArrayList<>();
   List<String> transponders = new ArrayList<>();
   /**
    * Position of the ticked row in accountResponseListItems, or -1 while nothing is picked; submit
    * ignores the press at -1.
    */
   private int selectedIndex = -1;

   /**
    * Enters the group, then requests the owner for one account and stores it under its id; every
    * outcome leaves exactly once, so a failed lookup only leaves that account without an owner.
    */
   private final void fetchAccountDetails(String accountId) {
      this.dispatchGroup.enter();
      CustomerServices.INSTANCE.getAccountDetails(accountId, new Callback() {
         @Override
         public void onFailure(Call call, IOException e) {
            new StringBuilder().append("getAccountDetails: failure: ").append(e.getMessage());
            SelectAccountActivity.this.dispatchGroup.leave();
         }

         @Override
         public void onResponse(Call call, Response response) throws IOException {
            if (!response.isSuccessful()) {
               new StringBuilder().append("getAccountDetails: HttpStatus: ").append(response.code());
               response.close();
               SelectAccountActivity.this.dispatchGroup.leave();
            } else {
               try {
                  ResponseBody body = response.body();
                  String json = null;
                  if (body != null) {
                     json = body.string();
                  }

                  // Gson returns null for empty input, so an empty or missing body ends as a null
                  // result and no map entry.
                  if (json == null) {
                     json = "";
                  }

                  new StringBuilder().append("getAccountDetails: body: ").append(json);
                  AccountDetailsResponse accountDetails = new Gson().fromJson(json, AccountDetailsResponse.class);
                  if (accountDetails != null) {
                     SelectAccountActivity.this.owners.put(accountId, accountDetails.getOwner());
                  }
               } catch (JsonParseException e) {
                  new StringBuilder().append("getAccountDetails: unparsable body: ").append(e.getMessage());
               } finally {
                  // Leaving in finally keeps the group balanced even when reading the body throws
                  // or the JSON does not parse.
                  SelectAccountActivity.this.dispatchGroup.leave();
               }
            }
         }
      });
   }

   /**
    * Shows the progress bar and fetches the linked accounts; on a non-empty list it keeps the list
    * and fans out one details request per account.
    */
   private final void fetchLinkedAccountsAndDetails() {
      this.binding.progressBar.setVisibility(View.VISIBLE);
      this.dispatchGroup.enter();
      CustomerServices.INSTANCE.getLinkedAccounts(new Callback() {
         @Override
         public void onFailure(Call call, IOException e) {
            new StringBuilder().append("getLinkedAccounts: failure: ").append(e.getMessage());
            SelectAccountActivity.this.dispatchGroup.leave();
         }

         @Override
         public void onResponse(Call call, Response response) throws IOException {
            if (!response.isSuccessful()) {
               new StringBuilder().append("getLinkedAccounts: HttpStatus: ").append(response.code());
               response.close();
               SelectAccountActivity.this.dispatchGroup.leave();
            } else {
               try {
                  ResponseBody body = response.body();
                  String json = null;
                  if (body != null) {
                     json = body.string();
                  }

                  if (json == null) {
                     json = "";
                  }

                  new StringBuilder().append("getLinkedAccounts: body: ").append(json);
                  AccountResponse accountResponse = new Gson().fromJson(json, AccountResponse.class);
                  if (accountResponse != null && accountResponse.getData() != null && !accountResponse.getData().isEmpty()) {
                     // Each fetchAccountDetails call enters the group before the finally below
                     // leaves. With three accounts the count rises to four, then drops as each
                     // reply lands, so the completion waits for every owner.
                     SelectAccountActivity.this.accountResponseListItems = accountResponse.getData();
                     for (AccountResponseListItem listItem : accountResponse.getData()) {
                        SelectAccountActivity.this.fetchAccountDetails(listItem.getAccountId());
                     }
                  }
               } catch (JsonParseException e) {
                  new StringBuilder().append("getLinkedAccounts: unparsable body: ").append(e.getMessage());
               } finally {
                  SelectAccountActivity.this.dispatchGroup.leave();
               }
            }
         }
      });
   }

   /**
    * Shows the progress bar, fetches the account's plates and turns them into PlatesItem entries;
    * callback runs only when there is at least one plate and the total is within the limit.
    */
   private final void fetchPlates(String accountId, Function0<Unit> callback) {
      this.binding.progressBar.setVisibility(View.VISIBLE);
      this.dispatchGroup.enter();
      CustomerServices.INSTANCE.getPlates(accountId, new Callback() {
         @Override
         public void onFailure(Call call, IOException e) {
            new StringBuilder().append("getPlates: failure: ").append(e.getMessage());
            // Network callbacks arrive off the main thread, so toasts and view changes are posted
            // with runOnUiThread.
            SelectAccountActivity.this.runOnUiThread(() ->
                  Toast.makeText(SelectAccountActivity.this, "Failed to get plates: " + e.getMessage(), Toast.LENGTH_LONG).show());
            SelectAccountActivity.this.dispatchGroup.leave();
         }

         @Override
         public void onResponse(Call call, Response response) throws IOException {
            if (!response.isSuccessful()) {
               new StringBuilder().append("getPlates: HttpStatus: ").append(response.code());
               SelectAccountActivity.this.runOnUiThread(() ->
                     Toast.makeText(SelectAccountActivity.this, "Failed to get plates: " + response.code(), Toast.LENGTH_LONG).show());
               response.close();
               SelectAccountActivity.this.dispatchGroup.leave();
               return;
            }

            ResponseBody body = response.body();
            String json = null;
            if (body != null) {
               json = body.string();
            }

            if (json == null) {
               json = "";
            }

            new StringBuilder().append("getPlates: body: ").append(json);
            PlatesResponse platesResponse = new Gson().fromJson(json, PlatesResponse.class);
            // With no plates the callback is skipped, so transponders are not fetched and no
            // screen opens; the user just sees the toast.
            if (platesResponse.getData().isEmpty()) {
               SelectAccountActivity.this.runOnUiThread(() ->
                     Toast.makeText(SelectAccountActivity.this, "There are no plates.", Toast.LENGTH_LONG).show());
               SelectAccountActivity.this.dispatchGroup.leave();
               return;
            }

            // Accounts with more than 30 plates are not handled here; show the error banner instead
            Integer totalRecords = platesResponse.getPagination().getTotalRecords();
            // A null total counts as 0. With a total of 45 the banner is shown and the flow stops;
            // with exactly 30 it continues. submit hides the banner again on the next attempt.
            if ((totalRecords != null ? totalRecords : 0) > 30) {
               SelectAccountActivity.this.runOnUiThread(() ->
                     SelectAccountActivity.this.binding.errorBanner.setVisibility(View.VISIBLE));
               SelectAccountActivity.this.dispatchGroup.leave();
               return;
            }

            for (Plate plate : platesResponse.getData()) {
               String jurisdiction = plate.getJurisdiction();
               if (jurisdiction == null) {
                  jurisdiction = "";
               }

               String plateNumber = plate.getPlateNumber();
               if (plateNumber == null) {
                  plateNumber = "";
               }

               // Missing jurisdiction or number become empty strings, so every plate from the
               // response yields one entry.
               SelectAccountActivity.this.plates.add(new PlatesItem(jurisdiction, plateNumber, true, true, ""));
            }

            // The callback runs before leave, so fetchTransponders enters the group while this
            // request still holds it, and the progress bar stays up until the transponder step
            // also leaves.
            callback.invoke();
            SelectAccountActivity.this.dispatchGroup.leave();
         }
      });
   }

   /**
    * Fetches the account's transponders and keeps their numbers; on success the callback runs even
    * if the list is empty.
    */
   private final void fetchTransponders(String accountId, Function0<Unit> callback) {
      this.dispatchGroup.enter();
      CustomerServices.INSTANCE.getTransponders(accountId, new Callback() {
         @Override
         public void onFailure(Call call, IOException e) {
            new StringBuilder().append("getTransponders: failure: ").append(e.getMessage());
            SelectAccountActivity.this.runOnUiThread(() ->
                  Toast.makeText(SelectAccountActivity.this, "Failed to get transponders: " + e.getMessage(), Toast.LENGTH_LONG).show());
            SelectAccountActivity.this.dispatchGroup.leave();
         }

         @Override
         public void onResponse(Call call, Response response) throws IOException {
            if (!response.isSuccessful()) {
               new StringBuilder().append("getTransponders: HttpStatus: ").append(response.code());
               SelectAccountActivity.this.runOnUiThread(() ->
                     Toast.makeText(SelectAccountActivity.this, "Failed to get transponders: " + response.code(), Toast.LENGTH_LONG).show());
               response.close();
               SelectAccountActivity.this.dispatchGroup.leave();
            } else {
               ResponseBody body = response.body();
               String json = null;
               if (body != null) {
                  json = body.string();
               }

               if (json == null) {
                  json = "";
               }

               new StringBuilder().append("getTransponders: body: ").append(json);
               TranspondersResponse transpondersResponse = new Gson().fromJson(json, TranspondersResponse.class);
               // A null parse result is iterated as an empty list, so the flow continues with zero
               // transponders rather than stopping.
               for (Transponder transponder : transpondersResponse != null ? transpondersResponse.getData() : new ArrayList<Transponder>()) {
                  String transponderNumber = transponder.getTransponderNumber();
                  if (transponderNumber == null) {
                     transponderNumber = "";
                  }

                  SelectAccountActivity.this.transponders.add(transponderNumber);
               }

               // Runs the hand-off before leaving, so the progress bar is still visible while the
               // next screen is being started.
               callback.invoke();
               SelectAccountActivity.this.dispatchGroup.leave();
            }
         }
      });
   }

   /**
    * Inflates one row per linked account into the container and wires single-choice selection.
    * Each click handler shares the viewBindings list so it can reach the previously ticked row.
    */
   private final void generateAccountList() {
      List<AccountListItemBinding> viewBindings = new ArrayList<>();
      int index = 0;

      for (AccountResponseListItem item : this.accountResponseListItems) {
         LayoutInflater layoutInflater = this.getLayoutInflater();
         AccountListItemBinding accountItemBinding = AccountListItemBinding.inflate(layoutInflater, this.binding.accountListContainer, false);
         accountItemBinding.accountNumber.setText(item.getAccountNumber());
         accountItemBinding.type.setText(item.getLink().getType());
         // Accounts whose details request failed have no map entry, so get returns null for their
         // owner.
         accountItemBinding.owner.setText(this.owners.get(item.getAccountId()));
         this.binding.accountListContainer.addView(accountItemBinding.getRoot());
         viewBindings.add(accountItemBinding);
         // The handler needs an effectively final copy of the loop counter.
         int itemIndex = index;
         accountItemBinding.getRoot().setOnClickListener(view -> {
            // Tapping the ticked row again does nothing, so there is no way to clear a choice.
            // With row 0 ticked, tapping row 2 ticks row 2, unticks row 0 and stores 2.
            if (this.selectedIndex != itemIndex) {
               accountItemBinding.checkbox.setImageResource(R.drawable.ic_check_circle_green);
               if (this.selectedIndex != -1) {
                  viewBindings.get(this.selectedIndex).checkbox.setImageResource(R.drawable.ic_radio_button_unchecked);
               }

               this.selectedIndex = itemIndex;
            }
         });
         index++;
      }

   }

   /**
    * Starts the plate, then transponder, then hand-off chain for the ticked account; with nothing
    * ticked only the banner is hidden.
    */
   private final void submit() {
      this.binding.errorBanner.setVisibility(View.GONE);
      if (selectedIndex != -1) {
         // A new group replaces the start-up one so its completion only hides the progress bar
         // instead of building the account rows a second time.
         this.dispatchGroup = new DispatchGroup(new Function0<Unit>() {
            @Override
            public Unit invoke() {
               SelectAccountActivity.this.runOnUiThread(() ->
                     SelectAccountActivity.this.binding.progressBar.setVisibility(View.GONE));
               return Unit.INSTANCE;
            }
         });
         // Without clearing, pressing submit again would append a second copy of every plate and
         // transponder.
         this.plates.clear();
         this.transponders.clear();
         // Number and id are read before the async chain starts, so later taps that change
         // selectedIndex do not change which account is handed on.
         String accountNumber = this.accountResponseListItems.get(this.selectedIndex).getAccountNumber();
         String accountID = this.accountResponseListItems.get(this.selectedIndex).getAccountId();
         this.fetchPlates(accountID, new Function0<Unit>() {
            @Override
            public Unit invoke() {
               SelectAccountActivity.this.fetchTransponders(accountID, new Function0<Unit>() {
                  @Override
                  public Unit invoke() {
                     VehicleModelManager.INSTANCE.setAccountNumber(accountNumber);
                     VehicleModelManager.INSTANCE.setAccountID(accountID);
                     VehicleModelManager.INSTANCE.setAccountPlates(SelectAccountActivity.this.plates);
                     VehicleModelManager.INSTANCE.setAccountTransponders(SelectAccountActivity.this.transponders);
                     Intent intent = new Intent(SelectAccountActivity.this, AddVehicleChoosePlateActivity.class);
                     // The owner lookup can be null when that account's details request failed,
                     // and the extra then carries null.
                     intent.putExtra("ownerName", SelectAccountActivity.this.owners.get(accountID));
                     SelectAccountActivity.this.startActivity(intent);
                     return Unit.INSTANCE;
                  }
               });
               return Unit.INSTANCE;
            }
         });
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.binding = ActivitySelectAccountBinding.inflate(this.getLayoutInflater());
      this.setContentView(this.binding.getRoot());
      Util.INSTANCE.makeLightStatusBar(this);
      VehicleModelManager.INSTANCE.addActivity(this);
      // Back, whether from the system or from the on-screen button, finishes every activity
      // registered with VehicleModelManager, including this one, rather than only popping this
      // screen.
      this.getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
         @Override
         public void handleOnBackPressed() {
            VehicleModelManager.INSTANCE.finishAllActivities();
         }
      });
      // Routes through the dispatcher so the button follows the same callback as the system back
      // gesture.
      this.binding.backButton.setOnClickListener(view -> this.getOnBackPressedDispatcher().onBackPressed());
      // Swallow clicks on the progress overlay so views behind it stay inactive
      this.binding.progressBar.setOnClickListener(view -> {
      });
      // Taps before the account rows exist leave selectedIndex at -1, so submit does nothing then.
      this.binding.submitButton.setOnClickListener(view -> this.submit());
      // The group must exist before the fetch below, which enters it right away; its completion
      // builds the rows only once the linked accounts and all details have come back.
      this.dispatchGroup = new DispatchGroup(new Function0<Unit>() {
         @Override
         public Unit invoke() {
            SelectAccountActivity.this.runOnUiThread(() -> {
               SelectAccountActivity.this.binding.progressBar.setVisibility(View.GONE);
               SelectAccountActivity.this.generateAccountList();
            });
            return Unit.INSTANCE;
         }
      });
      this.fetchLinkedAccountsAndDetails();
   }
}

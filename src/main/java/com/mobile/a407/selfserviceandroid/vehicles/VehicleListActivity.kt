/*
 * Shows the user's billing accounts as one list, with each account header followed by its
 * registered vehicles and then by plates on the account that are not yet vehicles. Each onResume
 * loads linked accounts, then vehicles through PastTripsManager, then each account's details,
 * plates and transponders over OkHttp. Every pending request is bracketed by dispatchGroup.enter
 * and leave, and the block given to DispatchGroup in onCreate sorts the rows and redraws them.
 * Tapping a row opens account details, vehicle details or the quick-add flow depending on its
 * listType. The remove action deletes a vehicle and rebuilds the list from the cached vehicles.
 */
package com.mobile.a407.selfserviceandroid.vehicles

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.mobile.a407.selfserviceandroid.AWSServicesManager
import com.mobile.a407.selfserviceandroid.R
import com.mobile.a407.selfserviceandroid.analytics.GoogleAnalyticsManager
import com.mobile.a407.selfserviceandroid.constants.AppConstants
import com.mobile.a407.selfserviceandroid.databinding.ActivityVehicleListBinding
import com.mobile.a407.selfserviceandroid.messages.FetchedVehiclesAndTrips
import com.mobile.a407.selfserviceandroid.model.Vehicle
import com.mobile.a407.selfserviceandroid.myAccount.accountDetails.data.AccountDetailsResponse
import com.mobile.a407.selfserviceandroid.myAccount.account_details.presentation.AccountDetailsActivity
import com.mobile.a407.selfserviceandroid.network.GenericApiListener
import com.mobile.a407.selfserviceandroid.sip.CustomerServices
import com.mobile.a407.selfserviceandroid.sip.models.AccountResponse
import com.mobile.a407.selfserviceandroid.sip.models.PlatesItem
import com.mobile.a407.selfserviceandroid.sip.models.PlatesResponse
import com.mobile.a407.selfserviceandroid.sip.models.TranspondersResponse
import com.mobile.a407.selfserviceandroid.trips.PastTripsManager
import com.mobile.a407.selfserviceandroid.trips.SelectAccountActivity
import com.mobile.a407.selfserviceandroid.util.BaseActivity
import com.mobile.a407.selfserviceandroid.util.DispatchGroup
import com.mobile.a407.selfserviceandroid.util.Util
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import com.google.gson.Gson
/**
 * Acts as the listener for its own rows and for the removal dialog, so clicked positions are used
 * directly as indexes into vehicleListItems.
 */
class VehicleListActivity : BaseActivity(), AdapterView.OnItemClickListener, RemoveAccountAlertFragment.RemoveAccountAlertListener {

    private lateinit var binding: ActivityVehicleListBinding
    private lateinit var vehiclesAdapter: VehiclesListAdapter
    /**
     * Created in onCreate; each enter below is paired with one leave on every callback path,
     * including failures and non-success responses.
     */
    internal lateinit var dispatchGroup: DispatchGroup

    /**
     * Flat row list shared by all callbacks: listType 0 is an account header, 2 is a plate with no
     * vehicle yet, and 1 is sent to vehicle details by onItemClick.
     */
    internal val vehicleListItems = arrayListOf<Vehicle>()
    /**
     * Maps a linked account id to its link type, which is passed to AccountDetailsActivity as
     * owner_permission; refilled by fetchLinkedAccounts.
     */
    internal val accountLinkTypeMap = mutableMapOf<String, String>()
    /**
     * Maps a linked account id to its account number; an id that is missing gives an empty account
     * number on headers and in quick-add.
     */
    internal val accountIdToNumber = mutableMapOf<String, String>()
    /**
     * Both maps are keyed by billing account and rebuilt by buildVehicleListItems; an account
     * whose response failed or was empty has no entry, and quickAddVehicle then passes on an empty
     * list.
     */
    internal val accountTransponders = mutableMapOf<String, List<String>>()
    internal val accountPlates = mutableMapOf<String, List<PlatesItem>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVehicleListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Util.makeDefaultStatusBar(this)

        binding.addVehicleBtn.setOnClickListener { addVehicle() }
        // Back only finishes; the on-screen back button goes through the dispatcher so both paths
        // behave the same.
        onBackPressedDispatcher.addCallback {
            finish()
        }

        binding.backButton.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // The empty listener makes the progress overlay take taps, so rows beneath it can't be
        // clicked while loading.
        binding.progressBar.setOnClickListener {  }
        binding.vehiclesListRecyclerview.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(this)
        binding.vehiclesListRecyclerview.layoutManager = layoutManager
        // The lambda handles a row's remove action: it shows RemoveAccountAlertFragment labelled
        // with the quoted nickname then the plate, e.g. "Car" ABC123, and the vehicle id comes
        // back through onClickYes.
        vehiclesAdapter = VehiclesListAdapter(listOf(), this,
            { position ->

                val vehicle = vehicleListItems[position]
                // Added to the back stack so onClickYes and onClickNo can close it with
                // popBackStackImmediate.
                supportFragmentManager.beginTransaction()
                    .add(R.id.root_view,
                        RemoveAccountAlertFragment.newInstance(this,"\""+vehicle.nickName+"\" "+vehicle.plate,
                            vehicle.id))
                    .addToBackStack(null)
                    .commit()
            }
        )
        binding.vehiclesListRecyclerview.adapter = vehiclesAdapter
        binding.vehiclesListRecyclerview.addItemDecoration(
            DividerItemDecoration(
                binding.vehiclesListRecyclerview.context,
                layoutManager.layoutDirection
            )
        )
        // Account responses can arrive in any order, so the stable sortBy on baccount gathers each
        // account's rows together while keeping header, vehicles and plate rows in the order they
        // were inserted.
        dispatchGroup = DispatchGroup {
            VehicleModelManager.sortBillingAccount()
            if (vehicleListItems.size > 1) {
                vehicleListItems.sortBy { it.baccount }
            }
            updateVehicleView()
        }
    }

    override fun onResume() {
        super.onResume()
        binding.progressBar.visibility = View.VISIBLE
        // This enter spans the whole chain. Both the success and failure paths of fetchVehicles
        // release it, and on failure the list isn't rebuilt, so the earlier rows stay.
        dispatchGroup.enter()
        fetchLinkedAccounts {
            PastTripsManager.fetchVehicles({
                buildVehicleListItems {
                    dispatchGroup.leave()
                }
            }, {
                dispatchGroup.leave()
            })
        }
    }

    private fun addVehicle() {
        GoogleAnalyticsManager.INSTANCE.trackMyVehiclesAddVehicle()
        val intent = Intent(this@VehicleListActivity, SelectAccountActivity::class.java)
        startActivity(intent)
    }

    /**
     * Rebuilds rows from PastTripsManager.vehicles. The callback runs as soon as the requests are
     * issued, before any response, and the per-account enter calls cover the responses still
     * outstanding.
     */
    internal fun buildVehicleListItems(callback: () -> Unit = {}) {
        vehicleListItems.clear()
        accountPlates.clear()
        accountTransponders.clear()
        var baccount = ""
        for (vehicle in PastTripsManager.vehicles) {
            // A details request goes out only when baccount differs from the previous vehicle's;
            // e.g. vehicles on accounts A, A, B send two requests.
            if (baccount != vehicle.baccount) {
                baccount = vehicle.baccount
                dispatchGroup.enter()
                CustomerServices.INSTANCE.getAccountDetails(baccount, object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        runOnUiThread {
                            AlertDialog.Builder(this@VehicleListActivity)
                                .setTitle("Fetch Billing Account Failure")
                                .setMessage(e.message)
                                .setNeutralButton(getString(R.string.ok), null)
                                .create()
                                .show()
                        }
                        // A failed details request adds no header or vehicles for that account,
                        // but it still releases its slot.
                        dispatchGroup.leave()
                    }

                    override fun onResponse(call: Call, response: Response) {
                        if (!response.isSuccessful) {
                            response.close()
                            dispatchGroup.leave()
                            return
                        }
                        // string() reads and closes the body.
                        val bodyContent = (response.body?.string()) ?: ""
                        val parsedResponse = Gson().fromJson(bodyContent, AccountDetailsResponse::class.java)
                        // Header row for the account, with the owner name taken from the details
                        // response and the account number from the linked-accounts map filled
                        // earlier in onResume.
                        val accountDetails = Vehicle()
                        accountDetails.baccount = vehicle.baccount
                        accountDetails.accountNumber = accountIdToNumber[vehicle.baccount] ?: ""
                        accountDetails.username = parsedResponse.owner
                        accountDetails.listType = 0
                        vehicleListItems.add(accountDetails)
                        // This account's vehicles go right after its header, ordered by plate;
                        // e.g. plates B2 and A1 give header, A1, B2.
                        val vehicles = PastTripsManager.vehicles.filter { it.baccount == vehicle.baccount }
                        vehicleListItems.addAll(vehicles.sortedBy { it.plate })
                        // Plates and transponders are requested only once the header row exists.
                        dispatchGroup.enter()
                        CustomerServices.INSTANCE.getPlates(vehicle.baccount, object : Callback {
                            override fun onFailure(call: Call, e: IOException) {
                                dispatchGroup.leave()
                            }

                            override fun onResponse(call: Call, response: Response) {
                                if (!response.isSuccessful) {
                                    response.close()
                                    dispatchGroup.leave()
                                    return
                                }
                                val plates = (response.body?.string()) ?: ""
                                val platesResponse = Gson().fromJson(plates, PlatesResponse::class.java)
                                // An empty plate list leaves no accountPlates entry and adds no
                                // rows.
                                if (platesResponse.data.isEmpty()) {
                                    dispatchGroup.leave()
                                    return
                                }
                                val transformedPlates = platesResponse.data.map { plateData ->
                                    PlatesItem().apply {
                                        this.plate = plateData.plateNumber ?: ""
                                        jurisdiction = plateData.jurisdiction ?: ""
                                    }
                                }
                                accountPlates[vehicle.baccount] = transformedPlates
                                // Account plates that are not yet vehicles go right after the account's last vehicle
                                var nextVehicleIndex = vehicleListItems.indexOfLast { it.baccount == vehicle.baccount } + 1
                                // A plate becomes a quick-add row only if no row in the whole list
                                // already has that plate string. Continuing the example with
                                // account A's rows first, plates A1 and C3 add only C3, at index 3
                                // after B2.
                                val newPlates = transformedPlates.filter { plate ->
                                    vehicleListItems.none { item -> item.plate == plate.plate }
                                }.map { plate ->
                                    Vehicle().apply {
                                        jurisdiction = plate.jurisdiction
                                        this.plate = plate.plate
                                        this.baccount = vehicle.baccount
                                        listType = 2
                                    }
                                }
                                vehicleListItems.addAll(nextVehicleIndex, newPlates)
                                dispatchGroup.leave()
                            }
                        })
                        dispatchGroup.enter()
                        CustomerServices.INSTANCE.getTransponders(vehicle.baccount, object : Callback {
                            override fun onFailure(call: Call, e: IOException) {
                                dispatchGroup.leave()
                            }

                            override fun onResponse(call: Call, response: Response) {
                                if (!response.isSuccessful) {
                                    response.close()
                                    dispatchGroup.leave()
                                    return
                                }
                                val transponders = (response.body?.string()) ?: ""
                                val transpondersResponse = Gson().fromJson(transponders, TranspondersResponse::class.java)
                                if (transpondersResponse.data.isEmpty()) {
                                    dispatchGroup.leave()
                                    return
                                }
                                // A missing transponder number becomes an empty string, so the
                                // list keeps one entry per transponder.
                                accountTransponders[vehicle.baccount] = transpondersResponse.data.map {
                                    it.transponderNumber ?: ""
                                }
                                dispatchGroup.leave()
                            }
                        })
                        // Releases this request's own enter only after the two follow-up enters,
                        // so the count stays above zero in between.
                        dispatchGroup.leave()
                    }
                })
            }
        }
        callback()
    }

    /**
     * listType values other than 0, 1 and 2 do nothing.
     */
    override fun onItemClick(parent: AdapterView<*>?, clickedView: View?, position: Int, id: Long) {
        val item = vehicleListItems[position]
        when (item.listType) {
            0 -> {
                GoogleAnalyticsManager.INSTANCE.trackMyVehiclesAccountDetails()
                val intent = Intent(this@VehicleListActivity, AccountDetailsActivity::class.java)
                val baccount = vehicleListItems[position].baccount
                intent.putExtra("account_id", baccount)
                intent.putExtra("account_number", vehicleListItems[position].accountNumber)
                // Null when the account id wasn't among the linked accounts, e.g. after
                // fetchLinkedAccounts failed.
                intent.putExtra("owner_permission", accountLinkTypeMap[baccount])
                startActivity(intent)
            }

            1 -> onVehicleSelected(vehicleListItems[position].id)
            2 -> quickAddVehicle(vehicleListItems[position])
        }
    }

    /**
     * The progress bar shown here is hidden again only when updateVehicleView runs after a
     * successful delete and rebuild.
     */
    override fun onClickYes(vehicleID: String) {
        supportFragmentManager.popBackStackImmediate()
        binding.progressBar.visibility = View.VISIBLE
        deleteUserVehicle(vehicleID)
    }
    override fun onClickNo() {
        supportFragmentManager.popBackStackImmediate()
    }

    private fun deleteUserVehicle(vehicleId : String) {
        AWSServicesManager.INSTANCE.deleteUserVehicle(vehicleId, object : GenericApiListener<Any>() {
            override fun onFailure(errorMessage: String?) {
                Toast.makeText(
                    this@VehicleListActivity,
                    "There was an error deleting your vehicle. Please try again.",
                    Toast.LENGTH_LONG
                ).show()
            }

            override fun onStart() {
            }

            override fun onFinish() {
            }

            override fun onCancelled() {
            }

            // Removes the vehicle from PastTripsManager first, so the rebuild in onVehicleDeleted
            // no longer sees it, and notifies other screens through EventBus.
            override fun onSuccess(response: Any?) {
                PastTripsManager.onVehicleDeleted(vehicleId)
                EventBus.getDefault().post(FetchedVehiclesAndTrips("notification_fetched_vehicles_and_trips"))
                onVehicleDeleted()
            }
        })
    }

    /**
     * Rebuilds from the cached vehicles without fetching them again and reuses the account maps
     * from the last onResume; its enter/leave pair works like the one in onResume.
     */
    internal fun onVehicleDeleted() {
        binding.progressBar.visibility = View.VISIBLE
        dispatchGroup.enter()
        buildVehicleListItems {
            dispatchGroup.leave()
        }
    }

    private fun onVehicleSelected(vehicleId: String) {
        val intent = Intent(this@VehicleListActivity, VehicleDetailsActivity::class.java)
        intent.putExtra("vehicle_id", vehicleId)
        startActivity(intent)
    }

    /**
     * Accounts for which AppConstants.unsupportedBillingAccount is true get a dialog and go no
     * further. Otherwise the account id, the account number and copies of its transponder and
     * plate lists go into VehicleModelManager for the next screen. A one-element platesToAdd array
     * with currentIndex 0 limits the flow to this plate.
     */
    private fun quickAddVehicle(item: Vehicle) {
        if (AppConstants.unsupportedBillingAccount(item.baccount)) {
            AlertDialog.Builder(this)
                .setTitle("")
                .setMessage(getString(R.string.too_many_vehicles_message))
                .setPositiveButton(R.string.ok, null)
                .show()
            return
        }
        VehicleModelManager.accountID = item.baccount
        VehicleModelManager.accountNumber = accountIdToNumber[item.baccount] ?: ""
        VehicleModelManager.accountTransponders = accountTransponders[item.baccount]?.toMutableList() ?: mutableListOf()
        VehicleModelManager.accountPlates = accountPlates[item.baccount]?.toMutableList() ?: mutableListOf()
        val intent = Intent(this, AddVehicleTransponderNicknameActivity::class.java)
        intent.putExtra("currentIndex", 0)
        val platesToAdd: MutableList<String> = mutableListOf()
        platesToAdd.add(item.plate ?: "")
        intent.putExtra("platesToAdd", platesToAdd.toTypedArray())
        startActivity(intent)
    }

    /**
     * leave is called from OkHttp callback threads, so view changes are posted to the UI thread
     * here.
     */
    private fun updateVehicleView() {
        runOnUiThread {
            binding.progressBar.visibility = View.GONE
            if (hasNoContents()) {
                displayEmptyVehiclesLayout()
            } else {
                updateVehicles()
            }
        }
    }

    /**
     * The empty state follows PastTripsManager's vehicles rather than the rows, so accounts that
     * have only plate rows still show the empty layout when no vehicle exists.
     */
    private fun hasNoContents(): Boolean {
        return PastTripsManager.hasNoVehicle()
    }

    /**
     * Every row is redrawn because the sort and the plate inserts can move rows anywhere.
     */
    private fun updateVehicles() {
        vehiclesAdapter.updateVehicles(vehicleListItems)
        vehiclesAdapter.notifyDataSetChanged()
        displayVehiclesListLayout()
    }

    private fun displayEmptyVehiclesLayout() {
        binding.noVehiclesContainer.visibility = View.VISIBLE
        binding.vehiclesList.visibility = View.GONE
    }

    private fun displayVehiclesListLayout() {
        binding.noVehiclesContainer.visibility = View.GONE
        binding.vehiclesList.visibility = View.VISIBLE
    }

    /**
     * Fills both account maps from the linked-accounts response. The callback runs on failure, on
     * an error status and on success, so onResume's chain always continues; after a failure the
     * maps stay empty.
     */
    private fun fetchLinkedAccounts(callback: () -> Unit) {
        accountLinkTypeMap.clear()
        accountIdToNumber.clear()
        CustomerServices.INSTANCE.getLinkedAccounts(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                callback()
            }

            override fun onResponse(call: Call, response: Response) {
                if (!response.isSuccessful) {
                    response.close()
                    callback()
                    return
                }
                val accountList = (response.body?.string()) ?: ""
                val parsedElements = Gson().fromJson(accountList, AccountResponse::class.java)
                parsedElements.data.forEach {
                    accountLinkTypeMap[it.accountId] = it.link.type
                    accountIdToNumber[it.accountId] = it.accountNumber
                }
                callback()
            }
        })
    }

}

/*
 * Collects a start and a destination for a usual route and turns them into route data in
 * UsualRoutesManager. submit reads the places from the manager's entry and destination. The text
 * fields only show names, filled from RouteSelectionActivity's "name" result or from a saved
 * route. submit either builds the route at once or asks RoutePlanner, whose answer reaches
 * onRoutesPlanned. Both paths end in onRouteBuilt, which opens the time screen for a new route or
 * sends the new places of the edited one. Planner and update callbacks post their work with
 * runOnUiThread before touching views.
 */
package com.mobile.a407.selfserviceandroid.usualroutes

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.mobile.a407.selfserviceandroid.R
import com.mobile.a407.selfserviceandroid.analytics.GoogleAnalyticsManager
import com.mobile.a407.selfserviceandroid.databinding.ActivityWhereRuGoingBinding
import com.mobile.a407.selfserviceandroid.model.DataModelManager
import com.mobile.a407.selfserviceandroid.model.Interchange
import com.mobile.a407.selfserviceandroid.model.RouteObject
import com.mobile.a407.selfserviceandroid.util.BaseActivity
import com.mobile.a407.selfserviceandroid.util.RoutePlanner

/**
 * Picks where a usual route starts and where it goes. Without a "usual_route_id" extra it builds a
 * new route and opens the time screen; with one it saves the new places of that route and returns
 * "usual_route_string".
 */
class WhereRuGoingActivity : BaseActivity() {
    /**
     * Request codes for RouteSelectionActivity; onActivityResult uses them to choose which field
     * shows the returned name.
     */
    companion object {
        const val ENTRY_REQUEST = 0
        const val DESTINATION_REQUEST = 1
    }
    private lateinit var binding: ActivityWhereRuGoingBinding
    /**
     * Null while creating a route; otherwise the ID of the route being edited, which decides both
     * the set-up in onCreate and the ending in onRouteBuilt.
     */
    private var routeID: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityWhereRuGoingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.title.text = getString(R.string.where_are_you_going)
        // An empty listener makes the progress bar clickable, so taps landing on it while it shows
        // are consumed.
        binding.progressBar.setOnClickListener { }
        binding.backButton.setOnClickListener { finish() }
        binding.inputEntry.setOnClickListener { selectLocation(RouteType.Start, ENTRY_REQUEST) }
        binding.inputDestination.setOnClickListener { selectLocation(RouteType.End, DESTINATION_REQUEST) }
        binding.btnSubmit.setOnClickListener { submit() }

        // The manager's entry and destination are shared, so a new route starts from neither and
        // an edited one from its saved places.
        UsualRoutesManager.entry = null
        UsualRoutesManager.destination = null
        routeID = intent.getStringExtra("usual_route_id")
        // Null when no ID was given or no saved route has it; with an ID but no match, the fields
        // start empty.
        val item = UsualRoutesManager.usualRouteItems.firstOrNull { it.routeId == routeID }
        if (routeID == null) {
            // Finished with the rest of the flow once the route is created.
            UsualRoutesManager.addActivity(this)
        } else if (item != null) {
            // Each lookup fills one shared place and its field when its callback runs; until then
            // submit sees that place as null.
            UsualRoutesManager.getRouteSelectionItem(item.startLocation.locationId, item.startLocation.locationName) {
                UsualRoutesManager.entry = it
                binding.inputEntry.setText(it.name)
            }
            UsualRoutesManager.getRouteSelectionItem(item.destLocation.locationId, item.destLocation.locationName) {
                UsualRoutesManager.destination = it
                binding.inputDestination.setText(it.name)
            }
        }
    }

    private fun selectLocation(routeType: RouteType, requestCode: Int) {
        val intent = Intent(this, RouteSelectionActivity::class.java)
        intent.putExtra("RouteType", routeType)
        @Suppress("DEPRECATION") startActivityForResult(intent, requestCode)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick leaves the field as it was.
        if (resultCode != RESULT_OK) {
            return
        }
        // Any code but ENTRY_REQUEST fills the destination field.
        val input = if (requestCode == ENTRY_REQUEST) binding.inputEntry else binding.inputDestination
        input.setText(data?.getStringExtra("name"))
    }

    private fun showError(message: String) {
        binding.progressBar.visibility = View.GONE
        binding.errorMessage.text = message
        binding.errorMessage.visibility = View.VISIBLE
    }

    /**
     * Two highway interchanges make the route directly. Otherwise the route planner finds the
     * fastest route that takes the highway, and its first toll stretch gives the interchanges.
     */
    private fun submit() {
        binding.errorMessage.visibility = View.GONE
        binding.warningMessage.visibility = View.GONE
        val entry = UsualRoutesManager.entry
        val destination = UsualRoutesManager.destination
        if (entry == null || destination == null) {
            showError(getString(R.string.select_start_and_destination))
            return
        }
        if (UsualRoutesManager.allLocationsAre407()) {
            val routeMap = UsualRoutesManager.buildRouteMap()
            // Only a Boolean true counts as an error; a missing key means none.
            if (routeMap["has_errors"] == true) {
                showError(routeMap["error_message"] as String)
                return
            }
            UsualRoutesManager.buildRouteObject()
            onRouteBuilt(entry, destination)
            return
        }
        // The progress bar shows only on the planner path; the direct path above finishes at once.
        binding.progressBar.visibility = View.VISIBLE
        RoutePlanner.INSTANCE.getRoutes(entry, destination, { routes ->
            runOnUiThread { onRoutesPlanned(routes, entry, destination) }
        }, {
            runOnUiThread { showError(getString(R.string.error_occurred_try_again)) }
        })
    }

    private fun onRoutesPlanned(routes: List<RouteObject>, entry: RouteSelectionItem, destination: RouteSelectionItem) {
        // The first route whose uses407 is true is taken; with none, the warning shows and no
        // route is built.
        val route = routes.firstOrNull { it.uses407 }
        if (route == null) {
            binding.progressBar.visibility = View.GONE
            binding.warningMessage.visibility = View.VISIBLE
            return
        }
        // Adds the interchanges before tollData is read, and only its first stretch sets the
        // route's two ends.
        RoutePlanner.INSTANCE.add407InterchangesToRoute(route)
        val tollData = route.tollData[0]
        val routeMap = UsualRoutesManager.buildRouteObjectAndMap(interchangeItem(tollData.startInterchange), interchangeItem(tollData.endInterchange))
        if (routeMap["has_errors"] == true) {
            showError(routeMap["error_message"] as String)
            return
        }
        onRouteBuilt(entry, destination)
    }

    private fun interchangeItem(interchange: Interchange): RouteSelectionItem {
        val latLng = DataModelManager.getLocationCoordinate(interchange.id)
        // An interchange with no known coordinate gets 0.0, 0.0.
        return RouteSelectionItem(interchange.name, interchange.town, interchange.id, latLng?.latitude ?: 0.0, latLng?.longitude ?: 0.0)
    }

    private fun onRouteBuilt(entry: RouteSelectionItem, destination: RouteSelectionItem) {
        // A local copy lets the nullable field be used as non-null below.
        val routeID = routeID
        if (routeID == null) {
            binding.progressBar.visibility = View.GONE
            GoogleAnalyticsManager.INSTANCE.trackUsualRouteWhereGoingNext()
            startActivity(Intent(this, AddUsualRouteTimeActivity::class.java))
            return
        }
        // The bar stays up until the update ends: success finishes the screen, and failure hides
        // the bar through showError.
        binding.progressBar.visibility = View.VISIBLE
        UsualRoutesManager.updateUsualRouteLocations(routeID, {
            runOnUiThread {
                val data = Intent()
                // For example, places named A and B give "A to B".
                data.putExtra("usual_route_string", "${entry.name} to ${destination.name}")
                setResult(RESULT_OK, data)
                finish()
            }
        }, {
            runOnUiThread { showError(getString(R.string.error_occurred_try_again)) }
        })
    }
}

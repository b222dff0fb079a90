/*
 * Lets the user pick the start or destination of a usual route from a list of 407 interchanges,
 * filtered as they type and extended with place predictions from UsualRoutesManager. onCreate
 * reads the route type, builds the adapter (which fills etr407Locations once) and only then
 * attaches the text watcher, which rebuilds the adapter's items on each edit. Picking a row stores
 * it on UsualRoutesManager, returns its name as the result and closes the screen.
 */
package com.mobile.a407.selfserviceandroid.usualroutes

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.style.StyleSpan
import androidx.recyclerview.widget.LinearLayoutManager
import com.mobile.a407.selfserviceandroid.R
import com.mobile.a407.selfserviceandroid.databinding.ActivityRouteSelectionBinding
import com.mobile.a407.selfserviceandroid.model.DataModelManager
import com.mobile.a407.selfserviceandroid.util.BaseActivity

class RouteSelectionActivity: BaseActivity() {
    companion object {
        const val MIN_SEARCH_CHARS = 2
        /**
         * The span only styles matched text in the prediction; toString then drops the styling, so
         * items receive plain text.
         */
        val STYLE_BOLD = StyleSpan(Typeface.BOLD)
    }
    private lateinit var binding: ActivityRouteSelectionBinding
    private lateinit var routeType:  RouteType
    lateinit var  adapter: RouteSelectionAdapter

    /**
     * Holds one header followed by every interchange; it is both the source for local filtering
     * and the list shown when the search is too short.
     */
    private val etr407Locations : MutableList<RouteSelectionItem> = mutableListOf()

    private val searchTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            val searchString = s.toString().lowercase().trim()
            // Trimmed and lowercased, so " Ab " becomes "ab" (length 2) and searches, while "a"
            // falls back to the full list.
            if (searchString.length >= MIN_SEARCH_CHARS) {
            // Handle text changed
                UsualRoutesManager.findAutocompletePredictions(searchString) { predictions ->
                    if (binding.searchText.text.toString().lowercase().trim() != searchString) {
                        return@findAutocompletePredictions
                    }
                    val local407Locations = mutableListOf<RouteSelectionItem>()

                    // The header row has an empty name and town, so it never matches a search
                    // string of two or more characters.
                    etr407Locations.forEach { item ->
                        if (item.name.lowercase().contains(searchString)
                            || item.town.lowercase().contains(searchString)
                        ) {
                            // This is a match for search
                            local407Locations.add(item)
                        }
                    }

                    val items = mutableListOf<RouteSelectionItem>()
                    // The 407 header is always shown, even when no interchange matches.
                    items.add(RouteSelectionItem(isSection = true))
                    items.addAll(local407Locations)

                    if (predictions.isNotEmpty()) {
                        // The second header is marked as not a 407 location and appears only when
                        // predictions exist.
                        items.add(RouteSelectionItem(isSection = true, is407Location = false))
                    }

                    predictions.forEach { prediction ->
                        // This is a match for search
                        items.add(
                            RouteSelectionItem(
                                prediction.getPrimaryText(STYLE_BOLD).toString(),
                                prediction.getSecondaryText(null).toString(),
                                place_id = prediction.placeId,
                                is407Location = false
                            )
                        )
                    }

                    adapter.setItems(items)
                    adapter.notifyDataSetChanged()
                }
            } else {
                adapter.setItems(etr407Locations)
                adapter.notifyDataSetChanged()
            }
        }
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }

    private fun buildRouteSelectionAdapter() : RouteSelectionAdapter {
        // This is a section header
        etr407Locations.add(RouteSelectionItem(isSection = true))

        // Each interchange must have "lat" and "lng" stored as Double; the casts throw otherwise.
        DataModelManager.validLocations(false).forEach { interchange ->
            val interchangeLocation = DataModelManager.getLocation(interchange.id)

            val routeSelectionItem =
                RouteSelectionItem(
                    interchange.name, interchange.town, interchange.id,
                    interchangeLocation?.get("lat") as Double, interchangeLocation["lng"] as Double
                )
            etr407Locations.add(routeSelectionItem)
        }

        // 407 rows already carry coordinates; prediction rows only carry a place_id, so their
        // coordinates are fetched before selection.
        return RouteSelectionAdapter(etr407Locations) { location ->
            if (location.is407Location) {
                didSelectPlace(location)
            } else {
                // Not on 407 locations, get lat and lng and then call didSelectPlace
                UsualRoutesManager.fetchPlace(location.place_id) { place ->
                    location.latitude = place.latLng?.latitude ?: 0.0
                    // A place without latLng is stored at 0.0, 0.0.
                    location.longitude = place.latLng?.longitude ?: 0.0

                    didSelectPlace(location)
                }
            }
        }
    }

    /**
     * The route type decides whether the item becomes the entry or the destination; only the name
     * goes back in the result intent.
     */
    fun didSelectPlace(item: RouteSelectionItem) {
        if (routeType == RouteType.Start) {
            UsualRoutesManager.entry = item
        } else {
            UsualRoutesManager.destination = item
        }

        val data = Intent()
        data.putExtra("name", item.name)
        setResult(RESULT_OK, data)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityRouteSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        UsualRoutesManager.addActivity(this)

        // The caller must pass a RouteType under "RouteType"; its toString also fills the header
        // title.
        @Suppress("DEPRECATION") routeType = intent.getSerializableExtra("RouteType") as RouteType
        binding.headerTitle.text = this.getString(R.string.route_s, routeType.toString())
        if (routeType == RouteType.Start) {
            binding.searchText.hint = this.getString(R.string.where_are_you_coming_from)
        }
        else {
            binding.searchText.hint = this.getString(R.string.where_are_you_going)
        }

        binding.backButton.setOnClickListener {
            finish()
        }

        binding.recyclerView.apply {
            // set a LinearLayoutManager to handle Android
            // RecyclerView behavior
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@RouteSelectionActivity)
            // Builds the list exactly once; calling buildRouteSelectionAdapter again would append
            // duplicate interchanges.
            adapter = buildRouteSelectionAdapter()
        }

        // The watcher uses this field, so it is assigned before the listener is added below.
        adapter = binding.recyclerView.adapter as RouteSelectionAdapter

        binding.searchText.addTextChangedListener(searchTextWatcher)
    }
}

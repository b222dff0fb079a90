package com.mobile.a407.selfserviceandroid.vehicles

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import com.mobile.a407.selfserviceandroid.R
import com.mobile.a407.selfserviceandroid.analytics.GoogleAnalyticsManager
import com.mobile.a407.selfserviceandroid.databinding.AddVehicleChoosePlateListHeaderBinding
import com.mobile.a407.selfserviceandroid.databinding.AddVehicleChoosePlateListItemBinding
import com.mobile.a407.selfserviceandroid.trips.PastTripsManager
import com.mobile.a407.selfserviceandroid.util.BaseActivity
import com.mobile.a407.selfserviceandroid.util.Util

/**
 * Second add-vehicle step: the chosen account's plates, those not yet vehicles first (checkable,
 * marked new), then those already added. Next sets up each checked plate in turn.
 */
class AddVehicleChoosePlateActivity : BaseActivity() {
    private val selectedPlates = mutableListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_vehicle_choose_plate)
        Util.makeLightStatusBar(this)
        VehicleModelManager.addActivity(this)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                VehicleModelManager.finishActivity(this@AddVehicleChoosePlateActivity)
            }
        })
        findViewById<View>(R.id.back_button).setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        findViewById<TextView>(R.id.owner_label).text = intent.getStringExtra("ownerName") ?: ""
        val container = findViewById<LinearLayout>(R.id.plate_list_container)
        val (added, notAdded) = VehicleModelManager.accountPlates.partition { PastTripsManager.getVehicleForPlate("${it.plate}:${it.jurisdiction}") != null }
        addSection(container, "New plates", notAdded.map { it.plate }, true)
        addSection(container, "Vehicles already added", added.map { it.plate }, false)
        findViewById<View>(R.id.submit_button).setOnClickListener { next() }
    }

    private fun addSection(container: LinearLayout, title: String, plates: List<String>, selectable: Boolean) {
        if (plates.isEmpty()) return
        AddVehicleChoosePlateListHeaderBinding.inflate(layoutInflater, container, true).sectionLabel.text = title
        for (plate in plates) {
            val item = AddVehicleChoosePlateListItemBinding.inflate(layoutInflater, container, true)
            item.plate.text = plate
            item.newLabel.visibility = if (selectable) View.VISIBLE else View.GONE
            if (!selectable) {
                item.checkbox.setImageResource(R.drawable.ic_check_circle_green)
                item.container.alpha = 0.5f
                continue
            }
            item.checkbox.setImageResource(R.drawable.ic_radio_button_unchecked)
            item.container.setOnClickListener {
                if (selectedPlates.remove(plate)) {
                    item.checkbox.setImageResource(R.drawable.ic_radio_button_unchecked)
                } else {
                    selectedPlates.add(plate)
                    item.checkbox.setImageResource(R.drawable.ic_check_circle_green)
                }
            }
        }
    }

    private fun next() {
        if (selectedPlates.isEmpty()) return
        GoogleAnalyticsManager.INSTANCE.trackAddVehicleChoosePlateNext()
        val intent = Intent(this, AddVehicleTransponderNicknameActivity::class.java)
        intent.putExtra("currentIndex", 0)
        intent.putExtra("platesToAdd", selectedPlates.toTypedArray())
        startActivity(intent)
    }
}

/*
 * Shows a flat list of Vehicle items in a RecyclerView. Each item's listType picks the row layout
 * in onCreateViewHolder, and the binding class then picks what onBindViewHolder fills. Deletes and
 * taps go back to the owner as positions: onDelete for the swipe's delete view, and the
 * AdapterView listener for the drag_item view of any row type.
 */
package com.mobile.a407.selfserviceandroid.vehicles

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.mobile.a407.selfserviceandroid.R
import com.mobile.a407.selfserviceandroid.databinding.VehicleListAddVehicleBinding
import com.mobile.a407.selfserviceandroid.databinding.VehicleListItemBinding
import com.mobile.a407.selfserviceandroid.databinding.VehicleListSectionBinding
import com.mobile.a407.selfserviceandroid.model.Vehicle
import com.mobile.a407.selfserviceandroid.trips.PastTripsManager

/**
 * Rows by the item's listType: 0 an account header, 1 a vehicle (swipe to reveal delete),
 * 2 a plate of the account that is not yet a vehicle. Positions match the list given.
 */
class VehiclesListAdapter(
    private var items: List<Vehicle>,
    private val listener: AdapterView.OnItemClickListener,
    private val onDelete: (Int) -> Unit
) : RecyclerView.Adapter<VehiclesListAdapter.ViewHolder>() {

    class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Only replaces the list; rows change once the caller sends a RecyclerView notify call.
     */
    fun updateVehicles(vehicles: List<Vehicle>) {
        items = vehicles.toList()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].listType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any listType other than 0 or 2 gets a vehicle row.
        return ViewHolder(when (viewType) {
            0 -> VehicleListSectionBinding.inflate(inflater, parent, false)
            2 -> VehicleListAddVehicleBinding.inflate(inflater, parent, false)
            else -> VehicleListItemBinding.inflate(inflater, parent, false)
        })
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val vehicle = items[position]
        when (val binding = holder.binding) {
            is VehicleListSectionBinding -> {
                binding.account.text = vehicle.accountNumber
                binding.userName.text = vehicle.username
            }
            is VehicleListAddVehicleBinding -> binding.plate.text = vehicle.plate
            is VehicleListItemBinding -> {
                // Rows are reused, so a swipe left open on an earlier item is closed first.
                binding.swipeLayout.close()
                binding.licencePlateInput.text = vehicle.plate
                binding.vehicleItemName.text = vehicle.nickName
                binding.vehicleTransponder.text = VehicleModelManager.transponderName(vehicle.transponder)
                val color = PastTripsManager.getVehicleColorResource(vehicle.vehicleColor)
                // -1 means no icon, and the image keeps whatever the reused row last showed.
                if (color != -1) binding.imgVehicleColor.setImageResource(color)
                // The position is read at click time, so it stays current if rows moved after
                // binding.
                binding.rightView.setOnClickListener { onDelete(holder.bindingAdapterPosition) }
            }
        }
        // Every row layout needs a drag_item view, or findViewById returns null and binding fails;
        // the id argument is the position captured at bind time.
        holder.binding.root.findViewById<View>(R.id.drag_item)
            .setOnClickListener { listener.onItemClick(null, it, holder.bindingAdapterPosition, position.toLong()) }
    }
}

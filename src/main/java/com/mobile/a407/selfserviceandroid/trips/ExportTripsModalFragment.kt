/*
 * TripsFragment places it in its export_trips_modal container. onViewCreated turns the 407_prefs
 * filter keys into a summary, and the next button passes the parent's filteredTrips to shareTrips.
 * close then asks the parent to hide the container and removes this fragment.
 */
package com.mobile.a407.selfserviceandroid.trips

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import com.mobile.a407.selfserviceandroid.databinding.FragmentExportTripsModalBinding
import com.mobile.a407.selfserviceandroid.util.BaseFragment
import com.mobile.a407.selfserviceandroid.util.ExtensionsKt.getTripCost
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Shows which trips the saved filter lets through, then writes those of the My Trips list to a
 * CSV file in filesDir and shares it through the FileProvider.
 */
class ExportTripsModalFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): ExportTripsModalFragment = ExportTripsModalFragment()
    }

    private var _binding: FragmentExportTripsModalBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentExportTripsModalBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Zero stands for an open end. When both are zero the view shows All dates. When only one
        // is zero, that side gets an ellipsis; for example, start 0 with an end set prints the
        // ellipsis, a dash and the formatted end.
        val prefs = requireContext().getSharedPreferences("407_prefs", Context.MODE_PRIVATE)
        val dateFormat = SimpleDateFormat("MMM dd yyyy", Locale.US)
        val start = prefs.getLong("filter_start_timestamp", 0)
        val end = prefs.getLong("filter_end_timestamp", 0)
        binding.dateView.text = if (start == 0L && end == 0L) "All dates" else
            "${if (start == 0L) "…" else dateFormat.format(Date(start))} – ${if (end == 0L) "…" else dateFormat.format(Date(end))}"
        val disabled = prefs.getStringSet("disabled_vehicle_names", emptySet()) ?: emptySet()
        // Vehicles without a nickname are dropped, and disabled names are left out. With no stored
        // set, every named vehicle is listed.
        binding.vehicleView.text = PastTripsManager.vehicles.mapNotNull { it.nickName }.filter { it !in disabled }.joinToString(", ")
        // Each flag defaults to true, so an unset key counts as included. Excluded kinds are faded
        // to 0.3 alpha rather than hidden.
        binding.tagUntagged.alpha = if (prefs.getBoolean("uncategorized_trips", true)) 1f else 0.3f
        binding.tagPersonal.alpha = if (prefs.getBoolean("personal_trips", true)) 1f else 0.3f
        binding.tagBusiness.alpha = if (prefs.getBoolean("business_trips", true)) 1f else 0.3f
        binding.cameraTrip.alpha = if (prefs.getBoolean("camera_trips", true)) 1f else 0.3f
        binding.transponderTrip.alpha = if (prefs.getBoolean("transponder_trips", true)) 1f else 0.3f
        val withNotes = prefs.getBoolean("trips_with_notes", true)
        val withoutNotes = prefs.getBoolean("trips_without_notes", true)
        // A specific label needs exactly one of the two flags. When both are set or both are
        // cleared, the label falls through to All trips.
        binding.tripNotes.text = when {
            withNotes && !withoutNotes -> "Trips with notes"
            !withNotes && withoutNotes -> "Trips without notes"
            else -> "All trips"
        }

        binding.closeButton.setOnClickListener { close() }
        binding.nextButton.setOnClickListener {
            shareTrips((parentFragment as? TripsFragment)?.filteredTrips ?: PastTripsManager.trips)
            close()
        }
    }

    private fun close() {
        (parentFragment as? TripsFragment)?.closeExportModal()
        parentFragmentManager.beginTransaction().remove(this).commit()
    }

    /**
     * Every field is quoted and inner quotes are doubled, so commas and quotes in names and notes
     * survive. Null becomes an empty quoted field; for example, a"b is written as "a""b".
     */
    private fun csvField(value: String?): String = "\"${(value ?: "").replace("\"", "\"\"")}\""

    private fun shareTrips(trips: List<Trip>) {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
        val csv = StringBuilder("Date,Vehicle,Entry,Exit,Distance (km),Cost,Tag,Type,Note\n")
        for (trip in trips) {
            // Dates, numbers and fixed labels go unquoted because they hold no commas. For
            // example, tollDistance 12.345 prints 12.3 and a cost of 3.5 prints 3.50. An indicator
            // other than P or T leaves Type empty.
            csv.append(listOf(
                dateFormat.format(Date(PastTripsManager.getTripTimestamp(trip))),
                csvField(PastTripsManager.getVehicle(trip.pkey)?.nickName),
                csvField(trip.entryInterchangeName),
                csvField(trip.exitInterchangeName),
                String.format(Locale.US, "%.1f", trip.tollDistance),
                String.format(Locale.US, "%.2f", getTripCost(trip)),
                when (trip.tripTag) { "P" -> "Personal"; "B" -> "Business"; else -> "Untagged" },
                when (trip.plateTranspInd) { "P" -> "Camera"; "T" -> "Transponder"; else -> "" },
                csvField(trip.tripNote)
            ).joinToString(",")).append('\n')
        }

        val context = requireContext()
        // The name carries the time to the second. writeText replaces any file already there with
        // that name.
        val file = File(context.filesDir, "trips_${SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())}.csv")
        file.writeText(csv.toString())
        // getUriForFile throws IllegalArgumentException unless this authority names a declared
        // FileProvider whose paths cover filesDir.
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/csv"
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startActivity(Intent.createChooser(intent, null))
    }
}

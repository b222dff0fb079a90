package com.mobile.a407.selfserviceandroid.tollcalculator

import android.view.View
import android.widget.Toast
import com.mobile.a407.selfserviceandroid.R
import com.mobile.a407.selfserviceandroid.constants.AppConstants
import com.mobile.a407.selfserviceandroid.review.AppReviewManager
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import com.google.gson.Gson
/**
 * OkHttp may call these methods off the main thread, so view updates are posted with
 * runOnUiThread. An answer that comes after the owner has left its activity is dropped, since
 * requireActivity would throw on OkHttp's thread.
 */
class TollCalculatorFragmentUpdateTollCallback(
    private val owner: TollCalculatorFragment,
    private val onFailureAction: () -> Unit,
    private val onSuccessAction: () -> Unit,
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        if (!owner.isAdded) return
        owner.requireActivity().runOnUiThread {
            owner.binding.progressBar.visibility = View.GONE
            Toast.makeText(owner.requireContext(), e.message.toString(), Toast.LENGTH_SHORT).show()
            onFailureAction.invoke()
        }
    }

    override fun onResponse(call: Call, response: Response) {
        // The body is read here, on OkHttp's thread. A missing body is read as an empty string.
        val body = response.body?.string() ?: ""
        if (!owner.isAdded) return
        owner.requireActivity().runOnUiThread {
            owner.binding.progressBar.visibility = View.GONE

            if (response.isSuccessful) {
                AppReviewManager.setTollCalculated(true)
                val estimates: TollRateResponse = Gson().fromJson(body, TollRateResponse::class.java)

                // Neither end on 407 East gives "407 ETR Toll", one end gives "407 ETR/407 East
                // Toll", both give "407 East Toll". Both IDs must be non-null here, or !! throws.
                var name = ""

                // "407 ETR" applies unless both entrance and exit are on 407 East
                val isEastInterchange = AppConstants.isEastInterchange(owner.currentEntranceID!!) && AppConstants.isEastInterchange(owner.currentExitID!!)

                if (!isEastInterchange) {
                    name += "407 ETR"
                }

                if (AppConstants.isEastInterchange(owner.currentEntranceID!!) || AppConstants.isEastInterchange(owner.currentExitID!!)) {
                    if (name.isNotEmpty()) {
                        name += "/"
                    }

                    name += "407 East"
                }

                name += " Toll"

                val total = owner.getTotalAmount(estimates)

                owner.binding.tollEstimateDrawer.totalToll.text = total
                owner.binding.tollEstimateDrawer.totalTollLarge.text = total
                owner.binding.tollEstimateDrawer.justTollLabel.text = owner.getTotalToll(estimates)
                owner.binding.tollEstimateDrawer.tripChargeLabel.text = owner.getTripCharge(estimates)
                owner.binding.tollEstimateDrawer.cameraChargeLabel.text = owner.getCameraCharge(estimates)
                owner.totalDistance = estimates.totalDistance
                owner.binding.tollEstimateDrawer.tollName.text = name

                // Runs only after every drawer field has been filled.
                onSuccessAction.invoke()
            }
            else {
                // If the body does not parse as a service error, a toast with the HTTP code is
                // shown instead. onFailureAction runs in either case.
                // 429: too many requests
                if (response.code == 429) {
                    owner.showErrorDrawer(owner.getString(R.string.too_many_requests))
                } else try {
                    owner.showErrorDrawer(Gson().fromJson(body, TollCalculatorServiceError::class.java).errorMessage)
                    owner.closeBottomDrawer()
                }
                catch (e: Exception) {
                    Toast.makeText(owner.requireContext(), "Failed to get the toll rate: error code: ${response.code}", Toast.LENGTH_SHORT).show()
                }

                onFailureAction.invoke()
            }
        }
    }
}

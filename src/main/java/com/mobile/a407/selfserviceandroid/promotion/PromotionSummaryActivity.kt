/*
 * Displays the details of a promotion the user has just enrolled in, taken from the Parcelable
 * "promotion" extra. onCreate fills in the title, the sign-up deadline and the promotion period,
 * reformatting each date through convertDateFormat. It then shows or hides the offer, HTML
 * description and eligible plate sections, depending on whether each optional field is null.
 * Leaving the screen by either back path posts a PromotionEnrolledEvent on the default EventBus.
 * It then closes this activity together with the activities below it that share its affinity.
 */
package com.mobile.a407.selfserviceandroid.promotion

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import androidx.activity.addCallback
import com.mobile.a407.selfserviceandroid.R
import com.mobile.a407.selfserviceandroid.databinding.ActivityPromotionSummaryBinding
import com.mobile.a407.selfserviceandroid.messages.PromotionEnrolledEvent
import com.mobile.a407.selfserviceandroid.sip.models.Promotion
import com.mobile.a407.selfserviceandroid.util.BaseActivity
import com.mobile.a407.selfserviceandroid.util.Util
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.EventBus
class PromotionSummaryActivity : BaseActivity() {

    private lateinit var binding: ActivityPromotionSummaryBinding

    /**
     * Stays null if the extra is absent, in which case every detail view keeps its layout default.
     */
    private var promotion: Promotion? = null

    /**
     * Converts a year-month-day string into an English month abbreviation, a two-digit day and the
     * year. An empty input returns an empty string without touching either formatter, which is how
     * null fields passed in as "" end up blank.
     */
    private fun convertDateFormat(date: String) : String {
        if (date.isEmpty())
            return ""

        // "yyyy-MM-dd" -> "MMM dd, yyyy"
        val outputFormatter = SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH)
        val inputFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)

        // The Date() fallback applies only if parse returns null, and it substitutes the current
        // moment.
        val formattedDate = outputFormatter.format(inputFormatter.parse(date) ?: Date())

        return formattedDate
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPromotionSummaryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Make status bar light
        Util.makeLightStatusBar(this)

        // This callback serves both the system back action and the on-screen button, so the
        // enrolled event is posted once for each back action from either source.
        onBackPressedDispatcher.addCallback {
            // Notify that a promotion was enrolled
            EventBus.getDefault().post(PromotionEnrolledEvent())

            // Handle the back button event
            finishAffinity()
        }

        binding.backButton.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        promotion = intent.getParcelableExtra("promotion")

        promotion?.let { it ->
            binding.title.text = it.promotionName

            // Set the sign up before date
            binding.signUpBefore.text = convertDateFormat(it.enrolmentEndDate ?: "")

            // Set the promotion period
            val promotionStartDate = it.promotionStartDate
            val promotionEndDate = it.promotionEndDate

            binding.promotionPeriod.text = getString(R.string.date_to_date, convertDateFormat(promotionStartDate ?: ""), convertDateFormat(promotionEndDate ?: ""))

            // A null offer hides both its heading and its value, while an empty string is still
            // shown.
            it.offerValue?.let { offerValue ->
                // Set the offer
                binding.offer.text = offerValue
            } ?: run {
                binding.offerTitle.visibility = View.GONE
                binding.offer.visibility = View.GONE
            }

            // A null description hides the web view entirely. Otherwise its HTML is loaded with no
            // base URL, and dragging is blocked just as on the terms screens.
            it.promotionDescription?.let { promotionDescription ->
                // Set the description
                binding.description.loadDataWithBaseURL(null, "<body style=\"margin: 0; padding: 0;}\">${promotionDescription}", "text/html", "UTF-8", null)
                binding.description.isVerticalScrollBarEnabled = false
                binding.description.isHorizontalScrollBarEnabled = false
                // Swallow move events so the content is not scrolled
                binding.description.setOnTouchListener(OnTouchListener { view, motionEvent ->
                    return@OnTouchListener (motionEvent.action == MotionEvent.ACTION_MOVE)
                })
            } ?: run {
                binding.description.visibility = View.GONE
            }

            // When there are no eligible plates, the heading, the list and the accompanying notice
            // are all hidden together.
            it.eligiblePlateNumbers?.let { eligiblePlateNumbers ->
                // Set the eligible plates
                binding.eligiblePlates.text = eligiblePlateNumbers
            } ?: run {
                binding.eligiblePlatesTitle.visibility = View.GONE
                binding.eligiblePlates.visibility = View.GONE
                binding.eligiblePlatesNotice.visibility = View.GONE
            }
        }
    }
}

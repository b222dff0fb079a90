/*
 * Shows details of a promotion the customer is already enrolled in, read from a Promotion
 * parcelable passed under "promotion". onCreate inflates the binding and wires back handling and
 * the terms button. It then reads the extra and fills the title, dates, offer, status, HTML
 * description and eligible plates, hiding any optional section whose field is null. Unlike the
 * plain details screen, the terms button passes only the agreement text, not the whole promotion.
 */
package com.mobile.a407.selfserviceandroid.promotion

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.activity.addCallback
import com.mobile.a407.selfserviceandroid.R
import com.mobile.a407.selfserviceandroid.databinding.ActivityPromotionEnrolledDetailsBinding
import com.mobile.a407.selfserviceandroid.sip.models.Promotion
import com.mobile.a407.selfserviceandroid.util.BaseActivity
import com.mobile.a407.selfserviceandroid.util.Util
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PromotionEnrolledDetailsActivity : BaseActivity() {
  private lateinit var binding: ActivityPromotionEnrolledDetailsBinding

  private var promotion: Promotion? = null

  /**
   * Empty input gives "", which callers pass for null dates; other input has its leading
   * yyyy-MM-dd part reformatted as an English abbreviated month, two-digit day and four-digit
   * year.
   */
  private fun convertDateFormat(dateString: String): String {
    if (dateString.isEmpty()) {
      return ""
    }

    val formatter = SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH)
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    val newDate: Date = dateFormat.parse(dateString) ?: Date()

    return formatter.format(newDate)
  }

  /**
   * Suppression covers the description's touch listener, which consumes events without calling
   * performClick.
   */
  @SuppressLint("ClickableViewAccessibility")
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    this.binding = ActivityPromotionEnrolledDetailsBinding.inflate(this.layoutInflater)
    this.setContentView(this.binding.root)

    Util.makeDefaultStatusBar(this)

    // Finishes the screen on back; the header back button routes through this same callback.
    this.onBackPressedDispatcher.addCallback {
      this@PromotionEnrolledDetailsActivity.finish()
    }

    // Update header UI
    this.binding.backButton.setOnClickListener {
      this.onBackPressedDispatcher.onBackPressed()
    }

    // Sends only the agreement string under "promotionAgreement", falling back to "" when the
    // promotion or its agreement is null. The field is read at click time, after onCreate has
    // loaded it.
    this.binding.termsAndConditionsButton.setOnClickListener {
      val intent = Intent(this, PromotionEnrolledTermsAndConditionsActivity::class.java)
      intent.putExtra("promotionAgreement", this.promotion?.promotionAgreement ?: "")
      this.startActivity(intent)
    }

    // Fetch passed in promotion
    this.promotion = this.intent.getParcelableExtra("promotion") as Promotion?

    // Update details UI
    if (this.promotion != null) {
      // Only runs with a promotion present; without the extra, every view keeps its layout
      // default.
      this.binding.title.text = this.promotion!!.promotionName
      this.binding.signUpBefore.text = this.convertDateFormat(this.promotion!!.enrolmentEndDate ?: "")
      this.binding.promotionPeriod.text = this.getString(
        R.string.date_to_date,
        this.convertDateFormat(this.promotion!!.promotionStartDate ?: ""),
        this.convertDateFormat(this.promotion!!.promotionEndDate ?: ""),
      )

      if (this.promotion!!.offerValue != null) {
        this.binding.offer.text = this.promotion!!.offerValue
      } else {
        this.binding.offerTitle.visibility = View.GONE
        this.binding.offer.visibility = View.GONE
      }

      // Lowercases and then capitalizes the first letter, so "PENDING" becomes "Pending"; a null
      // status gives null text.
      this.binding.status.text = this.promotion!!.promotionCustomerStatus?.lowercase(Locale.ROOT)?.replaceFirstChar {
        it.uppercase(
          Locale.ROOT,
        )
      }

      if (this.promotion!!.promotionDescription != null) {
        // The leading body tag zeroes margin and padding so the HTML lines up with the native
        // views around it.
        this.binding.description.loadDataWithBaseURL(
          null,
          "<body style=\"margin: 0; padding: 0;}\">" + this.promotion!!.promotionDescription,
          "text/html",
          "UTF-8",
          null,
        )

        // Disabling scrollbars and consuming move events stops the description from scrolling
        // inside the page, while taps still pass through.
        this.binding.description.isVerticalScrollBarEnabled = false
        this.binding.description.isHorizontalScrollBarEnabled = false
        // Swallow move events so the description does not scroll on its own
        this.binding.description.setOnTouchListener { _, event ->
          event.action == MotionEvent.ACTION_MOVE
        }
      } else {
        this.binding.description.visibility = View.GONE
      }

      // A null plate list hides its title, value and notice as a group.
      if (this.promotion!!.eligiblePlateNumbers != null) {
        this.binding.eligiblePlates.text = this.promotion!!.eligiblePlateNumbers
      } else {
        this.binding.eligiblePlatesTitle.visibility = View.GONE
        this.binding.eligiblePlates.visibility = View.GONE
        this.binding.eligiblePlatesNotice.visibility = View.GONE
      }
    }
  }
}

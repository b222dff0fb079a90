/*
 * Shows a promotion's terms as non-scrollable HTML and lets the user enroll in it. The promotion
 * arrives as the Parcelable "promotion" extra in onCreate, and the enroll button passes its id to
 * enrollPromotion, which shows a progress bar and calls PromotionServices asynchronously. On a
 * successful HTTP response, the callback hides the progress bar, records an analytics event and
 * opens PromotionSummaryActivity with the same promotion. A failure or an unsuccessful response
 * only hides the progress bar.
 */
package com.mobile.a407.selfserviceandroid.promotion

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import androidx.activity.addCallback
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.mobile.a407.selfserviceandroid.analytics.GoogleAnalyticsManager
import com.mobile.a407.selfserviceandroid.databinding.ActivityPromotionTermsAndConditionsBinding
import com.mobile.a407.selfserviceandroid.sip.PromotionServices
import com.mobile.a407.selfserviceandroid.sip.models.Promotion
import com.mobile.a407.selfserviceandroid.util.BaseActivity
import com.mobile.a407.selfserviceandroid.util.Util
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class PromotionTermsAndConditionsActivity : BaseActivity() {

    private lateinit var binding: ActivityPromotionTermsAndConditionsBinding

    private var promotion: Promotion? = null

    private fun enrollPromotion(promotionId: String?) {
        // A null or empty id returns before the progress bar is shown, so a click with no loaded
        // promotion does nothing visible.
        if (promotionId == null || promotionId.isEmpty()) {
            return
        }

        binding.progressBar.visibility = View.VISIBLE

        // The OkHttp callback runs off the main thread, so each progress bar change is posted to
        // the UI thread.
        PromotionServices.enrollPromotion(promotionId, object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                ThreadUtils.runOnUiThread {
                    binding.progressBar.visibility = View.GONE
                }
            }

            override fun onResponse(call: Call, response: Response) {
                // The body is never read, so the response is closed first; its status code is
                // still available to isSuccessful afterwards.
                response.close()
                if (!response.isSuccessful) {
                    ThreadUtils.runOnUiThread {
                        binding.progressBar.visibility = View.GONE
                    }

                    return
                }

                ThreadUtils.runOnUiThread {
                    binding.progressBar.visibility = View.GONE
                }

                showPromotionSummary()
            }
        })
    }

    private fun showPromotionSummary() {
        GoogleAnalyticsManager.INSTANCE.trackPromoEnrolledSuccess()

        val promotionSummaryIntent = Intent(this, PromotionSummaryActivity::class.java)
        // The summary screen reads this same key, so the two names must stay in step.
        promotionSummaryIntent.putExtra("promotion", promotion)
        startActivity(promotionSummaryIntent)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPromotionTermsAndConditionsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Make status bar light
        Util.makeLightStatusBar(this)

        // Close the screen when the back button is pressed
        onBackPressedDispatcher.addCallback {
            finish()
        }

        binding.backButton.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // The id is read at click time, so it reflects the promotion assigned below in onCreate.
        binding.enrollButton.setOnClickListener {
            enrollPromotion(promotion?.promotionId)
        }

        promotion = intent.getParcelableExtra("promotion")

        promotion?.let {
            binding.webView.loadData("<body style=\"margin: 0; padding: 0;}\">${it.promotionAgreement}", "text/html; charset=utf-8", "UTF-8")
            binding.webView.isVerticalScrollBarEnabled = false
            binding.webView.isHorizontalScrollBarEnabled = false
            // Swallow move events so the content is not scrolled
            binding.webView.setOnTouchListener(OnTouchListener { view, motionEvent ->
                return@OnTouchListener (motionEvent.action == MotionEvent.ACTION_MOVE)
            })
        }
    }
}

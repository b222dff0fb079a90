/*
 * Shows a promotion's agreement text, passed in under the "promotionAgreement" extra, as HTML in a
 * web view that cannot be scrolled by dragging. The system back action and the on-screen back
 * button share one path: the button forwards to the back dispatcher, and the dispatcher's callback
 * finishes the screen.
 */
package com.mobile.a407.selfserviceandroid.promotion

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View.OnTouchListener
import androidx.activity.addCallback
import com.mobile.a407.selfserviceandroid.databinding.ActivityPromotionEnrolledTermsAndConditionsBinding
import com.mobile.a407.selfserviceandroid.util.BaseActivity
import com.mobile.a407.selfserviceandroid.util.Util

class PromotionEnrolledTermsAndConditionsActivity : BaseActivity() {

    private lateinit var binding: ActivityPromotionEnrolledTermsAndConditionsBinding

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPromotionEnrolledTermsAndConditionsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Make status bar default
        Util.makeDefaultStatusBar(this)

        // Close the screen when the back button is pressed
        onBackPressedDispatcher.addCallback {
            finish()
        }

        binding.backButton.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // A missing extra becomes an empty string, so the web view is left untouched when there is
        // no agreement text.
        val data = intent.getStringExtra("promotionAgreement") ?: ""

        if (data.isNotEmpty()) {
            // The body style zeroes margin and padding so the HTML sits flush with the view's
            // edges. The charset is given both in the MIME type and in the encoding argument.
            binding.webView.loadData("<body style=\"margin: 0; padding: 0;}\">${data}", "text/html; charset=utf-8", "UTF-8")
            binding.webView.isVerticalScrollBarEnabled = false
            binding.webView.isHorizontalScrollBarEnabled = false
            // Swallow move events so the content is not scrolled
            binding.webView.setOnTouchListener(OnTouchListener { view, motionEvent ->
                return@OnTouchListener (motionEvent.action == MotionEvent.ACTION_MOVE)
            })
        }
    }
}

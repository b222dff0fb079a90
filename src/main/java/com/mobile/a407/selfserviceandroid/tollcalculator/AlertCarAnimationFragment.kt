/*
 * Slides a car icon across the usable screen width over a row of alert markers, with one marker
 * per Boolean and a red icon for true. The host calls willPlayAnimation(true) and then
 * startAnimation. If the fragment is not attached yet, the request is remembered and replayed in
 * onResume. The animator is built in onViewCreated from the measured width, so startAnimation
 * needs the view to exist. onDestroyView cancels the animator before it drops the binding.
 */
package com.mobile.a407.selfserviceandroid.tollcalculator

import android.animation.ValueAnimator
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView

import com.mobile.a407.selfserviceandroid.R
import com.mobile.a407.selfserviceandroid.databinding.FragmentAlertCarAnimationBinding
import com.mobile.a407.selfserviceandroid.util.BaseFragment
import com.mobile.a407.selfserviceandroid.util.Util

class AlertCarAnimationFragment : BaseFragment() {

    /**
     * Usable window width in pixels. It is set in onViewCreated and gives the animation's end
     * bound.
     */
    private var screenWidth = 0f
    private lateinit var valueAnimator: ValueAnimator
    /**
     * One-shot flag for the next startAnimation. It is cleared after each run, so every replay
     * needs willPlayAnimation(true) again.
     */
    private var willPlayAnimation = false

    /**
     * Mirrors the markers on screen; removeAlertMarkers checks whether it is empty to decide if
     * the frame needs clearing.
     */
    private val fullClosureArray = ArrayList<Boolean>()

    /**
     * Set when startAnimation runs before the fragment is attached, so that onResume can start the
     * animation later.
     */
    private var shouldStartAnimation = false

    private var _binding: FragmentAlertCarAnimationBinding? = null

    private val binding get() = _binding!!

    /**
     * From API 30 it subtracts the left and right system-bar insets from the window bounds, so
     * 1080 wide with 0 side insets gives 1080. Older versions read the display width in pixels.
     */
    private fun getScreenWidth(activity: Activity) : Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = activity.windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets
                .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            windowMetrics.bounds.width() - insets.left - insets.right
        } else {
            val displayMetrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.widthPixels
        }
    }

    private fun removeAlertMarkers() {
        if (fullClosureArray.isEmpty()) {
            return
        }
        binding.carAniAlertsFrame.removeAllViews()
        fullClosureArray.clear()
    }

    fun addAlertMarkers(array: ArrayList<Boolean>) {
        removeAlertMarkers()
        if (array.isEmpty()) {
            return
        }
        fullClosureArray.addAll(array)

        // Inflates one marker per entry in list order, so [false, true] adds a plain icon and then
        // a red one.
        for (i in fullClosureArray) {
            val alertView = LayoutInflater.from(activity).inflate(R.layout.car_animation_alert, null)
            val root = alertView as FrameLayout
            val alertBtn = root.findViewById<ImageView>(R.id.alert)
            alertBtn.setImageResource(if (i) R.drawable.icon_toll_issue_red else R.drawable.icon_toll_issue)
            binding.carAniAlertsFrame.addView(root)
        }

        // Markers are added after the car, so this keeps the car drawn above them.
        binding.carIcon.bringToFront()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAlertCarAnimationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The animator only exists once onViewCreated has run.
        if (::valueAnimator.isInitialized) {
            valueAnimator.cancel()
        }
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        if (shouldStartAnimation) {
            startAnimation()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        screenWidth = getScreenWidth(requireActivity()).toFloat()
        // Travel runs from 10dp in from the left edge to 120dp short of the right edge of the
        // measured width.
        valueAnimator = ValueAnimator.ofFloat(Util.convertDpToPixel(requireContext(), 10f).toFloat(), screenWidth - Util.convertDpToPixel(requireContext(), 120f))
    }

    fun startAnimation() {
        if (!isAdded || context == null) {
            shouldStartAnimation = true
            return
        }
        shouldStartAnimation = false
        if (!willPlayAnimation) return

        // Drops the listener from an earlier start so that updates don't stack.
        valueAnimator.removeAllUpdateListeners()
        valueAnimator.addUpdateListener { animation ->
            val animatedValue = animation.animatedValue as Float
            // The binding is read on every frame, which is why onDestroyView cancels the animator
            // before it nulls the binding.
            binding.carIcon.translationX = animatedValue
        }
        valueAnimator.interpolator = LinearInterpolator()
        valueAnimator.duration = 3500
        valueAnimator.start()

        willPlayAnimation = false
    }

    fun willPlayAnimation(input: Boolean) {
        willPlayAnimation = input
    }

    companion object {
        @JvmStatic
        fun newInstance(): AlertCarAnimationFragment = AlertCarAnimationFragment()
    }
}

/*
 * Shows a full-screen no-connection view that is left only through a successful retry. Retry shows
 * a progress bar, waits one second and then checks connectivity. When online it asks MainActivity
 * to close this fragment; when offline it restores the retry text. Back presses are consumed while
 * the view exists.
 */
package com.mobile.a407.selfserviceandroid.network

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback

import com.mobile.a407.selfserviceandroid.MainActivity
import com.mobile.a407.selfserviceandroid.analytics.GoogleAnalyticsManager
import com.mobile.a407.selfserviceandroid.databinding.FragmentNoInternetConnectionBinding
import com.mobile.a407.selfserviceandroid.util.BaseFragment
import com.mobile.a407.selfserviceandroid.util.Util

class NoInternetConnectionFragment : BaseFragment() {
    private var _binding: FragmentNoInternetConnectionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentNoInternetConnectionBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Swallow clicks so they don't reach the views underneath
        view.setOnClickListener {

        }

        binding.retryButton.setOnClickListener {
            // A visible progress bar means a check is already pending, so repeated taps are
            // ignored.
            if (binding.progressBar.visibility == View.VISIBLE)
                return@setOnClickListener

            GoogleAnalyticsManager.INSTANCE.trackNoInternetConnectionRetry()
            binding.retryText.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE
            Handler(Looper.getMainLooper()).postDelayed({
                // The view may be destroyed during the one-second delay; returning here keeps the
                // nulled binding from being read.
                if (_binding == null) return@postDelayed

                val isConnected = Util.isDeviceOnline(requireContext())

                if (isConnected) {
                    (requireActivity() as MainActivity).run {
                        closeNoInternetConnectionFragment()
                    }
                } else {
                    binding.retryText.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE
                }
            }, 1000)
        }

        // Bound to viewLifecycleOwner, so the empty handler stops consuming back presses once the
        // view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Disable back press
            }
        })
    }

}

package com.mobile.a407.selfserviceandroid.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mobile.a407.selfserviceandroid.databinding.FragmentUpdatedAppDialogBinding
import com.mobile.a407.selfserviceandroid.util.BaseFragment

/**
 * The forced update: covers the screen until the app is updated; its one button opens the app's
 * store page.
 */
class UpdatedAppDialogFragment : BaseFragment() {

    private var _binding: FragmentUpdatedAppDialogBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentUpdatedAppDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Taps on the background must not reach the screen behind.
        binding.background.setOnClickListener { }
        binding.updateButton.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${requireContext().packageName}")))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

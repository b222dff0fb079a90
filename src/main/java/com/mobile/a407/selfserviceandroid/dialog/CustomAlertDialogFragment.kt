/*
 * Shows an alert whose layout switches between one button and a cancel/confirm pair, following the
 * type that newInstance stores in its arguments. Body text and button titles are copied into the
 * views once, in onViewCreated, so they must be set before the view is created.
 */
package com.mobile.a407.selfserviceandroid.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mobile.a407.selfserviceandroid.databinding.FragmentCustomAlertDialogBinding
import com.mobile.a407.selfserviceandroid.util.BaseFragment

/**
 * An alert over the screen. Cancel (or the single button) takes it off the back stack; confirm runs
 * [closeCallback], which removes the alert itself and goes on.
 */
class CustomAlertDialogFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; binding throws outside that window.
     */
    private var _binding: FragmentCustomAlertDialogBinding? = null
    private val binding get() = _binding!!
    /**
     * Only the type lives in the arguments Bundle; these titles, body and closeCallback are plain
     * fields and start null in a fragment the system recreates.
     */
    private var cancelTitle: String? = null
    private var confirmTitle: String? = null

    var body: CharSequence? = null
    var closeCallback: (() -> Unit)? = null

    fun setMultiButtonTitle(cancel: String, confirm: String) {
        cancelTitle = cancel
        confirmTitle = confirm
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCustomAlertDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws without arguments, so create the fragment through newInstance;
        // any value other than Multi gives the single-button layout.
        val multi = requireArguments().getSerializable(DIALOG_TYPE) == CustomAlertDialogType.Multi
        binding.multiButton.visibility = if (multi) View.VISIBLE else View.GONE
        binding.singleButton.visibility = if (multi) View.GONE else View.VISIBLE
        // Null values keep the layout's own text.
        body?.let { binding.bodyLabel.text = it }
        cancelTitle?.let { binding.cancelButton.text = it }
        confirmTitle?.let { binding.confirmButton.text = it }
        // Taps on the dimmed background must not reach the screen behind.
        binding.container.setOnClickListener { }
        binding.cancelButton.setOnClickListener { parentFragmentManager.popBackStack() }
        binding.singleButton.setOnClickListener { parentFragmentManager.popBackStack() }
        // Confirm does not pop the back stack; with no closeCallback the tap does nothing.
        binding.confirmButton.setOnClickListener { closeCallback?.invoke() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private const val DIALOG_TYPE = "dialog_type"

        @JvmStatic
        fun newInstance(type: CustomAlertDialogType): CustomAlertDialogFragment =
            CustomAlertDialogFragment().apply {
                arguments = Bundle().apply { putSerializable(DIALOG_TYPE, type) }
            }
    }
}

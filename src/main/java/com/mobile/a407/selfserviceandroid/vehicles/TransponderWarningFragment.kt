/*
 * Shows a colored warning banner about a transponder change or an unexpected camera trip, with a
 * message and a close button. newInstance packs the warning type and message into the arguments.
 * onCreate reads them and looks up the type's backgrounds and icon in the fixed companion table.
 * onViewCreated applies those resources and wires the close button to pop the back stack. The
 * binding is valid only between onCreateView and onDestroyView.
 */
package com.mobile.a407.selfserviceandroid.vehicles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mobile.a407.selfserviceandroid.R
import com.mobile.a407.selfserviceandroid.databinding.FragmentTransponderWarningBinding
import com.mobile.a407.selfserviceandroid.util.BaseFragment

class TransponderWarningFragment : BaseFragment() {


    /*****************************************************************************************
     * Companion Object
     */
    companion object {
        /**
         * The arguments bundle, which survives fragment recreation, carries the type as a
         * Serializable.
         */
        @JvmStatic
        fun newInstance(warningType: TransponderWarningType, message: String): TransponderWarningFragment {
            return TransponderWarningFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("warning_type", warningType)
                    putString("message", message)
                }
            }
        }


        // transponder warning data
        private val transponderWarningData: Map<TransponderWarningType, TransponderWarningModel> = mapOf(
            Pair(
                TransponderWarningType.TransponderRemoved,
                TransponderWarningModel(R.drawable.transponder_warning_green_background, R.drawable.transponder_warning_green_close_background, R.drawable.icon_notransponder_large_white)
            ),
            Pair(
                TransponderWarningType.TransponderAdded,
                TransponderWarningModel(R.drawable.transponder_warning_green_background, R.drawable.transponder_warning_green_close_background, R.drawable.icon_transponder_large_white)
            ),
            Pair(
                TransponderWarningType.UnexpectedCameraTrip,
                TransponderWarningModel(R.drawable.transponder_warning_background, R.drawable.transponder_warning_close_background, R.drawable.icon_camera)
            )
        )
    }


    /*****************************************************************************************
     * Model
     */
    data class TransponderWarningModel(val background: Int, val buttonBackground: Int, val iconImage: Int)


    /*****************************************************************************************
     *
     * Private Properties
     *
     */
    private var _binding: FragmentTransponderWarningBinding? = null
    /**
     * Throws NullPointerException when read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Set only in onCreate when arguments exist. onViewCreated reads it only inside
     * warningData?.let, and warningData is assigned in that same block, so that read never finds
     * it uninitialized.
     */
    private lateinit var warningType: TransponderWarningType
    /**
     * Null when there are no arguments or the type has no entry in transponderWarningData.
     */
    private var warningData: TransponderWarningModel? = null
    private var message = ""


    /*****************************************************************************************
     *
     * Lifecycle
     *
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // A missing key returns null, and the cast to the non-null type then throws.
            warningType = it.getSerializable("warning_type") as TransponderWarningType
            warningData = transponderWarningData[warningType]
            message = it.getString("message") ?: ""
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // attachToParent is false because the fragment manager inserts the view into the
        // container.
        _binding = FragmentTransponderWarningBinding.inflate(inflater, container, false)

        return _binding?.root

    }


    override fun onDestroyView() {

        super.onDestroyView()

        _binding = null

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // With no table entry, the banner keeps its layout defaults and the message is not shown,
        // but the close button below still works.
        warningData?.let {
            binding.transponderWarning.setBackgroundResource(it.background)
            binding.closeButton.setBackgroundResource(it.buttonBackground)
            binding.iconImage.setImageResource(it.iconImage)
            binding.descriptionLabel.text = message

            if (warningType == TransponderWarningType.UnexpectedCameraTrip) {
                // make the image white so it can more clearly be seen
                binding.iconImage.setColorFilter(0xffffffff.toInt())
            }
        }

        binding.closeButton.setOnClickListener {
            // Synchronously pops the topmost entry of the hosting fragment manager and ignores
            // whether anything was popped.
            parentFragmentManager.popBackStackImmediate()
        }

    }


}

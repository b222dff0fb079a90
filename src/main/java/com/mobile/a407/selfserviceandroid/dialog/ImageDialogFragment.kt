/*
 * Shows a dialog for one ImageDialogType by filling a header image, title, description, two button
 * labels and a background from a fixed table keyed by that type. newInstance stores the type in
 * the arguments, onCreate reads it back and looks up its model, and onViewCreated binds that model
 * and sends both button presses to the attaching context. onAttach makes that context implement
 * OnImageDialogListener. The view binding is only usable between onCreateView and onDestroyView.
 */
package com.mobile.a407.selfserviceandroid.dialog

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.mobile.a407.selfserviceandroid.R
import com.mobile.a407.selfserviceandroid.databinding.FragmentImageDialogBinding
import com.mobile.a407.selfserviceandroid.util.BaseFragment

class ImageDialogFragment : BaseFragment() {

  private var _binding: FragmentImageDialogBinding? = null
  /**
   * Throws if read before onCreateView or after onDestroyView, when _binding is null.
   */
  private val binding get() = _binding!!
  /**
   * Set only when arguments exist, so the fragment must come from newInstance or the click
   * handlers throw UninitializedPropertyAccessException.
   */
  private lateinit var dialogType: ImageDialogType
  /**
   * Stays null if the type has no entry in dialogData; the views are then left unfilled, but the
   * click listeners are still set.
   */
  private var contents: ImageDialogModel? = null

  private var listener: OnImageDialogListener? = null
  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Failing here at attach time surfaces a host without the listener at once, not on the first
    // click.
    if (context is OnImageDialogListener) {
      listener = context
    } else {
      throw RuntimeException("$context must implement OnImageDialogListener")
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    this.arguments?.let {
      dialogType = it.getSerializable(DIALOG_TYPE) as ImageDialogType
      contents = dialogData[dialogType]
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    _binding = FragmentImageDialogBinding.inflate(inflater, container, false)
    return _binding?.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The fragment can outlive its view, so the binding is dropped to stop holding destroyed
    // views.
    _binding = null
  }

  override fun onDetach() {
    super.onDetach()
    // Clearing it means a click after detach goes nowhere instead of reaching the old context.
    listener = null
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)
    contents?.let {
      binding.imageHeader.setImageResource(it.imageHeader)
      binding.title.text = it.title
      binding.description.text = it.description
      // Every current entry passes null, so the icon view keeps whatever the layout gives it.
      if (it.positiveIcon != null) {
        binding.positiveIcon.setImageResource(it.positiveIcon)
      }
      binding.positiveLabel.text = it.positiveText
      // Parsed as HTML in legacy mode (flag 0), so "<u>Cancel</u>" shows as an underlined
      // "Cancel"; the movement method lets any links in it respond.
      binding.negativeLabel.text = HtmlCompat.fromHtml(it.negativeText, 0)
      binding.negativeLabel.movementMethod = LinkMovementMethod.getInstance()
      binding.dialogFrame.background = ContextCompat.getDrawable(requireContext(), it.background)
    }

    // Set click listener for the entire background
    binding.background.setOnClickListener {
      // do nothing, prevents picking up click events from views behind
    }
    // Passing dialogType back lets one listener tell which dialog was answered.
    binding.negativeLabel.setOnClickListener {
      listener?.onPressedNegativeButton(dialogType)
    }
    binding.positiveButton.setOnClickListener {
      listener?.onPressedPositiveButton(dialogType)
    }
  }

  companion object {

    private const val DIALOG_TYPE = "dialog_type"

    /**
     * Only REMOVE_TRANSPONDER, ADDED_TRANSPONDER and SHARE_LOCATION have content; any other type
     * yields a null lookup.
     */
    private val dialogData =
      mapOf(
        ImageDialogType.REMOVE_TRANSPONDER to
          ImageDialogModel(
            imageHeader = R.drawable.modal_transponder_remove,
            title = "Important Reminder",
            description =
              "You must also physically remove your transponder from your vehicle or you will not see trips for the vehicle in the app.",
            positiveIcon = null,
            positiveText = "I have removed it",
            negativeText = "<u>Cancel</u>",
            background = R.drawable.image_dialog_blue_background,
          ),
        ImageDialogType.ADDED_TRANSPONDER to
          ImageDialogModel(
            imageHeader = R.drawable.modal_transponder_remove,
            title = "Important Reminder",
            description = "Make sure to properly mount your transponder in your vehicle to see trips taken with the transponder.",
            positiveIcon = null,
            positiveText = "OK",
            negativeText = "<u>Mounting Instructions</u>",
            background = R.drawable.image_dialog_blue_background,
          ),
        ImageDialogType.SHARE_LOCATION to
          ImageDialogModel(
            imageHeader = R.drawable.location_prompt_generic,
            title = "Share your location",
            description = "Stay tuned to personalized traffic alerts when the app is in background.",
            positiveIcon = null,
            positiveText = "Allow all the time",
            negativeText = "<u>Maybe later</u>",
            background = R.drawable.image_dialog_blue_background,
          ),
      )

    /**
     * Puts the type in the arguments, which onCreate needs in order to set dialogType and
     * contents.
     */
    @JvmStatic
    fun newInstance(dialogType: ImageDialogType): ImageDialogFragment {
      val fragment = ImageDialogFragment()
      val args = Bundle()
      args.putSerializable(DIALOG_TYPE, dialogType)
      fragment.arguments = args
      return fragment
    }
  }

  /**
   * imageHeader, positiveIcon and background are drawable resource ids; negativeText is HTML
   * markup.
   */
  data class ImageDialogModel(
    val imageHeader: Int,
    val title: String,
    val description: String,
    val positiveIcon: Int?,
    val positiveText: String,
    val negativeText: String,
    val background: Int,
  )

  /**
   * Implemented by the context the fragment attaches to; each call receives the dialog's type.
   */
  interface OnImageDialogListener {
    fun onPressedNegativeButton(dialogType: ImageDialogType)

    fun onPressedPositiveButton(dialogType: ImageDialogType)
  }
}

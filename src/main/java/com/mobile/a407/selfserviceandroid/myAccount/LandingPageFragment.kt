/*
 * Shows the screen where a user enters an account number and checks whether it can be claimed
 * before creating an online account. The fragment also has shortcuts to order a transponder and to
 * open the trip calculator tab. Input is first checked locally. Valid numbers go to
 * CustomerServices.getClaimStatus, and each reply is turned, on the UI thread, into either a
 * launch of CreateMyAccountInformationActivity or an inline error under the input. The view
 * binding exists only between onCreateView and onDestroyView, so network callbacks check it before
 * they touch any view.
 */
package com.mobile.a407.selfserviceandroid.myAccount

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ScrollView

import androidx.compose.runtime.internal.StabilityInferred

import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.mobile.a407.selfserviceandroid.MainActivity
import com.mobile.a407.selfserviceandroid.R
import com.mobile.a407.selfserviceandroid.constants.AppConstants
import com.mobile.a407.selfserviceandroid.constants.ETRUrl
import com.mobile.a407.selfserviceandroid.contactus.ContactUsActivity
import com.mobile.a407.selfserviceandroid.databinding.FragmentLandingPageBinding
import com.mobile.a407.selfserviceandroid.sip.CustomerServices
import com.mobile.a407.selfserviceandroid.util.BaseFragment
import com.mobile.a407.selfserviceandroid.util.TabFragment
import com.mobile.a407.selfserviceandroid.util.Util
import com.mobile.a407.selfserviceandroid.util.ExtensionsKt

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import me.saket.bettermovementmethod.BetterLinkMovementMethod
@StabilityInferred(parameters = 0)
class LandingPageFragment : BaseFragment(), TabFragment {

    companion object {
        private const val ARG_SHOW_TOOLBAR = "show_toolbar"

        /**
         * The flag goes into arguments, not a constructor parameter, so it survives when the
         * system recreates the fragment. onCreate reads it back and falls back to true.
         */
        fun newInstance(showToolbar: Boolean = true): LandingPageFragment {
            val fragment = LandingPageFragment()
            val args = Bundle()
            args.putBoolean(ARG_SHOW_TOOLBAR, showToolbar)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * This throws outside the view's lifetime, which is why late callbacks test _binding rather
     * than calling binding.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentLandingPageBinding? = null

    /**
     * The help section starts collapsed. Each tap on the title flips this flag.
     */
    private var showMoreInformation = false
    private var showToolbar = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            showToolbar = it.getBoolean(ARG_SHOW_TOOLBAR, true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentLandingPageBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the reference so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, not only on creation, so the default status bar comes back after
        // returning from another screen.
        Util.makeDefaultStatusBar(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.visibility = if (showToolbar) View.VISIBLE else View.GONE

        // Without a toolbar, the scroll view's top margin is set to 0 so content starts at the
        // top. The cast assumes the scroll view's parent is a FrameLayout.
        if (!showToolbar) {
            val scrollview = view.findViewById<ScrollView>(R.id.landing_page_scrollview)
            val layoutParams = scrollview!!.layoutParams as FrameLayout.LayoutParams
            layoutParams.topMargin = 0
            scrollview.layoutParams = layoutParams
        }

        // Each tap toggles the description's visibility and swaps the arrow icon to match the new
        // state.
        binding.findAccountNumberTitle.setOnClickListener {
            showMoreInformation = !showMoreInformation
            if (showMoreInformation) {
                binding.showMoreInformationIcon.setImageResource(R.drawable.keyboard_arrow_down)
                binding.findAccountNumberDescription.visibility = View.VISIBLE
            } else {
                binding.showMoreInformationIcon.setImageResource(R.drawable.keyboard_arrow_up)
                binding.findAccountNumberDescription.visibility = View.GONE
            }
        }

        binding.orderTransponder.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.getUrl(ETRUrl.orderTransponder)))
            startActivity(intent)
        }

        // In LandingPageContainerActivity the calculator tab is opened through MainActivity's extra.
        binding.calculateYourTrip.setOnClickListener {
            (requireActivity() as? MainActivity)?.selectTab(1) ?: startActivity(Intent(context, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra(AppConstants.SELECT_ACTIVE_TAB, 1))
        }

        binding.submitButton.setOnClickListener {
            submitAccountNumber()
        }

        // consume clicks on the progress bar so views behind it are not clicked
        binding.progressBar.setOnClickListener { }

        // Link taps in the error text are intercepted here. A URL containing contact-us opens
        // ContactUsActivity. Because the listener always returns true, every link counts as
        // handled and no other URL is opened.
        binding.accountNumberError.movementMethod = BetterLinkMovementMethod.newInstance().apply {
            setOnLinkClickListener { textView, url ->
                if (url!!.contains("contact-us")) {
                    startActivity(Intent(context, ContactUsActivity::class.java))
                }

                true
            }
        }
    }

    /**
     * Called at the start of each submit so an earlier message and red border do not stay while
     * the new input is checked.
     */
    private fun hideErrorMessage() {
        binding.accountNumberError.visibility = View.GONE
        binding.accountNumberInput.setBackgroundResource(R.drawable.round_light_grey_background)
    }

    private fun showAccountNumberError(message: String) {
        binding.accountNumberError.visibility = View.VISIBLE
        binding.accountNumberError.text = message
        binding.accountNumberInput.setBackgroundResource(R.drawable.round_left_red_background)
    }

    /**
     * This overload is for HTML messages that contain links. removeLinksUnderline runs after the
     * text is set, so it acts on the new message.
     */
    private fun showAccountNumberError(spannedMessage: Spanned) {
        binding.accountNumberError.visibility = View.VISIBLE
        binding.accountNumberError.text = spannedMessage

        ExtensionsKt.removeLinksUnderline(binding.accountNumberError)

        binding.accountNumberInput.setBackgroundResource(R.drawable.round_left_red_background)
    }

    /**
     * FROM_CONTAINER is added, as true, only when the host activity is
     * LandingPageContainerActivity. In any other host the extra is absent.
     */
    private fun showCreateMyAccountInformation(accountNumber: String) {
        val intent = Intent(context, CreateMyAccountInformationActivity::class.java)
        intent.putExtra("accountNumber", accountNumber)

        if (activity is LandingPageContainerActivity) {
            intent.putExtra("FROM_CONTAINER", true)
        }

        startActivity(intent)
    }

    /**
     * Checks run in order: empty, unsupported billing account, then format. Only input that passes
     * all three reaches the network. The format must be 9 to 12 digits, so 123456789 passes,
     * 12345678 fails on length and 12345678A fails isDigitsOnly.
     */
    private fun submitAccountNumber() {
        hideErrorMessage()

        Util.hideKeyboard(requireContext(), binding.submitButton)

        // Surrounding whitespace is trimmed before any check, so " 123456789 " is treated as
        // 123456789.
        var accountNumber = binding.accountNumber.text?.trim().toString()
        if (accountNumber.isEmpty()) {
            showAccountNumberError(getString(R.string.required))
        } else if (AppConstants.unsupportedBillingAccount(accountNumber)) {
            showAccountNumberError(getString(R.string.too_many_vehicles_message))
        } else if (!TextUtils.isDigitsOnly(accountNumber) || accountNumber.length < 9 || accountNumber.length > 12) {
            showAccountNumberError(getString(R.string.invalid_account_number_error))
        } else {
            // The progress bar covers the form until one of the callbacks hides it.
            binding.progressBar.visibility = View.VISIBLE

            // OkHttp calls these Callback methods off the main thread, so all view work is posted
            // with ThreadUtils.runOnUiThread.
            CustomerServices.INSTANCE.getClaimStatus(accountNumber, object: Callback {
                override fun onFailure(call: Call, e: IOException) {
                    "getClaimStatus: failure: " + e.message
                    // If the view was destroyed while the request ran, nothing is touched.
                    // Otherwise only the spinner is hidden and no error message is shown.
                    ThreadUtils.runOnUiThread {
                        if (_binding == null) return@runOnUiThread
                        binding.progressBar.visibility = View.GONE
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    // The body is read here, before the UI hop, because string() does I/O and can
                    // be read only once. Surrounding quotes are removed and the text is
                    // uppercased, so a quoted available becomes AVAILABLE. A null body becomes an
                    // empty string.
                    val responseBodyString = response.body?.string()
                        ?.removeSurrounding("\"")?.uppercase() ?: ""
                    ThreadUtils.runOnUiThread {
                        // isAdded is checked as well because getString below needs the fragment to
                        // be attached to its context.
                        if (_binding == null || !isAdded) return@runOnUiThread
                        binding.progressBar.visibility = View.GONE

                        // Only a 200 reply has its body interpreted. A 200 whose status matches
                        // none of the known values changes nothing beyond hiding the spinner.
                        when (response.code) {
                            200 -> {
                                when (responseBodyString) {
                                    "AVAILABLE" -> showCreateMyAccountInformation(accountNumber)
                                    "CLAIMED_BY_CURRENT" -> showAccountNumberError(
                                        Html.fromHtml(
                                            "A My Account has already been created for this account number. Please <a href=\"contact-us\">Contact Us</a> if you believe this account has been claimed in error.",
                                            Html.FROM_HTML_MODE_LEGACY))
                                    "CLAIMED_BY_OTHER" -> showAccountNumberError(
                                        Html.fromHtml(
                                            "This account has already been claimed by another My Account user. Please <a href=\"contact-us\">Contact Us</a> if you believe this account has been claimed in error.",
                                            Html.FROM_HTML_MODE_LEGACY))
                                    "LOCKED" -> showAccountNumberError(getString(R.string.too_many_failed_claim_attempts_for_plate))
                                    else -> {
                                    }
                                }
                            }
                            // 400 and 422 both show the same invalid-account-number message as the
                            // local format check.
                            400, 422 -> showAccountNumberError(getString(R.string.invalid_account_number_error))
                            // 401, 403 and 404 each map to a fixed string resource, and any other
                            // code leaves the form without an error.
                            401 -> showAccountNumberError(getString(R.string.unauthorized_session_is_expired))
                            403 -> showAccountNumberError(getString(R.string.forbidden_you_don_t_have_permission_to_access))
                            404 -> showAccountNumberError(getString(R.string.billing_account_not_found))
                            else -> {
                                "getClaimStatus: response code: " + response.code
                            }
                        }
                    }
                }
            })
        }
    }

    /*
        TabFragment Interface
        --------------------------------------------------
    */

    override fun tabSelected() {
    }
}

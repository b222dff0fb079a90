/*
 * Collects a payment amount for an account, charges it through Google Pay and submits the
 * resulting card token to the payment backend. A text watcher keeps the amount field formatted as
 * Canadian currency and mirrors its value into paymentAmount, which validation and the payment
 * requests read. The submit button gets its click handler only after GooglePayManager reports the
 * device ready. Google Pay returns its result to onActivityResult, and handlePaymentSuccess
 * extracts the token and card info. It then gets a reCAPTCHA token and posts the payment, opening
 * the confirmation screen on success.
 */
package com.mobile.a407.selfserviceandroid.payment.make_payment.legacy

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.mobile.a407.selfserviceandroid.AWSServicesManager
import com.mobile.a407.selfserviceandroid.R
import com.mobile.a407.selfserviceandroid.analytics.GoogleAnalyticsManager
import com.mobile.a407.selfserviceandroid.auth.AppAuthProvider
import com.mobile.a407.selfserviceandroid.auth.AuthServiceLocator
import com.mobile.a407.selfserviceandroid.databinding.ActivityAccountPaymentBinding
import com.mobile.a407.selfserviceandroid.payment.GooglePayManager
import com.mobile.a407.selfserviceandroid.payment.PaymentConfirmationActivity
import com.mobile.a407.selfserviceandroid.payment.PaymentManager
import com.mobile.a407.selfserviceandroid.util.BaseActivity
import com.mobile.a407.selfserviceandroid.util.ReCaptchaManager
import com.mobile.a407.selfserviceandroid.util.Util
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.net.HttpURLConnection
import java.text.NumberFormat
import java.util.Locale

class AccountPaymentActivity : BaseActivity() {

    internal lateinit var binding: ActivityAccountPaymentBinding

    private val authManager: AppAuthProvider = AuthServiceLocator.INSTANCE.getAuthorizer()
    private lateinit var googlePayManager: GooglePayManager
    /**
     * Amount in dollars parsed from the field by the text watcher, for example 123.45; 0.0
     * whenever the text holds no digits.
     */
    internal var paymentAmount: Double = 0.0
    /**
     * Last text the watcher wrote into the field; comparing against it lets the watcher skip the
     * change events caused by its own setText.
     */
    private var paymentAmountString: String = ""

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only request code 991 is handled, and its result is read as Google Pay PaymentData; the
        // progress bar is hidden for every result code under it, including cancellation.
        when (requestCode) {
            991 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        intent?.let {
                            // If the intent carries no PaymentData, nothing further happens
                            // besides hiding the progress bar.
                            PaymentData.getFromIntent(it)?.let(::handlePaymentSuccess)
                        }
                    }
                    AutoResolveHelper.RESULT_ERROR -> {
                        AutoResolveHelper.getStatusFromIntent(intent)?.let {
                            Log.w(getTAG(), "loadPaymentData failed: Error code: ${it.statusCode}")
                        }
                        Toast.makeText(this@AccountPaymentActivity,
                            getString(R.string.error_occurred_try_again), Toast.LENGTH_SHORT).show()
                    }
                }
                binding.progressBar.visibility = View.GONE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccountPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Util.makeLightStatusBar(this)

        // Both extras are optional; a missing or non-numeric amountDue falls back to 0.0 instead
        // of throwing.
        binding.accountNumber.setText(intent.getStringExtra("accountNumber"))
        val amountDue = intent.getStringExtra("amountDue")
        val amountDueFloat: Float = amountDue?.toFloatOrNull() ?: 0.0f
        binding.amountDue.text = getString(R.string.total_amount_due_value, amountDueFloat)

        // An empty listener makes the progress overlay consume taps so controls beneath it cannot
        // be pressed while work is in progress.
        binding.progressBar.setOnClickListener { }

        binding.backButton.setOnClickListener {
            finish()
        }

        binding.paymentAmountText.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // When the text differs from what the watcher last wrote, it is reformatted; the
                // listener is removed around setText so the update does not re-enter this method
                // recursively.
                if (s.toString() != paymentAmountString) {
                    binding.paymentAmountText.removeTextChangedListener(this)
                    // Strips dollar signs, commas and dots and treats the remaining digits as
                    // cents, e.g. typing "12.345" gives "12345", then 123.45, then "$123.45". Any
                    // other character, such as a minus sign or letter, fails isDigitsOnly and
                    // yields 0.0.
                    val cleanString = s.toString().replace("""[$,.]""".toRegex(), "").trim()
                    paymentAmount = if (cleanString.isNotEmpty() && TextUtils.isDigitsOnly(cleanString)) {
                        cleanString.toDouble() / 100
                    } else {
                        0.0
                    }
                    paymentAmountString =
                        NumberFormat.getCurrencyInstance(Locale.CANADA).format(paymentAmount)
                    binding.paymentAmountText.setText(paymentAmountString)
                    // Keeps the cursor at the end so the next typed digit shifts the amount left
                    // by one cent position.
                    binding.paymentAmountText.setSelection(paymentAmountString.length)
                    binding.paymentAmountText.addTextChangedListener(this)
                }

                // Any edit clears a validation error that was shown earlier.
                if (binding.amountErrorText.visibility == View.VISIBLE) {
                    hideAmountError()
                }
            }
        })

        // Prefills the field with the formatted amount due; the watcher above immediately reparses
        // and reformats it, so paymentAmount starts equal to that amount.
        binding.paymentAmountText.setText(if (amountDueFloat >= 0) binding.amountDue.text else "0.00")
        binding.paymentAmountText.setSelection(binding.paymentAmountText.text?.length ?: 0)

        googlePayManager = GooglePayManager.newInstance(this)
        possiblyShowGooglePayButton()
    }

    /**
     * Shows the progress bar while Google Pay readiness is checked; without readiness the submit
     * button never gets a click listener, so no payment can start.
     */
    private fun possiblyShowGooglePayButton() {
        binding.progressBar.visibility = View.VISIBLE
        googlePayManager.validateIsReadyToPay({
            binding.submitButton.setOnClickListener {
                if (validatePaymentFields()) {
                    requestPayment()
                }
            }
            binding.submitButton.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
        }, {
            binding.progressBar.visibility = View.GONE
            Toast.makeText(
                this,
                "You will not be able to make a payment on this device because Google Pay is not available.",
                Toast.LENGTH_LONG
            ).show()
        })
    }

    /**
     * Sends paymentAmount as Double.toString text; the callback given to GooglePayManager hides
     * the progress bar when invoked.
     */
    private fun requestPayment() {
        GoogleAnalyticsManager.INSTANCE.trackPaymentPayWithGooglePay()
        binding.progressBar.visibility = View.VISIBLE
        googlePayManager.requestPayment(paymentAmount.toString(), this) {
            binding.progressBar.visibility = View.GONE
        }
    }

    /**
     * Any missing JSON key throws JSONException, which the catch at the end only logs, so the user
     * sees no message for a malformed response.
     */
    private fun handlePaymentSuccess(data: PaymentData) {

        try {

            val paymentMethodData =
                JSONObject(data.toJson()).getJSONObject("paymentMethodData")

            val paymentTokenOriginal = paymentMethodData
                .getJSONObject("tokenizationData")
                .getString("token")

            if (paymentTokenOriginal.isEmpty()) {
                return
            }

            // The raw token string is sent Base64-encoded from its UTF-8 bytes, without line
            // breaks.
            val paymentToken =
                Base64.encodeToString(
                    paymentTokenOriginal.toByteArray(Charsets.UTF_8),
                    Base64.NO_WRAP
                )
            val cardNetwork = paymentMethodData
                .getJSONObject("info")
                .getString("cardNetwork")

            val cardDetails = paymentMethodData
                .getJSONObject("info")
                .getString("cardDetails")

            // The account number is read back from the field that onCreate filled from the intent
            // extra.
            val accountNumber = binding.accountNumber.text.toString().trim()

            val paymentNetwork = PaymentManager.INSTANCE.stringForPaymentNetwork(cardNetwork)
            // "000" marks a card network that is not supported
            if (paymentNetwork == "000") {
                AlertDialog.Builder(this)
                    .setMessage("It's unsupported card type.")
                    .setPositiveButton(R.string.ok, null)
                    .show()

                return
            }
            // The backend call only happens inside the reCAPTCHA callback, with the "payment"
            // action, because makePayment needs its token.
            lifecycleScope.launch {
                ReCaptchaManager.validate("payment") { reCaptchaToken ->
                    binding.progressBar.visibility = View.VISIBLE
                    PaymentManager.INSTANCE.makePayment(paymentAmount.toString(), paymentToken, paymentNetwork, accountNumber, reCaptchaToken,
                        { paymentsPostResponse ->
                            binding.progressBar.visibility = View.GONE
                            val confirmationNumber = paymentsPostResponse.confirmationNumber
                            showPaymentConfirmation(confirmationNumber, accountNumber, cardNetwork, cardDetails)
                        }, {
                            binding.progressBar.visibility = View.GONE
                            // Reads the HTTP status last recorded by the shared
                            // AWSServicesManager; 404 is reported as an unknown account and any
                            // other failure as a generic error.
                            val errorMessage = when (AWSServicesManager.INSTANCE.httpStatus) {
                                HttpURLConnection.HTTP_NOT_FOUND -> {
                                    getString(R.string.account_number_not_found_try_again)
                                }
                                else -> {
                                    getString(R.string.error_occurred_try_again)
                                }
                            }
                            Toast.makeText(this@AccountPaymentActivity, errorMessage, Toast.LENGTH_LONG).show()
                        })

                }
            }

        } catch (e: Exception) {
            Log.e(getTAG(), "Error: $e")
        }
    }

    /**
     * transactionId receives the backend confirmation number and paymentNetwork receives the raw
     * Google Pay card network, not the mapped code. The amount passed on is the formatted text,
     * e.g. "$123.45".
     */
    internal fun showPaymentConfirmation(transactionId: String, accountNumber: String, paymentNetwork: String, cardDetails: String) {
        val intent = Intent(this, PaymentConfirmationActivity::class.java).apply {
            putExtra("intent_payment_amount", paymentAmountString)
            putExtra("intent_account_number", accountNumber)
            putExtra("intent_confirmation_number", transactionId)
            putExtra("intent_is_bounded_account", true)
            putExtra("intent_card_network", paymentNetwork)
            putExtra("intent_card_details", cardDetails)
        }
        startActivity(intent)
        // Finishing removes this screen from the back stack, so Back from the confirmation screen
        // cannot return to a completed payment form.
        finish()
    }

    /**
     * Checks run in order and stop at the first failure: empty text, then a non-positive amount,
     * then more than 1000. For example 1000.00 passes and 1000.01 is rejected.
     */
    private fun validatePaymentFields(): Boolean {
        return when {
            isEmptyPaymentAmount() -> {
                showAmountError(getString(R.string.required))
                false
            }
            !isValidPaymentAmount() -> {
                showAmountError(getString(R.string.invalid_amount))
                false
            }
            paymentAmount > 1000 -> {
                showAmountError("Enter an amount up to $1000.00")
                false
            }
            else -> {
                true
            }
        }
    }

    private fun isEmptyPaymentAmount(): Boolean {
        // Looks at the raw field text rather than paymentAmount, so "$0.00" counts as non-empty
        // and is caught by the positive-amount check instead.
        return binding.paymentAmountText.text?.trim().isNullOrEmpty()
    }

    private fun isValidPaymentAmount(): Boolean {
        return paymentAmount > 0
    }

    private fun showAmountError(message: String) {
        binding.amountErrorText.text = message
        binding.amountErrorText.visibility = View.VISIBLE
        binding.paymentAmountLayout.setBackgroundResource(
            R.drawable.round_left_red_background)
    }

    private fun hideAmountError() {
        binding.amountErrorText.visibility = View.GONE
        binding.paymentAmountLayout.setBackgroundResource(
            R.drawable.round_light_grey_background)
    }
}

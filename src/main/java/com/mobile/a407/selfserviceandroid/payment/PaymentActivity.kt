/*
 * Collects an account number and a payment amount, then pays through Google Pay and opens a
 * confirmation screen. On creation the activity sets up the input watchers, pre-fills any stored
 * account number in masked form, and asks GooglePayManager whether Google Pay is ready. Only when
 * it is ready does the submit button get a handler, which validates the fields and starts the
 * Google Pay request. A successful result reaches onActivityResult, and handlePaymentSuccess pulls
 * out the card token, passes a reCAPTCHA check and calls PaymentManager.makePayment. The amount
 * watcher keeps paymentAmount in step with the field, and setMaskedAccountNumber keeps the
 * unmasked number in lookedUpAccountNumber.
 */
package com.mobile.a407.selfserviceandroid.payment

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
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
import com.mobile.a407.selfserviceandroid.databinding.ActivityPaymentBinding
import com.mobile.a407.selfserviceandroid.model.DataModelManager
import com.mobile.a407.selfserviceandroid.util.BaseActivity
import com.mobile.a407.selfserviceandroid.util.ReCaptchaManager
import com.mobile.a407.selfserviceandroid.util.Util

import java.text.NumberFormat
import java.util.ArrayList
import java.util.Locale

import kotlinx.coroutines.launch

import org.json.JSONObject

class PaymentActivity : BaseActivity() {

    companion object {
        private val TAG = PaymentActivity::class.java.simpleName
    }

    private lateinit var binding: ActivityPaymentBinding
    private lateinit var googlePayManager: GooglePayManager
    /**
     * Amount in dollars, parsed from the amount field by its watcher and read by validation,
     * requestPayment and handlePaymentSuccess.
     */
    private var paymentAmount: Double = 0.0
    /**
     * The last currency text the watcher wrote, also sent to the confirmation screen, so the
     * watcher can tell its own writes from user input.
     */
    private var paymentAmountString: String = ""
    /**
     * Full unmasked account number, set only by setMaskedAccountNumber, and used in place of the
     * visible text when that text holds asterisks.
     */
    private var lookedUpAccountNumber: String = ""
    private val authManager: AppAuthProvider = AuthServiceLocator.INSTANCE.authorizer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Util.makeLightStatusBar(this)

        // An empty click listener makes the overlay consume taps, so views beneath it don't react
        // while work is in progress.
        binding.progressBar.setOnClickListener {}

        binding.backButton.setOnClickListener {
            onBackPressed()
        }

        binding.accountNumberText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}

            // Any edit clears a visible account error at once, without waiting for the next
            // submit.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (binding.accountErrorText.visibility == View.VISIBLE) {
                    hideAccountNumberError()
                }
            }
        })

        binding.paymentAmountText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Skips text that the watcher itself just formatted, so the field is not processed
                // again when it already shows paymentAmountString.
                val isSame = s.toString() == paymentAmountString
                if (!isSame) {
                    // The listener is detached before setText and added back afterwards, or
                    // setText would fire this watcher again from inside itself.
                    binding.paymentAmountText.removeTextChangedListener(this)

                    // Symbols are stripped, so the remaining digits count cents: "$12.345" (a 5
                    // typed after "$12.34") gives "12345", that is 123.45, shown as "$123.45";
                    // "$1,234.56" gives "123456", that is 1234.56.
                    val strAmount = s.toString()
                        .replace("[$,.]".toRegex(), "")
                        .trim()
                    if (strAmount.isNotEmpty()) {
                        paymentAmount = strAmount.toDouble() / 100
                    } else {
                        // A cleared field becomes 0.0, so it shows "$0.00" rather than staying
                        // blank.
                        paymentAmount = 0.0
                    }

                    val formatter = NumberFormat.getCurrencyInstance(java.util.Locale.CANADA)
                    paymentAmountString = formatter.format(paymentAmount)
                    binding.paymentAmountText.setText(paymentAmountString)
                    // Keeps the cursor at the end, so typed digits keep entering from the right.
                    binding.paymentAmountText.setSelection(paymentAmountString.length)
                    binding.paymentAmountText.addTextChangedListener(this)
                }

                if (binding.amountErrorText.visibility == View.VISIBLE) {
                    hideAmountError()
                }
            }

        })

        googlePayManager = GooglePayManager.newInstance(this)
        possiblyShowGooglePayButton()

        // A previously remembered account is pre-filled but masked; the full value stays in
        // lookedUpAccountNumber.
        val account = DataModelManager.getAccountNumber()
        if (account.isNotEmpty()) {
            setMaskedAccountNumber(account)
        }

        binding.rememberCheckbox.setOnClickListener {
            toggleRememberCheck()
        }
    }

    private fun toggleRememberCheck() {
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // Request code of the Google Pay payment data request
            991 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        data?.let { intent ->
                            PaymentData.getFromIntent(intent)?.let { paymentData ->
                                handlePaymentSuccess(paymentData)
                            }
                        }
                    }
                    AutoResolveHelper.RESULT_ERROR -> {
                        Toast.makeText(this, getString(R.string.error_occurred_try_again), Toast.LENGTH_SHORT).show()
                    }
                }
                // Runs for every result code under this request, cancellation included, so the
                // spinner never stays up.
                binding.progressBar.visibility = View.GONE
            }
        }
    }

    private fun handlePaymentSuccess(paymentData: PaymentData) {
        try {
            // Reads the Google Pay response JSON: the gateway token under tokenizationData, and
            // the card network and details under info.
            val paymentMethodData = JSONObject(paymentData.toJson()).getJSONObject("paymentMethodData")

            val paymentToken = paymentMethodData.getJSONObject("tokenizationData")
                .getString("token")
            if (paymentToken.isEmpty()) {
                return
            }
            val token = paymentToken.toByteArray(Charsets.UTF_8)
            // The token is UTF-8 encoded and then Base64 encoded with NO_WRAP, so it is a single
            // line with no newlines in the request.
            val encodedToken = Base64.encodeToString(token, Base64.NO_WRAP)
            val cardNetwork = paymentMethodData.getJSONObject("info").getString("cardNetwork")
            val cardDetails = paymentMethodData.getJSONObject("info").getString("cardDetails")

            var accountNumber = binding.accountNumberText.text.toString().trim()
            // A field containing "*" is the masked pre-filled number, so the real number is sent
            // in its place; a number the user typed is sent as written.
            if (accountNumber.contains("*") &&
                lookedUpAccountNumber.isNotEmpty()) {
                accountNumber = lookedUpAccountNumber
            }

            val paymentNetwork = PaymentManager.INSTANCE.stringForPaymentNetwork(cardNetwork)
            // Stops here, with no payment request, when PaymentManager has no network string for
            // this card.
            if (paymentNetwork == "000") {
                AlertDialog.Builder(this)
                    .setMessage("It's unsupported card type.")
                    .setPositiveButton(R.string.ok, null).show()
                return
            }

            lifecycleScope.launch {
                // Inside this callback, token is the reCAPTCHA token, which shadows the byte array
                // above; the Base64 card token travels as encodedToken.
                ReCaptchaManager.validate("payment") { token ->
                    binding.progressBar.visibility = View.VISIBLE

                    // Double.toString formatting, so 12.34 is sent as "12.34" and 12.0 as "12.0".
                    val amount = paymentAmount.toString()
                    PaymentManager.INSTANCE.makePayment(
                        amount, encodedToken, paymentNetwork, accountNumber, token,
                        {
                            binding.progressBar.visibility = View.GONE
                            // The number is stored only after a successful payment, and the stored
                            // value is the unmasked one.
                            if (binding.rememberCheckbox.isChecked) {
                                DataModelManager.storeAccountNumber(accountNumber)
                                GoogleAnalyticsManager.INSTANCE.trackPaymentRememberAccountOnPayment()
                            }

                            val confirmationNumber = it.confirmationNumber
                            // The confirmation screen gets the text as shown in the field, masked
                            // if it was pre-filled.
                            val accNum = binding.accountNumberText.text.toString().trim()
                            showPaymentConfirmation(confirmationNumber, accNum, cardNetwork, cardDetails)
                        },
                        {
                            binding.progressBar.visibility = View.GONE
                            // The error text depends on the last HTTP status held by
                            // AWSServicesManager; 404 is reported as an unknown account.
                            val status = AWSServicesManager.INSTANCE.httpStatus
                            val message = if (status == 404)
                                getString(R.string.account_number_not_found_try_again)
                            else
                                getString(R.string.error_occurred_try_again)
                            Toast.makeText(this@PaymentActivity, message, Toast.LENGTH_LONG).show()
                        })
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun onBackPressed() {
        // Pops a pushed fragment first, and leaves the activity only when none remain.
        if (supportFragmentManager.getBackStackEntryCount() == 0) {
            super.onBackPressed()
        } else {
            supportFragmentManager.popBackStack()
        }
    }

    private fun hideAccountNumberError() {
        binding.accountErrorText.visibility = View.GONE
        binding.accountNumberLayout.setBackgroundResource(R.drawable.round_light_grey_background)
    }

    private fun hideAmountError() {
        binding.amountErrorText.visibility = View.GONE
        binding.paymentAmountLayout.setBackgroundResource(R.drawable.round_light_grey_background)
    }

    private fun isEmptyAccountNumber(): Boolean {
        val strAccountNumber = binding.accountNumberText.text?.trim()
        return strAccountNumber.isNullOrEmpty()
    }

    private fun isEmptyPaymentAmount(): Boolean {
        val strPaymentAmount = binding.paymentAmountText.text?.trim()
        return strPaymentAmount.isNullOrEmpty()
    }

    private fun isValidPaymentAmount(): Boolean {
        // The watcher writes "$0.00" into a cleared field, so that field is not empty; its zero
        // amount is caught here instead.
        return paymentAmount > 0
    }

    private fun possiblyShowGooglePayButton() {
        // The spinner covers the screen until the readiness check answers, and the submit button
        // stays without a handler until then.
        binding.progressBar.visibility = View.VISIBLE
        googlePayManager.validateIsReadyToPay(
            {
                // Show Google as payment option.
                binding.submitButton.setOnClickListener {
                    val canMakePayment = validatePaymentFields()
                    if (canMakePayment) {
                        requestPayment()
                    }
                }
                binding.submitButton.visibility = View.VISIBLE

                binding.progressBar.visibility = View.GONE
            },
            {
                binding.progressBar.visibility = View.GONE
                Toast.makeText(
                    this,
                    "You will not be able to make a payment on this device because Google Pay is not available.",
                    Toast.LENGTH_LONG,
                ).show()
            },
        )
    }

    private fun requestPayment() {
        GoogleAnalyticsManager.INSTANCE.trackPaymentPayWithGooglePay()

        binding.progressBar.visibility = View.VISIBLE
        // Only the spinner is handled by this callback; the outcome of the payment sheet is
        // handled in onActivityResult.
        googlePayManager.requestPayment(paymentAmount.toString(), this@PaymentActivity, {
            binding.progressBar.visibility = View.GONE
        })
    }

    private fun setMaskedAccountNumber(accountNumber: String) {
        // Example: "12345678" keeps "678" (the last three characters) and adds one asterisk for
        // each index 0..4, giving "*****678", the same length as the input.
        if (accountNumber.length >= 4) {
            lookedUpAccountNumber = accountNumber

            val last5 = accountNumber.substring(accountNumber.length - 3)
            val mask = ArrayList<String>()
            for (i in 0..accountNumber.length - 4) {
                mask.add("*")
            }
            val maskedNumber = mask.joinToString("")
            binding.accountNumberText.setText("${maskedNumber}${last5}")

        } else {
            // Shorter numbers are shown unmasked, and lookedUpAccountNumber is left unchanged.
            binding.accountNumberText.setText(accountNumber)
        }
    }

    private fun showAccountNumberError(content: String) {
        binding.accountErrorText.text = content
        binding.accountErrorText.visibility = View.VISIBLE
        binding.accountNumberLayout.setBackgroundResource(R.drawable.round_left_red_background)
    }

    private fun showAmountError(content: String) {
        binding.amountErrorText.text = content
        binding.amountErrorText.visibility = View.VISIBLE
        binding.paymentAmountLayout.setBackgroundResource(R.drawable.round_left_red_background)
    }

    fun showPaymentConfirmation(
        confirmationNumber: String,
        accountNumber: String,
        cardNetwork: String,
        cardDetail: String
    ) {
        val intent = Intent(this, PaymentConfirmationActivity::class.java)
        intent.putExtra("intent_payment_amount", paymentAmountString)
        intent.putExtra("intent_account_number", accountNumber)
        intent.putExtra("intent_confirmation_number", confirmationNumber)
        // Always false from this screen.
        intent.putExtra("intent_is_bounded_account", false)
        intent.putExtra("intent_card_network", cardNetwork)
        intent.putExtra("intent_card_details", cardDetail)

        startActivity(intent)
        // Finishing removes the payment form, so Back from the confirmation screen does not return
        // to it.
        finish()
    }

    private fun validatePaymentFields(): Boolean {
        // All checks run even after one fails, so account and amount errors can appear together.
        var valid = true

        val isAccountNumberEmpty = isEmptyAccountNumber()
        if (isAccountNumberEmpty) {
            val required = getString(R.string.required)
            showAccountNumberError(required)
            valid = false
        }

        val isAmountEmpty = isEmptyPaymentAmount()
        if (isAmountEmpty) {
            val required = getString(R.string.required)
            showAmountError(required)
            valid = false
        } else {
            val isValidAmount = isValidPaymentAmount()
            if (isValidAmount) {
                // The upper limit is inclusive: 1000.00 passes and 1000.01 is rejected.
                if (paymentAmount > 1000) {
                    showAmountError("Enter an amount up to $1000.00")
                    valid = false
                }
            } else {
                val invalidAmount = getString(R.string.invalid_amount)
                showAmountError(invalidAmount)
                valid = false
            }
        }

        return valid
    }
}

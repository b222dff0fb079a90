/*
 * Shows the pre-authorized debit agreement filled in with the bank details passed in the intent,
 * and reports acceptance back to the screen that started it.
 */
package com.mobile.a407.selfserviceandroid.payment

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.mobile.a407.selfserviceandroid.databinding.ActivityPreauthorizedDebitTermsBinding
import com.mobile.a407.selfserviceandroid.util.BaseActivity

/**
 * The pre-authorized debit agreement for the bank details the payment method screen sends.
 * Accepting answers RESULT_OK with "acceptedTerms"; back leaves without a result.
 */
class PreauthorizedDebitTermsActivity : BaseActivity() {

    private lateinit var binding: ActivityPreauthorizedDebitTermsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPreauthorizedDebitTermsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Nothing loads on this screen, so the progress bar stays hidden.
        binding.progressBar.visibility = View.GONE

        // orEmpty turns a missing extra into an empty string, so the text never shows "null".
        binding.padAgreementBody4.text = "Account ${intent.getStringExtra("accountNumber").orEmpty()}: " +
            "institution ${intent.getStringExtra("bankID").orEmpty()}, " +
            "transit ${intent.getStringExtra("branchID").orEmpty()}, " +
            "bank account ${intent.getStringExtra("bankAcctNumber").orEmpty()}"

        binding.backButton.setOnClickListener { finish() }
        binding.acceptButton.setOnClickListener {
            // The extra is always true; the caller only needs RESULT_OK together with this flag.
            setResult(RESULT_OK, Intent().putExtra("acceptedTerms", true))
            finish()
        }
    }
}

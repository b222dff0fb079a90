/*
 * Shows one account's details, fetched by a view model that is built from a use case over a
 * network service, and switches between the loading, content and error views as its state flow
 * emits. onCreate reads the permission, account number and account id from the intent extras,
 * using an empty string when one is absent, then wires the buttons and starts collecting. onResume
 * asks for a fetch each time the screen comes to the foreground. Only an "Owner" permission,
 * matched ignoring case, lets the payment method row open the payment selection screen, which is
 * passed the account id.
 */
package com.mobile.a407.selfserviceandroid.myAccount.account_details.presentation

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.mobile.a407.selfserviceandroid.databinding.ActivityOverviewAccountDetailsBinding
import com.mobile.a407.selfserviceandroid.myAccount.account_details.domain.AccountDetails
import com.mobile.a407.selfserviceandroid.myAccount.accountDetails.data.AccountDetailsServiceImpl
import com.mobile.a407.selfserviceandroid.myAccount.account_details.domain.GetAccountDetailsUseCaseImpl
import com.mobile.a407.selfserviceandroid.network.OkHttpRequest
import com.mobile.a407.selfserviceandroid.payment.select_payment.presentation.SelectPaymentMethodActivity
import com.mobile.a407.selfserviceandroid.util.BaseActivity
import kotlinx.coroutines.launch

class AccountDetailsActivity : BaseActivity() {

    /**
     * The factory lambda runs only when the view model is first created, and the view model
     * outlives configuration changes, so a recreated activity reuses it.
     */
    private val viewModel: AccountDetailsViewModel by viewModels {
        AccountDetailsViewModelFactory(
            GetAccountDetailsUseCaseImpl(
                AccountDetailsServiceImpl(OkHttpRequest)
            )
        )
    }

    private lateinit var binding: ActivityOverviewAccountDetailsBinding
    /**
     * These lateinit fields are set in onCreate before any listener, collector or fetch can read
     * them.
     */
    private lateinit var accountId:String
    private lateinit var accountNumber:String
    private lateinit var ownerPermission:String

    companion object {
        const val OWNER_PERMISSION = "owner_permission"
        const val EXTRA_ACCOUNT_NUMBER = "account_number"
        const val EXTRA_ACCOUNT_ID = "account_id"
    }
    private fun navigateToSelectPaymentActivity() {
        val intent = Intent(this, SelectPaymentMethodActivity::class.java).apply {
            // Uses the same key string as EXTRA_ACCOUNT_ID.
            putExtra("account_id", accountId)
        }
        startActivity(intent)
    }

    private fun observeViewModel() {
        // Collection runs until the activity is destroyed, so it keeps going while the screen is
        // in the background.
        lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                when (state) {
                    is AccountDetailsUiState.Loading -> showLoading()
                    is AccountDetailsUiState.Success -> showAccountDetails(state.details)
                    is AccountDetailsUiState.Error -> showError(state.message)
                }
            }
        }
    }

    private fun setupUI() {

        binding.backButton.setOnClickListener {
            finish()
        }

        binding.paymentMethodLayout.setOnClickListener {
            // The check is needed here because the listener is live before details load; setting a
            // listener makes the row clickable until showAccountDetails turns that off.
            if (ownerPermission.equals("Owner", ignoreCase = true)) {
                navigateToSelectPaymentActivity()
            }
        }
    }

    private fun showAccountDetails(details: AccountDetails) {
        binding.progressBar.visibility = View.GONE
        binding.contentLayout.visibility = View.VISIBLE
        binding.errorView.visibility = View.GONE

        binding.toolbarTitle.text = "Account ${details.accountNumber}"
        binding.accountNameValue.text = details.accountName
        // The permission shown comes from the intent extra, not from the fetched details.
        binding.permissionValue.text = ownerPermission
        binding.paymentMethodValue.text = details.paymentMethod
        binding.statementDeliveryValue.text = details.statementDelivery

        // Adjust UI based on permission
        val isOwner = ownerPermission.equals("Owner", ignoreCase = true)
        binding.paymentMethodIcon.visibility = if (isOwner) View.VISIBLE else View.GONE
        // For example, "owner" gives true, while "Viewer" or an empty string gives false, which
        // hides the icon and makes the row inert.
        binding.paymentMethodLayout.isClickable = isOwner
        binding.paymentMethodLayout.isFocusable = isOwner

    }

    private fun showError(message: String) {
        binding.progressBar.visibility = View.GONE
        binding.contentLayout.visibility = View.GONE
        binding.errorView.visibility = View.VISIBLE
        binding.errorView.text = message
    }

    private fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
        binding.contentLayout.visibility = View.GONE
        binding.errorView.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityOverviewAccountDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ownerPermission = intent.getStringExtra(OWNER_PERMISSION) ?: ""
        accountNumber = intent.getStringExtra(EXTRA_ACCOUNT_NUMBER) ?: ""
        accountId = intent.getStringExtra(EXTRA_ACCOUNT_ID) ?: ""


        setupUI()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // The fetch runs on every resume, so returning from payment selection reloads the details;
        // an empty id is passed on as it is.
        viewModel.fetchAccountDetails(accountId)
    }
}

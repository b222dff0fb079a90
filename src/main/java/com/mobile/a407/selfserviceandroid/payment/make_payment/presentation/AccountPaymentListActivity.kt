/*
 * Lists accounts to pay and starts the next payment screen for the one selected. onCreate binds
 * the views and adapter, then collects the view model's state only while the activity is at least
 * started. Each emission goes through updateUI, which sets the loading, error, list and empty
 * views and refreshes the adapter. The submit button acts on the adapter's current selection.
 */
package com.mobile.a407.selfserviceandroid.payment.make_payment.presentation

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.mobile.a407.selfserviceandroid.R
import com.mobile.a407.selfserviceandroid.payment.PaymentActivity
import com.mobile.a407.selfserviceandroid.payment.make_payment.legacy.AccountPaymentActivity
import com.mobile.a407.selfserviceandroid.util.BaseActivity
import kotlinx.coroutines.launch

class AccountPaymentListActivity : BaseActivity() {

    private lateinit var adapter: AccountAdapter
    private lateinit var recyclerView: RecyclerView
    private lateinit var submitButton: FloatingActionButton
    private lateinit var emptyStateView: ConstraintLayout
    private lateinit var progressBar: ProgressBar
    private lateinit var errorTextView: TextView

    /**
     * Built lazily on first access by the given factory, and kept across configuration changes by
     * the viewModels delegate.
     */
    private val viewModel: AccountPaymentListViewModel by viewModels {
        AccountPaymentListViewModelFactory()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_payment_list)

        recyclerView = findViewById(R.id.rvAccounts)
        submitButton = findViewById(R.id.submit_button)
        progressBar = findViewById(R.id.progressBar)
        errorTextView = findViewById(R.id.errorTextView)
        emptyStateView = findViewById(R.id.emptyStateView)

        adapter = AccountAdapter(emptyList())
        recyclerView.adapter = adapter

        submitButton.setOnClickListener {
            // Nothing happens when no account is selected.
            adapter.getSelectedAccount()?.let { selectedAccount ->
                if (selectedAccount.id == "another") {
                    startActivity(Intent(this, PaymentActivity::class.java))
                } else {
                    val intent = Intent(this, AccountPaymentActivity::class.java).apply {
                        putExtra("accountNumber", selectedAccount.accountNumber)
                        // Sent as text rather than a Double extra, e.g. 12.5 becomes "12.5".
                        putExtra("amountDue", selectedAccount.amountDue.toString())
                    }
                    startActivity(intent)
                }
            }
        }

        findViewById<ImageView>(R.id.btnBack)!!.setOnClickListener {
            onBackPressed()
        }

        lifecycleScope.launch {
            // Collection stops below STARTED and resumes on return, so updateUI never runs while
            // the activity is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    updateUI(state)
                }
            }
        }
    }

    private fun updateUI(state: AccountPaymentListState) {
        progressBar.isVisible = state.isLoading
        errorTextView.isVisible = state.error != null
        // The list and empty views never show together, and both are hidden while loading or on
        // error; e.g. not loading, no error and zero accounts shows only the empty view.
        recyclerView.isVisible = !state.isLoading && state.error == null && state.accounts.isNotEmpty()
        emptyStateView.isVisible = !state.isLoading && state.error == null && state.accounts.isEmpty()

        state.error?.let {
            errorTextView.text = it
        }

        // The adapter is refreshed only from a settled, error-free state, so a loading or error
        // emission leaves the previous rows in place.
        if (!state.isLoading && state.error == null) {
            adapter.updateAccounts(state.accounts)
            adapter.preselectAnotherAccount()
        }
    }
}

/*
 * Shows the statement for the account number passed in the launching intent. It asks the view
 * model for a PDF in onCreate, then redraws as the view model's state moves through loading, error
 * and content. Views are bound before observeViewModel starts collecting, because the show methods
 * write to the lateinit view fields. Sharing reads the view model's current PDF file and hands it
 * to other apps through a FileProvider URI.
 */
package com.mobile.a407.selfserviceandroid.account_statement_viewer.presentation

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.github.barteksc.pdfviewer.PDFView
import com.mobile.a407.selfserviceandroid.R
import com.mobile.a407.selfserviceandroid.account_statement_viewer.domain.FetchAccountStatementUseCase
import com.mobile.a407.selfserviceandroid.network.OkHttpRequest
import com.mobile.a407.selfserviceandroid.sip.AccountStatementServiceImpl
import com.mobile.a407.selfserviceandroid.sip.StatementFormat
import com.mobile.a407.selfserviceandroid.util.BaseActivity
import java.io.File
import kotlinx.coroutines.launch

class AccountStatementViewerActivity : BaseActivity() {

    companion object {
        /**
         * Key of the intent extra carrying the account number; a missing extra becomes an empty
         * string when the view model is built.
         */
        const val EXTRA_ACCOUNT_NUMBER = "extra_account_number"
    }

    private lateinit var pdfView: PDFView
    private lateinit var progressBar: ProgressBar
    private lateinit var errorText: TextView


    /**
     * The factory runs only when this activity has no view model yet. After a rotation the same
     * instance, with its state and temp file, is reused.
     */
    private val viewModel: AccountStatementViewerViewModel by viewModels {
        AccountStatementViewerViewModelFactory(
            FetchAccountStatementUseCase(
                AccountStatementServiceImpl(
                    client = OkHttpRequest
                )
            ), intent.getStringExtra(EXTRA_ACCOUNT_NUMBER).orEmpty()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_statement_viewer)

        pdfView = findViewById(R.id.pdfView)
        progressBar = findViewById(R.id.progressBar)
        errorText = findViewById(R.id.errorText)

        setupToolbar()
        setupCustomHeader()
        observeViewModel()

        // This runs on every onCreate, rotations included. fetchStatement cancels any earlier
        // request and reloads.
        viewModel.fetchStatement(StatementFormat.PDF)
    }

    private fun setupToolbar() {
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = "Account Statement"
        }
    }

    private fun setupCustomHeader() {
        findViewById<View>(R.id.doneButton)?.setOnClickListener {
            finish()
        }

        findViewById<View>(R.id.shareButton)?.setOnClickListener {
            onShareClick()
        }

        findViewById<TextView>(R.id.titleText)?.text = getString(R.string.account_statement_title)
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            // A StateFlow gives a new collector its current value at once, so a recreated activity
            // redraws the latest state without waiting. Collection ends with lifecycleScope when
            // the activity is destroyed.
            viewModel.viewState.collect { state ->
                when (state) {
                    is ViewState.Loading -> showLoading()
                    is ViewState.Error -> showError(state.message)
                    is ViewState.Content -> showContent(state)
                }
            }
        }
    }

    /**
     * Each show method sets all three views, so only one of spinner, PDF or text is visible after
     * a state change.
     */
    private fun showLoading() {
        progressBar.visibility = View.VISIBLE
        pdfView.visibility = View.GONE
        errorText.visibility = View.GONE
    }

    private fun showError(message: String) {
        progressBar.visibility = View.GONE
        pdfView.visibility = View.GONE
        errorText.visibility = View.VISIBLE
        errorText.text = message
    }

    private fun showContent(content: ViewState.Content) {
        progressBar.visibility = View.GONE
        errorText.visibility = View.GONE

        // CSV and JSON arrive as decoded strings and are shown as plain text in errorText rather
        // than in a separate view.
        when (content) {
            is ViewState.Content.PdfContent -> {
                pdfView.visibility = View.VISIBLE
                // Opens on the first page, with vertical scrolling and double-tap zoom.
                pdfView.fromFile(content.file)
                    .defaultPage(0)
                    .enableSwipe(true)
                    .swipeHorizontal(false)
                    .enableDoubletap(true)
                    .load()
            }

            is ViewState.Content.CsvContent -> {
                errorText.visibility = View.VISIBLE
                errorText.text = content.content
            }

            is ViewState.Content.JsonContent -> {
                errorText.visibility = View.VISIBLE
                errorText.text = content.content
            }
        }
    }

    fun onShareClick() {
        // Returns without doing anything when nothing has loaded yet or the latest content is CSV
        // or JSON.
        val file = viewModel.getShareableContent() ?: return

        // The authority is the package name plus ".fileprovider". FileProvider throws if no
        // provider with that authority is declared, or if the file is outside its configured
        // paths.
        val uri = FileProvider.getUriForFile(this, "$packageName.fileprovider", file)

        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "application/pdf"
            putExtra(Intent.EXTRA_STREAM, uri)
            // Lets the receiving app read the content URI without needing file permissions of its
            // own.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startActivity(Intent.createChooser(shareIntent, "Share Statement"))
    }
}

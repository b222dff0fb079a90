/*
 * Lets the user choose how an account pays (pre-authorized debit, pre-authorized credit or
 * manual), enter bank details for debit and submit the change. onCreate reads the account id and
 * either resumes a pending debit setup or asks the view model to load the account's current
 * method. Four coroutines collect the view model's events, UI state, update result and list of
 * available methods, and push them into the views. User edits travel the other way through text
 * watchers and focus listeners into updateFieldValue and setInputFieldFocus. Switching an account
 * to debit first goes through the terms screen, whose result decides whether the saved pending
 * bank details are processed or dropped.
 */
package com.mobile.a407.selfserviceandroid.payment.select_payment.presentation

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import android.widget.NumberPicker
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.mobile.a407.selfserviceandroid.R
import com.mobile.a407.selfserviceandroid.analytics.GoogleAnalyticsManager
import com.mobile.a407.selfserviceandroid.databinding.ActivitySelectPaymentMethodBinding
import com.mobile.a407.selfserviceandroid.myAccount.accountDetails.data.AccountDetailsServiceImpl
import com.mobile.a407.selfserviceandroid.network.OkHttpRequest
import com.mobile.a407.selfserviceandroid.payment.PadConfirmationActivity
import com.mobile.a407.selfserviceandroid.payment.PreauthorizedDebitTermsActivity
import com.mobile.a407.selfserviceandroid.payment.select_payment.analytics.GoogleSelectPaymentAnalyticsTracker
import com.mobile.a407.selfserviceandroid.payment.select_payment.domain.PadDebitSetupUseCaseImpl
import com.mobile.a407.selfserviceandroid.payment.select_payment.domain.SelectPaymentMethodUseCaseImpl
import com.mobile.a407.selfserviceandroid.payment.select_payment.domain.model.BankDetails
import com.mobile.a407.selfserviceandroid.payment.select_payment.domain.model.PaymentMethodType
import com.mobile.a407.selfserviceandroid.payment.select_payment.presentation.model.PaymentMethodUpdateResult
import com.mobile.a407.selfserviceandroid.sip.PadDebitSetupServiceImpl
import com.mobile.a407.selfserviceandroid.util.BaseActivity
import com.mobile.a407.selfserviceandroid.util.Util
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The screen's state lives in SelectPaymentViewModel. This activity only renders that state,
 * forwards input and starts the next screens.
 */
class SelectPaymentMethodActivity : BaseActivity() {
    /**
     * Assigned in onCreate before any listener or collector uses it. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivitySelectPaymentMethodBinding
    /**
     * Stays an empty string until onCreate reads the "account_id" extra, and also if that extra is
     * missing. It is passed to every view model call that loads or updates, and to the extras of
     * the next screens.
     */
    private var accountID: String = ""

    /**
     * Created lazily on first access and scoped to this activity's ViewModelStore, so one instance
     * survives configuration changes. Its first access is in initPaymentMethodDialog, called from
     * setupViews.
     */
    private val viewModel: SelectPaymentViewModel by viewModels {
        SelectPaymentViewModelFactory(
            SelectPaymentMethodUseCaseImpl(AccountDetailsServiceImpl(OkHttpRequest)),
            PadDebitSetupUseCaseImpl(PadDebitSetupServiceImpl(OkHttpRequest)),
            false,
            false,
            GoogleSelectPaymentAnalyticsTracker()
        )
    }

    /**
     * Both are built once in initPaymentMethodDialog; later changes to the method list only adjust
     * the picker's range and labels.
     */
    private lateinit var picker: NumberPicker
    private lateinit var paymentMethodDialog: AlertDialog

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity is started. Pending bank details are processed only for RESULT_OK with
     * "acceptedTerms" true; a cancel, any other result code or a missing extra clears the pending
     * state instead.
     */
    private val preauthorizedDebitTermsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                if (result.data?.getBooleanExtra("acceptedTerms", false) == true) {
                    viewModel.processPendingBankDetails(accountID)
                } else {
                    viewModel.clearPendingState()
                }
            } else {
                viewModel.clearPendingState()
            }
        }

    /**
     * The API level requirement matches the Html.fromHtml overload used by
     * updateAccountDescription.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectPaymentMethodBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // Views and listeners are set up before the collectors start, so the first UI state
        // emission finds every view and watcher in place.
        setupViews()
        setupListeners()
        observeViewModel()

        accountID = intent.getStringExtra("account_id") ?: ""

        // If the retained view model still holds pending terms, debit is reselected and no fresh
        // account fetch is made. Otherwise the current payment method is loaded for the account.
        if (viewModel.hasPendingTerms()) {
            viewModel.updateSelectedPaymentMethod(PaymentMethodType.PAD)
        } else {
            viewModel.getPaymentMethodDetails(accountID)
        }

        // Track screen view
        viewModel.trackScreenView("Select Payment Method", "SelectPaymentMethodActivity")
    }

    /**
     * Any code other than "pad" or "pac" falls through to "Manual". For example, "pac" gives
     * "Pre-authorized Credit" and an unknown "xyz" gives "Manual".
     */
    private fun getPaymentMethodName(apiCode: String): String =
        when (apiCode) {
            "pad" -> "Pre-authorized Debit"
            "pac" -> "Pre-authorized Credit"
            else -> "Manual"
        }

    private fun initPaymentMethodDialog() {
        // Use the custom view
        val pickerView = layoutInflater.inflate(R.layout.number_picker, null)
        picker = pickerView.findViewById(R.id.picker)
        picker.minValue = 0
        // Picker indexes 0..size-1 map one to one onto availablePaymentMethods. The positive
        // button relies on that mapping to turn picker.value back into a type.
        picker.maxValue = viewModel.availablePaymentMethods.value.size - 1
        // Turning off wrapping stops the wheel from cycling from the last method back to the
        // first.
        picker.wrapSelectorWheel = false
        // Blocking descendant focus keeps the picker's inner text field from taking focus. This
        // means no keyboard opens and values cannot be typed in.
        picker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        picker.displayedValues = viewModel.availablePaymentMethods.value.map { paymentMethod ->
            getPaymentMethodName(paymentMethod.value)
        }.toTypedArray()

        paymentMethodDialog =
            AlertDialog.Builder(this)
                .setView(pickerView)
                .setTitle("Select a payment method")
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    val selectedIndex = picker.value
                    // The index is read from the current list at confirm time.
                    // updatePaymentMethodDialog keeps the picker range matched to that list.
                    val selectedType = viewModel.availablePaymentMethods.value[selectedIndex]
                    viewModel.updateSelectedPaymentMethod(selectedType)
                }.create()
    }

    private fun setupListeners() {
        binding.let {
            it.backButton.setOnClickListener { finish() }

            it.paymentMethodButton.setOnClickListener {
                // Clearing focus lets updateUi rewrite whichever field was focused, because
                // updateUi skips focused fields.
                binding.root.clearFocus()
                showPaymentMethodDialog()
            }

            it.submitButton.setOnClickListener {
                Util.hideKeyboard(this, binding.root)
                handleSubmit()
            }

            it.adBanner.setOnClickListener {
                viewModel.onAdBannerClicked()
            }

            it.whereToFindInformation.setOnClickListener {
                viewModel.togglePadInfoGuide()
            }
        }

        setupTextChangedListeners()
        setupFocusChangeListeners()
    }

    private fun setupViews() {
        // An empty click listener makes the progress bar consume taps, so they do not reach views
        // beneath it while it is shown.
        binding.progressBar.setOnClickListener {}

        binding.paymentMethodLabel.setTextColor(
            ContextCompat.getColor(
                applicationContext,
                R.color.gray_dark
            )
        )

        initPaymentMethodDialog()
    }

    private fun handleSubmit() {
        // Bank details are read directly from the three text fields, not from the view model's
        // field states.
        when (viewModel.uiState.value.selectedPaymentMethod) {
            PaymentMethodType.PAD -> {
                val bankDetails =
                    BankDetails(
                        branchId = binding.transitIdEditText.text.toString(),
                        bankAccountNumber = binding.bankAccountNumberEditText.text.toString(),
                        bankId = binding.bankIdEditText.text.toString()
                    )
                // When the account is not already on debit, the details are stored as pending and
                // the terms screen is launched. The launcher's callback then decides what happens
                // next. An account already on debit updates its bank details directly, with no
                // terms step.
                if (viewModel.uiState.value.paymentMethodInfo?.type !=
                    PaymentMethodType.PAD
                ) {
                    // Save PAD details first
                    viewModel.savePendingBankDetails(bankDetails)

                    // Navigate to PAD terms screen
                    val intent =
                        Intent(this, PreauthorizedDebitTermsActivity::class.java).apply {
                            putExtra("accountNumber", accountID)
                            putExtra("branchID", binding.transitIdEditText.text.toString())
                            putExtra("bankID", binding.bankIdEditText.text.toString())
                            putExtra("bankAcctNumber", binding.bankAccountNumberEditText.text.toString())
                        }
                    preauthorizedDebitTermsLauncher.launch(intent)
                } else {
                    viewModel.updatePaymentMethod(accountID, bankDetails)
                }
            }

            // Switching to manual sends no bank details.
            PaymentMethodType.MANUAL -> {
                viewModel.updatePaymentMethod(accountID, null)
            }

            else -> {
                "Unhandled payment type: ${viewModel.uiState.value.selectedPaymentMethod}"
            }
        }
    }

    /**
     * Focus changes are reported to the view model, which echoes them back as InputFieldFocus
     * events that drive updateInputFieldFocus.
     */
    private fun setupFocusChangeListeners() {
        binding.transitIdEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) viewModel.setInputFieldFocus(SelectPaymentViewModel.InputField.TRANSIT_ID)
        }

        binding.bankAccountNumberEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                val field = SelectPaymentViewModel.InputField.BANK_ACCOUNT_NUMBER
                viewModel.setInputFieldFocus(field)
                val fieldState = viewModel.uiState.value.accountNumberState
                // Builds the same "••• " prefix that updateUi uses when it masks the number. If
                // the state still holds this masked text, both the field and the state are
                // emptied, so the user types a fresh number rather than editing the mask.
                val maskedValue = "••• " + fieldState.originalValue
                if (fieldState.value == maskedValue) {
                    // setText also fires the text watcher, which sends the empty value once; the
                    // explicit update below sends it again directly.
                    binding.bankAccountNumberEditText.setText("")
                    viewModel.updateFieldValue(field, "")
                }
            }
        }

        binding.bankIdEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) viewModel.setInputFieldFocus(SelectPaymentViewModel.InputField.BANK_ID)
        }
    }

    /**
     * Every edit is sent after it is applied. Programmatic setText calls from updateUi fire these
     * watchers too, so displayed text, including masked text, is echoed back into the view model's
     * field values.
     */
    private fun setupTextChangedListeners() {
        binding.transitIdEditText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) { }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) { }

                override fun afterTextChanged(s: Editable?) {
                    viewModel.updateFieldValue(SelectPaymentViewModel.InputField.TRANSIT_ID, s.toString())
                }
            }
        )

        binding.bankIdEditText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) { }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) { }

                override fun afterTextChanged(s: Editable?) {
                    viewModel.updateFieldValue(SelectPaymentViewModel.InputField.BANK_ID, s.toString())
                }
            }
        )

        binding.bankAccountNumberEditText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) { }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) { }

                override fun afterTextChanged(s: Editable?) {
                    viewModel.updateFieldValue(SelectPaymentViewModel.InputField.BANK_ACCOUNT_NUMBER, s.toString())
                }
            }
        )
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            // collectLatest cancels a handler that is still running when a newer event arrives.
            // Any event type not matched below is ignored.
            viewModel.events.collectLatest { event ->
                when (event) {
                    is SelectPaymentViewModel.PaymentMethodEvent.NavigateToTerms -> navigateToPreauthorizedDebitTerms()
                    is SelectPaymentViewModel.PaymentMethodEvent.ShowGuide -> binding.padInformationGuide.visibility =
                        if (event.show
                        ) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    is SelectPaymentViewModel.PaymentMethodEvent.ShowAdBanner -> binding.adBanner.visibility =
                        if (
                            event.show
                        ) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    is SelectPaymentViewModel.PaymentMethodEvent.InputFieldFocus ->
                        updateInputFieldFocus(
                            event.field
                        )
                    is SelectPaymentViewModel.PaymentMethodEvent.Error ->
                        Toast
                            .makeText(
                                this@SelectPaymentMethodActivity,
                                event.message,
                                Toast.LENGTH_LONG
                            ).show()
                    else -> { }
                }
            }
        }

        lifecycleScope.launch {
            // Each state emission re-renders the whole screen through updateUi.
            viewModel.uiState.collectLatest { state ->
                updateUi(state)
            }
        }

        lifecycleScope.launch {
            // Each update result opens the confirmation screen and finishes this activity.
            viewModel.updateResult.collectLatest { result -> handleSuccessfulUpdate(result) }
        }

        lifecycleScope.launch {
            // Keeps the picker's range and labels in step with the methods the view model
            // currently offers.
            viewModel.availablePaymentMethods.collectLatest { paymentMethods ->
                updatePaymentMethodDialog(paymentMethods)
            }
        }
    }

    /**
     * Uses startActivity rather than the launcher, so no acceptance result returns here and this
     * activity finishes. The external id and current payment method extras are sent as empty
     * strings.
     */
    private fun navigateToPreauthorizedDebitTerms() {
        val intent =
            Intent(this, PreauthorizedDebitTermsActivity::class.java).apply {
                putExtra("externalID", "")
                putExtra("branchID", binding.transitIdEditText.text.toString())
                putExtra("bankAcctNumber", binding.bankAccountNumberEditText.text.toString())
                putExtra("bankID", binding.bankIdEditText.text.toString())
                putExtra("accountNumber", accountID)
                putExtra(
                    "currentPaymentMethod",
                    ""
                )
            }
        startActivity(intent)
        finish()
    }

    @RequiresApi(Build.VERSION_CODES.N)
    private fun showPaymentMethodDialog() {
        paymentMethodDialog.show()
    }

    /**
     * Runs on every UI state emission and rewrites every field, error and container from the
     * state.
     */
    internal fun updateUi(state: SelectPaymentViewModel.UiState) {
        // Update progress bar
        binding.progressBar.visibility =
            if (state.isLoading) View.VISIBLE else View.GONE

        // The description is hidden first and shown again at the end only when paymentMethodInfo
        // is present.
        binding.accountDescription.visibility = View.GONE

        // Update view content
        updateView(state.selectedPaymentMethod)

        // Update submit Button
        updateSubmitButton(state.isSubmitEnabled)

        // Update transit ID field
        if (!binding.transitIdEditText.hasFocus()) {
            binding.transitIdEditText.setText(state.transitIdState.value)
        }

        // Update transit ID error message
        val transitIdErrorMessage = binding.transitIdErrorMessage
        // An error is shown only after the field has been edited and only while it has a message.
        // Untouched invalid fields stay quiet.
        transitIdErrorMessage.visibility = if (state.transitIdState.hasBeenEdited && state.transitIdState.error != null) View.VISIBLE else View.GONE
        transitIdErrorMessage.text = state.transitIdState.error

        // Update bank ID field
        if (!binding.bankIdEditText.hasFocus()) {
            binding.bankIdEditText.setText(state.bankIdState.value)
        }

        // Update bank ID error message
        val bankIdErrorMessage = binding.bankIdErrorMessage
        bankIdErrorMessage.visibility =
            if (state.bankIdState.hasBeenEdited && state.bankIdState.error != null) {
                View.VISIBLE
            } else {
                View.GONE
            }
        bankIdErrorMessage.text = state.bankIdState.error

        // Update account number field
        if (!binding.bankAccountNumberEditText.hasFocus()) {
            val fieldValue = state.accountNumberState
            if (fieldValue.value.isNotEmpty()) {
                // The number is masked only while it is unchanged from the original and has at
                // least four characters. For example, "12345678" becomes "••• 5678", while an
                // edited value or "123" is shown as it is.
                if (fieldValue.value == fieldValue.originalValue &&
                    fieldValue.value.length >= 4
                ) {
                    binding.bankAccountNumberEditText.setText("••• ${fieldValue.value.takeLast(4)}")
                } else {
                    binding.bankAccountNumberEditText.setText(fieldValue.value)
                }
            } else {
                binding.bankAccountNumberEditText.setText("")
            }
        }

        val accountNumberErrorMessage = binding.bankAccountNumberErrorMessage
        accountNumberErrorMessage.visibility =
            if (state.accountNumberState.hasBeenEdited && state.accountNumberState.error != null) {
                View.VISIBLE
            } else {
                View.GONE
            }
        accountNumberErrorMessage.text = state.accountNumberState.error

        state.paymentMethodInfo?.let { it ->
            updateAccountDescription(it.type)
            binding.accountDescription.visibility = View.VISIBLE
        }
    }

    private fun updateView(selectedPaymentMethod: PaymentMethodType) {
        // The label goes through the same code-to-name mapping as the picker, so both show the
        // same wording.
        binding.paymentMethodLabel.setText(getPaymentMethodName(selectedPaymentMethod.value))

        // Warning banner:
        binding.warningBanner.visibility = View.GONE

        // PAD:
        binding.padInputContainer.visibility =
            if (selectedPaymentMethod ==
                PaymentMethodType.PAD
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // PAC
        binding.pacInfoContainer.visibility =
            if (selectedPaymentMethod == PaymentMethodType.PAC) View.VISIBLE else View.GONE
    }

    private fun updateSubmitButton(isFormValid: Boolean) {
        binding.submitButton.isEnabled = isFormValid
    }

    internal fun updateInputFieldFocus(field: SelectPaymentViewModel.InputField?) {
        // All three backgrounds are reset first, so at most one field is highlighted. A null field
        // leaves none highlighted.
        binding.transitIdLayout.setBackgroundResource(R.drawable.round_lightest_grey_background)
        binding.bankIdLayout.setBackgroundResource(R.drawable.round_lightest_grey_background)
        binding.bankAccountNumberLayout.setBackgroundResource(R.drawable.round_lightest_grey_background)

        when (field) {
            SelectPaymentViewModel.InputField.TRANSIT_ID ->
                binding.transitIdLayout.setBackgroundResource(
                    R.drawable.round_left_blue_background
                )
            SelectPaymentViewModel.InputField.BANK_ID ->
                binding.bankIdLayout.setBackgroundResource(
                    R.drawable.round_left_blue_background
                )
            SelectPaymentViewModel.InputField.BANK_ACCOUNT_NUMBER ->
                binding.bankAccountNumberLayout.setBackgroundResource(
                    R.drawable.round_left_blue_background
                )
            else -> { }
        }
    }

    private fun updateAccountDescription(currentMethod: PaymentMethodType?) {
        // A null method reads as "unknown". Names are lowercased, so debit gives "...currently on
        // pre-authorized debit."
        val methodText =
            if (currentMethod ==
                null
            ) {
                "Unknown"
            } else {
                getPaymentMethodName(
                    currentMethod.value
                )
            }.lowercase()

        // The account id is placed inside <u> tags, so it renders underlined once parsed as HTML.
        val htmlText = "Account <u>${accountID}</u> is currently on $methodText."
        binding.accountDescription.text = Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY)
    }

    /**
     * The picker's range and labels are reset from the new list, so indexes chosen in the dialog
     * still map onto it.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    internal fun updatePaymentMethodDialog(paymentMethods: List<PaymentMethodType>) {
        picker.maxValue = paymentMethods.size - 1
        picker.displayedValues =
            paymentMethods
                .map { paymentMethod ->
                    getPaymentMethodName(paymentMethod.value)
                }.toTypedArray()
    }

    // Handle successful submit
    internal fun handleSuccessfulUpdate(result: PaymentMethodUpdateResult) {
        // Every result carries the process date, reference id, statement flag and account number.
        // Method-specific extras and analytics are added below.
        val intent =
            Intent(this, PadConfirmationActivity::class.java).apply {
                putExtra(
                    "requestProcessDate",
                    result.requestProcessDate
                )
                putExtra("referenceID", result.referenceId)
                putExtra(
                    "includesCurrentStatement",
                    result.includesCurrentStatement
                )
                putExtra("accountNumber", accountID)
            }

        // The branch follows the method selected in the UI state at the moment the result arrives.
        when (viewModel.uiState.value.selectedPaymentMethod) {
            PaymentMethodType.PAD -> {
                GoogleAnalyticsManager.INSTANCE.trackScreenViewWithScreenName(
                    "PAD update confirmation",
                    "PadConfirmationActivity"
                )
                GoogleAnalyticsManager.INSTANCE.trackUpdatePadPaymentMethod()

                intent.putExtra("isUpdatePad", true)
                intent.putExtra("activity", "Update Pre-authorized Debit")
                // The confirmation line is built from the result, not from the input fields. For
                // example, last four digits "5678", bank id "001" and transit number "12345" give
                // "••• 5678 (001/12345)".
                intent.putExtra(
                    "bankDetails",
                    "••• " + result.bankAccountLast4Digits + " (" + result.bankId + "/" + result.transitNumber + ")"
                )
            }
            PaymentMethodType.MANUAL -> {
                GoogleAnalyticsManager.INSTANCE.trackScreenViewWithScreenName(
                    "Switch to manual confirmation",
                    "PadConfirmationActivity"
                )
                GoogleAnalyticsManager.INSTANCE.trackSwitchToManual()

                intent.putExtra("isManual", true)
                intent.putExtra("activity", "Disable Pre-authorized Payments")
            }
            else -> { }
        }

        startActivity(intent)
        // Finishing removes this screen, so going back from the confirmation does not return to
        // the form.
        finish()
    }
}

/*
 * Drives a payment-method screen that moves an account between manual payment and pre-authorized
 * debit (PAD) using bank details. A fetch through SelectPaymentMethodUseCase seeds UiState with
 * the current method and the three bank fields. User edits pass through updateFieldValue and the
 * validators, and each change that can affect submission is followed by updateSubmitButtonState. A
 * submit goes through updatePaymentMethod, which creates, updates or disables the PAD setup
 * through PadDebitSetupUseCase and reports the outcome on updateResult, while one-off UI signals
 * go out on events. Bank details entered before the terms screen are parked by
 * savePendingBankDetails and submitted later by processPendingBankDetails.
 */
package com.mobile.a407.selfserviceandroid.payment.select_payment.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mobile.a407.selfserviceandroid.payment.select_payment.analytics.SelectPaymentAnalyticsTracker
import com.mobile.a407.selfserviceandroid.payment.select_payment.data.model.DisablePreauthorizedDebitPayment
import com.mobile.a407.selfserviceandroid.payment.select_payment.data.model.PreauthorizedDebitPaymentMethod
import com.mobile.a407.selfserviceandroid.payment.select_payment.data.model.PreauthorizedDebitSetup
import com.mobile.a407.selfserviceandroid.payment.select_payment.domain.PadDebitSetupUseCase
import com.mobile.a407.selfserviceandroid.payment.select_payment.domain.SelectPaymentMethodUseCase
import com.mobile.a407.selfserviceandroid.payment.select_payment.domain.model.BankDetails
import com.mobile.a407.selfserviceandroid.payment.select_payment.domain.model.PaymentMethod
import com.mobile.a407.selfserviceandroid.payment.select_payment.domain.model.PaymentMethodType
import com.mobile.a407.selfserviceandroid.payment.select_payment.presentation.model.PaymentMethodPresentationModel
import com.mobile.a407.selfserviceandroid.payment.select_payment.presentation.model.PaymentMethodUpdateResult
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * isPacEnabled is read only once, during construction; analyticsTracker is used on the
 * switch-to-manual, confirmation and screen-view paths.
 */
class SelectPaymentViewModel(
    private val selectPaymentMethodUseCase: SelectPaymentMethodUseCase,
    private val padDebitSetupUseCase: PadDebitSetupUseCase,
    private val useMockData: Boolean = false,
    private val isPacEnabled: Boolean = false,
    private val analyticsTracker: SelectPaymentAnalyticsTracker,
) : ViewModel() {
    /**
     * Non-null only between savePendingBankDetails and either processPendingBankDetails or
     * clearPendingState, which both reset it together with hasPendingTermsAcceptance.
     */
    private var pendingBankDetails: BankDetails? = null
    /**
     * Set and cleared in the same places as pendingBankDetails, so hasPendingTerms reports whether
     * details are parked.
     */
    private var hasPendingTermsAcceptance = false

    /**
     * Every mutation goes through update, so each copy is built from the latest state rather than
     * a stale snapshot.
     */
    private val _uiState = MutableStateFlow(UiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Created with no replay and no buffer: emit drops the value when nobody collects, and
     * otherwise suspends until collectors take it. Non-suspend callers therefore launch a
     * coroutine in viewModelScope to emit.
     */
    private val _events = MutableSharedFlow<PaymentMethodEvent>()
    val events = _events.asSharedFlow()

    /**
     * Carries the outcome of create, update and disable calls, with the same no-replay behaviour
     * as events.
     */
    private val _updateResult = MutableSharedFlow<PaymentMethodUpdateResult>()
    val updateResult = _updateResult.asSharedFlow()

    /**
     * Filled once by initializePaymentMethods in init and not reassigned anywhere else in this
     * class.
     */
    private val _availablePaymentMethods = MutableStateFlow<List<PaymentMethodType>>(emptyList())
    val availablePaymentMethods: StateFlow<List<PaymentMethodType>> = _availablePaymentMethods.asStateFlow()

    companion object {
        private const val MIN_TRANSIT_ID_LENGTH = 5
        // Used both as the exact length that validateBankId requires and as the cut length for
        // server bank IDs in toPresentationModel.
        private const val BANK_ID_LENGTH = 3
        private const val MIN_ACCOUNT_NUMBER_LENGTH = 7

        private val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

        // Checked by validateBankId only after the length check passes; the match is an exact
        // string comparison, so leading zeros matter.
        val validBankIDs = arrayOf(
            "001", "002", "003", "004", "010", "006", "030", "039", "177", "219",
            "239", "240", "241", "242", "245", "249", "250", "252", "258", "260",
            "261", "265", "267", "269", "270", "275", "277", "281", "286", "289",
            "290", "292", "294", "301", "302", "303", "307", "308", "309", "311",
            "314", "315", "321", "323", "326", "327", "328", "330", "332", "335",
            "337", "338", "340", "342", "343", "346", "350", "352", "354", "388",
            "506", "507", "509", "520", "522", "532", "535", "536", "540", "544",
            "547", "548", "550", "551", "554", "557", "560", "568", "570", "580",
            "590", "591", "608", "613", "614", "618", "619", "620", "621", "630",
            "803", "804", "806", "807", "808", "809", "810", "812", "815", "819",
            "821", "828", "829", "830", "831", "833", "834", "836", "837", "839",
            "840", "841", "842", "844", "846", "848", "849", "850", "851", "853",
            "854", "865", "878", "879", "889", "890", "899", "703"
        )
    }

    init {
        // Runs during construction, so availablePaymentMethods already holds its list before any
        // collector subscribes.
        initializePaymentMethods()
    }

    private fun initializePaymentMethods() {
        // PAC is kept only when isPacEnabled is true; every other entry is kept, in declaration
        // order.
        val availableMethods = PaymentMethodType.entries.filter { method ->
            when (method) {
                PaymentMethodType.PAC -> isPacEnabled
                else -> true
            }
        }
        _availablePaymentMethods.value = availableMethods
    }

    /**
     * isDirty decides whether the next edit is validated in updateFieldValue. originalValue holds
     * the value last loaded from the server or from processed pending details.
     */
    data class FieldState(
        val value: String = "",
        val error: String? = null,
        val isDirty: Boolean = false,
        val originalValue: String = "",
        val hasBeenEdited: Boolean = false
    )

    /**
     * Starts with MANUAL selected, no loaded method, and submit disabled until
     * updateSubmitButtonState enables it.
     */
    data class UiState(
        val paymentMethodInfo: PaymentMethodPresentationModel? = null,
        val isLoading: Boolean = false,
        val transitIdState: FieldState = FieldState(),
        val bankIdState: FieldState = FieldState(),
        val accountNumberState: FieldState = FieldState(),
        val selectedPaymentMethod: PaymentMethodType = PaymentMethodType.MANUAL,
        val isSubmitEnabled: Boolean = false,
        val paymentMethodChanged: Boolean = false
    )

    /**
     * One-off UI signals sent through the events flow; none of them are kept in UiState.
     */
    sealed class PaymentMethodEvent {
        data class ShowGuide(val show: Boolean) : PaymentMethodEvent()
        data class NavigateToTerms(val navigate: Boolean) : PaymentMethodEvent()
        data class Error(val message: String) : PaymentMethodEvent()
        data class ShowAdBanner(val show: Boolean) : PaymentMethodEvent()
        data class InputFieldFocus(val field: InputField?) : PaymentMethodEvent()
    }

    sealed class PaymentMethodError {
        data class GeneralError(val message: String) : PaymentMethodError()
        data class ValidationError(val field: String, val message: String) : PaymentMethodError()
        data class NetworkError(val message: String) : PaymentMethodError()
    }

    enum class InputField {
        TRANSIT_ID,
        BANK_ID,
        BANK_ACCOUNT_NUMBER
    }

    /**
     * Replaces all three fields with clean states whose value and originalValue are equal, so no
     * field counts as dirty after a load. Missing bank details become empty strings.
     */
    private fun handlePaymentMethodSuccess(paymentMethodPayload: PaymentMethod) {
        val presentationModel = paymentMethodPayload.toPresentationModel()

        _uiState.update { currentState ->
            currentState.copy(
                paymentMethodInfo = presentationModel,
                isLoading = false,
                transitIdState = FieldState(
                    value = presentationModel.branchId ?: "",
                    originalValue = presentationModel.branchId ?: "",
                    hasBeenEdited = false,
                    error = null,
                    isDirty = false
                ),
                bankIdState = FieldState(
                    value = presentationModel.bankId ?: "",
                    originalValue = presentationModel.bankId ?: "",
                    hasBeenEdited = false,
                    error = null,
                    isDirty = false
                ),
                accountNumberState = FieldState(
                    value = presentationModel.bankAccountNumber ?: "",
                    originalValue = presentationModel.bankAccountNumber ?: "",
                    hasBeenEdited = false,
                    error = null,
                    isDirty = false
                ),
                selectedPaymentMethod = presentationModel.type
            )
        }

        // Emits ShowAdBanner(true) only when the loaded method is MANUAL; submit state is not
        // recomputed here.
        updateAdBannerVisibility(presentationModel.type)
    }

    /**
     * Fills the fields and selects PAD without running validation or refreshing submit state. Each
     * field's existing error and originalValue are left unchanged.
     */
    fun savePendingBankDetails(bankDetails: BankDetails) {
        pendingBankDetails = bankDetails
        hasPendingTermsAcceptance = true

        _uiState.update { currentState ->
            currentState.copy(
                transitIdState = currentState.transitIdState.copy(
                    value = bankDetails.branchId,
                    isDirty = true,
                    hasBeenEdited = true
                ),
                bankIdState = currentState.bankIdState.copy(
                    value = bankDetails.bankId,
                    isDirty = true,
                    hasBeenEdited = true
                ),
                accountNumberState = currentState.accountNumberState.copy(
                    value = bankDetails.bankAccountNumber,
                    isDirty = true,
                    hasBeenEdited = true
                ),
                selectedPaymentMethod = PaymentMethodType.PAD
            )
        }
    }

    /**
     * Does nothing when no details are parked. Otherwise it validates each field, records the
     * details as originalValue and submits them for the given account.
     */
    fun processPendingBankDetails(accountId: String) {
        pendingBankDetails?.let { bankDetails ->
            _uiState.update { currentState ->
                currentState.copy(
                    transitIdState = currentState.transitIdState.copy(
                        value = bankDetails.branchId,
                        error = validateTransitId(bankDetails.branchId),
                        isDirty = true,
                        originalValue = bankDetails.branchId,
                        hasBeenEdited = true
                    ),
                    bankIdState = currentState.bankIdState.copy(
                        value = bankDetails.bankId,
                        error = validateBankId(bankDetails.bankId),
                        isDirty = true,
                        originalValue = bankDetails.bankId,
                        hasBeenEdited = true
                    ),
                    accountNumberState = currentState.accountNumberState.copy(
                        value = bankDetails.bankAccountNumber,
                        error = validateAccountNumber(bankDetails.bankAccountNumber),
                        isDirty = true,
                        originalValue = bankDetails.bankAccountNumber,
                        hasBeenEdited = true
                    ),
                    selectedPaymentMethod = PaymentMethodType.PAD
                )
            }

            // Recomputed after the validated fields are written, so any validation error leaves
            // submit disabled.
            updateSubmitButtonState()
            updateAdBannerVisibility(PaymentMethodType.PAD)
            // Launched after selectedPaymentMethod is set to PAD, so the dispatch in
            // updatePaymentMethod takes the PAD branch. bankDetails is passed as an argument, so
            // clearing the pending copy just below does not affect the request.
            updatePaymentMethod(accountId, bankDetails)

            pendingBankDetails = null
            hasPendingTermsAcceptance = false
        }
    }

    fun updateFieldValue(field: InputField, value: String) {
        _uiState.update { currentState ->
            when (field) {
                InputField.TRANSIT_ID -> {
                    // A clean field gets no error on its first edit; only later edits are
                    // validated. For example, typing "12" into a freshly loaded transit field
                    // shows nothing, but typing "123" next gives the minimum-length error.
                    val error = if (currentState.transitIdState.isDirty) validateTransitId(value) else null
                    currentState.copy(
                        transitIdState = currentState.transitIdState.copy(
                            value = value,
                            error = error,
                            isDirty = true,
                            hasBeenEdited = true
                        )
                    )
                }
                InputField.BANK_ID -> {
                    val error = if (currentState.bankIdState.isDirty) validateBankId(value) else null
                    currentState.copy(
                        bankIdState = currentState.bankIdState.copy(
                            value = value,
                            error = error,
                            isDirty = true,
                            hasBeenEdited = true
                        )
                    )
                }
                InputField.BANK_ACCOUNT_NUMBER -> {
                    val error = if (currentState.accountNumberState.isDirty) {
                        validateAccountNumber(value)
                    } else null
                    currentState.copy(
                        accountNumberState = currentState.accountNumberState.copy(
                            value = value,
                            error = error,
                            isDirty = true,
                            hasBeenEdited = true
                        )
                    )
                }
            }
        }
        updateSubmitButtonState()
    }

    /**
     * Read before the update so paymentMethodChanged compares against the method that was selected
     * before this call.
     */
    fun updateSelectedPaymentMethod(type: PaymentMethodType) {
        val previousMethod = _uiState.value.selectedPaymentMethod
        // Clearing paymentMethodInfo also means a later PAD submit takes the create branch in
        // handlePadUpdate, because the loaded type is no longer PAD.
        _uiState.update { currentState ->
            currentState.copy(
                selectedPaymentMethod = type,
                paymentMethodChanged = previousMethod != type,
                paymentMethodInfo = null,
                // Always reset fields when changing methods
                transitIdState = FieldState(),
                bankIdState = FieldState(),
                accountNumberState = FieldState()
            )
        }
        // After the reset, a switch to PAD leaves submit disabled until a field is edited, since
        // no field is dirty.
        updateSubmitButtonState()
        // Update ad banner visibility based on method type
        updateAdBannerVisibility(type)
    }

    private fun updateAdBannerVisibility(type: PaymentMethodType) {
        // Emitted in its own coroutine because events emit can suspend while collectors are busy.
        viewModelScope.launch {
            _events.emit(PaymentMethodEvent.ShowAdBanner(type == PaymentMethodType.MANUAL))
        }
    }

    /**
     * Reads the state after the caller's update has been applied and writes back only
     * isSubmitEnabled.
     */
    private fun updateSubmitButtonState() {
        val currentState = _uiState.value
        val isEnabled = when (currentState.selectedPaymentMethod) {
            // MANUAL is submittable unless the loaded method is already MANUAL. After a switch
            // paymentMethodInfo is null, so null != MANUAL enables the button.
            PaymentMethodType.MANUAL -> currentState.paymentMethodInfo?.type != PaymentMethodType.MANUAL
            PaymentMethodType.PAD -> {
                val noErrors = currentState.transitIdState.error == null &&
                        currentState.bankIdState.error == null &&
                        currentState.accountNumberState.error == null
                // All three fields must be error-free and at least one must be dirty. A clean
                // field has no error, so it does not block the button.
                val fieldsHaveChanged = currentState.transitIdState.isDirty ||
                        currentState.bankIdState.isDirty ||
                        currentState.accountNumberState.isDirty
                noErrors && fieldsHaveChanged
            }
            else -> false
        }

        _uiState.update { it.copy(isSubmitEnabled = isEnabled) }
    }

    /**
     * bankId is cut to its first three characters, so a server value "12345" is shown as "123";
     * null bank details leave all three fields null.
     */
    private fun PaymentMethod.toPresentationModel(): PaymentMethodPresentationModel =
        PaymentMethodPresentationModel(
            type = this.type,
            status = this.status,
            branchId = this.bankDetails?.branchId,
            bankAccountNumber = this.bankDetails?.bankAccountNumber,
            bankId = this.bankDetails?.bankId?.take(BANK_ID_LENGTH)
        )

    /**
     * NoSuchElementException gets a fixed message; any other error uses its localized message, or
     * a generic text when that is null.
     */
    private fun handleError(throwable: Throwable) {
        val message = when (throwable) {
            is NoSuchElementException -> "No payment method found for this account"
            else -> throwable.localizedMessage ?: "Unknown error occurred"
        }

        // Clears loading here because both fetch paths end in either this method or
        // handlePaymentMethodSuccess.
        _uiState.update { currentState ->
            currentState.copy(
                isLoading = false
            )
        }

        viewModelScope.launch {
            _events.emit(PaymentMethodEvent.Error(message))
        }
    }

    fun getPaymentMethodDetails(accountId: String) {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }

            // catch handles exceptions thrown by the flow, while onFailure handles failures
            // delivered as Result values; both end in handleError.
            selectPaymentMethodUseCase
                .fetchPaymentMethod(accountId)
                .catch { error -> handleError(error) }
                .collect { result ->
                    result
                        .onSuccess { handlePaymentMethodSuccess(it) }
                        .onFailure { handleError(it) }
                }
        }
    }

    fun navigateToPreauthorizedDebitTerms() {
        viewModelScope.launch {
            _events.emit(PaymentMethodEvent.NavigateToTerms(true))
        }
    }

    fun onAdBannerClicked() {
        updateSelectedPaymentMethod(PaymentMethodType.PAD)
    }

    /**
     * Sets isLoading, runs the branch for the selected method, and clears isLoading once that
     * branch's collect has finished.
     */
    fun updatePaymentMethod(accountId: String, details: BankDetails?) {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }

            // Chooses the branch from the selected method, not from the loaded one; any other type
            // does nothing apart from toggling isLoading.
            when (_uiState.value.selectedPaymentMethod) {
                PaymentMethodType.PAD -> handlePadUpdate(accountId, details)
                PaymentMethodType.MANUAL -> handleManualUpdate(accountId)
                else -> Unit
            }

            _uiState.update { it.copy(isLoading = false) }
        }
    }

    // Validates all bank fields and marks them as edited
    fun validateForSubmission(): Boolean {
        val currentState = _uiState.value

        // All three fields are checked whatever method is selected, using their current values.
        val transitIdError = validateTransitId(currentState.transitIdState.value)
        val bankIdError = validateBankId(currentState.bankIdState.value)
        val accountNumberError = validateAccountNumber(currentState.accountNumberState.value)

        // Update error states
        _uiState.update {
            // Marking every field dirty makes later edits in updateFieldValue validate at once.
            it.copy(
                transitIdState = it.transitIdState.copy(
                    error = transitIdError,
                    isDirty = true,
                    hasBeenEdited = true
                ),
                bankIdState = it.bankIdState.copy(
                    error = bankIdError,
                    isDirty = true,
                    hasBeenEdited = true
                ),
                accountNumberState = it.accountNumberState.copy(
                    error = accountNumberError,
                    isDirty = true,
                    hasBeenEdited = true
                )
            )
        }

        // True only when all three checks pass. For example, bank ID "12" fails on length before
        // the allow-list is checked.
        return transitIdError == null && bankIdError == null && accountNumberError == null
    }

    // Drops bank details saved while waiting for terms acceptance
    fun clearPendingState() {
        pendingBankDetails = null
        hasPendingTermsAcceptance = false
    }

    /**
     * Lets the screen ask whether details are parked while the user is away at the terms.
     */
    fun hasPendingTerms(): Boolean = hasPendingTermsAcceptance

    private suspend fun handleSuccessfulDisable(
        result: DisablePreauthorizedDebitPayment
    ) {
        // Positional arguments: the return code and request time from the response, false, and
        // four nulls because a disable returns no bank details.
        _updateResult.emit(
            PaymentMethodUpdateResult(
                result.returnCode,
                result.requestedOn,
                false,
                null,
                null,
                null,
                null
            )
        )
        // Track analytics for manual confirmation screen after switching to manual
        analyticsTracker.trackScreenView(
            "Switch to manual confirmation",
            "PadConfirmationActivity"
        )
    }

    private suspend fun handleSuccessfulUpdate(
        result: List<PreauthorizedDebitPaymentMethod>
    ) {
        // Only the first returned method is reported; any further entries are ignored.
        val paymentMethod = result.firstOrNull()

        // An empty list emits an Error event and no update result.
        if (paymentMethod == null) {
            _events.emit(
                PaymentMethodEvent.Error("No payment method returned")
            )
            return
        }

        _updateResult.emit(
            PaymentMethodUpdateResult(
                paymentMethod.returnCode,
                paymentMethod.requestedOn,
                false,
                null,
                paymentMethod.bankAccountLastFourDigits,
                paymentMethod.bankId,
                paymentMethod.transitNumber
            )
        )
    }

    private suspend fun handlePadUpdate(accountId: String, details: BankDetails?) {
        val currentPaymentMethod = _uiState.value.paymentMethodInfo
        // An already loaded PAD method is updated; a loaded MANUAL method or no loaded method
        // leads to a new setup being created.
        if (currentPaymentMethod?.type == PaymentMethodType.PAD) {
            updatePadPaymentMethod(accountId, details)
        } else {
            createPadPaymentMethod(accountId, details)
        }
    }

    private suspend fun handleManualUpdate(accountId: String) {
        // The switch is tracked after the disable flow finishes, whether it succeeded or failed.
        disablePadPaymentMethod(accountId)
        trackSwitchToManual()
    }

    private suspend fun createPadPaymentMethod(accountId: String, details: BankDetails?) {
        // Null details emit an Error event and make no call to the use case.
        if (details == null) {
            _events.emit(PaymentMethodEvent.Error("Invalid bank details"))
            return
        }

        // The request covers exactly one billing account, the one passed in, and uses the branch
        // ID as the transit number.
        val setup = PreauthorizedDebitSetup(
            billingAccountIds = listOf(accountId),
            paymentMethod = "PAD",
            bankId = details.bankId,
            transitNumber = details.branchId,
            bankAccountNumber = details.bankAccountNumber
        )

        // Suspends until the flow completes, so updatePaymentMethod clears isLoading only after
        // every result has been handled.
        padDebitSetupUseCase.createPadDebitSetup(setup)
            .collect { result ->
                result
                    .onSuccess { methods ->
                        handleSuccessfulUpdate(methods)
                    }
                    .onFailure { error ->
                        handleError(error)
                    }
            }
    }

    private suspend fun updatePadPaymentMethod(accountId: String, details: BankDetails?) {
        // Same null guard as the create path, so neither path sends a request without bank
        // details.
        if (details == null) {
            _events.emit(PaymentMethodEvent.Error("Invalid bank details"))
            return
        }

        val setup = PreauthorizedDebitSetup(
            billingAccountIds = listOf(accountId),
            paymentMethod = "PAD",
            bankId = details.bankId,
            transitNumber = details.branchId,
            bankAccountNumber = details.bankAccountNumber
        )

        // Built the same way as the create request; only the use-case call differs.
        padDebitSetupUseCase.updatePadDebitSetup(setup)
            .collect { result ->
                result
                    .onSuccess { methods -> handleSuccessfulUpdate(methods) }
                    .onFailure { error -> handleError(error) }
            }
    }

    private suspend fun disablePadPaymentMethod(accountId: String) {
        // Each Result emitted by the flow is handled in turn, reporting either an update result or
        // an error event.
        padDebitSetupUseCase.disablePadDebitSetup(accountId)
            .collect { result ->
                result
                    .onSuccess { result -> handleSuccessfulDisable(result) }
                    .onFailure { error -> handleError(error) }
            }
    }

    /**
     * Returns the launched Job; null signals that no field should hold focus.
     */
    fun setInputFieldFocus(field: InputField?) = viewModelScope.launch {
        _events.emit(PaymentMethodEvent.InputFieldFocus(field))
    }

    // The events flow replays nothing, so the guide's state is kept here.
    private var padInfoGuideShown = false

    fun togglePadInfoGuide() = viewModelScope.launch {
        // Flipped before emitting, so the first call shows the guide and the second hides it.
        padInfoGuideShown = !padInfoGuideShown
        _events.emit(PaymentMethodEvent.ShowGuide(padInfoGuideShown))
    }

    private fun validateTransitId(value: String): String? {
        return when {
            // Only a minimum length is checked, so "12345" passes and "1234" fails; the content is
            // not inspected.
            value.length < MIN_TRANSIT_ID_LENGTH -> "Transit ID must be at least 5 characters long"
            else -> null
        }
    }

    private fun validateBankId(value: String): String? {
        return when {
            // The length is checked first, so "12" gets the length message rather than "Invalid
            // Bank ID".
            value.length != BANK_ID_LENGTH -> "Bank ID must be exactly 3 characters long"
            !validBankIDs.contains(value) -> "Invalid Bank ID"
            else -> null
        }
    }

    private fun validateAccountNumber(value: String): String? {
        return when {
            // Only a minimum length is checked, so a 7-character value passes.
            value.length < MIN_ACCOUNT_NUMBER_LENGTH -> "Account number must be at least 7 characters long"
            else -> null
        }
    }

    private fun trackSwitchToManual() {
        // Called by handleManualUpdate after the disable flow has finished collecting.
        analyticsTracker.trackSwitchToManual()
    }

    @Suppress("unused")
    private fun trackUpdatePadPaymentMethod() {
        analyticsTracker.trackUpdatePadPaymentMethod()
    }

    fun trackScreenView(screenName: String, className: String) {
        // Runs in viewModelScope, so calls made after the ViewModel is cleared are not tracked.
        viewModelScope.launch {
            analyticsTracker.trackScreenView(screenName, className)
        }
    }
}

/*
 * Turns the use case's results for one account into a single state flow of loading, error or
 * content. PDF bytes go to a temp file, while CSV and JSON bytes are decoded as UTF-8 text. The
 * latest content is kept so the activity can share its file. Its temp file is deleted when newer
 * content replaces it or when the view model is cleared.
 */
package com.mobile.a407.selfserviceandroid.account_statement_viewer.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mobile.a407.selfserviceandroid.account_statement_viewer.domain.FetchAccountStatementUseCase
import com.mobile.a407.selfserviceandroid.sip.StatementFormat
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class AccountStatementViewerViewModel(
    private val useCase: FetchAccountStatementUseCase,
    private val accountNumber: String
) : ViewModel() {

    /**
     * Starts as Loading so the first collector shows the spinner before any result arrives.
     */
    private val _viewState = MutableStateFlow<ViewState>(ViewState.Loading)
    val viewState: StateFlow<ViewState> = _viewState

    /**
     * Last successful content. A failure leaves it unchanged, so the previous PDF stays shareable.
     */
    private var currentContent: ViewState.Content? = null

    private var fetchJob: Job? = null

    fun fetchStatement(format: StatementFormat) {
        // Cancelling the previous job stops an older request from overwriting the state of a newer
        // one, for example after a rotation calls fetch again.
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            _viewState.value = ViewState.Loading
            // Every emission is handled. Each success replaces the content, and the old PDF file
            // is deleted only after the new content is built.
            useCase.execute(accountNumber, format).collect { result ->
                result.fold(
                    onSuccess = { response ->
                        val content = when (format) {
                            // Each PDF success writes a new temp file.
                            StatementFormat.PDF -> ViewState.Content.PdfContent(
                                response.data.toFile()
                            )

                            StatementFormat.CSV -> ViewState.Content.CsvContent(
                                response.data.toString(
                                    Charsets.UTF_8
                                )
                            )

                            StatementFormat.JSON -> ViewState.Content.JsonContent(
                                response.data.toString(
                                    Charsets.UTF_8
                                )
                            )
                        }
                        (currentContent as? ViewState.Content.PdfContent)?.file?.delete()
                        currentContent = content
                        _viewState.value = currentContent!!
                    },
                    onFailure = { error ->
                        _viewState.value = ViewState.Error(getErrorMessage(error.message))
                    }
                )
            }
        }
    }

    // A "502" error message means the backend is down; anything else is treated as no statement.
    private fun getErrorMessage(errorCode: String?): String {
        // Compares the error's message text exactly. A null message gets the no-statement text.
        return if (errorCode == "502") {
            "System is unavailable, please try again later."
        } else {
            "No Statement Available"
        }
    }

    /**
     * Null until a PDF has loaded, or when the latest content is CSV or JSON.
     */
    fun getShareableContent(): File? {
        return (currentContent as? ViewState.Content.PdfContent)?.file
    }

    /**
     * Runs when the owning activity finishes for good, not on rotation.
     */
    override fun onCleared() {
        (currentContent as? ViewState.Content.PdfContent)?.file?.delete()
        super.onCleared()
    }

    private fun ByteArray.toFile(): File {
        // createTempFile adds a unique middle part to the name, so files from successive fetches
        // never collide.
        val tempFile = File.createTempFile("statement", ".pdf")
        tempFile.writeBytes(this)
        return tempFile
    }
}

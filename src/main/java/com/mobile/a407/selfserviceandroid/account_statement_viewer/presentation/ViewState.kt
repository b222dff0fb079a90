/*
 * Models the screen's states: loading, an error with a message, or content held as a PDF file or
 * as JSON or CSV text.
 */
package com.mobile.a407.selfserviceandroid.account_statement_viewer.presentation

import java.io.File

sealed class ViewState {
    object Loading : ViewState()
    data class Error(val message: String) : ViewState()
    sealed class Content : ViewState() {
        data class PdfContent(val file: File) : Content()
        data class JsonContent(val content: String) : Content()
        data class CsvContent(val content: String) : Content()
    }
}

package com.mobile.a407.selfserviceandroid.dialog

/** One button that closes the alert, or a cancel and a confirm button. */
enum class CustomAlertDialogType {
    Single,
    Multi,
}

package com.mobile.a407.selfserviceandroid.dialog

/** The picture dialogs that ImageDialogFragment shows. */
enum class ImageDialogType {
    REMOVE_TRANSPONDER,
    ADDED_TRANSPONDER,
    SHARE_LOCATION,
}

/*
 * Promotion record in which every field is a nullable String, so missing values can be carried as
 * null.
 */
package com.mobile.a407.selfserviceandroid.sip.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Promotion(
    var promotionId: String?,
    var promotionName: String?,
    var promotionDescription: String?,
    var enrolmentStartDate: String?,
    var enrolmentEndDate: String?,
    var promotionStartDate: String?,
    var promotionEndDate: String?,
    var promotionAgreement: String?,
    var offerValue: String?,
    var eligiblePlateNumbers: String?,
    var promotionCustomerStatus: String?
): Parcelable

/*
 * Nullable, mutable holder for one transponder's details, each kept as a string.
 */
package com.mobile.a407.selfserviceandroid.sip.models

data class Transponder(
        var transponderNumber: String?,
        var status: String?,
        var type: String?,
        var registeredTo: String?,
        var leaseOption: String?,
        var nextLeasePaymentDate: String?
)

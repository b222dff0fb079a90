/*
 * Describes one toll charge within a Statement: entry and exit points, distance, class and amount.
 */
package com.mobile.a407.selfserviceandroid.sip

data class TollCharge (
    val transponderFlag: Boolean,
    val transponderPlateNumber: String,
    val tollChargeClass: String,
    val entryTimestamp: String,
    val entryPoint: String,
    val exitPoint: String,
    val distance: Double,
    val tollChargeAmount: Double
)

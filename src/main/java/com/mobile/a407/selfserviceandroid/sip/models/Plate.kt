/*
 * Describes one plate with its billing account, registrant, status, vehicle details, type and
 * jurisdiction.
 */
package com.mobile.a407.selfserviceandroid.sip.models

/**
 * Every field is a nullable String without a default, so each must be passed explicitly.
 */
data class Plate(
    var plateNumber: String?,
    var billingAccountNumber: String?,
    var billingCustomerId: String?,
    var registeredTo: String?,
    var status: String?,
    var registrantCategory: String?,
    var vehicleYear: String?,
    var vehicleMake: String?,
    var vehicleModel: String?,
    var type: String?,
    var jurisdiction: String?
)

/*
 * Bundles a message, a warning text and a vehicle id, all stored as reassignable strings.
 */
package com.mobile.a407.selfserviceandroid.messages

data class TransponderWarningMessageEvent(var message: String, var warningMessage: String, var vehicleId: String)

/*
 * The three transponder warning kinds; the enum carries no other data.
 */
package com.mobile.a407.selfserviceandroid.vehicles

enum class TransponderWarningType {
    TransponderRemoved,
    TransponderAdded,
    UnexpectedCameraTrip
}

/*
 * Holds one toll trip as a mutable record that ObjectBox can store and Java serialization can
 * write, covering its keys, interchanges, timestamps, charges and discount figures.
 */
package com.mobile.a407.selfserviceandroid.trips

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.io.Serializable

/**
 * ObjectBox treats an id of 0 as a new object and assigns the id when the trip is first put. Every
 * property has a default, so Kotlin also generates the no-argument constructor that the store can
 * use when it reads trips back.
 */
@Entity
data class Trip(
    @Id var id: Long = 0,
    var pkey: String = "",
    var skey: String = "",
    var transponderId: String? = null,
    var tripTag: String? = null,
    var exitInterchangeName: String? = null,
    var entryInterchangeName: String? = null,
    var ratedClsCde: String? = null,
    var tripType: String? = null,
    var plate: String? = null,
    var jurisdiction: String? = null,
    var custPrgmCde: String? = null,
    var promoShortDesc: String? = null,
    var promoLongDesc: String? = null,
    var tripNote: String? = null,
    var entryInterchangeId: Int = 0,
    var exitInterchangeId: Int = 0,
    var timePeriodCde: Int = 0,
    var entryRtcTs: Long = 0L,
    var exitRtcTs: Long = 0L,
    var tollDistance: Double = 0.0,
    var tollTripAmt: Double = 0.0,
    var tripDurationMinutes: Double = 0.0,
    var tollTtcAmt: Double = 0.0,
    var tollVtcAmt: Double = 0.0,
    var tripAvgSpeedKph: Double = 0.0,
    var discountPct: Double = 0.0,
    var grossKmAmt: Double = 0.0,
    var netKmAmt: Double = 0.0,
    var tripTs: Long = 0L,
    var updateTs: Long = 0L,
    var plateTranspInd: String? = null,
    var matchHighConfInd: String? = null
) : Serializable

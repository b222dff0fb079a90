/*
 * Holds one usual route's id, route, time slot and weekdays.
 */
package com.mobile.a407.selfserviceandroid.usualroutes

data class UsualRouteAdapterItem(
    var routeId: String,
    var tripRoute: String,
    var timeSlot: String,
    var weekDays : String
)

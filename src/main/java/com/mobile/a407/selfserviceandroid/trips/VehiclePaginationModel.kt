/*
 * Mutable paging cursors and timestamps, each empty by default until set.
 */
package com.mobile.a407.selfserviceandroid.trips

data class VehiclePaginationModel(
        var beforeTs: String = "",
        var afterTs: String = "",
        var lastEvaluatedIndex: String = "",
        var lastEvaluatedTimestamp: String = ""
)

package com.mobile.a407.selfserviceandroid.sip.models

/**
 * Every count is nullable with no default, so readers must handle null.
 */
data class Pagination(
    var totalRecords: Int?,
    var totalPagesval: Int?,
    var currentPageval: Int?,
    var nextPageval: Int?,
    var previousPageval: Int?
)

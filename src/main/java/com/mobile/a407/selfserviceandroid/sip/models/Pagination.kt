/*
 * Paging counters; each is a nullable Int with no default, so callers must pass every field,
 * possibly as null.
 */
package com.mobile.a407.selfserviceandroid.sip.models

data class Pagination(
    var totalRecords: Int?,
    var totalPages: Int?,
    var currentPage: Int?,
    var nextPage: Int?,
    var previousPage: Int?
)

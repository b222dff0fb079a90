/*
 * Carries account activities, pagination and an errorOccurred flag; only the activity list has a
 * default.
 */
package com.mobile.a407.selfserviceandroid.sip.models

data class ActivitiesResponse(
    var data: List<AccountActivity> = listOf(),
    var pagination: Pagination,
    var errorOccurred: Boolean
)

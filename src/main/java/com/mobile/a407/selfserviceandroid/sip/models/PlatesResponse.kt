/*
 * Pairs a list of `Plate` with a `Pagination`; only `pagination` has no default, so it must always
 * be supplied.
 */
package com.mobile.a407.selfserviceandroid.sip.models

data class PlatesResponse(
    var data: ArrayList<Plate> = arrayListOf(),
    var pagination: Pagination
)

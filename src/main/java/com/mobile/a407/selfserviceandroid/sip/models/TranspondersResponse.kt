/*
 * Holds one page of transponders together with its pagination details.
 */
package com.mobile.a407.selfserviceandroid.sip.models

data class TranspondersResponse(
        var data: ArrayList<Transponder> = arrayListOf(),
        var pagination: Pagination
)

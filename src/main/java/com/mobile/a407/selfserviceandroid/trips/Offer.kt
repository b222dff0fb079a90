/*
 * Serializable offer details and codes with their trips; every Trip must also be Serializable.
 */
package com.mobile.a407.selfserviceandroid.trips

import java.io.Serializable

data class Offer(
        val flag: String,
        val title: String,
        val description: String,
        val subtitle: String,
        val code: String,
        val trips: List<Trip>
) : Serializable

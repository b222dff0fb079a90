/*
 * Carries one read-only offer code string, with equality and hashing based on that value.
 */
package com.mobile.a407.selfserviceandroid.messages

data class OpenOffersDetail(val offerCode: String)

/*
 * Holds a postal address with recipient name, recipient type and delivery instructions; every
 * field is a non-null String.
 */
package com.mobile.a407.selfserviceandroid.myAccount.accountDetails.data

data class Address(
    val addressLine1: String,
    val addressLine2: String,
    val city: String,
    val province: String,
    val country: String,
    val postalCode: String,
    val recipientName: String,
    val recipientType: String,
    val deliveryInstructions: String
)

/*
 * Holds one reassignable error message, which is an empty string when the caller passes none.
 */
package com.mobile.a407.selfserviceandroid.messages

data class ServiceUnavailableEvent(var errorMessage: String = "")

/*
 * Event holding an authentication error message, empty by default.
 */
package com.mobile.a407.selfserviceandroid.messages

data class AuthenticationFailureEvent(
  var errorMessage: String = "",
)

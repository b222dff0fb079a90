/*
 * Event wrapping the GenericSession from a successful authentication.
 */
package com.mobile.a407.selfserviceandroid.messages

data class AuthenticationSuccessEvent(
  var userSession: GenericSession,
)

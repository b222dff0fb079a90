/*
 * Session holding ID, access and refresh tokens plus validity and email-verified flags, with
 * email-verified false by default.
 */
package com.mobile.a407.selfserviceandroid.messages

data class GenericSession(
  var idToken: String,
  var accessToken: String,
  var refreshToken: String,
  var isValid: Boolean,
  var isEmailVerified: Boolean = false,
)

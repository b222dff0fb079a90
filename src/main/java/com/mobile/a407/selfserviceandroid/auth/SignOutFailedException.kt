/*
 * Carries no message or cause; only its type identifies the failure.
 */
package com.mobile.a407.selfserviceandroid.auth

class SignOutFailedException : Exception()

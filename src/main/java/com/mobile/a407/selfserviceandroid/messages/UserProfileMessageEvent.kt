/*
 * Wraps one reassignable message string, and data-class equals, hashCode and copy compare or copy
 * that string.
 */
package com.mobile.a407.selfserviceandroid.messages

data class UserProfileMessageEvent(var message: String)

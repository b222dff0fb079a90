/*
 * Holds a link type and a mutable list of access strings, both empty by default.
 */
package com.mobile.a407.selfserviceandroid.sip.models

import java.util.ArrayList

data class AccountLink(
    var type: String = "",
    var access: ArrayList<String> = arrayListOf()
)

/*
 * Mutable plate entry whose fields all have defaults, so a no-argument constructor exists;
 * `included` and `new` both start true.
 */
package com.mobile.a407.selfserviceandroid.sip.models

data class PlatesItem(
    var jurisdiction: String = "",
    var plate: String = "",
    var included: Boolean = true,
    var new: Boolean = true,
    var section: String = ""
)

/*
 * Defines a private fetchAlerts extension whose lambda does nothing when invoked.
 */
package com.mobile.a407.selfserviceandroid.tollcalculator

private val TollCalculatorFragment.fetchAlerts: () -> Unit
    get() = {}

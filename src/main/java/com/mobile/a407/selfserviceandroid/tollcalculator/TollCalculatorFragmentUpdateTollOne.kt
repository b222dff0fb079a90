/*
 * Defines a private onFailure extension whose lambda does nothing when invoked.
 */
package com.mobile.a407.selfserviceandroid.tollcalculator

private val TollCalculatorFragment.onFailure: () -> Unit
    get() = {}

/*
 * Defines a private onSuccess extension whose lambda does nothing when invoked.
 */
package com.mobile.a407.selfserviceandroid.tollcalculator

private val TollCalculatorFragment.onSuccess: () -> Unit
    get() = {}

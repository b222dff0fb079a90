/*
 * Acts as a function of a token: each call asks TollCalculatorService for a toll rate at the
 * stored timestamp and passes the reply to a new TollCalculatorFragmentUpdateTollCallback.
 */
package com.mobile.a407.selfserviceandroid.tollcalculator

internal class TollCalculatorFragmentUpdateTollRequest(
    private val owner: TollCalculatorFragment,
    private val timestamp: String,
    private val onFailureAction: () -> Unit,
    private val onSuccessAction: () -> Unit,
) : (String) -> Unit {
    override fun invoke(token: String) {
        // Null entrance or exit IDs are sent as empty strings.
        TollCalculatorService.INSTANCE.getTollRate(
            owner.currentEntranceID ?: "",
            owner.currentExitID ?: "",
            timestamp,
            owner.vehicleType.toString(),
            token,
            TollCalculatorFragmentUpdateTollCallback(owner, onFailureAction, onSuccessAction)
        )
    }
}

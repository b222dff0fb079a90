// Stand-in for Google Play services wallet (play-services-wallet, not served here): PaymentsClient.
// A billing stand-in that answers unpaid: isReadyToPay is false and every payment sheet ends as
// cancelled. Only tests can make it pay, through testPaymentDataJson, which no main code sets.
package com.google.android.gms.wallet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {
    /** Test hook: when set, the client is ready to pay and every payment returns this PaymentData JSON. */
    public static String testPaymentDataJson;

    PaymentsClient() {
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(testPaymentDataJson != null);
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        if (testPaymentDataJson != null) {
            return Tasks.forResult(PaymentData.fromJson(testPaymentDataJson));
        }
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED, "Payment sheet closed")));
    }
}

/*
 * Gives every wallet callback an empty body, so a subclass overrides only the results it handles
 * and every other callback is ignored. Each callback receives a response code or Status together
 * with a Bundle of extra data. The wallet, payment data and card recognition results are marked
 * nullable and may arrive as null.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.wallet.FullWallet;
import com.google.android.gms.wallet.MaskedWallet;
import com.google.android.gms.wallet.PaymentCardRecognitionIntentResponse;
import com.google.android.gms.wallet.PaymentData;

public class EmptyWalletCallbacks extends WalletCallbacksStub {

    public void onMaskedWalletLoaded(int responseCode, @Nullable MaskedWallet maskedWallet, Bundle data) {
    }

    public void onResult(int responseCode, Bundle data) {
    }

    public void onFullWalletLoaded(int responseCode, @Nullable FullWallet fullWallet, Bundle data) {

    }

    public void onReadyToPayChecked(Status status, boolean nfcSupported, Bundle data) {

    }

    public void onPaymentCardRecognitionIntentLoaded(Status status, @Nullable PaymentCardRecognitionIntentResponse response, Bundle data) {

    }

    public void onPreAuthorizationChecked(int requestCode, boolean pressed, Bundle data) {

    }

    public void onPaymentDataLoaded(Status status, @Nullable PaymentData paymentData, Bundle data) {

    }
}

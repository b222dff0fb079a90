/*
 * Collects the owner name, street address and postal code for a billing account whose number
 * arrives as the "accountNumber" intent extra, and submits them as a BillingAccountClaim through
 * CustomerServices.postLinkedAccounts. Submission first clears earlier errors, then trims and
 * upper-cases each field and flags any empty one, sending nothing unless all three are filled. The
 * network callback returns to the UI thread to hide the progress overlay and either opens
 * MyAccountConfirmationActivity on status 201 or shows a message for the handled error codes.
 */
package com.mobile.a407.selfserviceandroid.myAccount;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;

import com.mobile.a407.selfserviceandroid.R;
import com.mobile.a407.selfserviceandroid.databinding.ActivityCreateMyAccountInformationBinding;
import com.mobile.a407.selfserviceandroid.sip.CustomerServices;
import com.mobile.a407.selfserviceandroid.sip.models.BillingAccountClaim;
import com.mobile.a407.selfserviceandroid.util.BaseActivity;
import com.mobile.a407.selfserviceandroid.util.Util;

import java.io.IOException;
import java.util.Locale;

import kotlin.text.StringsKt;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

@StabilityInferred(parameters = 0)
public final class CreateMyAccountInformationActivity extends BaseActivity {
    public static final int $stable = 8;

    /**
     * Assigned in onCreate; every handler and helper reads views through it, so none may run
     * before onCreate.
     */
    private ActivityCreateMyAccountInformationBinding binding;
    
    /**
     * Starts false, so the first tap on findOwnerName shows the description.
     */
    private boolean showMoreInformation;
    
    public CreateMyAccountInformationActivity() {
        super();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreateMyAccountInformationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Util.INSTANCE.makeLightStatusBar(this);
        // The claim and the confirmation screen later read the account number back from this view,
        // not from the intent.
        binding.accountNumber.setText(getIntent().getStringExtra("accountNumber"));
        // Consume clicks so the progress overlay blocks touches underneath
        binding.progressBar.setOnClickListener(view -> {
        });
        binding.backButton.setOnClickListener(view -> finish());
        binding.findOwnerName.setOnClickListener(view -> {
            // Flips the state first, so a true value here means the description is being opened.
            showMoreInformation = !showMoreInformation;
            if (showMoreInformation) {
                binding.showMoreInformationIcon.setImageResource(R.drawable.keyboard_arrow_down);
                binding.findOwnerNameDescription.setVisibility(View.VISIBLE);
            } else {
                binding.showMoreInformationIcon.setImageResource(R.drawable.keyboard_arrow_up);
                binding.findOwnerNameDescription.setVisibility(View.GONE);
            }
        });
        binding.submitButton.setOnClickListener(view -> submitAccountInformation());
    }
    
    /**
     * Runs on the UI thread from the submit button; the server call itself completes
     * asynchronously in the callback below.
     */
    private final void submitAccountInformation() {
        // Clears errors from an earlier attempt so only the current attempt's problems stay on
        // screen.
        hideErrorMessages();
        Util.INSTANCE.hideKeyboard(this, binding.submitButton);
        // Locale.ROOT keeps upper-casing independent of the device language.
        Locale locale = Locale.ROOT;
        boolean hasError = false;

        Editable ownerNameText = binding.ownerName.getText();
        // Trims before checking length, so input of only spaces counts as empty; for example "
        // main st " becomes "MAIN ST".
        String ownerName = String.valueOf(ownerNameText != null ? StringsKt.trim(ownerNameText) : null).toUpperCase(locale);
        if (ownerName.length() == 0) {
            showOwnerNameError(getString(R.string.required));
            hasError = true;
        }

        Editable streetAddressText = binding.streetAddress.getText();
        String streetAddress = String.valueOf(streetAddressText != null ? StringsKt.trim(streetAddressText) : null).toUpperCase(locale);
        if (streetAddress.length() == 0) {
            showStreetAddressError(getString(R.string.required));
            hasError = true;
        }

        Editable postalCodeText = binding.postalCode.getText();
        String postalCode = String.valueOf(postalCodeText != null ? StringsKt.trim(postalCodeText) : null).toUpperCase(locale);
        if (postalCode.length() == 0) {
            showPostalCodeError(getString(R.string.required));
            hasError = true;
        }

        // Every field is checked before this return, so all empty fields show their errors at
        // once.
        if (hasError) {
            return;
        }

        // The overlay stays up until onFailure or onResponse hides it.
        binding.progressBar.setVisibility(View.VISIBLE);
        BillingAccountClaim billingAccountClaim = new BillingAccountClaim();
        billingAccountClaim.setBillingAccountId(binding.accountNumber.getText().toString());
        billingAccountClaim.setOwnerName(ownerName);
        billingAccountClaim.setStreetAddress(streetAddress);
        billingAccountClaim.setPostalCode(postalCode);
        // OkHttp runs these callbacks off the main thread, which is why each one posts its view
        // changes through runOnUiThread.
        CustomerServices.INSTANCE.postLinkedAccounts(billingAccountClaim, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                new StringBuilder().append("postLinkedAccounts: failure: ").append(e.getMessage());
                runOnUiThread(() -> binding.progressBar.setVisibility(View.GONE));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The status code is copied before close() so the response can be released before
                // the UI work runs.
                int code = response.code();
                response.close();
                runOnUiThread(() -> {
                    binding.progressBar.setVisibility(View.GONE);
                    // 201 means the claim was created; 400 and 422 share one message asking for
                    // the details as printed on the last bill.
                    if (code == 201) {
                        showConfirmation(billingAccountClaim);
                    } else if (code == 422 || code == 400) {
                        showGeneralError(getString(R.string.please_enter_your_information_as_it_appears_on_your_last_bill));
                    } else if (code == 401) {
                        showGeneralError(getString(R.string.unauthorized_session_is_expired));
                    } else if (code == 403) {
                        showGeneralError(getString(R.string.forbidden_you_don_t_have_permission_to_access));
                    } else if (code == 404) {
                        showGeneralError(getString(R.string.billing_account_not_found));
                    }
                });
            }
        });
    }
    
    /**
     * Sends the upper-cased values stored in the claim, not the raw text typed into the fields.
     */
    private final void showConfirmation(com.mobile.a407.selfserviceandroid.sip.models.BillingAccountClaim claim) {
        Intent intent = new Intent(this, MyAccountConfirmationActivity.class);
        intent.putExtra("accountNumber", binding.accountNumber.getText().toString());
        intent.putExtra("ownerName", claim.getOwnerName());
        intent.putExtra("streetAddress", claim.getStreetAddress());
        intent.putExtra("postalCode", claim.getPostalCode());
        // Passes on the caller's FROM_CONTAINER flag, defaulting to false, so the confirmation
        // screen can choose how to return to MainActivity.
        intent.putExtra("FROM_CONTAINER", getIntent().getBooleanExtra("FROM_CONTAINER", false));
        startActivity(intent);
    }
    
    /**
     * Resets all three field errors, their red input backgrounds and the general error together.
     */
    private final void hideErrorMessages() {
        binding.ownerNameError.setVisibility(View.GONE);
        binding.streetAddressError.setVisibility(View.GONE);
        binding.postalCodeError.setVisibility(View.GONE);
        binding.ownerNameInput.setBackgroundResource(R.drawable.round_light_grey_background);
        binding.streetAddressInput.setBackgroundResource(R.drawable.round_light_grey_background);
        binding.postalCodeInput.setBackgroundResource(R.drawable.round_light_grey_background);
        binding.generalError.setVisibility(View.GONE);
    }
    
    /**
     * Shows the message under the field and switches the input to the red background that
     * hideErrorMessages later resets.
     */
    private final void showOwnerNameError(java.lang.String message) {
        binding.ownerNameError.setVisibility(View.VISIBLE);
        binding.ownerNameError.setText(message);
        binding.ownerNameInput.setBackgroundResource(R.drawable.round_left_red_background);
    }
    
    private final void showStreetAddressError(java.lang.String message) {
        binding.streetAddressError.setVisibility(View.VISIBLE);
        binding.streetAddressError.setText(message);
        binding.streetAddressInput.setBackgroundResource(R.drawable.round_left_red_background);
    }
    
    private final void showPostalCodeError(java.lang.String message) {
        binding.postalCodeError.setVisibility(View.VISIBLE);
        binding.postalCodeError.setText(message);
        binding.postalCodeInput.setBackgroundResource(R.drawable.round_left_red_background);
    }
    
    /**
     * Used only for server responses; field validation uses the per-field helpers instead.
     */
    private final void showGeneralError(java.lang.String message) {
        binding.generalError.setVisibility(View.VISIBLE);
        binding.generalError.setText(message);
    }
}

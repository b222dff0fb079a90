/*
 * Profile screen that lets the user edit first name, last name and email, saving on the way out.
 * Values are read from UserProfileManager when the activity object is built; they fill the fields
 * and serve as the baseline for spotting edits. On back, the trimmed inputs are compared with that
 * baseline. If nothing changed, the screen closes. Otherwise the inputs are checked for emptiness,
 * then for validity, and sent through updateUserNameAndEmail, with a progress overlay while the
 * request runs. The screen closes only after a successful save; any failure keeps the user here
 * with a Snackbar message.
 */
package com.mobile.a407.selfserviceandroid.settings.user_profile.legacy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.android.material.snackbar.Snackbar;
import com.mobile.a407.selfserviceandroid.AWSServicesManager;
import com.mobile.a407.selfserviceandroid.R;
import com.mobile.a407.selfserviceandroid.analytics.GoogleAnalyticsManager;
import com.mobile.a407.selfserviceandroid.databinding.ActivityUserProfileBinding;
import com.mobile.a407.selfserviceandroid.location.LocationManager;
import com.mobile.a407.selfserviceandroid.settings.delete_account.presentation.DeleteMobileAccountActivity;
import com.mobile.a407.selfserviceandroid.user_profile.UserProfileManager;
import com.mobile.a407.selfserviceandroid.util.BaseActivity;
import com.mobile.a407.selfserviceandroid.util.Util;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Unit;
@StabilityInferred(parameters = 0)
public final class UserProfileActivity extends BaseActivity {
    public static final int $stable = 8;
    private ActivityUserProfileBinding binding;
    /**
     * Read once at construction, so changes made elsewhere while this screen is open are neither
     * shown nor used for comparison.
     */
    private final String firstName;
    private final String lastName;
    private final String email;

    public UserProfileActivity() {
        UserProfileManager manager = UserProfileManager.INSTANCE;
        firstName = manager.getFirstName();
        lastName = manager.getLastName();
        email = manager.getEmail();
    }

    /**
     * The Snackbar is anchored to the first-name field, and the keyboard is hidden so it does not
     * cover the message.
     */
    private final void showErrorMessage(String msg) {
        Snackbar.make(binding.firstName, msg, Snackbar.LENGTH_SHORT).show();
        Util.INSTANCE.hideKeyboard(this, binding.firstName);
    }

    // Leaving the screen saves any edited profile fields first
    @Override
    public void onBackPressed() {
        // Trimming makes surrounding whitespace irrelevant: "Ann " typed over a stored "Ann"
        // counts as no change.
        String firstNameInput = StringsKt.trim(binding.firstName.getText().toString()).toString();
        String lastNameInput = StringsKt.trim(binding.lastName.getText().toString()).toString();
        String emailInput = StringsKt.trim(binding.emailAddress.getText().toString()).toString().toLowerCase(Locale.ROOT);
        // With no edits, the screen leaves without any network call.
        if (Intrinsics.areEqual(firstNameInput, firstName) && Intrinsics.areEqual(lastNameInput, lastName) && Intrinsics.areEqual(emailInput, email)) {
            super.onBackPressed();
        } else if (firstNameInput.length() == 0) {
            showErrorMessage("Please enter first name");
        } else if (lastNameInput.length() == 0) {
            showErrorMessage("Please enter last name");
        } else if (emailInput.length() == 0) {
            showErrorMessage("Please enter email");
        } else {
            // Format checks come only after all three fields are non-empty.
            Util util = Util.INSTANCE;
            if (!util.isValidName(firstNameInput)) {
                showErrorMessage("First name is invalid");
            } else if (!util.isValidName(lastNameInput)) {
                showErrorMessage("Last name is invalid");
            } else if (!util.isValidEmail(emailInput)) {
                showErrorMessage("Email is invalid");
            } else {
                binding.progressBar.setVisibility(View.VISIBLE);
                UserProfileManager.INSTANCE.updateUserNameAndEmail(firstNameInput, lastNameInput, emailInput,
                        LocationManager.INSTANCE.getLocationReport(this),
                        () -> {
                            binding.progressBar.setVisibility(View.GONE);
                            // Calls the superclass's back handling rather than this override, so
                            // the inputs are not validated again and saving does not repeat.
                            super.onBackPressed();
                            return Unit.INSTANCE;
                        },
                        () -> {
                            binding.progressBar.setVisibility(View.GONE);
                            String message;
                            // The status is read from shared AWSServicesManager state, meaning the
                            // last request's code. A 400 points the user at the name, and any
                            // other failure gets the generic retry message.
                            if (AWSServicesManager.INSTANCE.getHttpStatus() == 400) {
                                message = getString(R.string.please_check_the_name);
                            } else {
                                message = getString(R.string.error_occurred_try_again);
                            }
                            showErrorMessage(message);
                            return Unit.INSTANCE;
                        });
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setUnregisterEventBusOnStop(false);
        // Consumes clicks so the views under the progress overlay can't be touched
        binding.progressBar.setOnClickListener(view -> {});
        // Routing the back button through onBackPressed gives it the same save-before-leaving
        // behaviour as the system back action.
        binding.backButton.setOnClickListener(view -> onBackPressed());
        binding.firstName.setText(firstName);
        binding.lastName.setText(lastName);
        binding.emailAddress.setText(email);
        // The delete screen opens on top of this one without finishing it, so backing out of
        // deletion returns here.
        binding.deleteMobileAccountLabel.setOnClickListener(view -> {
            GoogleAnalyticsManager.INSTANCE.trackStartDeleteMobileAccount();
            startActivity(new Intent(this, DeleteMobileAccountActivity.class));
        });
    }
}

/*
 * Shows the account number, owner name, street address and postal code passed as extras by
 * CreateMyAccountInformationActivity and, on submit, returns to MainActivity. Its FROM_CONTAINER
 * extra decides whether the existing task is wiped or just trimmed back to MainActivity.
 */
package com.mobile.a407.selfserviceandroid.myAccount;

import android.content.Intent;
import android.os.Bundle;

import androidx.compose.runtime.internal.StabilityInferred;

import com.mobile.a407.selfserviceandroid.MainActivity;
import com.mobile.a407.selfserviceandroid.databinding.ActivityMyAccountConfirmationBinding;
import com.mobile.a407.selfserviceandroid.util.Util;

@StabilityInferred(parameters = 0)
public final class MyAccountConfirmationActivity extends com.mobile.a407.selfserviceandroid.util.BaseActivity {
    public static final int $stable = 8;

    private com.mobile.a407.selfserviceandroid.databinding.ActivityMyAccountConfirmationBinding binding;
    
    public MyAccountConfirmationActivity() {
        super();
    }
    
    @java.lang.Override()
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyAccountConfirmationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Util.INSTANCE.makeLightStatusBar(this);
        // Missing extras give null, which leaves these text views empty.
        binding.accountNumber.setText(getIntent().getStringExtra("accountNumber"));
        binding.ownerName.setText(getIntent().getStringExtra("ownerName"));
        binding.streetAddress.setText(getIntent().getStringExtra("streetAddress"));
        binding.postalCode.setText(getIntent().getStringExtra("postalCode"));
        // Consume clicks so the progress overlay blocks touches underneath
        binding.progressBar.setOnClickListener(view -> {
        });
        binding.backButton.setOnClickListener(view -> finish());
        binding.submitButton.setOnClickListener(view -> {
            // FROM_CONTAINER true: NEW_TASK with CLEAR_TASK removes every activity in the task and
            // starts MainActivity as its new root.
            if (getIntent().getBooleanExtra("FROM_CONTAINER", false)) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, MainActivity.class);
                // Otherwise CLEAR_TOP finishes the activities above an existing MainActivity,
                // including this one and the information form, and brings it to the front.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }
}

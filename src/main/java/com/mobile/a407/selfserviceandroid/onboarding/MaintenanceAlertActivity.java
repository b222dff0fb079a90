/*
 * Shows a maintenance alert screen with a single action that ends the app's activity stack. Its
 * description text accepts taps on embedded links.
 */
package com.mobile.a407.selfserviceandroid.onboarding;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;

import androidx.compose.runtime.internal.StabilityInferred;

import com.mobile.a407.selfserviceandroid.databinding.ActivityMaintenanceAlertBinding;
import com.mobile.a407.selfserviceandroid.util.BaseActivity;

@StabilityInferred(parameters = 0)
public final class MaintenanceAlertActivity extends BaseActivity {
    private ActivityMaintenanceAlertBinding binding;
    public static final int $stable = 8;

    public MaintenanceAlertActivity() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMaintenanceAlertBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // finishAffinity closes this activity and the ones beneath it in the task that share its
        // affinity.
        binding.positiveLabel.setOnClickListener(view -> finishAffinity());
        // LinkMovementMethod lets link spans in the description respond to taps.
        binding.description.setMovementMethod(LinkMovementMethod.getInstance());
    }
}

/*
 * Shows the app settings screen from a view-binding layout. The back button finishes the activity,
 * and the notifications entry starts NotificationSettingsActivity on top of it.
 */
package com.mobile.a407.selfserviceandroid.settings;

import android.content.Intent;
import android.os.Bundle;

import androidx.compose.runtime.internal.StabilityInferred;

import com.mobile.a407.selfserviceandroid.databinding.ActivityAppSettingsBinding;
import com.mobile.a407.selfserviceandroid.util.BaseActivity;

@StabilityInferred(parameters = 0)
public final class AppSettingsActivity extends BaseActivity {
    public static final int $stable = 8;
    private ActivityAppSettingsBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The binding must be inflated before setContentView, because its root is the view that
        // gets installed. Both click listeners below also depend on binding being set.
        binding = ActivityAppSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backButton.setOnClickListener(v -> finish());
        // Each tap starts a new NotificationSettingsActivity, so repeated taps can stack several
        // copies of it.
        binding.menuNotifications.setOnClickListener(v -> {
            Intent intent = new Intent(AppSettingsActivity.this, NotificationSettingsActivity.class);
            startActivity(intent);
        });
    }

}

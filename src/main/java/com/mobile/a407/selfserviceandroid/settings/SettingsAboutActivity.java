/*
 * An About screen that links to the terms of use, the privacy notice, the open-source licence list
 * and a website, and shows the app version. onCreate inflates the layout and attaches one click
 * handler per row. The terms and privacy rows open a browser view of URLs from AppConstants,
 * chosen by ETRUrl keys. The licence row opens the licence screen from the Play services
 * oss-licenses library.
 */
package com.mobile.a407.selfserviceandroid.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.mobile.a407.selfserviceandroid.R;
import com.mobile.a407.selfserviceandroid.analytics.GoogleAnalyticsManager;
import com.mobile.a407.selfserviceandroid.constants.AppConstants;
import com.mobile.a407.selfserviceandroid.constants.ETRUrl;
import com.mobile.a407.selfserviceandroid.databinding.ActivitySettingsAboutBinding;
import com.mobile.a407.selfserviceandroid.util.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class SettingsAboutActivity extends BaseActivity {
    public static final int $stable = 8;
    /**
     * Set once in onCreate, before any handler is attached. The reads below throw
     * UninitializedPropertyAccessException if it is still null.
     */
    private ActivitySettingsAboutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySettingsAboutBinding inflate = ActivitySettingsAboutBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        ActivitySettingsAboutBinding activitySettingsAboutBinding = this.binding;
        if (activitySettingsAboutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activitySettingsAboutBinding = null;
        }
        activitySettingsAboutBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SettingsAboutActivity.onCreate$lambda$0(SettingsAboutActivity.this, view);
            }
        });
        ActivitySettingsAboutBinding activitySettingsAboutBinding2 = this.binding;
        if (activitySettingsAboutBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activitySettingsAboutBinding2 = null;
        }
        activitySettingsAboutBinding2.termsOfService.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SettingsAboutActivity.onCreate$lambda$1(SettingsAboutActivity.this, view);
            }
        });
        ActivitySettingsAboutBinding activitySettingsAboutBinding3 = this.binding;
        if (activitySettingsAboutBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activitySettingsAboutBinding3 = null;
        }
        activitySettingsAboutBinding3.privacyNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SettingsAboutActivity.onCreate$lambda$2(SettingsAboutActivity.this, view);
            }
        });
        ActivitySettingsAboutBinding activitySettingsAboutBinding4 = this.binding;
        if (activitySettingsAboutBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activitySettingsAboutBinding4 = null;
        }
        activitySettingsAboutBinding4.softwareLicenses.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SettingsAboutActivity.onCreate$lambda$3(SettingsAboutActivity.this, view);
            }
        });
        ActivitySettingsAboutBinding activitySettingsAboutBinding5 = this.binding;
        if (activitySettingsAboutBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activitySettingsAboutBinding5 = null;
        }
        activitySettingsAboutBinding5.visitOurWebsite.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SettingsAboutActivity.onCreate$lambda$4(SettingsAboutActivity.this, view);
            }
        });
        ActivitySettingsAboutBinding activitySettingsAboutBinding6 = this.binding;
        if (activitySettingsAboutBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activitySettingsAboutBinding6 = null;
        }
        // The app_version string is formatted with a fixed string and a fixed int, so the version
        // shown changes only when these arguments are edited.
        activitySettingsAboutBinding6.appVersion.setText(getString(R.string.app_version, "877", 877));
    }

    private static final void onCreate$lambda$0(SettingsAboutActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    private static final void onCreate$lambda$1(SettingsAboutActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // An ACTION_VIEW intent is opened for the URL that AppConstants returns for the terms key.
        // If no installed app handles it, startActivity throws ActivityNotFoundException.
        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AppConstants.INSTANCE.getUrl(ETRUrl.termsOfUse))));
    }

    private static final void onCreate$lambda$2(SettingsAboutActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AppConstants.INSTANCE.getUrl(ETRUrl.privacyNotice))));
    }

    private static final void onCreate$lambda$3(SettingsAboutActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The screen view is logged, then the title is set on the library's static setter. This
        // happens before startActivity so the licence list opens with the app's own title.
        GoogleAnalyticsManager.INSTANCE.trackScreenView("SoftwareLicensesActivity");
        OssLicensesMenuActivity.setActivityTitle(activity.getString(R.string.software_licenses));
        activity.startActivity(new Intent(activity, OssLicensesMenuActivity.class));
    }

    private static final void onCreate$lambda$4(SettingsAboutActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The view intent is stored with setIntent and then started. From then on, getIntent on
        // this activity returns the website intent instead of the one that launched the screen.
        activity.setIntent(new Intent("android.intent.action.VIEW", Uri.parse("https://www.tollroad.example/")));
        activity.startActivity(activity.getIntent());
    }
}

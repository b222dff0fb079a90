/*
 * Shows the help screen reached from settings, with a back button, tappable links inside several
 * help texts and a live chat button. Three of the texts each get their own
 * BetterLinkMovementMethod whose click listener picks the action from the link's URL. A URL
 * containing "myaccount" opens externally and is tracked, while the plain value "contactUs" opens
 * the contact screen and closes this one. The highway text uses the platform's default link
 * handling instead.
 */
package com.mobile.a407.selfserviceandroid.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;

import androidx.compose.runtime.internal.StabilityInferred;

import com.mobile.a407.selfserviceandroid.analytics.GoogleAnalyticsManager;
import com.mobile.a407.selfserviceandroid.contactus.ContactUsActivity;
import com.mobile.a407.selfserviceandroid.databinding.ActivitySettingsHelpBinding;
import com.mobile.a407.selfserviceandroid.livechat.LiveChatManager;
import com.mobile.a407.selfserviceandroid.livechat.LiveChatUnavailableActivity;
import com.mobile.a407.selfserviceandroid.util.BaseActivity;

import kotlin.jvm.internal.Intrinsics;
import me.saket.bettermovementmethod.BetterLinkMovementMethod;
import kotlin.text.StringsKt;
import kotlin.Unit;

@StabilityInferred(parameters = 0)
public final class SettingsHelpActivity extends BaseActivity {
    public static final int $stable = 8;
    private ActivitySettingsHelpBinding binding;

    /**
     * Finishing here takes help off the back stack, so leaving the contact screen returns to
     * whatever opened help.
     */
    private final void startContactUsActivity() {
        startActivity(new Intent(this, ContactUsActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsHelpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(view -> finish());
        // Consumes clicks so the views under the progress overlay can't be touched
        binding.progressBar.setOnClickListener(view -> {});
        // No listener is set here, so these links follow the standard URL span behaviour without
        // interception.
        binding.helpDescProvinceHighway.setMovementMethod(LinkMovementMethod.getInstance());

        BetterLinkMovementMethod cantAddVehicleMovement = BetterLinkMovementMethod.newInstance();
        // Returning true marks every click as handled, so a URL that is neither an account link
        // nor "contactUs" does nothing at all.
        cantAddVehicleMovement.setOnLinkClickListener((textView, url) -> {
            // A null URL throws here instead of reaching the substring check.
            Intrinsics.checkNotNull(url);
            // The match ignores case and looks anywhere in the URL, so "MyAccount" or "MYACCOUNT"
            // in a path also counts.
            if (StringsKt.contains(url, "myaccount", true)) {
                GoogleAnalyticsManager.INSTANCE.trackLinkToWebAccount();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } else if (Intrinsics.areEqual(url, "contactUs")) {
                startContactUsActivity();
            }
            return true;
        });
        binding.helpDescCantAddVehicle.setMovementMethod(cantAddVehicleMovement);

        BetterLinkMovementMethod businessTravelMovement = BetterLinkMovementMethod.newInstance();
        // Only "contactUs" acts; any other link in this text is swallowed because true is still
        // returned.
        businessTravelMovement.setOnLinkClickListener((textView, url) -> {
            if (Intrinsics.areEqual(url, "contactUs")) {
                startContactUsActivity();
            }
            return true;
        });
        binding.helpDescUseForBusinessTravel.setMovementMethod(businessTravelMovement);

        BetterLinkMovementMethod contactSupportMovement = BetterLinkMovementMethod.newInstance();
        // Same routing as the business-travel text: "contactUs" opens the contact screen, anything
        // else is consumed silently.
        contactSupportMovement.setOnLinkClickListener((textView, url) -> {
            if (Intrinsics.areEqual(url, "contactUs")) {
                startContactUsActivity();
            }
            return true;
        });
        binding.contactOurSupportTeam.setMovementMethod(contactSupportMovement);

        // Agents available: the chat starts; otherwise the screen offering an e-mail instead.
        binding.liveChatButton.setOnClickListener(view -> LiveChatManager.INSTANCE.checkAvailability(() -> {
            LiveChatManager.INSTANCE.startChat(this);
            return Unit.INSTANCE;
        }, () -> {
            startActivity(new Intent(this, LiveChatUnavailableActivity.class));
            return Unit.INSTANCE;
        }));
    }
}

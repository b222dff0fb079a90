/*
 * Shows a summary of a submitted contact request built from three intent extras: a JSON request, a
 * case id and a full name. onCreate decodes the request with Gson and fills the labels from it. It
 * hides each optional row whose value is null or empty, and shows a notice unless all three
 * optional values are present. The share button captures the summary layout as a PDF named after
 * the case id and opens a share action; the done button finishes the activity.
 */
package com.mobile.a407.selfserviceandroid.contactus;

import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.compose.runtime.internal.StabilityInferred;

import com.gkemon.XMLtoPDF.PdfGenerator;
import com.google.gson.Gson;
import com.mobile.a407.selfserviceandroid.analytics.GoogleAnalyticsManager;
import com.mobile.a407.selfserviceandroid.databinding.ActivityContactUsConfirmationBinding;
import com.mobile.a407.selfserviceandroid.services.model.ContactUsPostRequest;
import com.mobile.a407.selfserviceandroid.util.BaseActivity;
import com.mobile.a407.selfserviceandroid.util.Util;

import com.gkemon.XMLtoPDF.PdfGeneratorListener;

@StabilityInferred(parameters = 0)
public final class ContactUsConfirmationActivity extends BaseActivity {
    public static final int $stable = 8;
    private ActivityContactUsConfirmationBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = ActivityContactUsConfirmationBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());
        Util.INSTANCE.makeLightStatusBar(this);

        // Enabled from the start and does nothing, so back presses neither close the activity nor
        // reach the default handler; done is the exit this screen provides.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // do nothing
            }
        });

        // A missing extra yields null, which string concatenation turns into the text "null" in
        // the PDF file name.
        final var caseId = getIntent().getStringExtra("sfdcCaseId");
        var fullName = getIntent().getStringExtra("fullName");

        binding.shareButton.setOnClickListener(view -> {
            GoogleAnalyticsManager.INSTANCE.trackExportContactUsSummary();
            // Renders summaryLayout as it looks at tap time, after onCreate has filled every
            // label, so the PDF matches the screen.
            PdfGenerator.getBuilder()
                    .setContext(ContactUsConfirmationActivity.this)
                    .fromViewSource()
                    .fromView(new View[]{binding.summaryLayout})
                    .setFileName("contact-us-summary-" + caseId)
                    .actionAfterPDFGeneration(PdfGenerator.ActionAfterPDFGeneration.SHARE)
                    .build(new PdfGeneratorListener() {
                        @Override
                        public void onStartPDFGeneration() {

                        }

                        @Override
                        public void onFinishPDFGeneration() {

                        }
                    });
        });

        binding.doneButton.setOnClickListener(view -> ContactUsConfirmationActivity.this.finish());

        // Gson returns null for a null or empty string, and postRequest is dereferenced below
        // without a check, so the request extra must hold valid JSON.
        var postRequest = new Gson().fromJson(getIntent().getStringExtra("request"), ContactUsPostRequest.class);

        // The notice is shown unless account, plate and postal code were all given
        binding.noticeBanner.setVisibility(postRequest.getBaccount() != null && !postRequest.getBaccount().isEmpty()
                && postRequest.getPlate() != null && !postRequest.getPlate().isEmpty()
                && postRequest.getPostal() != null && !postRequest.getPostal().isEmpty() ? View.GONE : View.VISIBLE);
        // equals is called on the literal, so a null tollRoad does not throw; anything but exactly
        // ETR407, null included, gets the provincial highway text.
        binding.tollRoadLabel.setText("ETR407".equals(postRequest.getTollRoad()) ? "407 ETR" : "Province of Ontario's Highway 407");
        binding.nameLabel.setText(fullName);
        // Header and value are hidden together so no orphan header remains; plate and postal code
        // follow the same rule.
        if (postRequest.getBaccount() == null || postRequest.getBaccount().isEmpty()) {
            binding.accountNumberHeader.setVisibility(View.GONE);
            binding.accountNumberLabel.setVisibility(View.GONE);
        } else binding.accountNumberLabel.setText(postRequest.getBaccount());
        if (postRequest.getPlate() == null || postRequest.getPlate().isEmpty()) {
            binding.licencePlateHeader.setVisibility(View.GONE);
            binding.licencePlateLabel.setVisibility(View.GONE);
        } else binding.licencePlateLabel.setText(postRequest.getPlate());
        if (postRequest.getPostal() == null || postRequest.getPostal().isEmpty()) {
            binding.postalCodeHeader.setVisibility(View.GONE);
            binding.postalCodeLabel.setVisibility(View.GONE);
        } else binding.postalCodeLabel.setText(postRequest.getPostal());
        // These three rows are never hidden; a null value leaves the label empty.
        binding.phoneNumberLabel.setText(postRequest.getPhone());
        binding.emailLabel.setText(postRequest.getEmail());
        binding.questionLabel.setText(postRequest.getQuestion());
    }
}

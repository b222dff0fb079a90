/*
 * Shows one web survey, chosen by the id in the launch intent, inside a WebView. On creation it
 * records the survey as shown, then loads the survey address from SurveyManager. After each page
 * finishes loading, it injects a script so that the page's messageHandler.postMessage calls reach
 * a Java bridge registered as "Android". The bridge reports a hit to the service when a submission
 * message arrives, and closes the activity when a redirect is requested. The skip button also
 * closes the activity.
 */
package com.mobile.a407.selfserviceandroid.getfeedback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.compose.runtime.internal.StabilityInferred;

import com.mobile.a407.selfserviceandroid.databinding.ActivitySurveyBinding;
import com.mobile.a407.selfserviceandroid.util.BaseActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

@StabilityInferred(parameters = 0)
public final class SurveyActivity extends BaseActivity {
    /**
     * Intent extra key; SurveyDisplayCallback writes the same literal when it starts this
     * activity.
     */
    public static final String SURVEY_ID = "survey_id";
    private ActivitySurveyBinding binding;
    /**
     * Read lazily on first use, by which point the intent is set. A missing extra yields "".
     */
    private final Lazy surveyIdDelegate = LazyKt.lazy(new Function0<String>() {
        @Override
        public String invoke() {
            String surveyId = SurveyActivity.this.getIntent().getStringExtra(SURVEY_ID);
            return surveyId == null ? "" : surveyId;
        }
    });

    private String getSurveyID() {
        return (String) surveyIdDelegate.getValue();
    }

    /**
     * Defines window.messageHandler so that each postMessage call forwards its string to
     * onResponseSubmitted. The "Android" name here must match the name passed to
     * addJavascriptInterface.
     */
    private static final String injectedScript = "window.messageHandler = { postMessage: function(message) { Android.onResponseSubmitted(message); } }";

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySurveyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        SurveyManager surveyManager = SurveyManager.INSTANCE;
        // The survey is recorded as shown before the page loads, so even an immediate skip counts
        // toward SurveyManager's shown and 30-day checks.
        surveyManager.setSurveyShown(getSurveyID());

        binding.skipButton.setOnClickListener(v -> finish());
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // add js interface
        binding.webView.addJavascriptInterface(
                new WebAppInterface(this), "Android");

        // Set the WebViewClient after adding the JavaScriptInterface
        binding.webView.setWebViewClient(new WebViewClient() {
            // Runs after every page load, because a new page starts with a fresh window object
            // that no longer has the handler.
            @Override
            public void onPageFinished(WebView view, String url) {
                // Inject the JavaScript code after the page has finished loading
                binding.webView.evaluateJavascript(injectedScript, null);
            }
        });

        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.loadUrl(surveyManager.getSurveyUrl(getSurveyID()));
    }

    @StabilityInferred(parameters = 0)
    public static final class WebAppInterface {
        public static final int $stable = 8;
        private final Context context;

        public WebAppInterface(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            this.context = context;
        }

        /**
         * WebView invokes this from its own bridge thread, not the UI thread. Matching is a
         * case-sensitive substring test, and a message containing both markers only posts a hit,
         * because the first branch wins.
         */
        @JavascriptInterface
        public final void onResponseSubmitted(String message) {
            Intrinsics.checkNotNullParameter(message, "message");

            // The bridge acts only when built with a SurveyActivity; any other context ignores
            // messages.
            if (context instanceof SurveyActivity) {
                if (StringsKt.contains(message, "submittedResponse", false)) {
                    SurveyManager.INSTANCE.postSurveyHits(((SurveyActivity) context).getSurveyID());
                } else if (StringsKt.contains(message, "requestRedirect", false)) {
                    ((SurveyActivity) context).finish();
                }
            }
        }
    }

    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker it) {
            this();
        }
    }
}

/*
 * Shows a confirmation panel before exporting billing history. It displays the chosen start and
 * end dates and which kinds of entries, statements and payments, are included, and passes Close
 * and Next taps to the hosting activity. The host must implement ExportBillingHistoryListener,
 * which onAttach checks and onDetach clears. Callers create the fragment through newInstance,
 * which stores the range and flags in its arguments. onCreate reads them back from there and
 * onViewCreated renders them, with a start or end of 0 shown as the "all" label instead of a date.
 */
package com.mobile.a407.selfserviceandroid.payment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.StabilityInferred;

import com.mobile.a407.selfserviceandroid.R;
import com.mobile.a407.selfserviceandroid.analytics.GoogleAnalyticsManager;
import com.mobile.a407.selfserviceandroid.databinding.FragmentExportBillingHistoryBinding;
import com.mobile.a407.selfserviceandroid.util.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
@StabilityInferred(parameters = 0)
public final class ExportBillingHistoryFragment extends BaseFragment {
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    public static final int $stable = 8;
    private FragmentExportBillingHistoryBinding _binding;
    /**
     * Epoch milliseconds, as are endDate's; 0 means no bound and is shown as the "all" text.
     */
    private long startDate;
    private long endDate;
    private boolean hasStatements;
    private boolean hasPayments;
    /**
     * The host activity, set in onAttach and null after onDetach, so the click handlers check it
     * before calling.
     */
    private ExportBillingHistoryListener listener;

    /**
     * Valid only between onCreateView and onDestroyView; outside that range checkNotNull throws.
     */
    private final FragmentExportBillingHistoryBinding getBinding() {
        FragmentExportBillingHistoryBinding binding = this._binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    // Consumes clicks on the background so they do not reach the views behind it.
    private static final void onViewCreated$lambda$0(View it) {
    }

    private static final void onViewCreated$lambda$1(ExportBillingHistoryFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ExportBillingHistoryListener listener = fragment.listener;
        if (listener != null) {
            listener.handleOnClosePressed();
        }

    }

    private static final void onViewCreated$lambda$2(ExportBillingHistoryFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The analytics event is sent before the listener check, so it is recorded even when no
        // host is attached.
        GoogleAnalyticsManager.INSTANCE.trackBillingHistoryModalExportNext();
        ExportBillingHistoryListener listener = fragment.listener;
        if (listener != null) {
            listener.handleOnNextPressed();
        }

    }

    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Fails at once with a RuntimeException naming the context if the host does not implement
        // the listener, instead of ignoring taps later.
        if (context instanceof ExportBillingHistoryListener) {
            this.listener = (ExportBillingHistoryListener)context;
        } else {
            throw new RuntimeException(context + " must implement ExportBillingHistoryListener");
        }
    }

    /**
     * A fragment the system recreates has only its arguments, so the range and kinds are read from them.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException if no arguments were set, so the fragment
        // must be created through newInstance; a missing key reads as 0 or false.
        Bundle arguments = requireArguments();
        this.startDate = arguments.getLong("startDate");
        this.endDate = arguments.getLong("endDate");
        this.hasStatements = arguments.getBoolean("hasStatements");
        this.hasPayments = arguments.getBoolean("hasPayments");
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentExportBillingHistoryBinding binding = FragmentExportBillingHistoryBinding.inflate(inflater, container, false);
        this._binding = binding;
        binding = this._binding;
        return binding != null ? binding.getRoot() : null;
    }

    public void onDestroyView() {
        super.onDestroyView();
        this._binding = null;
    }

    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentExportBillingHistoryBinding binding = this.getBinding();
        binding.background.setOnClickListener(it -> onViewCreated$lambda$0(it));
        binding = this.getBinding();
        binding.closeButton.setOnClickListener(it -> onViewCreated$lambda$1(this, it));
        binding = this.getBinding();
        binding.nextButton.setOnClickListener(it -> onViewCreated$lambda$2(this, it));
        // UTC with the US locale gives the same full month text on any device, so a value at
        // midnight UTC shows the same day everywhere.
        SimpleDateFormat format = new SimpleDateFormat("MMMM d, yyyy", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String dateText;
        // For example, newInstance(0, end, ...) shows the "all" label as the start and the
        // formatted end date as the end.
        if (this.startDate == 0L) {
            dateText = this.getString(R.string.all);
        } else {
            dateText = format.format(new Date(this.startDate));
        }

        this.getBinding().startDate.setText(dateText);
        if (this.endDate == 0L) {
            dateText = this.getString(R.string.all);
        } else {
            dateText = format.format(new Date(this.endDate));
        }

        this.getBinding().endDate.setText(dateText);
        binding = this.getBinding();
        // 0 and 8 are View.VISIBLE and View.GONE, so a kind that is not included takes no space in
        // the layout.
        binding.hasStatements.setVisibility(this.hasStatements ? 0 : 8);
        binding = this.getBinding();
        binding.hasPayments.setVisibility(this.hasPayments ? 0 : 8);
    }

    /**
     * Static entry point that delegates to Companion.newInstance.
     */
    public static final ExportBillingHistoryFragment newInstance(long startDate, long endDate, boolean hasStatements, boolean hasPayments) {
        return Companion.newInstance(startDate, endDate, hasStatements, hasPayments);
    }

    public interface ExportBillingHistoryListener {
        void handleOnClosePressed();

        void handleOnNextPressed();
    }

    public static final class Companion {
        private Companion() {
        }

        public final ExportBillingHistoryFragment newInstance(long startDate, long endDate, boolean hasStatements, boolean hasPayments) {
            ExportBillingHistoryFragment fragment = new ExportBillingHistoryFragment();
            // The fields are set directly and also copied into the arguments, which onCreate reads
            // back and which the framework keeps when it recreates the fragment.
            fragment.startDate = startDate;
            fragment.endDate = endDate;
            fragment.hasStatements = hasStatements;
            fragment.hasPayments = hasPayments;
            Bundle arguments = new Bundle();
            arguments.putLong("startDate", startDate);
            arguments.putLong("endDate", endDate);
            arguments.putBoolean("hasStatements", hasStatements);
            arguments.putBoolean("hasPayments", hasPayments);
            fragment.setArguments(arguments);
            return fragment;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

/*
 * Shows one offer in detail: its flag, title and description, and below them the offer's trips,
 * grouped under month headers with the amount saved on each. newInstance stores the offer both in
 * a field and in the fragment arguments, and onCreate reads it back from the arguments. The view
 * binding exists only between onCreateView and onDestroyView. onViewCreated fills the labels and
 * the list from the offer, and the close button pops the parent back stack.
 */
package com.mobile.a407.selfserviceandroid.trips;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mobile.a407.selfserviceandroid.databinding.FragmentOffersDetailBinding;
import com.mobile.a407.selfserviceandroid.util.BaseFragment;
import com.mobile.a407.selfserviceandroid.util.Util;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

@StabilityInferred(parameters = 0)
public final class OffersDetailFragment extends BaseFragment {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    /**
     * Non-null only while the view exists; getBinding fails its null check if called outside that
     * span.
     */
    private FragmentOffersDetailBinding _binding;
    private Offer offer;

    public static final class Companion {
        private Companion() {
        }

        public final OffersDetailFragment newInstance(Offer offer) {
            OffersDetailFragment offersDetailFragment = new OffersDetailFragment();
            // The field is set for use straight away, but onCreate overwrites it from the bundle,
            // so the stored argument is the copy that counts.
            offersDetailFragment.offer = offer;
            Bundle arguments = new Bundle();
            arguments.putSerializable("offer", offer);
            offersDetailFragment.setArguments(arguments);
            return offersDetailFragment;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private static final void onViewCreated$lambda$0(View view) {
    }

    private static final void onViewCreated$lambda$1(OffersDetailFragment offersDetailFragment, View view) {
        // popBackStackImmediate runs the pop at once instead of scheduling it.
        offersDetailFragment.getParentFragmentManager().popBackStackImmediate();
    }

    private final FragmentOffersDetailBinding getBinding() {
        FragmentOffersDetailBinding fragmentOffersDetailBinding = this._binding;
        Intrinsics.checkNotNull(fragmentOffersDetailBinding);
        return fragmentOffersDetailBinding;
    }

    public static final OffersDetailFragment newInstance(Offer offer) {
        return Companion.newInstance(offer);
    }

    /**
     * Compares the month and year of the timestamp with those of the current device time, so the
     * same month in an earlier year is not THIS MONTH. Any other month comes back as the US short
     * month name and the year, in upper case.
     */
    private final String getTripMonth(long timestamp) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM yyyy", Locale.US);
        String currentMonth = simpleDateFormat.format(new Date());
        String month = simpleDateFormat.format(new Date(timestamp));
        if (Intrinsics.areEqual(month, currentMonth)) {
            return "THIS MONTH";
        }
        Intrinsics.checkNotNull(month);
        Locale locale = Locale.US;
        Intrinsics.checkNotNullExpressionValue(locale, "US");
        String upperMonth = month.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(upperMonth, "toUpperCase(...)");
        return upperMonth;
    }

    // A "section" row is added whenever the trip month changes, followed by one row per trip.
    private final List<Map<String, String>> buildListViewDataSet(List<Trip> list) {
        ArrayList dataSet = new ArrayList();
        if (list == null || list.isEmpty()) {
            return dataSet;
        }
        NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(Locale.CANADA);
        // The header starts with the first trip's month; when the loop reaches that same trip the
        // months match, so no duplicate header is added.
        String tripMonth = getTripMonth(PastTripsManager.INSTANCE.getTripTimestamp(list.get(0)));
        dataSet.add(MapsKt.mapOf(TuplesKt.to("section", tripMonth)));
        // Trips are expected in month order: if months alternate, a header is inserted again at
        // each change.
        for (Trip trip : list) {
            String nextMonth = getTripMonth(PastTripsManager.INSTANCE.getTripTimestamp(trip));
            if (!Intrinsics.areEqual(nextMonth, tripMonth)) {
                dataSet.add(MapsKt.mapOf(TuplesKt.to("section", nextMonth)));
                tripMonth = nextMonth;
            }
            // The savings are grossKmAmt minus netKmAmt in Canadian currency format, so 3.50 and
            // 2.75 give "You saved $0.75"; tripID carries the trip's skey.
            dataSet.add(MapsKt.mapOf(TuplesKt.to("tripLabel", Util.INSTANCE.createLocationShortName(trip.getEntryInterchangeName()) + " to " + Util.INSTANCE.createLocationShortName(trip.getExitInterchangeName())), TuplesKt.to("savingsLabel", "You saved " + currencyFormat.format(trip.getGrossKmAmt() - trip.getNetKmAmt())), TuplesKt.to("tripID", trip.getSkey())));
        }
        return dataSet;
    }

    /**
     * A fragment the system recreates has only its arguments, so the offer is read from them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the arguments lack the offer, the field becomes null, and onViewCreated leaves the
        // labels unset and the list empty.
        this.offer = (Offer) requireArguments().getSerializable("offer");
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        FragmentOffersDetailBinding binding = FragmentOffersDetailBinding.inflate(layoutInflater, viewGroup, false);
        this._binding = binding;
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding drops the references to the old views, since the fragment can
        // outlive its view.
        this._binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // An empty listener on the root consumes its clicks.
        getBinding().getRoot().setOnClickListener(clicked -> onViewCreated$lambda$0(clicked));
        getBinding().closeButton.setOnClickListener(clicked -> onViewCreated$lambda$1(this, clicked));
        Offer currentOffer = this.offer;
        if (currentOffer != null) {
            getBinding().flagLabel.setText(currentOffer.getFlag());
            getBinding().titleLabel.setText(currentOffer.getTitle());
            getBinding().descriptionLabel.setText(currentOffer.getDescription());
        }
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        Offer selectedOffer = this.offer;
        // A null offer passes null trips, which yields an empty data set and so an empty list.
        getBinding().recyclerView.setAdapter(new OffersDetailViewAdapter(buildListViewDataSet(selectedOffer != null ? selectedOffer.getTrips() : null)));
    }
}

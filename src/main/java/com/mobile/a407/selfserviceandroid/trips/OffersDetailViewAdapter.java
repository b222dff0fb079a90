/*
 * Displays a flat list of string maps as a RecyclerView that mixes section header rows and trip
 * rows. The view type of each position is chosen by getItemViewType from whether its map has a
 * "section" key. onCreateViewHolder then inflates the matching layout and holder, and
 * onBindViewHolder copies map values into that holder's labels. Each trip row gets a click
 * listener when it is created. On a tap, the listener looks up the row's "tripID" through
 * PastTripsManager and starts TripDetailActivity with the trip and vehicle extras.
 */
package com.mobile.a407.selfserviceandroid.trips;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.a407.selfserviceandroid.R;
import com.mobile.a407.selfserviceandroid.model.Vehicle;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class OffersDetailViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * One map per row: header maps supply "section", item maps supply "tripLabel", "savingsLabel"
     * and optionally "tripID".
     */
    private final List<Map<String, String>> dataSet;

    @StabilityInferred(parameters = 0)
    public static final class SectionViewHolder extends RecyclerView.ViewHolder {
        private final View view;
        private final TextView sectionLabel;

        public SectionViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.view = view;
            View viewFindViewById = view.findViewById(R.id.section_label);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
            this.sectionLabel = (TextView) viewFindViewById;
        }

        public final TextView getSectionLabel() {
            return this.sectionLabel;
        }

        public final View getView() {
            return this.view;
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        private final TextView savingLabel;
        private final TextView tripLabel;
        private final View view;

        public ItemViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.view = view;
            View viewFindViewById = view.findViewById(R.id.trip_label);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
            this.tripLabel = (TextView) viewFindViewById;
            View viewFindViewById2 = view.findViewById(R.id.saving_label);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
            this.savingLabel = (TextView) viewFindViewById2;
        }

        public final View getView() {
            return this.view;
        }

        public final TextView getTripLabel() {
            return this.tripLabel;
        }

        public final TextView getSavingLabel() {
            return this.savingLabel;
        }
    }

    @SuppressWarnings("unchecked")
    public OffersDetailViewAdapter(List<? extends Map<String, String>> dataSet) {
        Intrinsics.checkNotNullParameter(dataSet, "dataSet");
        // The unchecked cast narrows the wildcard list without copying it, which works because the
        // adapter only reads maps out of the list and never adds any.
        this.dataSet = (List<Map<String, String>>) (List) dataSet;
    }

    @Override
    public int getItemCount() {
        return this.dataSet.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is a header and type 1 is an item, for example {"section": "Toll savings"} gives
        // 0. A "section" key mapped to null still counts as a header, since only the key's
        // presence is tested.
        return this.dataSet.get(position).containsKey("section") ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Dispatch is on the holder's class rather than on the view type, so it relies on
        // onCreateViewHolder pairing type 0 with SectionViewHolder and every other type with
        // ItemViewHolder.
        if (holder instanceof SectionViewHolder) {
            ((SectionViewHolder) holder).getSectionLabel().setText(this.dataSet.get(position).get("section"));
            return;
        }
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // Each label is set from its own key, so an item map missing "tripLabel" or
            // "savingsLabel" passes null for that label only.
            itemViewHolder.getTripLabel().setText(this.dataSet.get(position).get("tripLabel"));
            itemViewHolder.getSavingLabel().setText(this.dataSet.get(position).get("savingsLabel"));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(viewGroup.getContext());
        // Only 0 selects the header layout, and any other view type value falls through to the
        // item layout.
        if (viewType == 0) {
            // Passing false for attachToRoot leaves attaching the row to RecyclerView, while still
            // using the parent's layout params.
            View viewInflate = layoutInflaterFrom.inflate(R.layout.offers_detail_list_header, viewGroup, false);
            Intrinsics.checkNotNull(viewInflate);
            return new SectionViewHolder(viewInflate);
        }
        final View viewInflate2 = layoutInflaterFrom.inflate(R.layout.offers_detail_list_item, viewGroup, false);
        Intrinsics.checkNotNull(viewInflate2);
        final ItemViewHolder itemViewHolder = new ItemViewHolder(viewInflate2);
        // The listener is installed once per holder, not per bind. It reads the holder's adapter
        // position at click time, so a recycled holder acts on whatever row it currently shows.
        itemViewHolder.itemView.setOnClickListener(view -> onCreateViewHolder$lambda$2(this, itemViewHolder, view));
        return itemViewHolder;
    }

    // Opens the trip detail screen for the tapped item, if it refers to a known trip.
    private static final void onCreateViewHolder$lambda$2(OffersDetailViewAdapter offersDetailViewAdapter, ItemViewHolder itemViewHolder, View view) {
        Trip trip;
        Intrinsics.checkNotNullParameter(offersDetailViewAdapter, "this$0");
        Intrinsics.checkNotNullParameter(itemViewHolder, "$holder");
        String tripId = offersDetailViewAdapter.dataSet.get(itemViewHolder.getAdapterPosition()).get("tripID");
        // The tap does nothing when the row has no "tripID" or PastTripsManager returns no trip
        // for it.
        if (tripId == null || (trip = PastTripsManager.INSTANCE.getTrip(tripId)) == null) {
            return;
        }
        Intent intent = new Intent(view.getContext(), TripDetailActivity.class);
        PastTripsManager pastTripsManager = PastTripsManager.INSTANCE;
        // The vehicle is looked up by the trip's pkey, which is also sent below as "vehicle_id".
        Vehicle vehicle = pastTripsManager.getVehicle(trip.getPkey());
        intent.putExtra("trip_id", trip.getSkey());
        intent.putExtra("vehicle_id", trip.getPkey());
        // When no vehicle is found, the nickname and color extras are sent as empty strings rather
        // than omitted.
        intent.putExtra("vehicle_nickname", vehicle == null ? "" : vehicle.getNickName());
        intent.putExtra("vehicle_color", vehicle != null ? vehicle.getVehicleColor() : "");
        // This flag is always true here, so TripDetailActivity can tell that it was opened from
        // this list.
        intent.putExtra("is_from_offer_detail", true);
        view.getContext().startActivity(intent);
    }
}

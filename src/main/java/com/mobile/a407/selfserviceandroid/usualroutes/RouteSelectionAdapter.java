/*
 * Drives a RecyclerView list that mixes section headers and tappable location rows. The
 * constructor copies the given items into the adapter's own ArrayList, and setItems clears and
 * refills that same list. Because setItems calls no notify method, the caller has to notify the
 * adapter itself. getItemViewType maps each item to one of three types, onCreateViewHolder builds
 * a header or row holder for that type, and onBindViewHolder fills only rows. A tap on a row
 * passes the item at that position to the listener.
 */
package com.mobile.a407.selfserviceandroid.usualroutes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.a407.selfserviceandroid.R;
import com.mobile.a407.selfserviceandroid.databinding.FragmentRouteLocationSectionBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
@StabilityInferred(parameters = 0)
public final class RouteSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int $stable = 8;
    /**
     * Receives the tapped RouteSelectionItem; its Unit result is ignored.
     */
    private Function1<? super RouteSelectionItem, Unit> listener;
    /**
     * A list owned by the adapter, so later changes to the caller's list do not reach it.
     */
    private List<RouteSelectionItem> items;

    public RouteSelectionAdapter(List<RouteSelectionItem> items, Function1<? super RouteSelectionItem, Unit> listener) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        ArrayList arrayList = new ArrayList();
        this.items = arrayList;
        arrayList.addAll(items);
    }

    private static final void onBindViewHolder$lambda$0(RouteSelectionAdapter routeSelectionAdapter, int position, View view) {
        // Looks up the item when the tap happens, using the position captured when the row was
        // bound.
        routeSelectionAdapter.listener.invoke(routeSelectionAdapter.items.get(position));
    }

    /**
     * Replaces the contents but keeps the same list instance; the caller must notify the adapter
     * afterwards.
     */
    public final void setItems(List<RouteSelectionItem> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items.clear();
        this.items.addAll(items);
    }

    @Override
    public int getItemViewType(int position) {
        // A non-section item is a row (type 2); a section is type 0 when is407Location() is true
        // and type 1 otherwise, so a section item with is407Location() false gives 1.
        if (!this.items.get(position).isSection()) {
            return 2;
        }
        return this.items.get(position).is407Location() ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (viewType == 0) {
            // Type 0 inflates the section layout unchanged, so its header text is whatever the
            // layout holds.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_route_location_section, parent, false);
            Intrinsics.checkNotNull(view);
            return new SectionViewHolder(view);
        }
        // Every type other than 0 and 1 becomes a location row.
        if (viewType != 1) {
            View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_route_location_item, parent, false);
            Intrinsics.checkNotNull(view2);
            return new RowViewHolder(view2);
        }
        // Type 1 uses the same section layout through its binding, and sets the header text to
        // other_locations when it is created rather than when it is bound.
        FragmentRouteLocationSectionBinding inflate = FragmentRouteLocationSectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        inflate.sectionTextView.setText(parent.getContext().getString(R.string.other_locations));
        LinearLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return new SectionViewHolder(root);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Only rows are filled and made tappable; section holders keep the content they had when
        // created.
        if (holder instanceof RowViewHolder) {
            RowViewHolder rowViewHolder = (RowViewHolder) holder;
            rowViewHolder.getLocationName().setText(this.items.get(position).getName());
            rowViewHolder.getLocationTown().setText(this.items.get(position).getTown());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    RouteSelectionAdapter.onBindViewHolder$lambda$0(RouteSelectionAdapter.this, position, view);
                }
            });
            View view = rowViewHolder.itemView;
            StringBuilder sb = new StringBuilder();
            sb.append(this.items.get(position).getName());
            sb.append('_');
            sb.append(this.items.get(position).is407Location() ? "407ETR" : "Other");
            // The description is the item name, an underscore and a tag chosen by is407Location(),
            // for example "Main St_Other" for a location where it is false.
            view.setContentDescription(sb.toString());
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class RowViewHolder extends RecyclerView.ViewHolder {
        public static final int $stable = 8;
        private final TextView locationName;
        private final TextView locationTown;

        public RowViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            View findViewById = view.findViewById(R.id.location_name);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            this.locationName = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.location_town);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
            this.locationTown = (TextView) findViewById2;
        }

        public final TextView getLocationName() {
            return this.locationName;
        }

        public final TextView getLocationTown() {
            return this.locationTown;
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class SectionViewHolder extends RecyclerView.ViewHolder {
        public static final int $stable = 0;

        public SectionViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }
    }
}

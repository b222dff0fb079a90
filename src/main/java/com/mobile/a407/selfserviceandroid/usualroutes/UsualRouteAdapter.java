/*
 * Shows usual routes as swipeable rows with route, time and weekday texts, plus a front view and a
 * right-side view that can be tapped. The adapter keeps the caller's list itself rather than a
 * copy, and setItems swaps that reference without notifying the adapter. Each bind fills the texts
 * and sets two click listeners that capture the holder and position. A tap on the front view
 * reports the route id to onItemClicked, and a tap on the right view closes the swipe and reports
 * the id to onItemDelete.
 */
package com.mobile.a407.selfserviceandroid.usualroutes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.a407.selfserviceandroid.R;
import com.zerobranch.layout.SwipeLayout;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
@StabilityInferred(parameters = 0)
public final class UsualRouteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int $stable = 8;
    /**
     * The caller's list, not a copy; changes to it are shown only after the adapter is notified.
     */
    private List<UsualRouteAdapterItem> items;
    /**
     * Receives the route id of a tapped row; the delete callback below receives the id of a row
     * whose right view was tapped.
     */
    private Function1<? super String, Unit> onItemClicked;
    private final Function1<String, Unit> onItemDelete;

    public UsualRouteAdapter(List<UsualRouteAdapterItem> items, Function1<? super String, Unit> onItemClicked, Function1<? super String, Unit> onItemDelete) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(onItemClicked, "onItemClicked");
        Intrinsics.checkNotNullParameter(onItemDelete, "onItemDelete");
        this.items = items;
        this.onItemClicked = onItemClicked;
        // The cast narrows "? super String" to String, which holds because the function is only
        // ever called with a route id.
        this.onItemDelete = (Function1<String, Unit>) onItemDelete;
    }

    public final List<UsualRouteAdapterItem> getItems() {
        return this.items;
    }

    /**
     * Swaps the list reference only; no rows are redrawn until the adapter is notified.
     */
    public final void setItems(List<UsualRouteAdapterItem> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.items = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Every position uses the same row layout, because getItemViewType is not overridden and
        // so returns the default type 0.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_usual_routes_item, parent, false);
        Intrinsics.checkNotNull(view);
        return new UsualRouteViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Depending on the swipe layout's isClosed() result, a tap either forwards the route id to
     * onItemClicked or calls close() on the layout instead.
     */
    private static final void onBindViewHolder$lambda$0(UsualRouteViewHolder usualRouteViewHolder, UsualRouteAdapter usualRouteAdapter, int position, View view) {
        // On an open row the first tap only closes it, and a second tap reports the route.
        if (usualRouteViewHolder.getSwipeLayout().isClosed()) {
            usualRouteAdapter.onItemClicked.invoke(usualRouteAdapter.items.get(position).getRouteId());
        } else {
            usualRouteViewHolder.getSwipeLayout().close();
        }
    }

    /**
     * close() on the swipe layout runs before the delete callback receives the route id.
     */
    private static final void onBindViewHolder$lambda$1(UsualRouteViewHolder usualRouteViewHolder, UsualRouteAdapter usualRouteAdapter, int position, View view) {
        usualRouteViewHolder.getSwipeLayout().close();
        // The id is read at tap time, by the position captured when the row was bound.
        usualRouteAdapter.onItemDelete.invoke(usualRouteAdapter.items.get(position).getRouteId());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Holders from this adapter are always UsualRouteViewHolder, since onCreateViewHolder
        // creates no other kind.
        if (holder instanceof UsualRouteViewHolder) {
            final UsualRouteViewHolder usualRouteViewHolder = (UsualRouteViewHolder) holder;
            usualRouteViewHolder.getTripRoute().setText(this.items.get(position).getTripRoute());
            usualRouteViewHolder.getTripTime().setText(this.items.get(position).getTimeSlot());
            usualRouteViewHolder.getTripDay().setText(this.items.get(position).getWeekDays());
            // Reads the route text back from the label, so it has to follow the setText call
            // above; accessibility then announces the route for the tappable front view.
            usualRouteViewHolder.getDragItem().setContentDescription(usualRouteViewHolder.getTripRoute().getText());
            // Listeners are set again on every bind so that they capture the current holder and
            // position.
            usualRouteViewHolder.getDragItem().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    UsualRouteAdapter.onBindViewHolder$lambda$0(usualRouteViewHolder, UsualRouteAdapter.this, position, view);
                }
            });
            usualRouteViewHolder.getRightView().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    UsualRouteAdapter.onBindViewHolder$lambda$1(usualRouteViewHolder, UsualRouteAdapter.this, position, view);
                }
            });
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class UsualRouteViewHolder extends RecyclerView.ViewHolder {
        public static final int $stable = 8;
        private final View dragItem;
        private final View rightView;
        private final SwipeLayout swipeLayout;
        private final TextView tripDay;
        private final TextView tripRoute;
        private final TextView tripTime;

        public UsualRouteViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            View findViewById = view.findViewById(R.id.trip_route);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            this.tripRoute = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.trip_time);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
            this.tripTime = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.trip_day);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
            this.tripDay = (TextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.swipe_layout);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
            this.swipeLayout = (SwipeLayout) findViewById4;
            View findViewById5 = view.findViewById(R.id.drag_item);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
            this.dragItem = findViewById5;
            View findViewById6 = view.findViewById(R.id.right_view);
            Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
            this.rightView = findViewById6;
        }

        public final View getDragItem() {
            return this.dragItem;
        }

        public final View getRightView() {
            return this.rightView;
        }

        public final SwipeLayout getSwipeLayout() {
            return this.swipeLayout;
        }

        public final TextView getTripDay() {
            return this.tripDay;
        }

        public final TextView getTripRoute() {
            return this.tripRoute;
        }

        public final TextView getTripTime() {
            return this.tripTime;
        }
    }
}

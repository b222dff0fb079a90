/*
 * Shows account activity entries in a RecyclerView, one row per item, and reports each tap back to
 * the caller as the tapped item. onCreateViewHolder inflates a wide or normal row layout, chosen
 * by the flag given at construction, and wires the row's click to a position-based callback.
 * onBindViewHolder then fills the row through ViewHolder.bind. A tap goes from the row view to the
 * holder, which reads its current adapter position, then to ItemClickFunction, which takes that
 * item from the same list and passes it to onItemClicked. The list is kept as given, not copied,
 * so binding and clicks both read it.
 */
package com.mobile.a407.selfserviceandroid.payment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.a407.selfserviceandroid.sip.models.AccountActivity;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
@StabilityInferred(parameters = 0)
public final class BillingHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int $stable = 8;
    /**
     * Read at bind time and again at click time, so after changing it the caller must use the
     * adapter's notify methods to keep positions in step.
     */
    private final List<AccountActivity> billingHistoryItems;
    /**
     * Fixed for the adapter's lifetime: every row inflates the extended layout when true and the
     * normal one when false.
     */
    private final boolean isExtendedWidth;
    private final Function1<AccountActivity, Unit> onItemClicked;

    public BillingHistoryAdapter(List<AccountActivity> billingHistoryItems, boolean isExtendedWidth, Function1<? super AccountActivity, Unit> onItemClicked) {
        Intrinsics.checkNotNullParameter(billingHistoryItems, "billingHistoryItems");
        Intrinsics.checkNotNullParameter(onItemClicked, "onItemClicked");
        this.billingHistoryItems = billingHistoryItems;
        this.isExtendedWidth = isExtendedWidth;
        this.onItemClicked = (Function1<AccountActivity, Unit>) onItemClicked;
    }

    /**
     * Row count equals list size, so an empty list shows no rows.
     */
    public int getItemCount() {
        return this.billingHistoryItems.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder)holder;
        AccountActivity item = this.billingHistoryItems.get(position);
        viewHolder.bind(item);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the layout's params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate((this.isExtendedWidth ? com.mobile.a407.selfserviceandroid.R.layout.fragment_payment_history_item_extended : com.mobile.a407.selfserviceandroid.R.layout.fragment_payment_history_item), parent, false);
        Intrinsics.checkNotNull(view);
        // Maps a clicked adapter position to its billing history item.
        class ItemClickFunction extends Lambda<Unit> implements Function1<Integer, Unit> {
            public Unit invoke(Integer value) {
                // Unboxes the position and delegates to the int overload; Unit is returned to
                // satisfy Function1.
                this.invoke(((Number)value).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(int position) {
                // The item is looked up by position when the tap happens, not captured at bind, so
                // a tap maps to whatever item is at that position now.
                onItemClicked.invoke(billingHistoryItems.get(position));
            }

            ItemClickFunction() {
                super(1);
            }
        }

        Function1<Integer, Unit> onViewClicked = new ItemClickFunction();
        return new ViewHolder(view, onViewClicked);
    }

    /**
     * Looks up the four child views once per row so bind does no lookups; both row layouts must
     * contain all four ids, or checkNotNullExpressionValue throws when the holder is created.
     */
    @StabilityInferred(parameters = 0)
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public static final int $stable = 8;
        private final ImageView icon;
        private final TextView title;
        private final TextView date;
        private final TextView paymentAmount;

        public ViewHolder(View view, Function1<? super Integer, Unit> onViewClicked) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(onViewClicked, "onViewClicked");
            View iconView = view.findViewById(com.mobile.a407.selfserviceandroid.R.id.charge_icon);
            Intrinsics.checkNotNullExpressionValue(iconView, "findViewById(...)");
            this.icon = (ImageView)iconView;
            View textView = view.findViewById(com.mobile.a407.selfserviceandroid.R.id.payment_title);
            Intrinsics.checkNotNullExpressionValue(textView, "findViewById(...)");
            this.title = (TextView)textView;
            textView = view.findViewById(com.mobile.a407.selfserviceandroid.R.id.date);
            Intrinsics.checkNotNullExpressionValue(textView, "findViewById(...)");
            this.date = (TextView)textView;
            textView = view.findViewById(com.mobile.a407.selfserviceandroid.R.id.payment_amount);
            Intrinsics.checkNotNullExpressionValue(textView, "findViewById(...)");
            this.paymentAmount = (TextView)textView;
            // One listener per holder, set once; it reads the position on each tap, so a recycled
            // holder reports the row it currently shows.
            view.setOnClickListener(it -> handleItemClick$lambda$0(onViewClicked, this, it));
        }

        private static final void handleItemClick$lambda$0(Function1 onViewClicked, ViewHolder viewHolder, View it) {
            Intrinsics.checkNotNullParameter(onViewClicked, "$onViewClicked");
            Intrinsics.checkNotNullParameter(viewHolder, "this$0");
            // NO_POSITION comes back when the holder's item was removed or its position is pending
            // after an update; such taps are dropped rather than mapped to the wrong item.
            int position = viewHolder.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                onViewClicked.invoke(position);
            }
        }

        public final void bind(AccountActivity accountActivity) {
            Intrinsics.checkNotNullParameter(accountActivity, "accountActivity");
            // Payments get the charge icon and the payment title; every other entry is shown as a
            // statement.
            if (accountActivity.isPayment()) {
                this.icon.setImageResource(com.mobile.a407.selfserviceandroid.R.drawable.ic_charge);
                TextView titleView = this.title;
                titleView.setText(titleView.getContext().getString(com.mobile.a407.selfserviceandroid.R.string.payment));
            } else {
                this.icon.setImageResource(com.mobile.a407.selfserviceandroid.R.drawable.ic_receipt_long_green);
                TextView titleView = this.title;
                titleView.setText(titleView.getContext().getString(com.mobile.a407.selfserviceandroid.R.string.statement));
            }

            // The text is "$" plus the string form of getAmount, with no rounding or currency
            // formatting.
            this.paymentAmount.setText("$" + accountActivity.getAmount());
            // Formatting in UTC with the US locale gives the same short month text on every
            // device, whatever its time zone or language.
            SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            this.date.setText(format.format(accountActivity.getDate()));
        }
    }
}

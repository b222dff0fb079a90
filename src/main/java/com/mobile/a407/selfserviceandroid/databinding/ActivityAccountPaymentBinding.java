/*
 * Binds the activity_account_payment layout to fifteen typed fields: thirteen children found by id
 * plus the root FrameLayout, which is stored twice. inflate builds the tree, attaches it only on
 * request and passes it to bind. bind looks up every child in alphabetical field order and builds
 * the binding once all are present. The first absent child aborts binding with a
 * NullPointerException naming its resource id, so a layout edit that removes or renames any of
 * these views fails at bind time rather than later.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.a407.selfserviceandroid.R;

public final class ActivityAccountPaymentBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind passes the same FrameLayout here and to the public rootView field,
     * so both name one object.
     */
    @NonNull
    private final FrameLayout rootContainer;

    @NonNull
    public final TextView accountHeader;

    @NonNull
    public final TextView accountNumber;

    @NonNull
    public final TextView amountDue;

    @NonNull
    public final TextView amountDueHeader;

    @NonNull
    public final TextView amountErrorText;

    @NonNull
    public final ImageView backButton;

    /**
     * Typed as a plain View, so bind accepts any widget type carrying this id.
     */
    @NonNull
    public final View blueBanner;

    @NonNull
    public final TextInputLayout paymentAmountLayout;

    /**
     * Found by its own id, separate from paymentAmountLayout; bind does not check that one sits
     * inside the other.
     */
    @NonNull
    public final TextInputEditText paymentAmountText;

    @NonNull
    public final FrameLayout paymentInProcess;

    @NonNull
    public final FrameLayout progressBar;

    /**
     * Public handle on the root; it is the same object getRoot returns, not a found child.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RelativeLayout submitButton;

    @NonNull
    public final TextView titleLabel;

    /**
     * Private, so instances come only from bind, after all thirteen lookups have succeeded.
     */
    private ActivityAccountPaymentBinding(@NonNull FrameLayout rootContainer,
            @NonNull TextView accountHeader, @NonNull TextView accountNumber,
            @NonNull TextView amountDue, @NonNull TextView amountDueHeader,
            @NonNull TextView amountErrorText, @NonNull ImageView backButton,
            @NonNull View blueBanner, @NonNull TextInputLayout paymentAmountLayout,
            @NonNull TextInputEditText paymentAmountText, @NonNull FrameLayout paymentInProcess,
            @NonNull FrameLayout progressBar, @NonNull FrameLayout rootView,
            @NonNull RelativeLayout submitButton, @NonNull TextView titleLabel) {
        this.rootContainer = rootContainer;
        this.accountHeader = accountHeader;
        this.accountNumber = accountNumber;
        this.amountDue = amountDue;
        this.amountDueHeader = amountDueHeader;
        this.amountErrorText = amountErrorText;
        this.backButton = backButton;
        this.blueBanner = blueBanner;
        this.paymentAmountLayout = paymentAmountLayout;
        this.paymentAmountText = paymentAmountText;
        this.paymentInProcess = paymentInProcess;
        this.progressBar = progressBar;
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.titleLabel = titleLabel;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootContainer;
    }

    /**
     * With no parent, the inflated root gets no layout params from a container and is not attached
     * anywhere.
     */
    @NonNull
    public static ActivityAccountPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccountPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so inflate returns the layout root itself for bind; attaching happens
        // by hand afterward, which throws if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.activity_account_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAccountPaymentBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id holding the missing view's
        // id; falling through reaches the throw below, while success returns from inside.
        missingId: {
            id = R.id.account_header;
            TextView accountHeader = ViewBindings.findChildViewById(rootView, id);
            if (accountHeader == null) {
                break missingId;
            }

            id = R.id.account_number;
            TextView accountNumber = ViewBindings.findChildViewById(rootView, id);
            if (accountNumber == null) {
                break missingId;
            }

            id = R.id.amount_due;
            TextView amountDue = ViewBindings.findChildViewById(rootView, id);
            if (amountDue == null) {
                break missingId;
            }

            id = R.id.amount_due_header;
            TextView amountDueHeader = ViewBindings.findChildViewById(rootView, id);
            if (amountDueHeader == null) {
                break missingId;
            }

            id = R.id.amount_error_text;
            TextView amountErrorText = ViewBindings.findChildViewById(rootView, id);
            if (amountErrorText == null) {
                break missingId;
            }

            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.blue_banner;
            View blueBanner = ViewBindings.findChildViewById(rootView, id);
            if (blueBanner == null) {
                break missingId;
            }

            id = R.id.payment_amount_layout;
            TextInputLayout paymentAmountLayout = ViewBindings.findChildViewById(rootView, id);
            if (paymentAmountLayout == null) {
                break missingId;
            }

            id = R.id.payment_amount_text;
            TextInputEditText paymentAmountText = ViewBindings.findChildViewById(rootView, id);
            if (paymentAmountText == null) {
                break missingId;
            }

            id = R.id.payment_in_process;
            FrameLayout paymentInProcess = ViewBindings.findChildViewById(rootView, id);
            if (paymentInProcess == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The rootView field is the root itself, so it is cast rather than looked up; a
            // non-FrameLayout root throws ClassCastException here, after eleven lookups have
            // already run.
            FrameLayout rootView_ = (FrameLayout) rootView;

            id = R.id.submit_button;
            RelativeLayout submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.title_label;
            TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
            if (titleLabel == null) {
                break missingId;
            }

            // The root is cast a second time to fill rootContainer; rootView_ fills rootView.
            return new ActivityAccountPaymentBinding((FrameLayout) rootView, accountHeader,
                    accountNumber, amountDue, amountDueHeader, amountErrorText, backButton,
                    blueBanner, paymentAmountLayout, paymentAmountText, paymentInProcess,
                    progressBar, rootView_, submitButton, titleLabel);
        }
        // Only reached through a break, so id is the first view not found; getResourceName makes
        // it readable in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

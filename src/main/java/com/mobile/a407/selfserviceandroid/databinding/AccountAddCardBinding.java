/*
 * Binds the account_add_card layout to typed view fields. inflate builds the view tree and
 * optionally attaches it to a parent, and bind fetches each required child by id before
 * constructing the binding. The root itself is the card, so it fills both rootView and
 * accountAddCardView. Any absent child stops binding with a NullPointerException naming its id.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.mobile.a407.selfserviceandroid.R;

public final class AccountAddCardBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialCardView accountAddCardView;

    @NonNull
    public final FrameLayout carImageContainer;

    @NonNull
    public final ImageView chevronIcon;

    @NonNull
    public final LinearLayout textContainer;

    /**
     * Private, so instances only come from bind, which has already checked that every argument is
     * non-null.
     */
    private AccountAddCardBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialCardView accountAddCardView, @NonNull FrameLayout carImageContainer,
            @NonNull ImageView chevronIcon, @NonNull LinearLayout textContainer) {
        this.rootView = rootView;
        this.accountAddCardView = accountAddCardView;
        this.carImageContainer = carImageContainer;
        this.chevronIcon = chevronIcon;
        this.textContainer = textContainer;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountAddCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountAddCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the returned view as the layout root for bind; parent
        // still supplies layout params, and attachToParent true with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.account_add_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountAddCardBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block with id still set to the id that was not found,
        // which the code after the block reports.
        missingId: {
            // No lookup is needed because the card is the root itself; a root of another type
            // throws ClassCastException.
            MaterialCardView accountAddCardView = (MaterialCardView) rootView;

            id = R.id.carImageContainer;
            FrameLayout carImageContainer = ViewBindings.findChildViewById(rootView, id);
            if (carImageContainer == null) {
                break missingId;
            }

            id = R.id.chevronIcon;
            ImageView chevronIcon = ViewBindings.findChildViewById(rootView, id);
            if (chevronIcon == null) {
                break missingId;
            }

            id = R.id.textContainer;
            LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
            if (textContainer == null) {
                break missingId;
            }

            return new AccountAddCardBinding((MaterialCardView) rootView, accountAddCardView,
                    carImageContainer, chevronIcon, textContainer);
        }
        // getResourceName converts the numeric id into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the account_list_item layout: bind finds four required children of a RelativeLayout root,
 * three text views and an image view, and wraps them with the root in a binding. inflate creates
 * the tree detached, attaches it only on request, then binds it. The first missing child ends
 * binding with a NullPointerException carrying that child's resource name.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.a407.selfserviceandroid.R;

public final class AccountListItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView accountNumber;

    @NonNull
    public final ImageView checkbox;

    @NonNull
    public final TextView owner;

    @NonNull
    public final TextView type;

    /**
     * Private, so every instance comes from bind with all four children already found.
     */
    private AccountListItemBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView accountNumber, @NonNull ImageView checkbox, @NonNull TextView owner,
            @NonNull TextView type) {
        this.rootView = rootView;
        this.accountNumber = accountNumber;
        this.checkbox = checkbox;
        this.owner = owner;
        this.type = type;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; passing attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.account_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountListItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order, and each break leaves id at the failing id, so the message
        // names the first view missing.
        missingId: {
            id = R.id.account_number;
            TextView accountNumber = ViewBindings.findChildViewById(rootView, id);
            if (accountNumber == null) {
                break missingId;
            }

            id = R.id.checkbox;
            ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.owner;
            TextView owner = ViewBindings.findChildViewById(rootView, id);
            if (owner == null) {
                break missingId;
            }

            id = R.id.type;
            TextView type = ViewBindings.findChildViewById(rootView, id);
            if (type == null) {
                break missingId;
            }

            // The root cast comes last, so a root that is not a RelativeLayout throws
            // ClassCastException only after every child was found.
            return new AccountListItemBinding((RelativeLayout) rootView, accountNumber, checkbox,
                    owner, type);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

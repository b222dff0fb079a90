/*
 * Binds the account_user_item layout, whose one required child is the user text view under a
 * RelativeLayout root; inflate creates and optionally attaches the tree, and bind checks and wraps
 * it.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.a407.selfserviceandroid.R;

public final class AccountUserItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView user;

    private AccountUserItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView user) {
        this.rootView = rootView;
        this.user = user;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountUserItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountUserItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here so bind receives the layout root; attaching then happens by hand,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.account_user_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountUserItemBinding bind(@NonNull View rootView) {
        // With a single lookup no labeled block is needed; failure throws directly with the id's
        // resource name.
        int id = R.id.user;
        TextView user = ViewBindings.findChildViewById(rootView, id);
        if (user == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // A root that is not a RelativeLayout throws ClassCastException at this cast.
        return new AccountUserItemBinding((RelativeLayout) rootView, user);
    }
}

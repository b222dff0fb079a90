/*
 * Binds the fragment_interchange_drawer layout, whose ConstraintLayout root is also exposed as
 * interchangeDrawerContainer, together with seven child views found by id. inflate creates the
 * tree and calls bind. bind walks the ids in a fixed order and builds the object only if every one
 * is found; otherwise it throws with the first missing id's resource name. Because the root cast
 * sits between lookups, the kind of failure a caller sees depends on which check fails first.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.a407.selfserviceandroid.R;

public final class FragmentInterchangeDrawerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView interchangeDetails;

    @NonNull
    public final ImageView interchangeDrawerClose;

    /**
     * Same object as rootView; bind takes it from the root cast, not from a lookup.
     */
    @NonNull
    public final ConstraintLayout interchangeDrawerContainer;

    @NonNull
    public final LinearLayout interchangeLinearLayout;

    @NonNull
    public final LinearLayout interchangeSetEntrance;

    @NonNull
    public final LinearLayout interchangeSetExit;

    @NonNull
    public final TextView interchangeTitle;

    /**
     * Bound from R.id.linearLayout, a different id from the interchange_linearLayout id behind
     * interchangeLinearLayout.
     */
    @NonNull
    public final LinearLayout linearLayout;

    /**
     * Private, so only bind creates instances, and only once every reference is non-null; no
     * checks are repeated here.
     */
    private FragmentInterchangeDrawerBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull TextView interchangeDetails,
                                             @NonNull ImageView interchangeDrawerClose,
                                             @NonNull ConstraintLayout interchangeDrawerContainer,
                                             @NonNull LinearLayout interchangeLinearLayout,
                                             @NonNull LinearLayout interchangeSetEntrance,
                                             @NonNull LinearLayout interchangeSetExit,
                                             @NonNull TextView interchangeTitle,
                                             @NonNull LinearLayout linearLayout) {
        this.rootView = rootView;
        this.interchangeDetails = interchangeDetails;
        this.interchangeDrawerClose = interchangeDrawerClose;
        this.interchangeDrawerContainer = interchangeDrawerContainer;
        this.interchangeLinearLayout = interchangeLinearLayout;
        this.interchangeSetEntrance = interchangeSetEntrance;
        this.interchangeSetExit = interchangeSetExit;
        this.interchangeTitle = interchangeTitle;
        this.linearLayout = linearLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInterchangeDrawerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the root comes back detached and its layout_
        // attributes have no parent to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInterchangeDrawerBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here; the addView below runs only when attachToParent is true,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_interchange_drawer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInterchangeDrawerBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing view can be reported by name.
        int id;
        missingId: {
            // The first two lookups run before the root is cast, so a missing interchange_details
            // or interchange_drawer_close is reported as a missing view even if the root has the
            // wrong type.
            id = R.id.interchange_details;
            TextView interchangeDetails = ViewBindings.findChildViewById(rootView, id);
            if (interchangeDetails == null) {
                break missingId;
            }

            id = R.id.interchange_drawer_close;
            ImageView interchangeDrawerClose = ViewBindings.findChildViewById(rootView, id);
            if (interchangeDrawerClose == null) {
                break missingId;
            }

            // If the root is not a ConstraintLayout, this throws ClassCastException only after the
            // first two ids were found, and the later lookups never run.
            ConstraintLayout interchangeDrawerContainer = (ConstraintLayout) rootView;

            id = R.id.interchange_linearLayout;
            LinearLayout interchangeLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (interchangeLinearLayout == null) {
                break missingId;
            }

            id = R.id.interchange_set_entrance;
            LinearLayout interchangeSetEntrance = ViewBindings.findChildViewById(rootView, id);
            if (interchangeSetEntrance == null) {
                break missingId;
            }

            id = R.id.interchange_set_exit;
            LinearLayout interchangeSetExit = ViewBindings.findChildViewById(rootView, id);
            if (interchangeSetExit == null) {
                break missingId;
            }

            id = R.id.interchange_title;
            TextView interchangeTitle = ViewBindings.findChildViewById(rootView, id);
            if (interchangeTitle == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            // Casting rootView again yields the same object already held in
            // interchangeDrawerContainer, so both fields point at one view.
            return new FragmentInterchangeDrawerBinding((ConstraintLayout) rootView, interchangeDetails,
                    interchangeDrawerClose, interchangeDrawerContainer, interchangeLinearLayout,
                    interchangeSetEntrance, interchangeSetExit, interchangeTitle, linearLayout);
        }
        // For example, if interchange_set_exit is absent, the four earlier lookups and the cast
        // succeed, the break leaves id at R.id.interchange_set_exit, and that id's name goes into
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure type is NullPointerException, so a caller that wants to recover must catch
        // that.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

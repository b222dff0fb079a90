/*
 * Turns the fragment_export_trips_modal layout into one object that holds typed references to its
 * RelativeLayout root and eleven child views found by id. Both inflate methods build the view tree
 * and pass it to bind, which can also be called directly on a tree that already exists. bind casts
 * the root and looks up each child in a fixed order. It then either hands every reference to the
 * private constructor or, at the first id it cannot find, throws with that id's resource name.
 * Every field is final, so getRoot and the public fields return the same views for the object's
 * whole life.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.a407.selfserviceandroid.R;

public final class FragmentExportTripsModalBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout background;

    @NonNull
    public final LinearLayout body;

    @NonNull
    public final ImageView cameraTrip;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView dateView;

    @NonNull
    public final TextView nextButton;

    @NonNull
    public final ImageView tagBusiness;

    @NonNull
    public final ImageView tagPersonal;

    @NonNull
    public final ImageView tagUntagged;

    @NonNull
    public final ImageView transponderTrip;

    @NonNull
    public final TextView tripNotes;

    @NonNull
    public final TextView vehicleView;

    /**
     * Private, so instances come only from bind; it stores the references without checking them
     * and relies on bind's lookups.
     */
    private FragmentExportTripsModalBinding(@NonNull RelativeLayout rootView,
                                            @NonNull RelativeLayout background, @NonNull LinearLayout body,
                                            @NonNull ImageView cameraTrip, @NonNull ImageView closeButton,
                                            @NonNull TextView dateView, @NonNull TextView nextButton,
                                            @NonNull ImageView tagBusiness, @NonNull ImageView tagPersonal,
                                            @NonNull ImageView tagUntagged, @NonNull ImageView transponderTrip,
                                            @NonNull TextView tripNotes, @NonNull TextView vehicleView) {
        this.rootView = rootView;
        this.background = background;
        this.body = body;
        this.cameraTrip = cameraTrip;
        this.closeButton = closeButton;
        this.dateView = dateView;
        this.nextButton = nextButton;
        this.tagBusiness = tagBusiness;
        this.tagPersonal = tagPersonal;
        this.tagUntagged = tagUntagged;
        this.transponderTrip = transponderTrip;
        this.tripNotes = tripNotes;
        this.vehicleView = vehicleView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentExportTripsModalBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root comes back detached and its layout_ attributes have no
        // parent to resolve against; use the three-argument overload to supply one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExportTripsModalBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so LayoutInflater can build layout params for the root, but attach
        // is always false here; the addView below runs only when attachToParent is true, and then
        // parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_export_trips_modal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentExportTripsModalBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing view can be reported by name.
        int id;
        missingId: {
            // Casting before any lookup means a root that is not a RelativeLayout fails with
            // ClassCastException before any child is searched for.
            RelativeLayout background = (RelativeLayout) rootView;

            id = R.id.body;
            // findChildViewById searches below rootView and returns null when nothing matches, and
            // that null is what sends control to the throw after the block.
            LinearLayout body = ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                break missingId;
            }

            id = R.id.camera_trip;
            ImageView cameraTrip = ViewBindings.findChildViewById(rootView, id);
            if (cameraTrip == null) {
                break missingId;
            }

            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.date_view;
            TextView dateView = ViewBindings.findChildViewById(rootView, id);
            if (dateView == null) {
                break missingId;
            }

            id = R.id.next_button;
            TextView nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.tag_business;
            ImageView tagBusiness = ViewBindings.findChildViewById(rootView, id);
            if (tagBusiness == null) {
                break missingId;
            }

            id = R.id.tag_personal;
            ImageView tagPersonal = ViewBindings.findChildViewById(rootView, id);
            if (tagPersonal == null) {
                break missingId;
            }

            id = R.id.tag_untagged;
            ImageView tagUntagged = ViewBindings.findChildViewById(rootView, id);
            if (tagUntagged == null) {
                break missingId;
            }

            id = R.id.transponder_trip;
            ImageView transponderTrip = ViewBindings.findChildViewById(rootView, id);
            if (transponderTrip == null) {
                break missingId;
            }

            id = R.id.trip_notes;
            TextView tripNotes = ViewBindings.findChildViewById(rootView, id);
            if (tripNotes == null) {
                break missingId;
            }

            id = R.id.vehicle_view;
            TextView vehicleView = ViewBindings.findChildViewById(rootView, id);
            if (vehicleView == null) {
                break missingId;
            }

            // Reached only when all eleven lookups found a view; the root is passed twice, once as
            // rootView and once as background.
            return new FragmentExportTripsModalBinding((RelativeLayout) rootView, background, body,
                    cameraTrip, closeButton, dateView, nextButton, tagBusiness, tagPersonal, tagUntagged,
                    transponderTrip, tripNotes, vehicleView);
        }
        // Reached only through a break, so id holds the first id that failed. For example, if body
        // is found but camera_trip is not, id is R.id.camera_trip and getResourceName returns its
        // full name in the form package:id/camera_trip.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure surfaces as a NullPointerException rather than a dedicated type, so callers that
        // want to recover must catch that.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

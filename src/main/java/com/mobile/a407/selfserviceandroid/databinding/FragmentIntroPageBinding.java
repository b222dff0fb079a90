/*
 * Binds the fragment_intro_page layout: a ConstraintLayout root, three TextViews, a GifImageView
 * from the pl.droidsonroids.gif library and a plain View, each found by id. inflate builds the
 * tree and passes it to bind. bind throws on the first missing id rather than return a partly
 * filled object.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.a407.selfserviceandroid.R;

import pl.droidsonroids.gif.GifImageView;

public final class FragmentIntroPageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView body;

    @NonNull
    public final TextView doneButton;

    @NonNull
    public final TextView header;

    @NonNull
    public final GifImageView imageContainerView;

    /**
     * Typed as a plain View, so whatever widget class sits under R.id.space satisfies the lookup.
     */
    @NonNull
    public final View space;

    private FragmentIntroPageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView body,
                                     @NonNull TextView doneButton, @NonNull TextView header,
                                     @NonNull GifImageView imageContainerView, @NonNull View space) {
        this.rootView = rootView;
        this.body = body;
        this.doneButton = doneButton;
        this.header = header;
        this.imageContainerView = imageContainerView;
        this.space = space;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIntroPageBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the root is returned detached and its layout_
        // attributes have no parent to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIntroPageBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false in the inflater call; the addView below needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_intro_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIntroPageBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.body;
            TextView body = ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                break missingId;
            }

            id = R.id.done_button;
            TextView doneButton = ViewBindings.findChildViewById(rootView, id);
            if (doneButton == null) {
                break missingId;
            }

            id = R.id.header;
            TextView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.image_container_view;
            // Assigning the generic result to a GifImageView local casts it, so a view of another
            // class under this id throws ClassCastException, not the missing-view exception.
            GifImageView imageContainerView = ViewBindings.findChildViewById(rootView, id);
            if (imageContainerView == null) {
                break missingId;
            }

            id = R.id.space;
            View space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            // The root is cast only here, after all five lookups, so a root that is not a
            // ConstraintLayout throws ClassCastException only when every child was found.
            return new FragmentIntroPageBinding((ConstraintLayout) rootView, body, doneButton, header,
                    imageContainerView, space);
        }
        // For example, if only header is missing, body and done_button were found, id is
        // R.id.header, and the message carries that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

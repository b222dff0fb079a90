/*
 * Binds the fragment_image_dialog layout: a ConstraintLayout root plus eight child views found by
 * id. inflate builds the tree and delegates to bind. bind either returns a fully populated object
 * or throws with the resource name of the first missing id. Each field is final and refers to a
 * view inside the tree that getRoot returns.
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

public final class FragmentImageDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout background;

    @NonNull
    public final TextView description;

    @NonNull
    public final LinearLayout dialogFrame;

    @NonNull
    public final ImageView imageHeader;

    @NonNull
    public final TextView negativeLabel;

    @NonNull
    public final LinearLayout positiveButton;

    @NonNull
    public final ImageView positiveIcon;

    @NonNull
    public final TextView positiveLabel;

    @NonNull
    public final TextView title;

    /**
     * Only bind calls this, after every lookup returned a non-null view, so the constructor does
     * no checking of its own.
     */
    private FragmentImageDialogBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull ConstraintLayout background, @NonNull TextView description,
                                       @NonNull LinearLayout dialogFrame, @NonNull ImageView imageHeader,
                                       @NonNull TextView negativeLabel, @NonNull LinearLayout positiveButton,
                                       @NonNull ImageView positiveIcon, @NonNull TextView positiveLabel,
                                       @NonNull TextView title) {
        this.rootView = rootView;
        this.background = background;
        this.description = description;
        this.dialogFrame = dialogFrame;
        this.imageHeader = imageHeader;
        this.negativeLabel = negativeLabel;
        this.positiveButton = positiveButton;
        this.positiveIcon = positiveIcon;
        this.positiveLabel = positiveLabel;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the root is returned detached and its layout_
        // attributes have no parent to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentImageDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false in the inflater call; the addView below runs only when
        // attachToParent is true, and in that case parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_image_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentImageDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing view can be reported by name.
        int id;
        // Every break out of this labeled block comes right after an assignment to id, which
        // Java's definite-assignment rule requires for the read of id after the block.
        missingId: {
            // A root that is not a ConstraintLayout fails here with ClassCastException, before any
            // lookup runs.
            ConstraintLayout background = (ConstraintLayout) rootView;

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.dialog_frame;
            LinearLayout dialogFrame = ViewBindings.findChildViewById(rootView, id);
            if (dialogFrame == null) {
                break missingId;
            }

            id = R.id.image_header;
            ImageView imageHeader = ViewBindings.findChildViewById(rootView, id);
            if (imageHeader == null) {
                break missingId;
            }

            id = R.id.negative_label;
            TextView negativeLabel = ViewBindings.findChildViewById(rootView, id);
            if (negativeLabel == null) {
                break missingId;
            }

            id = R.id.positive_button;
            LinearLayout positiveButton = ViewBindings.findChildViewById(rootView, id);
            if (positiveButton == null) {
                break missingId;
            }

            id = R.id.positive_icon;
            ImageView positiveIcon = ViewBindings.findChildViewById(rootView, id);
            if (positiveIcon == null) {
                break missingId;
            }

            id = R.id.positive_label;
            TextView positiveLabel = ViewBindings.findChildViewById(rootView, id);
            if (positiveLabel == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed; the root is passed both as rootView
            // and as background.
            return new FragmentImageDialogBinding((ConstraintLayout) rootView, background, description,
                    dialogFrame, imageHeader, negativeLabel, positiveButton, positiveIcon, positiveLabel,
                    title);
        }
        // For example, if description through positive_label are found but title is not, id is
        // R.id.title here and the message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException, so callers that want to recover must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

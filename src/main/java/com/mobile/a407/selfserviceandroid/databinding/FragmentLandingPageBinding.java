/*
 * Binds the fragment_landing_page layout to typed references: a FrameLayout root and thirteen
 * children, including Material text-input and floating-action-button widgets and AppCompat
 * LinearLayoutCompat containers. Either inflate method creates the tree and calls bind. bind looks
 * up each id in a fixed order and constructs the object only when all thirteen exist. At the first
 * missing id it throws a NullPointerException that names that id, so a partly filled binding never
 * reaches callers. The fields are final and keep pointing at the same views for the object's life.
 */
package com.mobile.a407.selfserviceandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.a407.selfserviceandroid.R;

public final class FragmentLandingPageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * accountNumber and accountNumberInput come from two separate ids, account_number and
     * account_number_input, and are looked up independently; bind does not check how they are
     * nested.
     */
    @NonNull
    public final TextInputEditText accountNumber;

    @NonNull
    public final TextView accountNumberError;

    @NonNull
    public final TextInputLayout accountNumberInput;

    @NonNull
    public final TextView calculateYourTrip;

    @NonNull
    public final LinearLayoutCompat findAccountNumberDescription;

    @NonNull
    public final LinearLayoutCompat findAccountNumberTitle;

    @NonNull
    public final ImageView hamburgerMenu;

    @NonNull
    public final ScrollView landingPageScrollview;

    @NonNull
    public final TextView orderTransponder;

    /**
     * Declared and looked up as a FrameLayout, so a view of another class under progress_bar makes
     * bind throw ClassCastException at its assignment.
     */
    @NonNull
    public final FrameLayout progressBar;

    @NonNull
    public final ImageView showMoreInformationIcon;

    /**
     * Typed as the Material FloatingActionButton, so the layout must place that class, or a
     * subclass, under submit_button.
     */
    @NonNull
    public final FloatingActionButton submitButton;

    @NonNull
    public final RelativeLayout toolbar;

    /**
     * Private, so only bind constructs instances, and only after all thirteen lookups returned
     * non-null views; nothing is checked again here.
     */
    private FragmentLandingPageBinding(@NonNull FrameLayout rootView,
                                       @NonNull TextInputEditText accountNumber,
                                       @NonNull TextView accountNumberError,
                                       @NonNull TextInputLayout accountNumberInput,
                                       @NonNull TextView calculateYourTrip,
                                       @NonNull LinearLayoutCompat findAccountNumberDescription,
                                       @NonNull LinearLayoutCompat findAccountNumberTitle,
                                       @NonNull ImageView hamburgerMenu,
                                       @NonNull ScrollView landingPageScrollview,
                                       @NonNull TextView orderTransponder,
                                       @NonNull FrameLayout progressBar,
                                       @NonNull ImageView showMoreInformationIcon,
                                       @NonNull FloatingActionButton submitButton,
                                       @NonNull RelativeLayout toolbar) {
        this.rootView = rootView;
        this.accountNumber = accountNumber;
        this.accountNumberError = accountNumberError;
        this.accountNumberInput = accountNumberInput;
        this.calculateYourTrip = calculateYourTrip;
        this.findAccountNumberDescription = findAccountNumberDescription;
        this.findAccountNumberTitle = findAccountNumberTitle;
        this.hamburgerMenu = hamburgerMenu;
        this.landingPageScrollview = landingPageScrollview;
        this.orderTransponder = orderTransponder;
        this.progressBar = progressBar;
        this.showMoreInformationIcon = showMoreInformationIcon;
        this.submitButton = submitButton;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLandingPageBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the root comes back detached and its layout_
        // attributes are not resolved against any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLandingPageBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout-param creation, because attach is false; the addView
        // below runs only when attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_landing_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLandingPageBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing view can be reported by name.
        int id;
        // Each break exits this block only after id was just assigned, which Java's
        // definite-assignment rule requires for the read of id after the block.
        missingId: {
            id = R.id.account_number;
            // Assigning the generic lookup result to a typed local casts it, so a wrong widget
            // class throws ClassCastException, while a missing id yields null and takes the break.
            TextInputEditText accountNumber = ViewBindings.findChildViewById(rootView, id);
            if (accountNumber == null) {
                break missingId;
            }

            id = R.id.account_number_error;
            TextView accountNumberError = ViewBindings.findChildViewById(rootView, id);
            if (accountNumberError == null) {
                break missingId;
            }

            id = R.id.account_number_input;
            TextInputLayout accountNumberInput = ViewBindings.findChildViewById(rootView, id);
            if (accountNumberInput == null) {
                break missingId;
            }

            id = R.id.calculate_your_trip;
            TextView calculateYourTrip = ViewBindings.findChildViewById(rootView, id);
            if (calculateYourTrip == null) {
                break missingId;
            }

            id = R.id.find_account_number_description;
            LinearLayoutCompat findAccountNumberDescription = ViewBindings.findChildViewById(rootView,
                    id);
            if (findAccountNumberDescription == null) {
                break missingId;
            }

            id = R.id.find_account_number_title;
            LinearLayoutCompat findAccountNumberTitle = ViewBindings.findChildViewById(rootView, id);
            if (findAccountNumberTitle == null) {
                break missingId;
            }

            id = R.id.hamburger_menu;
            ImageView hamburgerMenu = ViewBindings.findChildViewById(rootView, id);
            if (hamburgerMenu == null) {
                break missingId;
            }

            id = R.id.landing_page_scrollview;
            ScrollView landingPageScrollview = ViewBindings.findChildViewById(rootView, id);
            if (landingPageScrollview == null) {
                break missingId;
            }

            id = R.id.order_transponder;
            TextView orderTransponder = ViewBindings.findChildViewById(rootView, id);
            if (orderTransponder == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.show_more_information_icon;
            ImageView showMoreInformationIcon = ViewBindings.findChildViewById(rootView, id);
            if (showMoreInformationIcon == null) {
                break missingId;
            }

            id = R.id.submit_button;
            FloatingActionButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.toolbar;
            RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast only here, after all thirteen lookups, so a root that is not a
            // FrameLayout throws ClassCastException only when every child was found.
            return new FragmentLandingPageBinding((FrameLayout) rootView, accountNumber,
                    accountNumberError, accountNumberInput, calculateYourTrip,
                    findAccountNumberDescription, findAccountNumberTitle, hamburgerMenu,
                    landingPageScrollview, orderTransponder, progressBar, showMoreInformationIcon,
                    submitButton, toolbar);
        }
        // For example, if toolbar is the only view missing, the twelve earlier lookups succeed, id
        // still holds R.id.toolbar at the break, and getResourceName supplies its full name, in
        // the form package:id/toolbar, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers that want to handle a mismatched layout must catch NullPointerException, the
        // only exception type this path throws.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

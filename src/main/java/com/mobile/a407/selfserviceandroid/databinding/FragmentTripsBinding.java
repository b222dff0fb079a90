/*
 * Holds typed, final references to the views of the trips screen so callers avoid repeated ID
 * lookups and casts. Either inflate overload loads R.layout.fragment_trips and hands the resulting
 * root to bind. bind can also be called directly on a view inflated elsewhere. It looks up each
 * required child by ID and passes them all to the private constructor only when every lookup
 * succeeds. A missing child ends binding with a NullPointerException naming that ID. A finished
 * binding never changes, so if views are later removed or replaced its fields still point at the
 * originals.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mobile.a407.selfserviceandroid.R;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing this
 * concrete layout type.
 */
public final class FragmentTripsBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot. bind casts it to
   * RelativeLayout, so the layout's top-level element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is assigned once in the constructor, from a lookup that bind has
   * already null-checked, so the NonNull annotations hold for every instance that exists. Being
   * final, none can be swapped later.
   */
  @NonNull
  public final FloatingActionButton addVehicleBtn;

  @NonNull
  public final RelativeLayout containerFilterEnabled;

  @NonNull
  public final TextView emptyAccountTitle;

  @NonNull
  public final FrameLayout emptyAccountView;

  @NonNull
  public final FrameLayout exportTripsModal;

  @NonNull
  public final ImageView filterCloseButton;

  @NonNull
  public final RelativeLayout loadingTripsContainer;

  @NonNull
  public final TextView loadingTripsError;

  @NonNull
  public final RelativeLayout loadingTripsErrorContainer;

  @NonNull
  public final TextView loadingTripsErrorMessage;

  @NonNull
  public final TextView loadingTripsMessage;

  @NonNull
  public final TextView loadingVehicleError;

  @NonNull
  public final RelativeLayout loadingVehicleErrorContainer;

  @NonNull
  public final TextView loadingVehicleErrorMessage;

  @NonNull
  public final TextView loadingYourTrips;

  @NonNull
  public final RelativeLayout mainHeaderContainer;

  @NonNull
  public final FrameLayout myTripsMainLayout;

  @NonNull
  public final RelativeLayout noTripsContainer;

  @NonNull
  public final RelativeLayout noTripsFilterContainer;

  @NonNull
  public final FrameLayout noVehiclesContainer;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final TextView retryAgainErrorMessage;

  @NonNull
  public final TextView retryAgainVehicleErrorMessage;

  @NonNull
  public final ImageView retryTripButton;

  @NonNull
  public final ImageView retryVehicleButton;

  @NonNull
  public final FrameLayout setupMyAccountButton;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textNoFilterTrips;

  @NonNull
  public final TextView textNoFilterTripsDescription;

  @NonNull
  public final TextView textNoTrips;

  @NonNull
  public final TextView textNoTripsDescription;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout toolbarContainer;

  @NonNull
  public final ImageView toolbarFilterEnable;

  @NonNull
  public final ImageView toolbarFilterEnabledChevron;

  @NonNull
  public final ImageView toolbarImageFilter;

  @NonNull
  public final ImageView toolbarImageMenu;

  @NonNull
  public final ImageView toolbarImageVehicles;

  @NonNull
  public final FrameLayout transponderWarningFrame;

  @NonNull
  public final RecyclerView tripsRecyclerView;

  /**
   * Private, so bind is the only way to build an instance. Argument order must match the call in
   * bind exactly. Many parameters share a type (TextView, ImageView, FrameLayout), so swapping two
   * would still compile but wire the wrong view into a field.
   */
  private FragmentTripsBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton addVehicleBtn,
      @NonNull RelativeLayout containerFilterEnabled, @NonNull TextView emptyAccountTitle,
      @NonNull FrameLayout emptyAccountView, @NonNull FrameLayout exportTripsModal,
      @NonNull ImageView filterCloseButton, @NonNull RelativeLayout loadingTripsContainer,
      @NonNull TextView loadingTripsError, @NonNull RelativeLayout loadingTripsErrorContainer,
      @NonNull TextView loadingTripsErrorMessage, @NonNull TextView loadingTripsMessage,
      @NonNull TextView loadingVehicleError, @NonNull RelativeLayout loadingVehicleErrorContainer,
      @NonNull TextView loadingVehicleErrorMessage, @NonNull TextView loadingYourTrips,
      @NonNull RelativeLayout mainHeaderContainer, @NonNull FrameLayout myTripsMainLayout,
      @NonNull RelativeLayout noTripsContainer, @NonNull RelativeLayout noTripsFilterContainer,
      @NonNull FrameLayout noVehiclesContainer, @NonNull FrameLayout progressBar,
      @NonNull TextView retryAgainErrorMessage, @NonNull TextView retryAgainVehicleErrorMessage,
      @NonNull ImageView retryTripButton, @NonNull ImageView retryVehicleButton,
      @NonNull FrameLayout setupMyAccountButton, @NonNull ImageView shareButton,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textNoFilterTrips,
      @NonNull TextView textNoFilterTripsDescription, @NonNull TextView textNoTrips,
      @NonNull TextView textNoTripsDescription, @NonNull Toolbar toolbar,
      @NonNull FrameLayout toolbarContainer, @NonNull ImageView toolbarFilterEnable,
      @NonNull ImageView toolbarFilterEnabledChevron, @NonNull ImageView toolbarImageFilter,
      @NonNull ImageView toolbarImageMenu, @NonNull ImageView toolbarImageVehicles,
      @NonNull FrameLayout transponderWarningFrame, @NonNull RecyclerView tripsRecyclerView) {
    // Plain assignments with no checks of their own; correctness rests on bind having rejected
    // every null lookup first.
    this.rootView = rootView;
    this.addVehicleBtn = addVehicleBtn;
    this.containerFilterEnabled = containerFilterEnabled;
    this.emptyAccountTitle = emptyAccountTitle;
    this.emptyAccountView = emptyAccountView;
    this.exportTripsModal = exportTripsModal;
    this.filterCloseButton = filterCloseButton;
    this.loadingTripsContainer = loadingTripsContainer;
    this.loadingTripsError = loadingTripsError;
    this.loadingTripsErrorContainer = loadingTripsErrorContainer;
    this.loadingTripsErrorMessage = loadingTripsErrorMessage;
    this.loadingTripsMessage = loadingTripsMessage;
    this.loadingVehicleError = loadingVehicleError;
    this.loadingVehicleErrorContainer = loadingVehicleErrorContainer;
    this.loadingVehicleErrorMessage = loadingVehicleErrorMessage;
    this.loadingYourTrips = loadingYourTrips;
    this.mainHeaderContainer = mainHeaderContainer;
    this.myTripsMainLayout = myTripsMainLayout;
    this.noTripsContainer = noTripsContainer;
    this.noTripsFilterContainer = noTripsFilterContainer;
    this.noVehiclesContainer = noVehiclesContainer;
    this.progressBar = progressBar;
    this.retryAgainErrorMessage = retryAgainErrorMessage;
    this.retryAgainVehicleErrorMessage = retryAgainVehicleErrorMessage;
    this.retryTripButton = retryTripButton;
    this.retryVehicleButton = retryVehicleButton;
    this.setupMyAccountButton = setupMyAccountButton;
    this.shareButton = shareButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textNoFilterTrips = textNoFilterTrips;
    this.textNoFilterTripsDescription = textNoFilterTripsDescription;
    this.textNoTrips = textNoTrips;
    this.textNoTripsDescription = textNoTripsDescription;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.toolbarFilterEnable = toolbarFilterEnable;
    this.toolbarFilterEnabledChevron = toolbarFilterEnabledChevron;
    this.toolbarImageFilter = toolbarImageFilter;
    this.toolbarImageMenu = toolbarImageMenu;
    this.toolbarImageVehicles = toolbarImageVehicles;
    this.transponderWarningFrame = transponderWarningFrame;
    this.tripsRecyclerView = tripsRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout object bind received, with the return type narrowed from the
    // View that ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static FragmentTripsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the attach branch below is skipped and the root comes
    // back detached. With no parent, the inflater has nothing to build the root's LayoutParams
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked to attach. With true,
    // LayoutInflater would return the parent instead of the layout's root, and bind would then
    // search and cast the wrong view. Passing parent still lets the inflater build LayoutParams
    // for the root that suit the parent's type.
    View root = inflater.inflate(R.layout.fragment_trips, parent, false);
    // Attaching is done by hand afterwards. A caller passing true must also supply a parent, or
    // addView is called on null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so when a required view is missing, the exception is thrown
    // with the root already added to parent.
    return bind(root);
  }

  /**
   * Checks the whole tree before building anything. A caller therefore gets either a binding with
   * every field set or an exception, never a half-filled binding.
   */
  @NonNull
  public static FragmentTripsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // The successful path returns from inside this labelled block. Control reaches the code after
    // the block only through a break, with id still holding the ID whose lookup just failed.
    missingId: {
      // Lookups run in this fixed order and stop at the first failure, so when several views are
      // missing only the earliest is reported. For example, if both add_vehicle_btn and
      // trips_recycler_view are absent, the exception names add_vehicle_btn and the remaining IDs
      // are never searched.
      id = R.id.add_vehicle_btn;
      // findChildViewById searches rootView's descendants for the ID and returns null when none
      // matches. Its generic result is cast to the declared type on assignment, so a view of
      // another class under this ID fails with a ClassCastException rather than the missing-view
      // message.
      FloatingActionButton addVehicleBtn = ViewBindings.findChildViewById(rootView, id);
      if (addVehicleBtn == null) {
        break missingId;
      }

      id = R.id.container_filter_enabled;
      RelativeLayout containerFilterEnabled = ViewBindings.findChildViewById(rootView, id);
      if (containerFilterEnabled == null) {
        break missingId;
      }

      id = R.id.empty_account_title;
      TextView emptyAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyAccountTitle == null) {
        break missingId;
      }

      id = R.id.empty_account_view;
      FrameLayout emptyAccountView = ViewBindings.findChildViewById(rootView, id);
      if (emptyAccountView == null) {
        break missingId;
      }

      id = R.id.export_trips_modal;
      FrameLayout exportTripsModal = ViewBindings.findChildViewById(rootView, id);
      if (exportTripsModal == null) {
        break missingId;
      }

      id = R.id.filter_close_button;
      ImageView filterCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (filterCloseButton == null) {
        break missingId;
      }

      id = R.id.loading_trips_container;
      RelativeLayout loadingTripsContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingTripsContainer == null) {
        break missingId;
      }

      id = R.id.loading_trips_error;
      TextView loadingTripsError = ViewBindings.findChildViewById(rootView, id);
      if (loadingTripsError == null) {
        break missingId;
      }

      id = R.id.loading_trips_error_container;
      RelativeLayout loadingTripsErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingTripsErrorContainer == null) {
        break missingId;
      }

      id = R.id.loading_trips_error_message;
      TextView loadingTripsErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (loadingTripsErrorMessage == null) {
        break missingId;
      }

      id = R.id.loading_trips_message;
      TextView loadingTripsMessage = ViewBindings.findChildViewById(rootView, id);
      if (loadingTripsMessage == null) {
        break missingId;
      }

      id = R.id.loading_vehicle_error;
      TextView loadingVehicleError = ViewBindings.findChildViewById(rootView, id);
      if (loadingVehicleError == null) {
        break missingId;
      }

      id = R.id.loading_vehicle_error_container;
      RelativeLayout loadingVehicleErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingVehicleErrorContainer == null) {
        break missingId;
      }

      id = R.id.loading_vehicle_error_message;
      TextView loadingVehicleErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (loadingVehicleErrorMessage == null) {
        break missingId;
      }

      id = R.id.loading_your_trips;
      TextView loadingYourTrips = ViewBindings.findChildViewById(rootView, id);
      if (loadingYourTrips == null) {
        break missingId;
      }

      id = R.id.main_header_container;
      RelativeLayout mainHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainHeaderContainer == null) {
        break missingId;
      }

      id = R.id.my_trips_main_layout;
      FrameLayout myTripsMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (myTripsMainLayout == null) {
        break missingId;
      }

      id = R.id.no_trips_container;
      RelativeLayout noTripsContainer = ViewBindings.findChildViewById(rootView, id);
      if (noTripsContainer == null) {
        break missingId;
      }

      id = R.id.no_trips_filter_container;
      RelativeLayout noTripsFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (noTripsFilterContainer == null) {
        break missingId;
      }

      id = R.id.no_vehicles_container;
      FrameLayout noVehiclesContainer = ViewBindings.findChildViewById(rootView, id);
      if (noVehiclesContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.retry_again_error_message;
      TextView retryAgainErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (retryAgainErrorMessage == null) {
        break missingId;
      }

      id = R.id.retry_again_vehicle_error_message;
      TextView retryAgainVehicleErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (retryAgainVehicleErrorMessage == null) {
        break missingId;
      }

      id = R.id.retry_trip_button;
      ImageView retryTripButton = ViewBindings.findChildViewById(rootView, id);
      if (retryTripButton == null) {
        break missingId;
      }

      id = R.id.retry_vehicle_button;
      ImageView retryVehicleButton = ViewBindings.findChildViewById(rootView, id);
      if (retryVehicleButton == null) {
        break missingId;
      }

      id = R.id.setup_my_account_button;
      FrameLayout setupMyAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (setupMyAccountButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.text_no_filter_trips;
      TextView textNoFilterTrips = ViewBindings.findChildViewById(rootView, id);
      if (textNoFilterTrips == null) {
        break missingId;
      }

      id = R.id.text_no_filter_trips_description;
      TextView textNoFilterTripsDescription = ViewBindings.findChildViewById(rootView, id);
      if (textNoFilterTripsDescription == null) {
        break missingId;
      }

      id = R.id.text_no_trips;
      TextView textNoTrips = ViewBindings.findChildViewById(rootView, id);
      if (textNoTrips == null) {
        break missingId;
      }

      id = R.id.text_no_trips_description;
      TextView textNoTripsDescription = ViewBindings.findChildViewById(rootView, id);
      if (textNoTripsDescription == null) {
        break missingId;
      }

      // Toolbar here is the AndroidX appcompat class, so the element under this ID must be that
      // type, not the platform android.widget.Toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      FrameLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_filter_enable;
      ImageView toolbarFilterEnable = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFilterEnable == null) {
        break missingId;
      }

      id = R.id.toolbar_filter_enabled_chevron;
      ImageView toolbarFilterEnabledChevron = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFilterEnabledChevron == null) {
        break missingId;
      }

      id = R.id.toolbar_image_filter;
      ImageView toolbarImageFilter = ViewBindings.findChildViewById(rootView, id);
      if (toolbarImageFilter == null) {
        break missingId;
      }

      id = R.id.toolbar_image_menu;
      ImageView toolbarImageMenu = ViewBindings.findChildViewById(rootView, id);
      if (toolbarImageMenu == null) {
        break missingId;
      }

      id = R.id.toolbar_image_vehicles;
      ImageView toolbarImageVehicles = ViewBindings.findChildViewById(rootView, id);
      if (toolbarImageVehicles == null) {
        break missingId;
      }

      id = R.id.transponder_warning_frame;
      FrameLayout transponderWarningFrame = ViewBindings.findChildViewById(rootView, id);
      if (transponderWarningFrame == null) {
        break missingId;
      }

      // Last required lookup; once it passes, every local declared above is known to be non-null.
      id = R.id.trips_recycler_view;
      RecyclerView tripsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tripsRecyclerView == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only here, after all children are found. A root of
      // another type therefore fails with a ClassCastException rather than the missing-view
      // message.
      return new FragmentTripsBinding((RelativeLayout) rootView, addVehicleBtn,
          containerFilterEnabled, emptyAccountTitle, emptyAccountView, exportTripsModal,
          filterCloseButton, loadingTripsContainer, loadingTripsError, loadingTripsErrorContainer,
          loadingTripsErrorMessage, loadingTripsMessage, loadingVehicleError,
          loadingVehicleErrorContainer, loadingVehicleErrorMessage, loadingYourTrips,
          mainHeaderContainer, myTripsMainLayout, noTripsContainer, noTripsFilterContainer,
          noVehiclesContainer, progressBar, retryAgainErrorMessage, retryAgainVehicleErrorMessage,
          retryTripButton, retryVehicleButton, setupMyAccountButton, shareButton,
          swipeRefreshLayout, textNoFilterTrips, textNoFilterTripsDescription, textNoTrips,
          textNoTripsDescription, toolbar, toolbarContainer, toolbarFilterEnable,
          toolbarFilterEnabledChevron, toolbarImageFilter, toolbarImageMenu, toolbarImageVehicles,
          transponderWarningFrame, tripsRecyclerView);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full
    // package:type/entry name, so the message identifies the view by its resource name rather than
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException whose message joins the fixed prefix
    // with that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

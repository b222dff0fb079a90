/*
 * Shows a searchable list of locations grouped under two section headers and reports the tapped
 * location to the hosting activity. newInstance packs the location list, the selection type and an
 * optional current location id into the arguments. onCreate reorders the list into the
 * interchanges field. onViewCreated builds the adapter over that field. Typing in the search field
 * re-filters the adapter from the full list, and the adapter calls the host directly when a row is
 * tapped. The host must implement SelectLocationInteractionListener, which onAttach enforces. The
 * view binding only exists between onCreateView and onDestroyView.
 */
package com.mobile.a407.selfserviceandroid.tollcalculator;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.a407.selfserviceandroid.R;
import com.mobile.a407.selfserviceandroid.constants.AppConstants;
import com.mobile.a407.selfserviceandroid.databinding.FragmentSelectlocationitemListBinding;
import com.mobile.a407.selfserviceandroid.model.Interchange;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

@StabilityInferred(parameters = 0)
public final class SelectLocationFragment extends com.mobile.a407.selfserviceandroid.util.BaseFragment {
    /**
     * Full list in display order: the ETR header, the non-east locations, the east header, then
     * the east locations. It is built once in onCreate and stays the source for every search.
     */
    private final java.util.List<com.mobile.a407.selfserviceandroid.model.Interchange> interchanges = new ArrayList<>();
    private final android.text.TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // The text is lowercased with Locale.ROOT and then trimmed. For example, "  Hwy "
            // becomes "hwy" (3 characters, so the list is filtered), while " a" becomes "a" (1
            // character, so the full list is restored).
            String query = StringsKt.trim(s.toString().toLowerCase(Locale.ROOT)).toString();
            if (query.length() >= MIN_SEARCH_CHARS) {
                // Each search filters the full list, not the previous result, so deleting
                // characters widens the results again.
                updateAdapter(adapter, getFilteredInterchanges(query, interchanges));
            } else {
                updateAdapter(adapter, interchanges);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };
    private com.mobile.a407.selfserviceandroid.tollcalculator.SelectLocationItemRecyclerViewAdapter adapter;
    private com.mobile.a407.selfserviceandroid.databinding.FragmentSelectlocationitemListBinding _binding;
    /**
     * Selection type read from the arguments. It is 0 until onCreate runs, and it is passed
     * unchanged to the adapter and back through the listener.
     */
    private int type = 0;
    @org.jetbrains.annotations.Nullable()
    private com.mobile.a407.selfserviceandroid.tollcalculator.SelectLocationFragment.SelectLocationInteractionListener listener;
    private static final int MIN_SEARCH_CHARS = 2;
    private static final java.lang.String EXTRA_LOCATIONS = "extra_locations";
    private static final java.lang.String EXTRA_TYPE = "extra_type";
    private static final java.lang.String BUNDLE_LOCATION_ID = "bundle_location_id";
    @org.jetbrains.annotations.NotNull()
    public static final com.mobile.a407.selfserviceandroid.tollcalculator.SelectLocationFragment.Companion Companion = new Companion();
    public static final int $stable = 8;
    
    public SelectLocationFragment() {
        super();
    }
    
    // A section header is an interchange that only carries a section title
    private final void addSectionToList(java.lang.String sectionTitle, java.util.List<com.mobile.a407.selfserviceandroid.model.Interchange> list) {
        // The section is the only field set. The adapter treats any item with a non-empty section
        // as a header row.
        Interchange interchange = new Interchange();
        interchange.setSection(sectionTitle);
        list.add(interchange);
    }
    
    private final com.mobile.a407.selfserviceandroid.databinding.FragmentSelectlocationitemListBinding getBinding() {
        FragmentSelectlocationitemListBinding binding = _binding;
        // Throws if called before onCreateView or after onDestroyView.
        Intrinsics.checkNotNull(binding);
        return binding;
    }
    
    // Keeps locations whose name or town contains the query, and all section headers
    private final java.util.List<com.mobile.a407.selfserviceandroid.model.Interchange> getFilteredInterchanges(java.lang.String query, java.util.List<com.mobile.a407.selfserviceandroid.model.Interchange> locations) {
        List<Interchange> filtered = new ArrayList<>();
        for (Interchange interchange : locations) {
            String name = interchange.getName().toLowerCase(Locale.ROOT);
            String town = interchange.getTown();
            // The query is already lowercase, so matching ignores case. Town is only tested when
            // it is non-null and non-empty. For example, the query "road" keeps a location whose
            // town is "Milton Road". Because of the section test, headers always stay, so a query
            // matching nothing still shows both headers.
            boolean matches = StringsKt.contains(name, query, false)
                    || (town != null && town.length() != 0
                            && StringsKt.contains(interchange.getTown().toLowerCase(Locale.ROOT), query, false))
                    || interchange.getSection().length() > 0;
            if (matches) {
                filtered.add(interchange);
            }
        }
        return filtered;
    }
    
    // Splits the locations into the ETR section and the east section
    private final void initLocations(java.util.List<com.mobile.a407.selfserviceandroid.model.Interchange> locations) {
        // East locations are gathered here and appended after the ETR ones so their section comes
        // last. The east header is added first so it heads that group.
        List<Interchange> eastInterchanges = new ArrayList<>();
        addSectionToList(getString(R.string._407_etr_interchanges), interchanges);
        addSectionToList(getString(R.string._407_interchanges), eastInterchanges);
        for (Interchange interchange : locations) {
            if (AppConstants.INSTANCE.isEastInterchange(interchange.getId())) {
                // This changes the Interchange objects passed in. Non-east locations keep whatever
                // highwayImage they already carry.
                interchange.setHighwayImage(R.drawable.icon_highway_east);
                eastInterchanges.add(interchange);
                continue;
            }
            interchanges.add(interchange);
        }
        interchanges.addAll(eastInterchanges);
    }
    
    private final void updateAdapter(com.mobile.a407.selfserviceandroid.tollcalculator.SelectLocationItemRecyclerViewAdapter adapter, java.util.List<com.mobile.a407.selfserviceandroid.model.Interchange> locations) {
        adapter.setLocations(locations);
        // setLocations only swaps the list reference, so the RecyclerView needs this full refresh
        // to rebind every row.
        adapter.notifyDataSetChanged();
    }
    
    @java.lang.Override()
    public void onAttach(@org.jetbrains.annotations.NotNull()
    android.content.Context context) {
        super.onAttach(context);
        // Fails fast when the fragment is attached to a host that cannot receive selections.
        if (!(context instanceof SelectLocationInteractionListener)) {
            throw new RuntimeException(context + " must implement SelectLocationInteractionListener");
        }
        listener = (SelectLocationInteractionListener) context;
    }
    
    @java.lang.Override()
    public void onCreate(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key gives null, which is treated as empty. The list then holds only the
            // two headers.
            List<Interchange> locations = arguments.getParcelableArrayList(EXTRA_LOCATIONS);
            if (locations == null) {
                locations = CollectionsKt.emptyList();
            }
            initLocations(locations);
            // getInt returns 0 when the key is absent.
            type = arguments.getInt(EXTRA_TYPE);
        }
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.Nullable()
    public android.view.View onCreateView(@org.jetbrains.annotations.NotNull()
    android.view.LayoutInflater inflater, @org.jetbrains.annotations.Nullable()
    android.view.ViewGroup container, @org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        FragmentSelectlocationitemListBinding binding = FragmentSelectlocationitemListBinding.inflate(inflater, container, false);
        _binding = binding;
        return binding != null ? binding.getRoot() : null;
    }
    
    @java.lang.Override()
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the fragment holds no destroyed views. getBinding throws until the
        // next onCreateView.
        _binding = null;
    }
    
    @java.lang.Override()
    public void onDetach() {
        super.onDetach();
        // The adapter keeps its own listener reference, taken in onViewCreated, so this line does
        // not clear that copy.
        listener = null;
    }
    
    @java.lang.Override()
    public void onViewCreated(@org.jetbrains.annotations.NotNull()
    android.view.View view, @org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().textSearch.addTextChangedListener(searchTextWatcher);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        Bundle arguments = getArguments();
        String currentLocationId = arguments != null ? arguments.getString(BUNDLE_LOCATION_ID) : null;
        // A missing current id becomes an empty string because the adapter requires a non-null
        // one. The adapter shares the interchanges list itself and does not get a copy.
        adapter = new SelectLocationItemRecyclerViewAdapter(type, interchanges,
                currentLocationId == null ? "" : currentLocationId, listener);
        RecyclerView recyclerView = getBinding().recyclerView;
        recyclerView.setAdapter(adapter);
    }
    
    @org.jetbrains.annotations.NotNull()
    public static final com.mobile.a407.selfserviceandroid.tollcalculator.SelectLocationFragment newInstance(int type, @org.jetbrains.annotations.NotNull()
    java.util.ArrayList<com.mobile.a407.selfserviceandroid.model.Interchange> locations, @org.jetbrains.annotations.Nullable()
    java.lang.String currentLocationId) {
        // Static shortcut to Companion.newInstance.
        return Companion.newInstance(type, locations, currentLocationId);
    }
    
    public static final class Companion {
        
        @org.jetbrains.annotations.NotNull()
        public final com.mobile.a407.selfserviceandroid.tollcalculator.SelectLocationFragment newInstance(int type, @org.jetbrains.annotations.NotNull()
        java.util.ArrayList<com.mobile.a407.selfserviceandroid.model.Interchange> locations, @org.jetbrains.annotations.Nullable()
        java.lang.String currentLocationId) {
            SelectLocationFragment fragment = new SelectLocationFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList(EXTRA_LOCATIONS, locations);
            bundle.putInt(EXTRA_TYPE, type);
            // The key is left out when the id is null, so the later getString returns null.
            if (currentLocationId != null) {
                bundle.putString(BUNDLE_LOCATION_ID, currentLocationId);
            }
            fragment.setArguments(bundle);
            return fragment;
        }
        
        private Companion() {
            super();
        }
    }
    
    /**
     * Implemented by the host activity. onLocationSelected gets the type from the arguments and
     * the Interchange on the tapped row.
     */
    public static abstract interface SelectLocationInteractionListener {
        
        public abstract void onLocationSelected(int type, @org.jetbrains.annotations.NotNull()
        com.mobile.a407.selfserviceandroid.model.Interchange location);
    }
}

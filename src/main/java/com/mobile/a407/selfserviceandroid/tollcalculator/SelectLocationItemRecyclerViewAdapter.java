/*
 * Feeds a RecyclerView with a mixed list of section header rows and location rows. getItemViewType
 * picks the row kind from whether an item's section is empty. onCreateViewHolder inflates the
 * matching layout into a SectionHolder or an ItemHolder, and onBindViewHolder fills it. A location
 * row shows name, town, an optional highway icon, and a check mark when its id equals
 * currentLocationId. Tapping a row sends the selection type and its Interchange to the listener.
 * setLocations swaps the whole list, and the caller must then notify the adapter, as the fragment
 * does.
 */
package com.mobile.a407.selfserviceandroid.tollcalculator;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;

import com.mobile.a407.selfserviceandroid.R;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class SelectLocationItemRecyclerViewAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> {
    private final int type;
    @org.jetbrains.annotations.NotNull()
    private java.util.List<com.mobile.a407.selfserviceandroid.model.Interchange> locations;
    @org.jetbrains.annotations.NotNull()
    private final java.lang.String currentLocationId;
    @org.jetbrains.annotations.Nullable()
    private final com.mobile.a407.selfserviceandroid.tollcalculator.SelectLocationFragment.SelectLocationInteractionListener listener;
    public static final int $stable = 8;
    
    public SelectLocationItemRecyclerViewAdapter(int type, @org.jetbrains.annotations.NotNull()
    java.util.List<com.mobile.a407.selfserviceandroid.model.Interchange> locations, @org.jetbrains.annotations.NotNull()
    java.lang.String currentLocationId, @org.jetbrains.annotations.Nullable()
    com.mobile.a407.selfserviceandroid.tollcalculator.SelectLocationFragment.SelectLocationInteractionListener listener) {
        super();
        this.type = type;
        this.locations = locations;
        this.currentLocationId = currentLocationId;
        this.listener = listener;
    }
    
    @java.lang.Override()
    public int getItemCount() {
        return locations.size();
    }
    
    // 0 is a section header row, 1 is a location row
    @java.lang.Override()
    public int getItemViewType(int position) {
        // The section must be non-null here. For example, a section of "" gives 1 (location) and
        // "ETR" gives 0 (header).
        return locations.get(position).getSection().length() == 0 ? 1 : 0;
    }
    
    @java.lang.Override()
    public void onBindViewHolder(@org.jetbrains.annotations.NotNull()
    androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) holder;
            // The location is stored first because both the check-mark test and the click handler
            // read it back from the holder.
            itemHolder.setLocation(locations.get(position));
            itemHolder.getLocationName().setText(locations.get(position).getName());
            itemHolder.getLocationTownName().setText(locations.get(position).getTown());
            int highwayImage = locations.get(position).getHighwayImage();
            // 0 means no drawable. Visibility is set in both branches because recycled holders
            // would otherwise keep the icon state of an earlier row.
            if (highwayImage == 0) {
                itemHolder.getHighwayImage().setVisibility(View.GONE);
            } else {
                itemHolder.getHighwayImage().setImageResource(highwayImage);
                itemHolder.getHighwayImage().setVisibility(View.VISIBLE);
            }
            // areEqual copes with a null id, which simply shows no check.
            if (Intrinsics.areEqual(itemHolder.getLocation().getId(), currentLocationId)) {
                itemHolder.getCheck().setVisibility(View.VISIBLE);
            } else {
                itemHolder.getCheck().setVisibility(View.GONE);
            }
            // getLocation is read at click time, so the listener gets the location last bound to
            // this holder, not one from an earlier position.
            itemHolder.getView().setOnClickListener(view -> {
                if (listener != null) {
                    listener.onLocationSelected(type, itemHolder.getLocation());
                }
            });
        } else if (holder instanceof SectionHolder) {
            ((SectionHolder) holder).getTitle().setText(locations.get(position).getSection());
        }
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(@org.jetbrains.annotations.NotNull()
    android.view.ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // 0 gets the section layout, and any other value gets the location layout, matching
        // getItemViewType.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.fragment_route_location_section, parent, false);
            return new SectionHolder(view);
        }
        View view = inflater.inflate(R.layout.fragment_selectlocationitem, parent, false);
        return new ItemHolder(view);
    }
    
    public final void setLocations(@org.jetbrains.annotations.NotNull()
    java.util.List<com.mobile.a407.selfserviceandroid.model.Interchange> newLocations) {
        locations = newLocations;
    }
    
    public final class ItemHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        @org.jetbrains.annotations.NotNull()
        private final android.view.View view;
        @org.jetbrains.annotations.NotNull()
        private final android.widget.TextView locationName;
        @org.jetbrains.annotations.NotNull()
        private final android.widget.TextView locationTownName;
        @org.jetbrains.annotations.NotNull()
        private final android.widget.ImageView check;
        @org.jetbrains.annotations.NotNull()
        private final android.widget.ImageView highwayImage;
        /**
         * Not set by the constructor. onBindViewHolder assigns it before anything reads it.
         */
        @org.jetbrains.annotations.NotNull()
        public com.mobile.a407.selfserviceandroid.model.Interchange location;
        
        public ItemHolder(@org.jetbrains.annotations.NotNull()
        android.view.View view) {
            super(view);
            this.view = view;
            locationName = (TextView) view.findViewById(R.id.text_location_name);
            locationTownName = (TextView) view.findViewById(R.id.text_location_town);
            check = (ImageView) view.findViewById(R.id.image_check);
            highwayImage = (ImageView) view.findViewById(R.id.image_location);
        }
        
        @org.jetbrains.annotations.NotNull()
        public final android.view.View getView() {
            return view;
        }
        
        @org.jetbrains.annotations.NotNull()
        public final android.widget.TextView getLocationName() {
            return locationName;
        }
        
        @org.jetbrains.annotations.NotNull()
        public final android.widget.TextView getLocationTownName() {
            return locationTownName;
        }
        
        @org.jetbrains.annotations.NotNull()
        public final android.widget.ImageView getCheck() {
            return check;
        }
        
        @org.jetbrains.annotations.NotNull()
        public final android.widget.ImageView getHighwayImage() {
            return highwayImage;
        }
        
        @java.lang.Override()
        @org.jetbrains.annotations.NotNull()
        public java.lang.String toString() {
            // Appends the town text to make the holder easier to identify in logs.
            return super.toString() + " '" + locationTownName.getText() + "'";
        }
        
        @org.jetbrains.annotations.NotNull()
        public final com.mobile.a407.selfserviceandroid.model.Interchange getLocation() {
            return location;
        }
        
        public final void setLocation(@org.jetbrains.annotations.NotNull()
        com.mobile.a407.selfserviceandroid.model.Interchange location) {
            this.location = location;
        }
    }
    
    public final class SectionHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        @org.jetbrains.annotations.NotNull()
        private final android.widget.TextView title;
        
        public SectionHolder(@org.jetbrains.annotations.NotNull()
        android.view.View view) {
            super(view);
            // The section layout must contain section_text_view, or getTitle returns null and
            // binding throws.
            title = (TextView) view.findViewById(R.id.section_text_view);
        }
        
        @org.jetbrains.annotations.NotNull()
        public final android.widget.TextView getTitle() {
            return title;
        }
    }
}

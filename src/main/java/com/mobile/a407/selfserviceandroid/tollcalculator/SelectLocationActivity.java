/*
 * Screen where the user picks an entrance or an exit location. The choice goes back to the caller
 * as the activity result. The launching intent gives the selection type (entry when the extra is
 * absent) and, optionally, the id of the currently chosen location. onCreate sets the title from
 * the type and hands the type, the valid locations from DataModelManager and the id to a
 * SelectLocationFragment. When the fragment reports a tap through onLocationSelected, the
 * Interchange is returned under INTENT_LOCATION with RESULT_OK. The back button finishes without
 * setting a result, which Android reports to the caller as RESULT_CANCELED.
 */
package com.mobile.a407.selfserviceandroid.tollcalculator;

import android.content.Intent;

import androidx.compose.runtime.internal.StabilityInferred;

import com.mobile.a407.selfserviceandroid.R;
import com.mobile.a407.selfserviceandroid.databinding.ActivitySelectLocationBinding;
import com.mobile.a407.selfserviceandroid.model.DataModelManager;

@StabilityInferred(parameters = 0)
public final class SelectLocationActivity extends com.mobile.a407.selfserviceandroid.util.BaseActivity implements com.mobile.a407.selfserviceandroid.tollcalculator.SelectLocationFragment.SelectLocationInteractionListener {
    private com.mobile.a407.selfserviceandroid.databinding.ActivitySelectLocationBinding binding;
    @org.jetbrains.annotations.NotNull()
    public static final com.mobile.a407.selfserviceandroid.tollcalculator.SelectLocationActivity.Companion Companion = new Companion();
    public static final int SELECT_LOCATION_TYPE_ENTRY = 1;
    public static final int SELECT_LOCATION_TYPE_EXIT = 2;
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String INTENT_SELECT_LOCATION_TYPE;
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String INTENT_LOCATION;
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String INTENT_LOCATION_ID;
    public static final int $stable = 8;
    @org.jetbrains.annotations.NotNull()
    private static final java.lang.String TAG;
    
    static {
        // Extra keys are prefixed with the fully qualified class name, for example
        // "<package>.SelectLocationActivity.intent_location". This keeps them apart from extras
        // keyed by other classes.
        TAG = SelectLocationActivity.class.getName();
        INTENT_SELECT_LOCATION_TYPE = TAG + ".intent_select_location_type";
        INTENT_LOCATION = TAG + ".intent_location";
        INTENT_LOCATION_ID = TAG + ".intent_location_id";
    }
    
    public SelectLocationActivity() {
        super();
    }
    
    private final java.lang.String getLocationTitle(int typeSelection) {
        // Any type other than SELECT_LOCATION_TYPE_ENTRY, including unknown values, gets the exit
        // title.
        return getString(typeSelection == SELECT_LOCATION_TYPE_ENTRY ? R.string.select_an_entrance : R.string.select_an_exit);
    }
    
    @java.lang.Override()
    public void onCreate(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySelectLocationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        int typeSelection = getIntent().getIntExtra(INTENT_SELECT_LOCATION_TYPE, SELECT_LOCATION_TYPE_ENTRY);
        binding.appBarTitle.setText(getLocationTitle(typeSelection));
        binding.backButton.setOnClickListener(view -> finish());
        String currentLocationId = getIntent().getStringExtra(INTENT_LOCATION_ID);
        // A new fragment is built on every create, but it is only added on a first start. After
        // recreation the fragment manager restores the earlier fragment and this instance is
        // dropped.
        SelectLocationFragment fragment = SelectLocationFragment.Companion.newInstance(typeSelection,
                DataModelManager.INSTANCE.validLocations(true), currentLocationId);
        if (savedInstanceState == null) getSupportFragmentManager().beginTransaction().add(R.id.frame_container, fragment).commit();
    }
    
    @java.lang.Override()
    public void onLocationSelected(int type, @org.jetbrains.annotations.NotNull()
    com.mobile.a407.selfserviceandroid.model.Interchange location) {
        Intent intent = new Intent();
        // Interchange travels as a Parcelable extra, the same way the fragment receives its list.
        // The type argument is not put in the result, so the caller has to know which kind of
        // location it asked for.
        intent.putExtra(INTENT_LOCATION, location);
        setResult(RESULT_OK, intent);
        finish();
    }
    
    public static final class Companion {
        
        private Companion() {
            super();
        }
    }
}

/*
 * Holds the landing-page fragment in a single container and closes when the toolbar home button is
 * pressed.
 */
package com.mobile.a407.selfserviceandroid.myAccount;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.compose.runtime.internal.StabilityInferred;

import com.mobile.a407.selfserviceandroid.R;

@StabilityInferred(parameters = 1)
public final class LandingPageContainerActivity extends androidx.appcompat.app.AppCompatActivity {
    public static final int $stable = 0;
    
    public LandingPageContainerActivity() {
        super();
    }
    
    @java.lang.Override()
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.landing_page_activity_container);
        // A null bundle means first creation; after recreation the fragment manager restores the
        // fragment, so adding another would replace it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, LandingPageFragment.Companion.newInstance(false)).commit();
        }
    }

    @java.lang.Override()
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the Up button; the screen is finished instead of navigating to a
        // parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

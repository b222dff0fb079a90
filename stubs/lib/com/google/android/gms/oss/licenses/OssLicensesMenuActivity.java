// Stand-in for Google Play services oss-licenses (play-services-oss-licenses, not served here):
// OssLicensesMenuActivity, a plain list of the app's libraries and their licences.
package com.google.android.gms.oss.licenses;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

public class OssLicensesMenuActivity extends AppCompatActivity {
    /**
     * The list is fixed, one line of library and licence name each, with no licence text, and
     * tapping a line does nothing; the real activity builds its list from plugin-generated licence
     * data and opens each licence.
     */
    private static final String[] LIBRARIES = {
            "AndroidX and Material Components: Apache License 2.0",
            "Kotlin and kotlinx.coroutines: Apache License 2.0",
            "OkHttp and Okio: Apache License 2.0",
            "Gson: Apache License 2.0",
            "EventBus: Apache License 2.0",
            "ObjectBox: Apache License 2.0",
            "RxJava and RxAndroid: Apache License 2.0",
            "Timber: Apache License 2.0",
            "Auth0.Android: MIT License",
            "AWS SDK for Android: Apache License 2.0",
            "Contentful Java SDK: Apache License 2.0",
            "Google Maps Android API utility library: Apache License 2.0",
            "OpenCSV: Apache License 2.0",
            "AESCrypt-Android: Apache License 2.0",
            "TrustKit-Android: MIT License",
            "BetterLinkMovementMethod: Apache License 2.0",
            "Slide to act: MIT License",
    };
    private static String activityTitle;

    public static void setActivityTitle(String title) {
        activityTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activityTitle != null) {
            setTitle(activityTitle);
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, LIBRARIES));
        setContentView(list);
    }
}

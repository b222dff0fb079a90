package com.mobile.a407.selfserviceandroid.util;

import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.Fragment;

import com.mobile.a407.selfserviceandroid.constants.AppConstants;

/**
 * Base for the app's fragments. Unlike BaseActivity it joins no EventBus: a fragment that listens
 * registers itself.
 */
@StabilityInferred(parameters = 0)
public abstract class BaseFragment extends Fragment {

    /**
     * Opens the dialler on the roadside support number.
     */
    public final void call407Support() {
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + AppConstants.INSTANCE.getRsaContactPhone())));
    }
}

package com.mobile.a407.selfserviceandroid.util;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.Fragment;

/**
 * Base for the app's fragments. Unlike BaseActivity it joins no EventBus: a fragment that listens
 * registers itself.
 */
@StabilityInferred(parameters = 0)
public abstract class BaseFragment extends Fragment {
}

/*
 * Shows the connection error screen. The fragment holds no state and takes no arguments; its only
 * work is inflating the fragment_connection_error layout when the view is created.
 */
package com.mobile.a407.selfserviceandroid.alerts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.StabilityInferred;

import com.mobile.a407.selfserviceandroid.R;
import com.mobile.a407.selfserviceandroid.util.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * [ConnectionErrorFragment] is the Fragment for the Connection Error Screen.
 */
@StabilityInferred(parameters = 1)
public final class ConnectionErrorFragment extends BaseFragment {
    public static final int $stable = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, android.view.ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned view itself;
        // attaching it here as well would add it twice.
        return inflater.inflate(R.layout.fragment_connection_error, container, false);
    }
}

/*
 * Reads the device ARN kept by DataModelManager and returns it unchanged, adding no caching or
 * checks of its own.
 */
package com.mobile.a407.selfserviceandroid.settings.delete_account.domain;

import androidx.compose.runtime.internal.StabilityInferred;

import com.mobile.a407.selfserviceandroid.model.DataModelManager;

@StabilityInferred(parameters = 0)
public final class GetDeviceArnUseCase {
    public static final int $stable = 8;
    private final DataModelManager dataModelManager;

    public GetDeviceArnUseCase(DataModelManager dataModelManager) {
        this.dataModelManager = dataModelManager;
    }

    public final String invoke() {
        return dataModelManager.loadDeviceArn();
    }
}

package com.mobile.a407.selfserviceandroid.network;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * Callbacks for one request. onSuccess receives an untyped payload that may be null, whatever T
 * is.
 */
@StabilityInferred(parameters = 2)
public abstract class GenericApiListener<T> {
    public abstract void onStart();
    public abstract void onSuccess(Object object);
    public abstract void onFailure(String errorMessage);
    public abstract void onCancelled();
    public abstract void onFinish();
}

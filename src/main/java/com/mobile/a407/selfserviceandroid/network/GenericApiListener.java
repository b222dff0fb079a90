package com.mobile.a407.selfserviceandroid.network;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * Callbacks for one request. onSuccess receives the payload as T, which may be null.
 */
@StabilityInferred(parameters = 2)
public abstract class GenericApiListener<T> {
    public abstract void onStart();
    public abstract void onSuccess(T object);
    public abstract void onFailure(String errorMessage);
    public abstract void onCancelled();
    public abstract void onFinish();
}

/*
 * Adapts an OkHttp asynchronous Call to a suspended coroutine. As the Callback, it resumes the
 * continuation with the Response or the IOException. As a Function1, it cancels the call when
 * invoked with a Throwable, which is the shape of a coroutine cancellation handler. Both roles use
 * the one call and continuation given to the constructor.
 */
package com.mobile.a407.selfserviceandroid.network;

import androidx.annotation.NonNull;
import androidx.compose.runtime.internal.StabilityInferred;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import kotlinx.coroutines.CancellableContinuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.ResultKt;
import kotlin.Unit;
@StabilityInferred(parameters = 0)
public final class ContinuationCallback implements Callback, Function1 {
    private final Call call;
    private final CancellableContinuation<Response> continuation;

    public ContinuationCallback(Call call,
                                CancellableContinuation<? super Response> continuation) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(continuation, "continuation");
        this.call = call;
        this.continuation = (CancellableContinuation<Response>) continuation;
    }

    @Override
    public Object invoke(Object o) {
        // The generic entry point casts its argument to Throwable and forwards it to
        // invoke(Throwable).
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    @Override
    public void onFailure(@NonNull Call call,
                          @NonNull IOException e) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(e, "e");
        // A canceled call is not resumed, so a cancel started through invoke does not also resume
        // the continuation with the IOException it produces.
        if (call.isCanceled()) {
            return;
        }

        //noinspection ALL
        continuation.resumeWith(ResultKt.createFailure(e));
    }

    @Override
    public void onResponse(@NonNull Call call,
                           @NonNull Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");

        // The Response itself is passed as the result value, which resumes the continuation
        // successfully.
        continuation.resumeWith(response);
    }

    @SuppressWarnings("EmptyCatchBlock")
    public void invoke(Throwable cause) {
        try {
            // Anything thrown while canceling is swallowed, so the handler never throws.
            this.call.cancel();
        } catch (Throwable ignored) {
        }
    }

}

/*
 * Defines a private generic helper that takes a boxed Kotlin Result value and either feeds its
 * payload to a step that returns another Result, or rewraps the input's Throwable as a failure.
 */
package com.mobile.a407.selfserviceandroid.account_statement_viewer.domain;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Result;
public final class FetchAccountStatementUseCaseKt {
    // Chains a successful result into the next result-producing step; a failure is passed on unchanged.
    private static final <T, R extends java.lang.Object> java.lang.Object flatMap(java.lang.Object result, Function1<? super T, ? extends Result<? extends R>> transform) {
        java.lang.Object mapped;
        if (Result.g(result)) {
            if (Result.f(result)) {
                // When this branch clears result, the null check below throws instead of handing
                // null to transform.
                result = null;
            }
            Intrinsics.checkNotNull(result);
            mapped = transform.invoke((T) result).i();
        }
        else {
            Throwable error = Result.d(result);
            Intrinsics.checkNotNull(error);
            // The Throwable read from the input is wrapped again with createFailure, so the error
            // reaches the caller under the output type.
            mapped = Result.b(ResultKt.createFailure(error));
        }
        return mapped;
    }
}

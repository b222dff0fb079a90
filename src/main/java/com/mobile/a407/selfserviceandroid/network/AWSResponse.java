package com.mobile.a407.selfserviceandroid.network;

import androidx.annotation.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@SuppressWarnings("WeakerAccess")
@StabilityInferred(parameters = 0)
public final class AWSResponse {
    private int httpStatusCode;
    @Nullable
    private String responseResult;

    /**
     * @return the httpStatusCode
     */
    public int getHttpStatusCode() {
        return httpStatusCode;
    }

    /**
     * @return the responseResult
     */
    @Nullable
    public String getResponseResult() {
        return responseResult;
    }

    /**
     * @param httpStatusCode the httpStatusCode to set
     */
    public void setHttpStatusCode(int httpStatusCode) {
        this.httpStatusCode = httpStatusCode;
    }

    /**
     * @param responseResult the responseResult to set
     */
    public void setResponseResult(@Nullable String responseResult) {
        this.responseResult = responseResult;
    }

}

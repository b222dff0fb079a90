// Stand-in for the XML-to-PDF generator (com.gkemon.XMLtoPDF, not served here): why a PDF was not made.
package com.gkemon.XMLtoPDF.model;

public class FailureResponse {
    private final Throwable throwable;

    public FailureResponse(Throwable throwable) {
        this.throwable = throwable;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public String getErrorMessage() {
        return throwable.getMessage();
    }
}

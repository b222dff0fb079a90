// Stand-in for the XML-to-PDF generator (com.gkemon.XMLtoPDF, not served here): the listener of
// PdfGenerator's build step.
package com.gkemon.XMLtoPDF;

import com.gkemon.XMLtoPDF.model.FailureResponse;
import com.gkemon.XMLtoPDF.model.SuccessResponse;

public abstract class PdfGeneratorListener {
    public abstract void onStartPDFGeneration();

    public abstract void onFinishPDFGeneration();

    public void onFailure(FailureResponse failureResponse) {
    }

    public void onSuccess(SuccessResponse response) {
    }

    public void showLog(String log) {
    }
}

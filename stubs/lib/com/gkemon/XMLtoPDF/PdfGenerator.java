// Stand-in for the XML-to-PDF generator (com.gkemon.XMLtoPDF, a JitPack library not served here):
// the step builder PdfGenerator.getBuilder().setContext(..).fromViewSource().fromView(..)
// .setFileName(..).actionAfterPDFGeneration(..).build(listener). It draws each view on its own page
// of an android.graphics.pdf.PdfDocument, writes <fileName>.pdf to the app's cache dir and then
// shares (ACTION_SEND) or opens (ACTION_VIEW) it through the app's FileProvider.
package com.gkemon.XMLtoPDF;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.gkemon.XMLtoPDF.model.FailureResponse;
import com.gkemon.XMLtoPDF.model.SuccessResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class PdfGenerator {
    public enum ActionAfterPDFGeneration { OPEN, SHARE, NONE }

    public interface ContextStep {
        FromSourceStep setContext(Context context);
    }

    public interface FromSourceStep {
        ViewSourceIntakeStep fromViewSource();
    }

    public interface ViewSourceIntakeStep {
        FileNameStep fromView(View... views);
    }

    public interface FileNameStep {
        Build setFileName(String fileName);
    }

    public interface Build {
        Build actionAfterPDFGeneration(ActionAfterPDFGeneration action);

        void build(PdfGeneratorListener listener);
    }

    public static ContextStep getBuilder() {
        return new Builder();
    }

    private static final class Builder implements ContextStep, FromSourceStep, ViewSourceIntakeStep, FileNameStep, Build {
        private Context context;
        private View[] views;
        private String fileName;
        private ActionAfterPDFGeneration action = ActionAfterPDFGeneration.NONE;

        @Override
        public FromSourceStep setContext(Context context) {
            this.context = context;
            return this;
        }

        @Override
        public ViewSourceIntakeStep fromViewSource() {
            return this;
        }

        @Override
        public FileNameStep fromView(View... views) {
            this.views = views;
            return this;
        }

        @Override
        public Build setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        @Override
        public Build actionAfterPDFGeneration(ActionAfterPDFGeneration action) {
            this.action = action;
            return this;
        }

        @Override
        public void build(PdfGeneratorListener listener) {
            listener.onStartPDFGeneration();
            File file = new File(context.getCacheDir(), fileName + ".pdf");
            PdfDocument document = new PdfDocument();
            try (OutputStream out = new FileOutputStream(file)) {
                for (int i = 0; i < views.length; i++) {
                    View view = views[i];
                    if (view.getWidth() == 0 || view.getHeight() == 0) {
                        int width = context.getResources().getDisplayMetrics().widthPixels;
                        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                    }
                    PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder(
                            Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), i + 1).create());
                    view.draw(page.getCanvas());
                    document.finishPage(page);
                }
                document.writeTo(out);
            } catch (IOException | RuntimeException e) {
                file.delete();
                listener.onFailure(new FailureResponse(e));
                listener.onFinishPDFGeneration();
                return;
            } finally {
                document.close();
            }
            listener.showLog("PDF written to " + file.getAbsolutePath());
            listener.onSuccess(new SuccessResponse(file));
            listener.onFinishPDFGeneration();
            if (action != ActionAfterPDFGeneration.NONE) {
                Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                Intent intent;
                if (action == ActionAfterPDFGeneration.SHARE) {
                    intent = new Intent(Intent.ACTION_SEND).setType("application/pdf").putExtra(Intent.EXTRA_STREAM, uri);
                    intent = Intent.createChooser(intent, fileName);
                } else {
                    intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/pdf");
                }
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
        }
    }
}

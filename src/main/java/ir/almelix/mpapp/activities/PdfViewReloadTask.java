/*
 * Click action that reloads the document in PDFViewActivity by calling its loadPdf method again.
 */
package ir.almelix.mpapp.activities;

import listeners.ClickAction;

public final class PdfViewReloadTask extends ClickAction {

    public final PDFViewActivity activity;

    public PdfViewReloadTask(PDFViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        int initialPage = PDFViewActivity.INITIAL_PAGE;
        this.activity.loadPdf();
    }
}

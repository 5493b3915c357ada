// Stand-in for pdfviewpager's PdfErrorHandler/page listener (renamed): told when a page can't be rendered.
package pdflisteners;

public class PageListener {
    public void onPdfError(Throwable t) {
    }
}

// Stand-in for pdfviewpager's PDFPagerAdapter (renamed): the adapter the PDF screen builds and sets up.
package pdfpager;

public class PdfAdapter extends BasePdfAdapter {
}

// Stand-in for pdfviewpager's PdfScale (renamed): the page zoom (scale and centre).
package pdfconfig;

public class PageConfig {
    public float scale = 1f;
    public float centerX;
    public float centerY;
}

// Stand-in for pdfviewpager's BasePDFPagerAdapter (renamed): opens the PDF with Android's PdfRenderer and makes
// each page an ImageView holding the page rendered at renderQuality times the screen width.
package pdfpager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;

import pdfconfig.PageConfig;
import pdflisteners.PageListener;

public class BasePdfAdapter extends s1.a_2 {
    public Context context;
    public String pdfPath;
    public float renderQuality = 2.0f;
    public int offScreenSize = 1;
    public PageConfig pageConfig;
    public PageListener pageListener;
    public PdfRenderer renderer;
    public BitmapPool bitmapPool;

    public void init() {
        try {
            renderer = new PdfRenderer(ParcelFileDescriptor.open(new File(pdfPath), ParcelFileDescriptor.MODE_READ_ONLY));
            if (renderer.getPageCount() > 0) {
                PdfRenderer.Page page = renderer.openPage(0);
                int width = (int) (context.getResources().getDisplayMetrics().widthPixels * renderQuality);
                int height = (int) ((float) page.getHeight() / page.getWidth() * width);
                page.close();
                bitmapPool = new BitmapPool(offScreenSize * 2 + 1, width, height);
            }
        } catch (IOException | RuntimeException e) {
            renderer = null;
            if (pageListener != null) {
                pageListener.onPdfError(e);
            }
        }
    }

    public int getCount() {
        return renderer != null ? renderer.getPageCount() : 0;
    }

    @Override
    public int b() {
        return getCount();
    }

    @Override
    public Object c(ViewGroup container, int position) {
        ImageView view = new ImageView(container.getContext());
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (renderer != null && bitmapPool != null) {
            Bitmap bitmap = bitmapPool.get(position);
            PdfRenderer.Page page = renderer.openPage(position);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            page.close();
            view.setImageBitmap(bitmap);
        }
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    @Override
    public void a(ViewGroup container, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean d(View view, Object object) {
        return view == object;
    }
}

// Stand-in for pdfviewpager's SimpleBitmapPool (renamed): a ring of page bitmaps, reused by page index.
package pdfpager;

import android.graphics.Bitmap;

public class BitmapPool {
    public final int poolSize;
    public final Bitmap[] bitmaps;
    public final int width;
    public final int height;

    public BitmapPool(int poolSize, int width, int height) {
        this.poolSize = poolSize;
        this.bitmaps = new Bitmap[poolSize];
        this.width = width;
        this.height = height;
    }

    public Bitmap get(int position) {
        int index = position % poolSize;
        if (bitmaps[index] == null) {
            bitmaps[index] = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        bitmaps[index].eraseColor(0xFFFFFFFF);
        return bitmaps[index];
    }
}

// Stand-in for BigImageViewer's BigImageView: shows the image at a URI, loaded by the image loader set up in
// x2.a_2 (Glide here), and the failure image when it can't be loaded.
package com.github.piasy.biv.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;

public class BigImageView extends FrameLayout {
    public final ImageView imageView;
    public Drawable failureImage;

    public BigImageView(Context context) {
        this(context, null);
    }

    public BigImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A plain fit-centred ImageView, without the zoomable subsampling view that BigImageView
        // itself uses.
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setFailureImage(Drawable drawable) {
        failureImage = drawable;
    }

    public void showImage(Uri uri) {
        Context context = x2.a_2.c != null ? x2.a_2.c.a.context : getContext();
        Glide.c(context).c(context).k().K(new RequestListener<Drawable>() {
            @Override
            public boolean a(GlideException e) {
                imageView.setImageDrawable(failureImage);
                return true;
            }

            @Override
            public boolean d(Drawable resource) {
                return false;
            }
        }).H(uri).C(imageView);
    }
}

// Stand-in for Glide: c(context) gives the request manager retriever; the loads it starts fetch the model
// (an http(s) URL, a file path or URI, a content URI) on a background thread, decode it scaled to the target's
// size, keep it in a memory cache and hand it to the request on its executor (the main thread for views).
// Only the latest load into a view or target is delivered.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.LruCache;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.request.target.CustomTarget;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class Glide {
    static final Executor MAIN = com.bumptech.glide.util.Executors.a;
    private static RequestManagerRetriever retriever;

    public final Context context;
    private final ExecutorService pool = java.util.concurrent.Executors.newFixedThreadPool(4, r -> {
        Thread thread = new Thread(r, "glide-source");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * Decoded bitmaps are kept only in this memory cache, limited by byte count to an eighth of
     * the heap; Glide also keeps a disk cache.
     */
    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };
    private final WeakHashMap<Object, Integer> current = new WeakHashMap<>();
    private int counter;

    Glide(Context context) {
        this.context = context;
    }

    public static synchronized RequestManagerRetriever c(Context context) {
        if (retriever == null) {
            retriever = new RequestManagerRetriever(new Glide(context.getApplicationContext()));
        }
        return retriever;
    }

    <T> void start(RequestBuilder<T> request, ImageView view, CustomTarget target, Executor executor) {
        Object owner = view != null ? view : target;
        int number;
        synchronized (current) {
            number = ++counter;
            // A newer load into the same view or target replaces this number, so the older result
            // is dropped when it arrives. The older fetch still runs to its end here, while Glide
            // clears a target's earlier request when a new one starts.
            current.put(owner, number);
        }
        if (view != null) {
            view.setImageDrawable(request.placeholder);
        }
        int[] size = targetSize(request, view);
        pool.execute(() -> {
            Bitmap bitmap = null;
            GlideException error = null;
            try {
                bitmap = load(request, size);
            } catch (GlideException e) {
                error = e;
            }
            Bitmap result = bitmap;
            GlideException failure = error;
            executor.execute(() -> {
                synchronized (current) {
                    Integer latest = current.get(owner);
                    if (latest == null || latest != number) {
                        return;
                    }
                    current.remove(owner);
                }
                if (failure != null) {
                    request.fail(failure, view, target);
                    return;
                }
                Drawable drawable = new BitmapDrawable(context.getResources(), result);
                Object resource = Bitmap.class.equals(request.transcodeClass) ? result : drawable;
                request.deliver(resource, drawable, view, target);
            });
        });
    }

    private int[] targetSize(RequestBuilder<?> request, ImageView view) {
        if (request.overrideWidth > 0 && request.overrideHeight > 0) {
            return new int[]{request.overrideWidth, request.overrideHeight};
        }
        if (view == null) {
            return new int[]{0, 0};
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // A view not yet laid out is sized to the screen here, while Glide waits for the view's
        // layout before it loads.
        int width = view.getWidth() > 0 ? view.getWidth() : metrics.widthPixels;
        int height = view.getHeight() > 0 ? view.getHeight() : metrics.heightPixels;
        if (request.sizeMultiplierValue != null) {
            width = (int) (width * request.sizeMultiplierValue);
            height = (int) (height * request.sizeMultiplierValue);
        }
        return new int[]{width, height};
    }

    private Bitmap load(RequestBuilder<?> request, int[] size) throws GlideException {
        Object model = request.model;
        if (model == null) {
            throw new GlideException("Received null model");
        }
        // Here only DiskCacheStrategy.NONE turns the memory cache off. In Glide the memory cache
        // is switched by skipMemoryCache, apart from the disk cache strategy.
        boolean caching = request.diskCacheStrategy != DiskCacheStrategy.NONE;
        String key = model + "|" + request.signature + "|" + size[0] + "x" + size[1];
        if (caching) {
            Bitmap cached = cache.get(key);
            if (cached != null) {
                return cached;
            }
        }
        byte[] data;
        try {
            data = fetch(model, request.option(HttpGlideUrlLoader.TIMEOUT));
        } catch (IOException e) {
            throw new GlideException("Failed to load resource: " + model, e);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        int sample = 1;
        if (size[0] > 0 && size[1] > 0 && options.outWidth > 0 && options.outHeight > 0) {
            // The sample doubles while both halved sides still cover the target. For 4000x3000
            // into 1000x700 it goes to 2, then to 4 (1000x750), and stops before 8 (500x375), so
            // the bitmap is about 1000x750. Glide also applies the request's downsample strategy
            // and transformation, which this decode never reads.
            while (options.outWidth / (sample * 2) >= size[0] && options.outHeight / (sample * 2) >= size[1]) {
                sample *= 2;
            }
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (bitmap == null) {
            throw new GlideException("Failed to decode resource: " + model);
        }
        if (caching) {
            cache.put(key, bitmap);
        }
        return bitmap;
    }

    private byte[] fetch(Object model, int timeout) throws IOException {
        Uri uri = model instanceof Uri ? (Uri) model : null;
        if (model instanceof File) {
            return read(new FileInputStream((File) model));
        }
        String text = model.toString();
        if (uri == null) {
            uri = text.startsWith("/") ? Uri.fromFile(new File(text)) : Uri.parse(text);
        }
        String scheme = uri.getScheme() == null ? "" : uri.getScheme();
        if (scheme.equals("http") || scheme.equals("https")) {
            String address = uri.toString();
            for (int redirects = 0; redirects < 5; redirects++) {
                HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
                connection.setConnectTimeout(timeout);
                connection.setReadTimeout(timeout);
                connection.setInstanceFollowRedirects(false);
                int code = connection.getResponseCode();
                if (code / 100 == 3 && connection.getHeaderField("Location") != null) {
                    address = new URL(new URL(address), connection.getHeaderField("Location")).toString();
                    connection.disconnect();
                    continue;
                }
                if (code / 100 != 2) {
                    connection.disconnect();
                    throw new IOException("Request failed with status code: " + code);
                }
                try {
                    return read(connection.getInputStream());
                } finally {
                    connection.disconnect();
                }
            }
            throw new IOException("Too many redirects: " + model);
        }
        if (scheme.equals("file")) {
            return read(new FileInputStream(uri.getPath()));
        }
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("No stream for " + model);
        }
        return read(in);
    }

    private static byte[] read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[16384];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}

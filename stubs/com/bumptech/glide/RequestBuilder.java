// Stand-in for Glide's RequestBuilder: holds the model, the options and the listeners of one load, and starts
// it into an ImageView (C/into) or a target (D). Glide fetches and decodes off the main thread and hands the
// result back on it: listeners first, then the view or target unless a listener took it.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public class RequestBuilder<TranscodeType> extends BaseRequestOptions<RequestBuilder<TranscodeType>> {
    public final Glide glide;
    public final RequestManager requestManager;
    public final Class<TranscodeType> transcodeClass;
    public final Context context;
    public Object model;
    public Float thumbnailMultiplier;
    public ArrayList<RequestListener<TranscodeType>> listeners = new ArrayList<>();

    public RequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        this.glide = glide;
        this.requestManager = requestManager;
        this.transcodeClass = transcodeClass;
        this.context = context;
        if (requestManager != null) {
            merge(requestManager.j);
        }
    }

    // addListener
    public RequestBuilder x(RequestListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
        return this;
    }

    // listener: the given one replaces the others
    public RequestBuilder<TranscodeType> K(RequestListener<TranscodeType> listener) {
        listeners.clear();
        return x(listener);
    }

    // clone
    public RequestBuilder<TranscodeType> A_2() {
        RequestBuilder<TranscodeType> copy = (RequestBuilder<TranscodeType>) copy();
        copy.listeners = new ArrayList<>(listeners);
        return copy;
    }

    public RequestBuilder E(Uri uri) {
        return H(uri);
    }

    public RequestBuilder F(GifDecoder decoder) {
        return H(decoder);
    }

    public RequestBuilder G(String url) {
        return H(url);
    }

    // load
    public RequestBuilder H(Object model) {
        this.model = model;
        return this;
    }

    // thumbnail(sizeMultiplier)
    @Deprecated
    public RequestBuilder<TranscodeType> J(float multiplier) {
        // The multiplier is only stored and start never reads it, so no thumbnail is loaded, while
        // Glide first shows a load scaled by it.
        thumbnailMultiplier = multiplier;
        return this;
    }

    public RequestBuilder<TranscodeType> M(float multiplier) {
        thumbnailMultiplier = multiplier;
        return this;
    }

    public RequestBuilder<TranscodeType> thumbnail(float multiplier) {
        thumbnailMultiplier = multiplier;
        return this;
    }

    // apply
    public RequestBuilder y_3(BaseRequestOptions options) {
        merge(options);
        return this;
    }

    @Override
    public RequestBuilder<TranscodeType> set(com.bumptech.glide.load.Option option, Object value) {
        options.put(option, value);
        return this;
    }

    // into(ImageView)
    public void C(ImageView view) {
        // No transformation is taken from the view's scale type, while Glide's into(ImageView)
        // adds one on a copy of the options.
        glide.start(this, view, null, Glide.MAIN);
    }

    public void into(ImageView view) {
        glide.start(this, view, null, Glide.MAIN);
    }

    // into(target, options, callback executor)
    public void D(CustomTarget target, BaseRequestOptions options, Executor executor) {
        // The options argument is ignored and this builder's own options are used, while Glide
        // builds the request from the options it is given.
        glide.start(this, null, target, executor);
    }

    // gives the decoded image to the listeners, then to the view or target
    void deliver(Object resource, Drawable drawable, ImageView view, CustomTarget target) {
        boolean handled = false;
        for (RequestListener<TranscodeType> listener : listeners) {
            handled |= listener.d((TranscodeType) resource);
        }
        if (handled) {
            return;
        }
        if (view != null) {
            view.setImageDrawable(drawable);
        } else if (target != null) {
            target.onResourceReady(resource, null);
        }
    }

    void fail(com.bumptech.glide.load.engine.GlideException e, ImageView view, CustomTarget target) {
        boolean handled = false;
        for (RequestListener<TranscodeType> listener : listeners) {
            handled |= listener.a(e);
        }
        if (handled) {
            return;
        }
        if (view != null) {
            view.setImageDrawable(placeholder);
        } else if (target != null) {
            target.i(placeholder);
        }
    }
}

// Stand-in for Glide's RequestManager: makes request builders of a resource type with its default options j.
// Obfuscated names: a(Class) as, d()/t() asBitmap, k()/m() asDrawable, n(String) load, q(options) setRequestOptions.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public class RequestManager {
    public final Glide a;
    public final Context b;
    public final Lifecycle lifecycle;
    public final RequestManagerTreeNode treeNode;
    public BaseRequestOptions j = new RequestOptions();

    public RequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        this.a = glide;
        // The lifecycle is only kept. Requests are not paused, resumed or cleared with it as they
        // are in Glide.
        this.lifecycle = lifecycle;
        this.treeNode = treeNode;
        this.b = context;
    }

    public <ResourceType> RequestBuilder<ResourceType> a(Class<ResourceType> resourceClass) {
        return new RequestBuilder<>(a, this, resourceClass, b);
    }

    public RequestBuilder<Bitmap> d() {
        return a(Bitmap.class);
    }

    public RequestBuilder<Bitmap> t() {
        return a(Bitmap.class);
    }

    public RequestBuilder<Drawable> k() {
        return a(Drawable.class);
    }

    public RequestBuilder<Drawable> m() {
        return a(Drawable.class);
    }

    public RequestBuilder<Drawable> n(String url) {
        return (RequestBuilder<Drawable>) k().H(url);
    }

    public void q(RequestOptions options) {
        j = options.c_5();
    }
}

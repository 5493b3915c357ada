/*
 * RequestManager subclass that makes Glide request builders come back as AppRequestBuilder and
 * keeps options set through q in GlideRequestOptions form. Builders are created in a(Class), which
 * k also uses for Drawable. The other typed entry points cast what the superclass returns, and
 * asBitmapRequest and loadRequest are readable aliases for d and n.
 */
package ir.almelix.mpapp.libraries;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public final class AppRequestManager extends RequestManager {
    public AppRequestManager(@NonNull Glide arg1, @NonNull Lifecycle arg2, @NonNull RequestManagerTreeNode arg3, @NonNull Context arg4) {
        super (arg1, arg2, arg3, arg4);
    }

    @Override
    public final <ResourceType> AppRequestBuilder a(@NonNull Class<ResourceType> arg6) {
        return new AppRequestBuilder<ResourceType>(a, this, arg6, b);
    }

    @Override
    public final AppRequestBuilder<Bitmap> d() {
        return (AppRequestBuilder<Bitmap>)super.d();
    }

    @Override
    public final AppRequestBuilder<Drawable> k() {
        return ((AppRequestBuilder)this.a(Drawable.class));
    }

    @Override
    public final AppRequestBuilder<Drawable> m() {
        return (AppRequestBuilder<Drawable>)super.m();
    }

    @Override
    public final AppRequestBuilder<Drawable> n(String arg1) {
        return (AppRequestBuilder<Drawable>)super.n(arg1);
    }

    @Override
    public final void q(RequestOptions arg4) {
        // Options that are already GlideRequestOptions pass through unchanged; any other
        // RequestOptions is first copied into a new GlideRequestOptions through applyOptions.
        if(arg4 instanceof GlideRequestOptions) {
            super.q(arg4);
        }
        else {
            super.q(new GlideRequestOptions().applyOptions(arg4));
        }
    }

    public final void applyDefaultOptions(RequestOptions options) {
        // The three blocks lock the same monitor, and Java locks are reentrant, so this is one
        // lock held while j is replaced by j.a(options).
        synchronized(this) {
            synchronized(this) {
                synchronized(this) {
                    j = j.a(options);
                }
            }
        }
    }

    public final AppRequestBuilder<Bitmap> asBitmapRequest() {
        return (AppRequestBuilder<Bitmap>)super.d();
    }

    public final AppRequestBuilder<Drawable> loadRequest(String arg1) {
        return (AppRequestBuilder<Drawable>)super.n(arg1);
    }

}

/*
 * Subclass of Glide's RequestOptions whose overrides delegate to the superclass and cast the
 * result back to this class, so a chain of option calls keeps this type. Each cast holds only
 * while the superclass returns an instance of this class; otherwise it throws ClassCastException.
 */
package ir.almelix.mpapp.libraries;

import android.graphics.drawable.ColorDrawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;

public final class GlideRequestOptions extends RequestOptions {
    @Override
    public final BaseRequestOptions apply(BaseRequestOptions options) {
        return (GlideRequestOptions) super.apply(options);
    }

    @Override
    public final BaseRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public final BaseRequestOptions c_5() {
        return (GlideRequestOptions) super.c_5();
    }

    /**
     * clone delegates to c_5, the same call as the override above, and casts its result rather
     * than calling the superclass clone.
     */
    @Override
    public final Object clone() {
        return (GlideRequestOptions) super.c_5();
    }

    @Override
    public final BaseRequestOptions decode(Class resourceClass) {
        return (GlideRequestOptions) super.decode(resourceClass);
    }

    @Override
    public final BaseRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public final BaseRequestOptions downsample(DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.downsample(strategy);
    }

    @Override
    public final BaseRequestOptions h() {
        // Unlike the other overrides, h does not call the superclass: it sets the inherited field
        // t to true and returns this same instance.
        t = true;
        return this;
    }

    @Override
    public final BaseRequestOptions i() {
        return (GlideRequestOptions) super.i();
    }

    @Override
    public final BaseRequestOptions j() {
        return (GlideRequestOptions) super.j();
    }

    @Override
    public final BaseRequestOptions k() {
        return (GlideRequestOptions) super.k();
    }

    /**
     * Width and height go to the superclass unchanged; no checks are made here.
     */
    @Override
    public final BaseRequestOptions override(int width, int height) {
        return (GlideRequestOptions) super.override(width, height);
    }

    @Override
    public final BaseRequestOptions n(ColorDrawable drawable) {
        return (GlideRequestOptions) super.n(drawable);
    }

    @Override
    public final BaseRequestOptions priority(Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    public final BaseRequestOptions set(Option option, Object value) {
        return (GlideRequestOptions) super.set(option, value);
    }

    @Override
    public final BaseRequestOptions r(ObjectKey key) {
        return (GlideRequestOptions) super.r(key);
    }

    @Override
    public final BaseRequestOptions sizeMultiplier(float multiplier) {
        return (GlideRequestOptions) super.sizeMultiplier(multiplier);
    }

    @Override
    public final BaseRequestOptions t() {
        return (GlideRequestOptions) super.t();
    }

    @Override
    public final BaseRequestOptions w() {
        return (GlideRequestOptions) super.w();
    }

    /**
     * Does the same as apply but declares GlideRequestOptions as its return type, so callers need
     * no cast of their own.
     */
    public final GlideRequestOptions applyOptions(BaseRequestOptions<?> options) {
        return (GlideRequestOptions) super.apply(options);
    }
}

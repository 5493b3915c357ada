/*
 * Glide request builder subclass whose overrides pass each chained option call to the superclass
 * and cast the result to AppRequestBuilder. This lets a chain started from AppRequestManager keep
 * the app builder type from start to end. The casts hold only while the superclass returns this
 * builder or another AppRequestBuilder. addListener and setSizeMultiplier are named aliases for
 * the overrides x and J.
 */
package ir.almelix.mpapp.libraries;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.signature.ObjectKey;

public final class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {
    /**
     * Arguments go straight to RequestBuilder; AppRequestManager.a passes its own fields a and b
     * together with the requested class.
     */
    public AppRequestBuilder(@NonNull Glide arg1, @NonNull RequestManager arg2, @NonNull Class<TranscodeType> arg3, @NonNull Context arg4) {
        super (arg1, arg2, arg3, arg4);
    }

    public AppRequestBuilder() {
        super(null, null, null, null);
        throw null;
    }

    /**
     * Alias for x that returns the app builder type, so adding a listener can stay inside a chain.
     */
    public final AppRequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> arg1) {
        return ((AppRequestBuilder)super.x(arg1));
    }

    @Override
    public final AppRequestBuilder<TranscodeType> n(ColorDrawable arg1) {
        return ((AppRequestBuilder)super.n(arg1));
    }

    @Override
    public final AppRequestBuilder<TranscodeType> A_2() {
        return ((AppRequestBuilder)super.A_2());
    }

    /**
     * E, F and G take a Uri, a GifDecoder and a String, and all three go through the inherited H,
     * whose result is cast to this type.
     */
    @Override
    public final RequestBuilder E(Uri arg1) {
        return ((AppRequestBuilder)H(arg1));
    }

    @Override
    public final RequestBuilder F(GifDecoder arg1) {
        return ((AppRequestBuilder)H(arg1));
    }

    @Override
    public final RequestBuilder G(String arg1) {
        return ((AppRequestBuilder)H(arg1));
    }

    @Override
    @Deprecated
    public final AppRequestBuilder<TranscodeType> J(float arg1) {
        return ((AppRequestBuilder)super.J(arg1));
    }

    /**
     * Alias for J with the same float argument, deprecated like J.
     */
    @Deprecated
    public final AppRequestBuilder<TranscodeType> setSizeMultiplier(float arg1) {
        return ((AppRequestBuilder)super.J(arg1));
    }

    /**
     * c_5 and clone both return super.A_2(), so copying through any of the three names gives the
     * same result.
     */
    @Override
    public final BaseRequestOptions c_5() {
        return ((AppRequestBuilder)super.A_2());
    }

    @Override
    public final Object clone() {
        return ((AppRequestBuilder)super.A_2());
    }

    @Override
    public final BaseRequestOptions d(Class arg1) {
        return ((AppRequestBuilder)super.d(arg1));
    }

    @Override
    public final BaseRequestOptions e(DiskCacheStrategy arg1) {
        return ((AppRequestBuilder)super.e(arg1));
    }

    @Override
    public final BaseRequestOptions f(DownsampleStrategy arg1) {
        return ((AppRequestBuilder)super.f(arg1));
    }

    /**
     * Unlike the other overrides this does not call the superclass: it sets the inherited field t
     * to true and returns this same instance.
     */
    @Override
    public final AppRequestBuilder<TranscodeType> h() {
        this.t = true;
        return this;
    }

    @Override
    public final AppRequestBuilder<TranscodeType> i() {
        return ((AppRequestBuilder)super.i());
    }

    @Override
    public final BaseRequestOptions j() {
        return ((AppRequestBuilder)super.j());
    }

    @Override
    public final AppRequestBuilder<TranscodeType> k() {
        return ((AppRequestBuilder)super.k());
    }

    @Override
    public final BaseRequestOptions m(int arg1, int arg2) {
        return ((AppRequestBuilder)super.m(arg1, arg2));
    }

    @Override
    public final BaseRequestOptions o(Priority arg1) {
        return ((AppRequestBuilder)super.o(arg1));
    }

    @Override
    public final BaseRequestOptions q(Option arg1, Object arg2) {
        return ((AppRequestBuilder)super.q(arg1, arg2));
    }

    @Override
    public final BaseRequestOptions r(ObjectKey arg1) {
        return ((AppRequestBuilder)super.r(arg1));
    }

    @Override
    public final BaseRequestOptions s(float arg1) {
        return ((AppRequestBuilder)super.s(arg1));
    }

    @Override
    public final BaseRequestOptions t() {
        return ((AppRequestBuilder)super.t());
    }

    @Override
    public final BaseRequestOptions w() {
        return ((AppRequestBuilder)super.w());
    }

    @Override
    public final RequestBuilder x(RequestListener arg1) {
        return ((AppRequestBuilder)super.x(arg1));
    }

    @Override
    public final RequestBuilder y_3(BaseRequestOptions arg1) {
        return ((AppRequestBuilder)super.y_3(arg1));
    }

    /**
     * a is sent to y_3, so both names apply the given options in the same way.
     */
    @Override
    public final BaseRequestOptions a(BaseRequestOptions arg1) {
        return ((AppRequestBuilder)super.y_3(arg1));
    }
}

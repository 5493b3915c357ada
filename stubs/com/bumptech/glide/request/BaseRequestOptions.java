// Stand-in for Glide's BaseRequestOptions: the options of a load, under Glide's obfuscated names and the
// readable ones the code calls. Every setter changes this object and returns it; c_5/clone copy it.
package com.bumptech.glide.request;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.signature.ObjectKey;

import java.util.HashMap;

public abstract class BaseRequestOptions<T> implements Cloneable {
    // locked: set by h()
    public boolean t;
    public Drawable placeholder;
    public DiskCacheStrategy diskCacheStrategy;
    /**
     * The downsample strategy, priority, resource class, transform and dontAnimate are only stored
     * and the load reads none of them, while Glide uses them.
     */
    public DownsampleStrategy downsampleStrategy;
    public Priority priorityValue;
    public ObjectKey signature;
    public Float sizeMultiplierValue;
    public Class<?> resourceClass;
    public int overrideWidth = -1;
    public int overrideHeight = -1;
    // 1 centre crop, 2 centre inside, 3 fit centre
    public int transform;
    public boolean dontAnimate;
    public boolean dontTransform;
    public HashMap<Option<?>, Object> options = new HashMap<>();

    public BaseRequestOptions a(BaseRequestOptions other) {
        return merge(other);
    }

    public BaseRequestOptions apply(BaseRequestOptions other) {
        return merge(other);
    }

    // autoClone
    public BaseRequestOptions b() {
        return this;
    }

    public BaseRequestOptions c_5() {
        return copy();
    }

    @Override
    public Object clone() {
        return copy();
    }

    public BaseRequestOptions d(Class resourceClass) {
        this.resourceClass = resourceClass;
        return this;
    }

    public BaseRequestOptions decode(Class resourceClass) {
        this.resourceClass = resourceClass;
        return this;
    }

    public BaseRequestOptions e(DiskCacheStrategy strategy) {
        diskCacheStrategy = strategy;
        return this;
    }

    public BaseRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        diskCacheStrategy = strategy;
        return this;
    }

    public BaseRequestOptions f(DownsampleStrategy strategy) {
        downsampleStrategy = strategy;
        return this;
    }

    public BaseRequestOptions downsample(DownsampleStrategy strategy) {
        downsampleStrategy = strategy;
        return this;
    }

    // lock
    public BaseRequestOptions h() {
        // The flag is never checked, so setters still change locked options, while Glide throws an
        // IllegalStateException on such a change.
        t = true;
        return this;
    }

    // centerCrop
    public BaseRequestOptions i() {
        transform = 1;
        return this;
    }

    // centerInside
    public BaseRequestOptions j() {
        transform = 2;
        return this;
    }

    // fitCenter
    public BaseRequestOptions k() {
        transform = 3;
        return this;
    }

    public BaseRequestOptions m(int width, int height) {
        overrideWidth = width;
        overrideHeight = height;
        return this;
    }

    public BaseRequestOptions override(int width, int height) {
        overrideWidth = width;
        overrideHeight = height;
        return this;
    }

    // placeholder
    public BaseRequestOptions n(ColorDrawable drawable) {
        placeholder = drawable;
        return this;
    }

    public BaseRequestOptions o(Priority priority) {
        priorityValue = priority;
        return this;
    }

    public BaseRequestOptions priority(Priority priority) {
        priorityValue = priority;
        return this;
    }

    public BaseRequestOptions q(Option option, Object value) {
        options.put(option, value);
        return this;
    }

    public BaseRequestOptions set(Option option, Object value) {
        options.put(option, value);
        return this;
    }

    // signature
    public BaseRequestOptions r(ObjectKey key) {
        signature = key;
        return this;
    }

    public BaseRequestOptions s(float multiplier) {
        sizeMultiplierValue = multiplier;
        return this;
    }

    public BaseRequestOptions sizeMultiplier(float multiplier) {
        sizeMultiplierValue = multiplier;
        return this;
    }

    // dontAnimate
    public BaseRequestOptions t() {
        dontAnimate = true;
        return this;
    }

    // dontTransform
    public BaseRequestOptions w() {
        dontTransform = true;
        transform = 0;
        return this;
    }

    // the value of an option, or its default
    public <V> V option(Option<V> option) {
        Object value = options.get(option);
        return value != null ? (V) value : option.defaultValue;
    }

    protected final BaseRequestOptions merge(BaseRequestOptions other) {
        if (other == null) {
            return this;
        }
        if (other.placeholder != null) placeholder = other.placeholder;
        if (other.diskCacheStrategy != null) diskCacheStrategy = other.diskCacheStrategy;
        if (other.downsampleStrategy != null) downsampleStrategy = other.downsampleStrategy;
        if (other.priorityValue != null) priorityValue = other.priorityValue;
        if (other.signature != null) signature = other.signature;
        if (other.sizeMultiplierValue != null) sizeMultiplierValue = other.sizeMultiplierValue;
        if (other.resourceClass != null) resourceClass = other.resourceClass;
        if (other.overrideWidth > 0) {
            overrideWidth = other.overrideWidth;
            overrideHeight = other.overrideHeight;
        }
        if (other.transform != 0) transform = other.transform;
        dontAnimate |= other.dontAnimate;
        dontTransform |= other.dontTransform;
        options.putAll(other.options);
        return this;
    }

    protected final BaseRequestOptions copy() {
        try {
            BaseRequestOptions copy = (BaseRequestOptions) super.clone();
            copy.options = new HashMap<>(options);
            copy.t = false;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
}

// Stand-in for Glide's CustomTarget: gets the loaded resource, or i(error drawable) when the load fails.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.transition.Transition;

public abstract class CustomTarget<Z> {
    public abstract void onResourceReady(Z resource, Transition<? super Z> transition);

    // onLoadFailed
    public void i(Drawable errorDrawable) {
    }
}

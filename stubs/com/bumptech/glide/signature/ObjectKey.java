// Stand-in for Glide's ObjectKey: a signature that tells cached versions of one model apart.
package com.bumptech.glide.signature;

public final class ObjectKey {
    public final Object object;

    public ObjectKey(Object object) {
        this.object = object;
    }

    @Override
    public String toString() {
        return String.valueOf(object);
    }
}

// Stand-in for Glide's Lifecycle: the owner a request manager belongs to.
package com.bumptech.glide.manager;

public interface Lifecycle {
}

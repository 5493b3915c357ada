// Stand-in for Glide's Transition: how a resource is shown (the stand-in shows it at once).
package com.bumptech.glide.request.transition;

public interface Transition<R> {
}

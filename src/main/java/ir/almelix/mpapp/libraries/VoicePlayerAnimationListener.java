/*
 * Hides the voice player's root view when an animation on it ends, and ignores any exception
 * raised while reaching that view.
 */
package ir.almelix.mpapp.libraries;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class VoicePlayerAnimationListener extends AnimatorListenerAdapter {

    public final VoicePlayer player;

    public VoicePlayerAnimationListener(VoicePlayer player) {
        this.player = player;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // A failure here, such as a missing view holder, is swallowed so the end of the animation
        // never throws.
        try {
            player.viewHolder.root.setVisibility(View.GONE);
        } catch (Exception ignored) {
        }
    }
}

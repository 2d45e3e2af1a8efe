/*
 * Clears the animating flag on the owner's target when an animation ends. Other animator events
 * fall through to the adapter's empty defaults.
 */
package app.ads;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final AnimatorOwner owner;

    public AnimationEndListener(AnimatorOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.owner.target.setAnimating(false);
    }
}

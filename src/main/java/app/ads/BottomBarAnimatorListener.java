/*
 * Animator listener that sets the bar's modeAnimator to null when the animation ends, so the bar
 * no longer holds the finished animator.
 */
package app.ads;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

/** Clears {@link BottomAppBar#modeAnimator} once the animation ends. */
public final class BottomBarAnimatorListener extends AnimatorListenerAdapter {

  public final BottomAppBar bar;

  public BottomBarAnimatorListener(BottomAppBar bar) {
    super();
    this.bar = bar;
  }

  @Override
  public final void onAnimationEnd(Animator animator) {
    bar.modeAnimator = null;
  }

  /**
   * The start of an animation needs no action; only its end is handled.
   */
  @Override
  public final void onAnimationStart(Animator animator) {}
}

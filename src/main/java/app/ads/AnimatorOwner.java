package app.ads;

/** Owns an animation and the target whose animating state follows it. */
public final class AnimatorOwner {
    public final Target target;

    public AnimatorOwner(Target target) {
        this.target = target;
    }

    public interface Target {
        void setAnimating(boolean animating);
    }
}

// Stand-in for the ad service's mode flags.
package app.ads;

public final class ModeFlags {
    public final int flags;

    public ModeFlags(int flags) {
        this.flags = flags;
    }
}

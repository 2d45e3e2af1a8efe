package app.ads;

/** A player component's link back to the player that owns it. */
public final class PlayerCallback {
    public Object owner;
}

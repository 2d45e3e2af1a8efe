package app.ads;

/** Handles a click; {@code fromUser} is true when a person clicked. */
public interface ClickTarget {
    void handleClick(boolean fromUser);
}

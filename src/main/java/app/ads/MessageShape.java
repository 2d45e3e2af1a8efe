package app.ads;

/** Marks a lite message or builder. */
public interface MessageShape {
}

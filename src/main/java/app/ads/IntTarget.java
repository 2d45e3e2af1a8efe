package app.ads;

/** Something an int value is set on. */
public interface IntTarget {
    void setValue(int value);
}

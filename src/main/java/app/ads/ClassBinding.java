package app.ads;

/** A property value in a field descriptor, keyed by the property's class. */
public interface ClassBinding {
}

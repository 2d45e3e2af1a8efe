package app.ads;

/**
 * One mutable reference that a lambda body and its caller share (Kotlin's Ref.ObjectRef).
 */
public final class ObjectHolder {
    public Object value;
}

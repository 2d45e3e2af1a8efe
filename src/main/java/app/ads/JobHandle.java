package app.ads;

/** A running job that a suspended call keeps while it waits. */
public interface JobHandle {
}

package app.ads;

/** Named by the code as a type only: nothing calls a member of it. */
public interface ClientFeatures {
}

package app.ads;

/** Where a player takes the memory it loads media into. */
public interface AllocatorApi {
}

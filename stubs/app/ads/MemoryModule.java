// Stand-in for the ad service's memory module.
package app.ads;

public class MemoryModule {
}

// Stand-in for the ad service's storage module.
package app.ads;

public class StorageModule {
}

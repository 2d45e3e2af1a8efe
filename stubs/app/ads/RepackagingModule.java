// Stand-in for the ad service's repackaging module.
package app.ads;

public class RepackagingModule {
}

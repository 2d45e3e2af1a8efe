// Stand-in for the ad service's runtime info source.
package app.ads;

public class RuntimeInfoSource {
}

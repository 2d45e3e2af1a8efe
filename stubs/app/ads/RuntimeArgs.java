// Stand-in for the ad service's runtime args.
package app.ads;

public class RuntimeArgs {
}

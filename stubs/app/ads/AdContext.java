// Stand-in for the ad service's ad context.
package app.ads;

public class AdContext {
}

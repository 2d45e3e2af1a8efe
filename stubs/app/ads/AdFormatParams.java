// Stand-in for the ad service's ad format params.
package app.ads;

public class AdFormatParams {
}

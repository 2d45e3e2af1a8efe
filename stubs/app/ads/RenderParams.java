// Stand-in for the ad service's render params.
package app.ads;

public class RenderParams {
}

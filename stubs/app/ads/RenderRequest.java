// Stand-in for the ad service's render request.
package app.ads;

public class RenderRequest {
}

// Stand-in for the ad service's request context.
package app.ads;

public class RequestContext {
}

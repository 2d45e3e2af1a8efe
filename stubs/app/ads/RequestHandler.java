// Stand-in for the ad service's request handler.
package app.ads;

public class RequestHandler {
}

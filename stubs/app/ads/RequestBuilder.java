// Stand-in for the ad service's request builder.
package app.ads;

public class RequestBuilder {
}

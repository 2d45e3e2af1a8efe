// Stand-in for the ad service's request params.
package app.ads;

public class RequestParams {
}

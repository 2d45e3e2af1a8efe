// Stand-in for the ad service's request scope.
package app.ads;

public class RequestScope {
}

// Stand-in for the ad service's request environment.
package app.ads;

public class RequestEnvironment {
}

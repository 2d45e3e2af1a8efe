// Stand-in for the ad service's request module.
package app.ads;

public class RequestModule {
}

// Stand-in for the ad service's http module.
package app.ads;

public class HttpModule {
}

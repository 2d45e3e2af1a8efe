// Stand-in for the ad service's app set module.
package app.ads;

public class AppSetModule {
}

// Stand-in for the ad service's event module.
package app.ads;

public class EventModule {
}

// Stand-in for the ad service's app open request component.
package app.ads;

public class AppOpenRequestComponent {
}

// Stand-in for the ad service's ad request component.
package app.ads;

public class AdRequestComponent {
}

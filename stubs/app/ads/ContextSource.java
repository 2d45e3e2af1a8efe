// Stand-in for the ad service's context source.
package app.ads;

public class ContextSource {
}

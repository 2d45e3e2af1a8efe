// Stand-in for the ad service's resolver module.
package app.ads;

public class ResolverModule {
}

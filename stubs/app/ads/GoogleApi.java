// Stand-in for the ad service's google api.
package app.ads;

public class GoogleApi {
}

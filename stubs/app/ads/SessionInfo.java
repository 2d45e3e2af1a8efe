// Stand-in for the ad service's session info.
package app.ads;

public class SessionInfo {
}

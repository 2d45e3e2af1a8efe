// Stand-in for the ad service's app context holder.
package app.ads;

public class AppContextHolder {
}

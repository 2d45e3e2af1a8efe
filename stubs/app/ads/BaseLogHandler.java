// Stand-in for the ad service's base log handler.
package app.ads;

public class BaseLogHandler {
}

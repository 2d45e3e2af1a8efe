// Stand-in for the ad service's telephony module.
package app.ads;

public class TelephonyModule {
}

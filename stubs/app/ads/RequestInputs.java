// Stand-in for the ad service's request inputs.
package app.ads;

public class RequestInputs {
}

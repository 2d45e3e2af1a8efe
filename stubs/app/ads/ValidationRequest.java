// Stand-in for the ad service's validation request.
package app.ads;

public class ValidationRequest {
}

// Stand-in for the ad service's request state.
package app.ads;

public class RequestState {
}

// Stand-in for the ad service's ad data service params.
package app.ads;

public class AdDataServiceParams {
}

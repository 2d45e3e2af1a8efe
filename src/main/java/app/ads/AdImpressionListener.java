/*
 * Adds one no-argument callback, onAdImpression, to the AdEventListener contract.
 */
package app.ads;

public interface AdImpressionListener extends AdEventListener {

    void onAdImpression();

}

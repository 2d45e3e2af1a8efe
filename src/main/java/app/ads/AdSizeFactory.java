/*
 * Builds an AdSizeSpec from a size type code, a target and an int parameter array.
 */
package app.ads;

public interface AdSizeFactory {
    AdSizeSpec create(int adSizeType, AdSizeTarget adSizeTarget, int[] adSizeParam);
}

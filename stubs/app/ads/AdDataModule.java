// Stand-in for the ad service's ad data module.
package app.ads;

public class AdDataModule {
}

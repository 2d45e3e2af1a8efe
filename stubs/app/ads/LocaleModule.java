// Stand-in for the ad service's locale module.
package app.ads;

public class LocaleModule {
}

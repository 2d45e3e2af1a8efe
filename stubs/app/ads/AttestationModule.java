// Stand-in for the ad service's attestation module.
package app.ads;

public class AttestationModule {
}

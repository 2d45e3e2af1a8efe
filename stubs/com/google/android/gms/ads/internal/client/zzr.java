// Stand-in for the Google Mobile Ads SDK's internal ad size parcel (client.zzr); the code only holds it.
package com.google.android.gms.ads.internal.client;

public final class zzr {
}

// Stand-in for Unity Ads' IUnityAdsTokenListener (com.unity3d.ads:unity-ads is not served here).
package com.unity3d.ads;

/** Gets the bidding token once it is ready. */
public interface IUnityAdsTokenListener {
    void onUnityAdsTokenReady(String token);
}

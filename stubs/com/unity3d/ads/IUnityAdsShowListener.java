// Stand-in for Unity Ads' IUnityAdsShowListener (com.unity3d.ads:unity-ads is not served here): only the failure call.
package com.unity3d.ads;

/** Hears that showing an ad of a placement failed. */
public interface IUnityAdsShowListener {
    void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message);
}

// Stand-in for Unity Ads' BiddingBaseManager (com.unity3d.ads:unity-ads is not served here): only
// notifyTokenReady, which hands a fetched bidding token to the manager's token listener.
package com.unity3d.services.ads.gmascar.managers;

import com.unity3d.ads.IUnityAdsTokenListener;

public class BiddingBaseManager {
    private final IUnityAdsTokenListener unityAdsTokenListener;

    public BiddingBaseManager(IUnityAdsTokenListener unityAdsTokenListener) {
        this.unityAdsTokenListener = unityAdsTokenListener;
    }

    public static void notifyTokenReady(BiddingBaseManager manager, String token) {
        manager.unityAdsTokenListener.onUnityAdsTokenReady(token);
    }
}

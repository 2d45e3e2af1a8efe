// Stand-in for Unity Ads' UnityAds (com.unity3d.ads:unity-ads is not served here): only its show-error kinds.
package com.unity3d.ads;

public final class UnityAds {
    private UnityAds() {
    }

    /** Why an ad could not be shown. */
    public enum UnityAdsShowError {
        NOT_INITIALIZED, NOT_READY, VIDEO_PLAYER_ERROR, INVALID_ARGUMENT, NO_CONNECTION, ALREADY_SHOWING, INTERNAL_ERROR, TIMEOUT
    }
}

/*
 * Declares the seam through which the adapters reach the SDK. InitializeOnDemand checks
 * isInitialized and calls initialize, the adapters take their ad objects from the create methods,
 * and another implementation can be passed to their constructors.
 */
package com.unity3d.mediation.vungleadapter.vungle;

import android.content.Context;

import com.unity3d.mediation.mediationadapter.IMediationInitializationListener;

/**
 * The SDK as the adapters use it: initialization shared by all of them, and the ad objects.
 */
public interface IVungleAds
{
    boolean isInitialized();

    void initialize(Context context, InitializationRequestData data, IMediationInitializationListener listener);

    IVungleInterstitialAd createInterstitialAd(String placementId);

    IVungleRewardedAd createRewardedAd(String placementId);

    IVungleBannerAd createBannerAd();
}

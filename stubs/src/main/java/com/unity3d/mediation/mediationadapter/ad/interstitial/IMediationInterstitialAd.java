// Stand-in for the mediation host's API: the host that loads this adapter is its maker's and is not part of this project.
package com.unity3d.mediation.mediationadapter.ad.interstitial;

public interface IMediationInterstitialAd
{
    String getPlacementId();

    void load(IMediationInterstitialLoadListener listener);

    void show(IMediationInterstitialShowListener listener);
}

/*
 * Splits loading and showing into a waterfall form that takes only a listener and a bidding form
 * that takes the markup. InterstitialAdapter picks the form by whether its "adm" parameter is
 * non-empty.
 */
package com.unity3d.mediation.vungleadapter.vungle;

import com.unity3d.mediation.mediationadapter.ad.interstitial.IMediationInterstitialLoadListener;
import com.unity3d.mediation.mediationadapter.ad.interstitial.IMediationInterstitialShowListener;

/**
 * One placement's interstitial ad. The markup variants serve a bidding win.
 */
public interface IVungleInterstitialAd
{
    void load(IMediationInterstitialLoadListener loadListener);

    void load(String adMarkup, IMediationInterstitialLoadListener loadListener);

    void show(IMediationInterstitialShowListener showListener);

    void show(IMediationInterstitialShowListener showListener, String adMarkup);
}

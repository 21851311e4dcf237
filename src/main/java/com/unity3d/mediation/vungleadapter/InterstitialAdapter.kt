/*
 * Builds one interstitial ad per configuration. The placement, the optional markup and the SDK ad
 * object are all fixed when the ad is created. load goes through loadWhenInitialized, while show
 * skips initialization and takes the same markup-or-waterfall branch as load.
 */
package com.unity3d.mediation.vungleadapter

import android.content.Context
import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration
import com.unity3d.mediation.mediationadapter.ad.interstitial.IMediationInterstitialAd
import com.unity3d.mediation.mediationadapter.ad.interstitial.IMediationInterstitialAdapter
import com.unity3d.mediation.mediationadapter.ad.interstitial.IMediationInterstitialLoadListener
import com.unity3d.mediation.mediationadapter.ad.interstitial.IMediationInterstitialShowListener
import com.unity3d.mediation.vungleadapter.vungle.IVungleInterstitialAd
import com.unity3d.mediation.vungleadapter.vungle.IVungleAds
import com.unity3d.mediation.vungleadapter.vungle.VungleAds

/**
 * Vungle interstitial ad adapter. With an "adm" parameter the ad is the markup of a bidding win,
 * otherwise the waterfall ad of the placement.
 */
class InterstitialAdapter(private val vungleAds: IVungleAds) : IMediationInterstitialAdapter {

    /**
     * Create adapter to handle interstitial ad.
     */
    constructor() : this(VungleAds.instance)

    /**
     * The returned object captures context and parameters, so a later load initializes with the
     * configuration the ad was created with.
     */
    override fun createInterstitialAd(context: Context, parameters: MediationAdapterConfiguration): IMediationInterstitialAd =
        object : IMediationInterstitialAd {

            private val placementId = parameters.getAdapterParameter("placementId")
            private val adMarkup = parameters.getAdapterParameter("adm")
            // The ad object is made once here with the raw, possibly null, placementId and is
            // reused by every load and show.
            private val ad: IVungleInterstitialAd = vungleAds.createInterstitialAd(placementId)

            // Throws NullPointerException when the configuration has no placementId.
            override fun getPlacementId(): String = placementId!!

            override fun load(listener: IMediationInterstitialLoadListener) =
                vungleAds.loadWhenInitialized(context, parameters, listener::a) {
                    // An empty "adm" counts as absent: with "adm" to "markup" the ad loads that
                    // markup, and with "" it loads the placement's waterfall ad.
                    if (adMarkup.isNullOrEmpty()) ad.load(listener) else ad.load(adMarkup, listener)
                }

            override fun show(listener: IMediationInterstitialShowListener) =
                if (adMarkup.isNullOrEmpty()) ad.show(listener) else ad.show(listener, adMarkup)
        }
}

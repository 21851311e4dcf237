/*
 * Builds one rewarded ad per configuration, reading placementId and adm once at creation and
 * making the SDK rewarded ad at the same time. Loads wait for initialization through
 * loadWhenInitialized, while show calls the ad directly.
 */
package com.unity3d.mediation.vungleadapter

import android.content.Context
import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration
import com.unity3d.mediation.mediationadapter.ad.rewarded.IMediationRewardedAd
import com.unity3d.mediation.mediationadapter.ad.rewarded.IMediationRewardedAdapter
import com.unity3d.mediation.mediationadapter.ad.rewarded.IMediationRewardedLoadListener
import com.unity3d.mediation.mediationadapter.ad.rewarded.IMediationRewardedShowListener
import com.unity3d.mediation.vungleadapter.vungle.IVungleRewardedAd
import com.unity3d.mediation.vungleadapter.vungle.IVungleAds
import com.unity3d.mediation.vungleadapter.vungle.VungleAds

/**
 * Vungle rewarded ad adapter. With an "adm" parameter the ad is the markup of a bidding win,
 * otherwise the waterfall ad of the placement.
 */
class RewardedAdapter(private val vungleAds: IVungleAds) : IMediationRewardedAdapter {

    /**
     * Create adapter to handle rewarded ad.
     */
    constructor() : this(VungleAds.instance)

    override fun createRewardedAd(context: Context, parameters: MediationAdapterConfiguration): IMediationRewardedAd =
        object : IMediationRewardedAd {

            private val placementId = parameters.getAdapterParameter("placementId")
            private val adMarkup = parameters.getAdapterParameter("adm")
            // Made once and reused, so load and show always act on the same SDK ad object.
            private val ad: IVungleRewardedAd = vungleAds.createRewardedAd(placementId)

            // Throws NullPointerException when the configuration has no placementId.
            override fun getPlacementId(): String = placementId!!

            // Initialization failures reach the listener through the reference passed as the
            // failure callback, and the listener itself is handed to the ad's own load.
            override fun load(listener: IMediationRewardedLoadListener) =
                vungleAds.loadWhenInitialized(context, parameters, listener::a) {
                    if (adMarkup.isNullOrEmpty()) ad.load(listener) else ad.load(adMarkup, listener)
                }

            // Shows with the markup exactly when load used it; after a markup load the SDK reports
            // the placement playable only together with that markup.
            override fun show(listener: IMediationRewardedShowListener) =
                if (adMarkup.isNullOrEmpty()) ad.show(listener) else ad.show(listener, adMarkup)
        }
}

package com.unity3d.mediation.vungleadapter

import com.unity3d.mediation.mediationadapter.AdNetwork
import com.unity3d.mediation.mediationadapter.IMediationInitializationAdapter
import com.unity3d.mediation.mediationadapter.MediationAdaptersProvider
import com.unity3d.mediation.mediationadapter.ad.banner.IMediationBannerAdapter
import com.unity3d.mediation.mediationadapter.ad.interstitial.IMediationInterstitialAdapter
import com.unity3d.mediation.mediationadapter.ad.rewarded.IMediationRewardedAdapter

/**
 * Vungle adapters provider
 *
 */
class VungleAdaptersProvider : MediationAdaptersProvider() {

    companion object {
        /**
         * Fixed network key; registerAdapters uses it as the registration key.
         */
        private val adNetwork = AdNetwork.VUNGLE

        /**
         * Returns the unique name of the ad network adapter.
         *
         * @return The id of the ad network.
         */
        @SuppressWarnings("WeakerAccess")
        fun getAdNetwork(): AdNetwork {
            return adNetwork
        }
    }

    /**
     * Version of the SDK adapter.
     *
     * @return The version of the adapter.
     */
    override fun getAdapterVersion(): String {
        // Fixed string. It is not read from build metadata.
        return "1.0.1"
    }

    /**
     * Version of the ad network SDK.
     *
     * @return The version of the ad network SDK.
     */
    override fun getSdkVersion(): String {
        // Fixed string. It is not queried from the linked Vungle SDK, so it can differ from the
        // actual dependency.
        return "6.12.0"
    }

    /**
     * Interstitial adapter instance
     *
     * @return The interstitial adapter
     */
    override fun createInterstitialAdapter(): IMediationInterstitialAdapter {
        return InterstitialAdapter()
    }

    /**
     * Rewarded adapter instance
     *
     * @return The rewarded adapter
     */
    override fun createRewardedAdapter(): IMediationRewardedAdapter {
        return RewardedAdapter()
    }

    /**
     * Banner adapter instance
     *
     * @return The banner adapter
     */
    override fun createBannerAdapter(): IMediationBannerAdapter? {
        // Each call returns a new adapter bound to VungleAds.instance through the no-argument
        // constructor.
        return BannerAdapter()
    }

    /**
     * SDK initialization adapter instance
     *
     * @return The SDK initialization adapter
     */
    override fun createInitializationAdapter(): IMediationInitializationAdapter {
        return VungleInitializationAdapter()
    }
}

/*
 * Adapts the Vungle banner SDK to the mediation banner interface. The companion maps a requested
 * size to a Vungle banner size. createBannerAd returns an ad object that captures the placement
 * id, the chosen size and a new Vungle banner wrapper. Its load stores the listener and checks the
 * placement. It then initializes the shared IVungleAds wrapper if needed, and only after that
 * checks the size and loads.
 */
package com.unity3d.mediation.vungleadapter

import android.content.Context
import android.util.Size
import com.unity3d.mediation.mediationadapter.IMediationInitializationListener
import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration
import com.unity3d.mediation.mediationadapter.ad.banner.IMediationBannerAd
import com.unity3d.mediation.mediationadapter.ad.banner.IMediationBannerAdapter
import com.unity3d.mediation.mediationadapter.ad.banner.IMediationBannerListener
import com.unity3d.mediation.mediationadapter.errors.AdapterInitializationError
import com.unity3d.mediation.mediationadapter.errors.AdapterLoadError
import com.unity3d.mediation.vungleadapter.vungle.IVungleAds
import com.unity3d.mediation.vungleadapter.vungle.IVungleBannerAd
import com.unity3d.mediation.vungleadapter.vungle.InitializationRequestData
import com.unity3d.mediation.vungleadapter.vungle.VungleAds
import com.vungle.warren.AdConfig
import com.vungle.warren.AdConfig.AdSize.BANNER
import com.vungle.warren.AdConfig.AdSize.BANNER_LEADERBOARD
import com.vungle.warren.AdConfig.AdSize.BANNER_SHORT
import com.vungle.warren.AdConfig.AdSize.VUNGLE_MREC

/**
 * Vungle banner ad adapter.
 */
class BannerAdapter(private val vungleAds: IVungleAds) : IMediationBannerAdapter {

    companion object {
        /**
         * True only when both dimensions equal those of VUNGLE_MREC exactly; any larger or smaller
         * size returns false here.
         */
        fun isMrec(size: Size): Boolean = size.width == VUNGLE_MREC.width && size.height == VUNGLE_MREC.height

        /**
         * Returns the first size, in the order VUNGLE_MREC, BANNER_LEADERBOARD, BANNER,
         * BANNER_SHORT, whose width and height both fit inside the request. For example, a request
         * that fits BANNER but not VUNGLE_MREC or BANNER_LEADERBOARD yields BANNER. Returns null
         * when not even BANNER_SHORT fits.
         */
        fun selectAdSize(size: Size): AdConfig.AdSize? =
            if (isMrec(size)) {
                if (size.width >= VUNGLE_MREC.width && size.height >= VUNGLE_MREC.height) VUNGLE_MREC else null
            } else {
                when {
                    size.width >= VUNGLE_MREC.width && size.height >= VUNGLE_MREC.height -> VUNGLE_MREC
                    size.width >= BANNER_LEADERBOARD.width && size.height >= BANNER_LEADERBOARD.height -> BANNER_LEADERBOARD
                    size.width >= BANNER.width && size.height >= BANNER.height -> BANNER
                    size.width >= BANNER_SHORT.width && size.height >= BANNER_SHORT.height -> BANNER_SHORT
                    else -> null
                }
            }
    }

    /**
     * Create adapter to handle banner ad.
     */
    constructor() : this(VungleAds.instance)

    override fun createBannerAd(
        context: Context,
        size: Size,
        parameters: MediationAdapterConfiguration
    ): IMediationBannerAd =
        object : IMediationBannerAd {

            // These values are computed once, when the ad object is built. placementId and
            // vungleAdSize may be null, and the Vungle banner wrapper is created even then.
            private val initializationRequestData = InitializationRequestData.fromConfiguration(parameters)
            private val placementId = parameters.getAdapterParameter("placementId")
            private val vungleAdSize = selectAdSize(size)
            private val ad: IVungleBannerAd = vungleAds.createBannerAd()
            lateinit var listener: IMediationBannerListener

            // Throws NullPointerException when the configuration has no placementId parameter.
            override fun getPlacementId(): String = placementId!!

            // Needs both placementId and vungleAdSize to be non-null, so it is only usable once
            // load has passed its checks; otherwise it throws NullPointerException.
            override fun requestBannerView(onBannerReadyListener: IMediationBannerAd.OnBannerViewReadyListener) =
                ad.requestBannerView(placementId!!, vungleAdSize!!, onBannerReadyListener)

            override fun load(listener: IMediationBannerListener) {
                this.listener = listener
                if (placementId == null) {
                    listener.onFailedToLoad(AdapterLoadError.ADAPTER_PARAM_FAILURE, "Empty placement.")
                    return
                }

                // Loads directly when the shared Vungle instance is ready; otherwise it
                // initializes Vungle first and loads from the success callback.
                if (vungleAds.isInitialized) {
                    loadAd(placementId, listener)
                } else {
                    vungleAds.initialize(context, initializationRequestData, object : IMediationInitializationListener {

                        override fun onInitialized() = loadAd(placementId, listener)

                        override fun onInitializationFailed(adapterError: AdapterInitializationError?, errorMessage: String?) {
                            // A null error becomes AdapterInitializationError.UNKNOWN and a null
                            // message becomes "-" in the failure text.
                            listener.onFailedToLoad(
                                AdapterLoadError.INITIALIZATION_ERROR,
                                "Vungle experienced a load error: " +
                                        "${adapterError ?: AdapterInitializationError.UNKNOWN} : ${errorMessage ?: "-"}"
                            )
                        }
                    })
                }
            }

            /**
             * Load vungle ad
             *
             * @param placementId ad identifier
             * @param listener An interface containing callbacks to inform about the loading ad
             */
            private fun loadAd(placementId: String?, listener: IMediationBannerListener) {
                // The size is checked only after initialization, so an unsupported size still
                // initializes Vungle before failing with ADAPTER_PARAM_FAILURE. A null
                // vungleAdSize means selectAdSize found no fitting size.
                if (vungleAdSize == null || !AdConfig.AdSize.isBannerAdSize(vungleAdSize)) {
                    listener.onFailedToLoad(
                        AdapterLoadError.ADAPTER_PARAM_FAILURE,
                        "Vungle banners doesn't support the passed banner size(w:${size.width}, h:${size.height})"
                    )
                    return
                }
                ad.load(placementId, vungleAdSize, listener)
            }

            override fun destroy() = ad.destroy()
        }
}

/*
 * Initializes the Vungle SDK for the mediation layer and fetches header bidding tokens from it.
 * Initialization goes through VungleAds.instance, the same object BannerAdapter's no-argument
 * constructor uses, and is skipped when that object already reports isInitialized.
 */
package com.unity3d.mediation.vungleadapter

import android.content.Context
import com.unity3d.mediation.mediationadapter.AdUnitFormat
import com.unity3d.mediation.mediationadapter.IHeaderBiddingTokenFetchListener
import com.unity3d.mediation.mediationadapter.IMediationInitializationAdapter
import com.unity3d.mediation.mediationadapter.IMediationInitializationListener
import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration
import com.unity3d.mediation.mediationadapter.errors.AdapterInitializationError
import com.unity3d.mediation.mediationadapter.errors.HeaderBiddingTokenError
import com.unity3d.mediation.vungleadapter.vungle.IVungleAds
import com.unity3d.mediation.vungleadapter.vungle.InitializationRequestData
import com.unity3d.mediation.vungleadapter.vungle.VungleAds
import com.vungle.warren.Vungle

class VungleInitializationAdapter : IMediationInitializationAdapter {

    companion object {
        /**
         * Simple class name, prefixed to the parameter-failure message.
         */
        private val TAG = VungleInitializationAdapter::class.simpleName
    }

    private val vungleAds: IVungleAds = VungleAds.instance

    override fun fetchHeaderBiddingToken(
        context: Context,
        adUnitFormat: AdUnitFormat,
        listener: IHeaderBiddingTokenFetchListener,
    ) {
        // Reads the token synchronously from the Vungle SDK. A null or empty result is reported as
        // NO_TOKEN, so exactly one listener callback fires per call.
        val bidToken = Vungle.getAvailableBidTokens(context)
        if (!bidToken.isNullOrEmpty()) {
            listener.onHeaderBiddingTokenReceived(bidToken)
        } else {
            listener.onHeaderBiddingTokenFailed(
                HeaderBiddingTokenError.NO_TOKEN,
                "Vungle returned a null or empty token."
            )
        }
    }

    override fun initialize(
        context: Context,
        listener: IMediationInitializationListener,
        parameters: MediationAdapterConfiguration
    ) {
        // Request data is built before the appId check, so it is computed even when initialization
        // then fails.
        val initializationRequestData = InitializationRequestData.fromConfiguration(parameters)
        // A missing or empty appId fails with ADAPTER_PARAM_FAILURE before the SDK is touched.
        if (parameters.getAdapterParameter("appId").isNullOrEmpty()) {
            listener.onInitializationFailed(
                AdapterInitializationError.ADAPTER_PARAM_FAILURE,
                TAG + "Initialization Failed, appKey is empty."
            )
            return
        }
        if (vungleAds.isInitialized) {
            // If Vungle is already initialized, the listener is notified synchronously, within
            // this call.
            listener.onInitialized()
        } else {
            // Forwards the Vungle initialization result to the caller's listener
            vungleAds.initialize(context, initializationRequestData, object : IMediationInitializationListener {

                override fun onInitialized() = listener.onInitialized()

                // Errors are forwarded unchanged, nulls included, whereas BannerAdapter
                // substitutes defaults for null values.
                override fun onInitializationFailed(adapterError: AdapterInitializationError?, errorMessage: String?) =
                    listener.onInitializationFailed(adapterError, errorMessage)
            })
        }
    }
}

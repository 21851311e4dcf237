/*
 * Gives the interstitial and rewarded loads one entry point. loadWhenInitialized calls the load
 * lambda directly when the SDK reports itself initialized, or hands it to initialize as the
 * success path, so an ad is never loaded before initialization succeeds.
 */
package com.unity3d.mediation.vungleadapter

import android.content.Context
import com.unity3d.mediation.mediationadapter.IMediationInitializationListener
import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration
import com.unity3d.mediation.mediationadapter.errors.AdapterInitializationError
import com.unity3d.mediation.mediationadapter.errors.AdapterLoadError
import com.unity3d.mediation.vungleadapter.vungle.IVungleAds
import com.unity3d.mediation.vungleadapter.vungle.InitializationRequestData

/**
 * Runs [load] once the SDK is initialized, initializing it first when it isn't. An initialization
 * failure goes to [onFailedToLoad] as INITIALIZATION_ERROR, the way the banner reports it.
 */
internal fun IVungleAds.loadWhenInitialized(
    context: Context,
    parameters: MediationAdapterConfiguration,
    onFailedToLoad: (AdapterLoadError, String) -> Unit,
    load: () -> Unit
) {
    if (isInitialized) {
        load()
    } else {
        // Initialization reads its request data from the same configuration the ad was created
        // with.
        initialize(context, InitializationRequestData.fromConfiguration(parameters), object : IMediationInitializationListener {

            override fun onInitialized() = load()

            // A null error becomes UNKNOWN and a null message becomes "-", so a failure with
            // neither reads "Vungle experienced a load error: UNKNOWN : -".
            override fun onInitializationFailed(adapterError: AdapterInitializationError?, errorMessage: String?) =
                onFailedToLoad(
                    AdapterLoadError.INITIALIZATION_ERROR,
                    "Vungle experienced a load error: " +
                            "${adapterError ?: AdapterInitializationError.UNKNOWN} : ${errorMessage ?: "-"}"
                )
        })
    }
}

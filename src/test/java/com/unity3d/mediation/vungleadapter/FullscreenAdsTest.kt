/*
 * Exercises the interstitial and rewarded adapters from the host's side. It checks the exact
 * callback sequence for a waterfall interstitial, a bidding rewarded ad, load and show failures,
 * and initialization errors.
 */
package com.unity3d.mediation.vungleadapter

import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration
import com.unity3d.mediation.vungleadapter.vungle.VungleAds
import com.vungle.warren.Vungle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class FullscreenAdsTest : HostSession() {

    private val app = "appId" to "app"

    /**
     * Each call builds a fresh ad from the provider's adapter, so two calls with one configuration
     * give two independent ads for the same placement.
     */
    private fun interstitial(configuration: MediationAdapterConfiguration) =
        provider.createInterstitialAdapter().createInterstitialAd(context, configuration)

    private fun rewarded(configuration: MediationAdapterConfiguration) =
        provider.createRewardedAdapter().createRewardedAd(context, configuration)

    @Test
    fun interstitialLoadsAndShows() {
        val heard = Heard()
        val ad = interstitial(config(app, "placementId" to "interstitial"))
        ad.load(heard.load)
        idle()
        ad.show(heard.show)
        // idle after show delivers the playback callbacks, from start through close.
        idle()

        assertEquals(listOf("loaded", "started", "impression", "closed"), heard.events)
    }

    @Test
    fun rewardedBiddingWinLoadsItsMarkupAndShowsWithTheReward() {
        val heard = Heard()
        val ad = rewarded(config(app, "placementId" to "rewarded", "adm" to "markup"))
        ad.load(heard.load)
        idle()
        // The markup load is playable only together with its markup, which is why show passes the
        // same markup.
        assertTrue(Vungle.canPlayAd("rewarded", "markup"))
        assertFalse(Vungle.canPlayAd("rewarded"))
        ad.show(heard.show)
        idle()

        assertEquals(listOf("loaded", "started", "impression", "reward: VungleReward", "closed"), heard.events)
    }

    @Test
    fun loadAndShowFailures() {
        val empty = Heard()
        interstitial(config(app, "placementId" to "")).run {
            load(empty.load)
            idle()
            // No idle follows this show, so its failure must be delivered synchronously.
            show(empty.show)
        }
        assertEquals(
            listOf(
                "load failed: ADAPTER_PARAM_FAILURE Vungle experienced a load error: PlacementId is empty",
                "show failed: AD_NOT_LOADED Vungle experienced a show error: PlacementId is empty"
            ),
            empty.events
        )

        val notLoaded = Heard()
        // Nothing was initialized or loaded, and the show fails at once with AD_NOT_LOADED.
        rewarded(config(app, "placementId" to "rewarded")).show(notLoaded.show)
        assertEquals(listOf("show failed: AD_NOT_LOADED Ad can't be played"), notLoaded.events)

        val first = Heard()
        val second = Heard()
        rewarded(config(app, "placementId" to "rewarded")).load(first.load)
        // Both loads start before idle, so the second replaces the first: only the first hears
        // TOO_MANY_REQUESTS, and the second loads.
        rewarded(config(app, "placementId" to "rewarded")).load(second.load)
        idle()
        assertEquals(
            listOf(
                "load failed: TOO_MANY_REQUESTS Vungle experienced a load error: Load attempt for placementId: rewarded " +
                    "has been cancelled due to new load started for the placementId rewarded."
            ),
            first.events
        )
        assertEquals(listOf("loaded"), second.events)
    }

    @Test
    fun initAndSdkErrorsFailTheLoad() {
        val heard = Heard()
        interstitial(config("placementId" to "interstitial")).load(heard.load)
        idle()
        // Loading straight from VungleAds.instance skips loadWhenInitialized. The SDK is still not
        // initialized after the failed attempt, so its error comes back in VungleErrorCode's
        // message form.
        VungleAds.instance.createRewardedAd("rewarded").load(heard.load)
        idle()

        assertEquals(
            listOf(
                "load failed: INITIALIZATION_ERROR Vungle experienced a load error: ADAPTER_AD_NETWORK_ERROR : App id is blank",
                "load failed: INITIALIZATION_ERROR Vungle error 1: SDK is not initialized"
            ),
            heard.events
        )
    }
}

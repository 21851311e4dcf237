/*
 * Walks the whole host flow once, in a fixed order. It looks up the provider through
 * MediationAdaptersManager, initializes with GDPR consent and fetches a token. It then loads and
 * shows an interstitial and a rewarded ad, loads, attaches and destroys a banner, and sends one
 * S2S event to a local receiver. Each step that waits on the SDK is followed by idle, so its
 * callbacks print before the next section header.
 */
package com.unity3d.mediation.vungleadapter

import android.util.Size
import android.widget.FrameLayout
import androidx.startup.InitializationProvider
import com.unity3d.mediation.mediationadapter.AdNetwork
import com.unity3d.mediation.mediationadapter.AdUnitFormat
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager
import com.unity3d.mediation.mediationadapter.privacy.AdapterConsentStatus.GIVEN
import com.unity3d.mediation.mediationadapter.privacy.AdapterDataPrivacyLaw.GDPR
import com.unity3d.mediation.s2s.S2SEventTracker
import com.unity3d.mediation.s2s.v1.proto.S2SEvents.S2SEvent
import com.unity3d.mediation.tracking.DefaultTrackingClient
import org.junit.Test
import org.robolectric.Robolectric
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit.SECONDS

/**
 * The start: plays the mediation host once under Robolectric and prints each callback it hears.
 * mvn -B test -Dtest=MediationHostExample -Dsurefire.failIfNoSpecifiedTests=false
 * Inputs (-D): appId, interstitialPlacementId, rewardedPlacementId, bannerPlacementId, bannerWidth, bannerHeight.
 */
class MediationHostExample : HostSession() {

    /**
     * Reads a -D system property, falling back to the default when it isn't set.
     */
    private fun input(name: String, default: String): String = System.getProperty(name, default)

    @Test
    fun run() {
        val heard = Heard(print = true)
        val appId = "appId" to input("appId", "sample-app")

        // Started before the provider lookup so that startup initializers run as they would at app
        // launch.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // This provider comes from the manager and shadows HostSession's own provider.
        val provider = MediationAdaptersManager.getAdaptersProvider(AdNetwork.VUNGLE)
        heard.add("registered VUNGLE: adapter ${provider.adapterVersion}, SDK ${provider.sdkVersion}")

        val initialization = provider.createInitializationAdapter()
        initialization.initialize(context, heard, config(appId, consents = mapOf(GDPR to GIVEN)))
        idle()
        initialization.fetchHeaderBiddingToken(context, AdUnitFormat.INTERSTITIAL, heard)

        heard.add("-- interstitial")
        provider.createInterstitialAdapter()
            .createInterstitialAd(context, config(appId, "placementId" to input("interstitialPlacementId", "interstitial-1")))
            .run {
                load(heard.load)
                idle()
                show(heard.show)
                idle()
            }

        heard.add("-- rewarded")
        provider.createRewardedAdapter()
            .createRewardedAd(context, config(appId, "placementId" to input("rewardedPlacementId", "rewarded-1")))
            .run {
                load(heard.load)
                idle()
                show(heard.show)
                idle()
            }

        // A non-numeric width or height throws NumberFormatException here; the 320x50 default maps
        // to BANNER.
        val size = Size(input("bannerWidth", "320").toInt(), input("bannerHeight", "50").toInt())
        heard.add("-- banner $size")
        provider.createBannerAdapter()!!
            .createBannerAd(context, size, config(appId, "placementId" to input("bannerPlacementId", "banner-1")))
            .run {
                load(heard)
                idle()
                requestBannerView(heard)
                idle()
                // Attaching the view first lets the line below show whether destroy removed it; a
                // count of 0 means it did.
                val screen = FrameLayout(context).apply { addView(heard.view) }
                destroy()
                heard.add("banner destroyed, views left on screen: ${screen.childCount}")
            }

        heard.add("-- S2S event")
        val bodies = LinkedBlockingQueue<ByteArray>()
        val receiver = startReceiver(bodies)
        try {
            // The current time makes the printed timestamp differ on each run, unlike the fixed 1
            // in S2SEventTrackerTest.
            val event = S2SEvent.newBuilder().setEventName("impression").setPlacementId("interstitial-1")
                .setTimestampMillis(System.currentTimeMillis()).build()
            S2SEventTracker(DefaultTrackingClient("http://127.0.0.1:${receiver.address.port}/s2s")).track("impression", event)
            // Waits up to 10 seconds for the receiver to get the body.
            val received = S2SEvent.parseFrom(bodies.poll(10, SECONDS))
            heard.add("receiver got: ${received.eventName} ${received.placementId} ${received.timestampMillis}")
        } finally {
            receiver.stop(0)
        }
    }
}

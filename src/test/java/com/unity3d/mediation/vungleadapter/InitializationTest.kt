/*
 * Checks the initialization adapter: consents forwarded to the SDK, the bidding token after
 * success, empty versus blank app ids, and how concurrent and repeated initialize calls share one
 * result.
 */
package com.unity3d.mediation.vungleadapter

import com.unity3d.mediation.mediationadapter.AdUnitFormat
import com.unity3d.mediation.mediationadapter.privacy.AdapterConsentStatus.DENIED
import com.unity3d.mediation.mediationadapter.privacy.AdapterConsentStatus.GIVEN
import com.unity3d.mediation.mediationadapter.privacy.AdapterConsentStatus.NOT_DETERMINED
import com.unity3d.mediation.mediationadapter.privacy.AdapterDataPrivacyLaw.CCPA
import com.unity3d.mediation.mediationadapter.privacy.AdapterDataPrivacyLaw.GDPR
import com.vungle.warren.Vungle
import org.junit.Assert.assertEquals
import org.junit.Test

class InitializationTest : HostSession() {

    private val adapter = provider.createInitializationAdapter()

    /**
     * Fetched for INTERSTITIAL into the same Heard, so the token line lands after the
     * initialization lines.
     */
    private fun fetchToken(heard: Heard) = adapter.fetchHeaderBiddingToken(context, AdUnitFormat.INTERSTITIAL, heard)

    @Test
    fun initializesWithTheConsentsAndHandsOnTheToken() {
        val heard = Heard()
        adapter.initialize(context, heard, config("appId" to "app", consents = mapOf(GDPR to GIVEN, CCPA to DENIED)))
        idle()
        fetchToken(heard)

        assertEquals(listOf("initialized", "token: bid-token:app"), heard.events)
        // GDPR GIVEN becomes OPTED_IN with consent message version "1.0.0", and CCPA DENIED
        // becomes OPTED_OUT.
        assertEquals(Vungle.Consent.OPTED_IN, Vungle.getConsentStatus())
        assertEquals("1.0.0", Vungle.getConsentMessageVersion())
        assertEquals(Vungle.Consent.OPTED_OUT, Vungle.getCCPAStatus())
    }

    @Test
    fun emptyAppIdFailsAndNoInitMeansNoToken() {
        val heard = Heard()
        adapter.initialize(context, heard, config("appId" to ""))
        // No idle is needed: an empty appId fails synchronously, and with no initialization the
        // token fetch reports NO_TOKEN.
        fetchToken(heard)

        assertEquals(
            listOf(
                "initialization failed: ADAPTER_PARAM_FAILURE VungleInitializationAdapterInitialization Failed, appKey is empty.",
                "token failed: NO_TOKEN"
            ),
            heard.events
        )
    }

    @Test
    fun callersInFlightShareOneInitAndOtherConsentsAreNotSent() {
        val first = Heard()
        val second = Heard()
        adapter.initialize(context, first, config("appId" to "first", consents = mapOf(GDPR to GIVEN)))
        // The second call starts while the first is in flight, so it joins the first. The token is
        // for "first", and GDPR stays OPTED_IN rather than taking NOT_DETERMINED.
        adapter.initialize(context, second, config("appId" to "second", consents = mapOf(GDPR to NOT_DETERMINED)))
        idle()
        fetchToken(second)

        assertEquals(listOf("initialized"), first.events)
        assertEquals(listOf("initialized", "token: bid-token:first"), second.events)
        assertEquals(Vungle.Consent.OPTED_IN, Vungle.getConsentStatus())
    }

    @Test
    fun sdkFailureReachesEveryCallerAndALaterCallInitializesAfresh() {
        val first = Heard()
        val second = Heard()
        // A single space passes the adapter's empty check, unlike "" above, and reaches the SDK,
        // which rejects it as blank with ADAPTER_AD_NETWORK_ERROR.
        adapter.initialize(context, first, config("appId" to " "))
        adapter.initialize(context, second, config("appId" to " "))
        idle()
        // After the failure, the next call initializes afresh rather than replaying the failure.
        adapter.initialize(context, second, config("appId" to "app"))
        idle()

        assertEquals(listOf("initialization failed: ADAPTER_AD_NETWORK_ERROR App id is blank"), first.events)
        assertEquals(first.events + "initialized", second.events)
    }
}

/*
 * Checks that app start, run through androidx.startup's InitializationProvider, registers a VUNGLE
 * provider whose versions and four adapter factories have the expected values and types.
 */
package com.unity3d.mediation.vungleadapter

import androidx.startup.InitializationProvider
import com.unity3d.mediation.mediationadapter.AdNetwork
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class StartTest : HostSession() {

    @Test
    fun appStartRegistersTheProviderAndItsAdapters() {
        // Robolectric builds the provider and calls its onCreate, which runs the startup
        // initializers the manifest declares.
        Robolectric.setupContentProvider(InitializationProvider::class.java)

        // A missing VUNGLE entry gives null, so !! throws and fails the test before any assertion.
        val registered = MediationAdaptersManager.getAdaptersProvider(AdNetwork.VUNGLE)!!
        assertEquals("1.0.1", registered.adapterVersion)
        assertEquals("6.12.0", registered.sdkVersion)
        assertTrue(registered.createInitializationAdapter() is VungleInitializationAdapter)
        assertTrue(registered.createInterstitialAdapter() is InterstitialAdapter)
        assertTrue(registered.createRewardedAdapter() is RewardedAdapter)
        assertTrue(registered.createBannerAdapter() is BannerAdapter)
    }
}

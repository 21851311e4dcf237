/*
 * Drives the banner adapter end to end. It covers a load followed by the view request and destroy,
 * the mapping from slot size to SDK size, and the failures for an unfit size, a missing placement
 * and a missing app id.
 */
package com.unity3d.mediation.vungleadapter

import android.util.Size
import android.widget.FrameLayout
import com.vungle.warren.AdConfig.AdSize.BANNER
import com.vungle.warren.AdConfig.AdSize.BANNER_LEADERBOARD
import com.vungle.warren.AdConfig.AdSize.BANNER_SHORT
import com.vungle.warren.AdConfig.AdSize.VUNGLE_MREC
import org.junit.Assert.assertEquals
import org.junit.Test

class BannerTest : HostSession() {

    private val app = "appId" to "app"
    private val placement = "placementId" to "banner"

    /**
     * Returns the ad with its load callbacks already delivered, since idle runs what the SDK
     * posted to the main looper.
     */
    private fun load(heard: Heard, width: Int, height: Int, vararg parameters: Pair<String, String>) =
        provider.createBannerAdapter()!!.createBannerAd(context, Size(width, height), config(*parameters)).apply {
            load(heard)
            idle()
        }

    @Test
    fun loadsHandsOverTheViewAndDestroysIt() {
        val heard = Heard()
        val ad = load(heard, 320, 50, app, placement)
        ad.requestBannerView(heard)
        idle()
        val screen = FrameLayout(context).apply { addView(heard.view) }
        ad.destroy()

        assertEquals(listOf("loaded", "banner view ready", "impression"), heard.events)
        // Zero children shows that destroy removed the view from the layout it had been added to.
        assertEquals(0, screen.childCount)
    }

    @Test
    fun picksTheLargestSizeThatFits() {
        // Each slot must map to the SDK size beside it: 320x50 gets BANNER but the narrower 310x60
        // gets BANNER_SHORT, and 100x50 fits none.
        mapOf(
            Size(300, 250) to VUNGLE_MREC,
            Size(400, 300) to VUNGLE_MREC,
            Size(800, 100) to BANNER_LEADERBOARD,
            Size(320, 50) to BANNER,
            Size(310, 60) to BANNER_SHORT,
            Size(100, 50) to null
        ).forEach { (size, expected) -> assertEquals("$size", expected, BannerAdapter.selectAdSize(size)) }

        val heard = Heard()
        load(heard, 100, 50, app, placement)
        assertEquals(
            listOf("load failed: ADAPTER_PARAM_FAILURE Vungle banners doesn't support the passed banner size(w:100, h:50)"),
            heard.events
        )
    }

    @Test
    fun missingPlacementAndFailedInitFailTheLoad() {
        val heard = Heard()
        // The first call omits placementId and the second omits appId; both failures land in one
        // Heard, so the list follows call order.
        load(heard, 320, 50, app)
        load(heard, 320, 50, placement)

        assertEquals(
            listOf(
                "load failed: ADAPTER_PARAM_FAILURE Empty placement.",
                "load failed: INITIALIZATION_ERROR Vungle experienced a load error: ADAPTER_AD_NETWORK_ERROR : App id is blank"
            ),
            heard.events
        )
    }
}

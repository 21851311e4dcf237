/*
 * Supplies the shared fixture for these tests and for MediationHostExample. It provides an
 * application context, a fresh adapter provider and SDK reset per test, a way to flush main-looper
 * work, and configuration building. It also offers a local HTTP receiver, and Heard, which turns
 * each host callback into one string so tests can compare whole sequences.
 */
package com.unity3d.mediation.vungleadapter

import android.content.Context
import android.os.Looper
import android.view.View
import com.sun.net.httpserver.HttpServer
import com.unity3d.mediation.mediationadapter.IHeaderBiddingTokenFetchListener
import com.unity3d.mediation.mediationadapter.IMediationInitializationListener
import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration
import com.unity3d.mediation.mediationadapter.ad.banner.IMediationBannerAd
import com.unity3d.mediation.mediationadapter.ad.banner.IMediationBannerListener
import com.unity3d.mediation.mediationadapter.ad.interstitial.IMediationInterstitialLoadListener
import com.unity3d.mediation.mediationadapter.ad.interstitial.IMediationInterstitialShowListener
import com.unity3d.mediation.mediationadapter.ad.rewarded.IMediationReward
import com.unity3d.mediation.mediationadapter.ad.rewarded.IMediationRewardedLoadListener
import com.unity3d.mediation.mediationadapter.ad.rewarded.IMediationRewardedShowListener
import com.unity3d.mediation.mediationadapter.errors.AdapterInitializationError
import com.unity3d.mediation.mediationadapter.errors.AdapterLoadError
import com.unity3d.mediation.mediationadapter.errors.AdapterShowError
import com.unity3d.mediation.mediationadapter.errors.HeaderBiddingTokenError
import com.unity3d.mediation.mediationadapter.privacy.AdapterConsentStatus
import com.unity3d.mediation.mediationadapter.privacy.AdapterDataPrivacyLaw
import com.vungle.warren.Vungle
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.util.concurrent.BlockingQueue

/** The host's side for the tests and the example: an app under Robolectric with the SDK stand-in reset. */
@RunWith(RobolectricTestRunner::class)
abstract class HostSession {
    val context: Context = RuntimeEnvironment.getApplication()
    /**
     * A new provider for each test, since JUnit builds a new instance for every test method.
     */
    val provider = VungleAdaptersProvider()

    /**
     * Runs before each test so that initialization and loads from one test can't carry into the
     * next.
     */
    @Before
    fun resetSdk() = Vungle.reset()

    /** Runs what the SDK stand-in answers later on the main looper. */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The pairs become the adapter parameter map, and a repeated key keeps its last value: "appId"
     * to "a", "appId" to "b" gives appId b.
     */
    fun config(vararg parameters: Pair<String, String>, consents: Map<AdapterDataPrivacyLaw, AdapterConsentStatus> = emptyMap()) =
        MediationAdapterConfiguration(mapOf(*parameters), consents)

    /** A tracking endpoint on 127.0.0.1 (a port the OS picks) that puts each body it receives in [bodies]. */
    fun startReceiver(bodies: BlockingQueue<ByteArray>): HttpServer =
        HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // The OS picks a free port, read back through address.port; the "/" context matches
            // every path, so "/events" and "/s2s" both land here.
            createContext("/") { exchange ->
                bodies.put(exchange.requestBody.readBytes())
                // A 204 with length -1 sends no body, and it falls in DefaultTrackingClient's
                // 200..299 success range.
                exchange.sendResponseHeaders(204, -1)
                exchange.close()
            }
            start()
        }
}

/** Records each callback the host hears as one line, and prints it when asked to. */
class Heard(private val print: Boolean = false) : IMediationInitializationListener, IHeaderBiddingTokenFetchListener,
    IMediationBannerListener, IMediationBannerAd.OnBannerViewReadyListener {
    /**
     * Holds callbacks in arrival order across every listener role one Heard plays.
     */
    val events = mutableListOf<String>()
    /**
     * The last view handed to onBannerViewReady, kept so tests can attach it to a layout.
     */
    var view: View? = null

    fun add(event: String) {
        events += event
        if (print) println(event)
    }

    override fun onInitialized() = add("initialized")
    override fun onInitializationFailed(error: AdapterInitializationError?, message: String?) =
        add("initialization failed: $error $message")
    override fun onHeaderBiddingTokenReceived(token: String?) = add("token: $token")
    override fun onHeaderBiddingTokenFailed(error: HeaderBiddingTokenError?, message: String?) = add("token failed: $error")
    override fun onLoaded() = add("loaded")
    override fun onFailedToLoad(error: AdapterLoadError?, message: String?) = add("load failed: $error $message")
    override fun onImpression() = add("impression")
    override fun onClicked() = add("clicked")
    override fun onBannerViewReady(bannerView: View?) {
        view = bannerView
        add("banner view ready")
    }

    val load = Load()
    val show = Show()

    /**
     * Inner, so load and show callbacks append to the same events list as the outer listener
     * methods.
     */
    inner class Load : IMediationInterstitialLoadListener, IMediationRewardedLoadListener {
        override fun a() = onLoaded()
        override fun a(error: AdapterLoadError?, message: String?) = onFailedToLoad(error, message)
    }

    inner class Show : IMediationInterstitialShowListener, IMediationRewardedShowListener {
        override fun a() = add("closed")
        override fun a(error: AdapterShowError?, message: String?) = add("show failed: $error $message")
        override fun b() = onClicked()
        override fun c() = add("started")
        override fun d() = onImpression()
        /**
         * Records only the reward's class name, e.g. "reward: VungleReward", or "reward: null"
         * when no reward is given.
         */
        override fun a(reward: IMediationReward?) = add("reward: ${reward?.javaClass?.simpleName}")
    }
}

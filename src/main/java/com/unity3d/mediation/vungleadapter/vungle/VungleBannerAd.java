/*
 * Wraps the SDK's static banner calls. load asks the SDK to fetch the placement and keeps the host
 * listener; requestBannerView later fetches the view and wires its click and impression to that
 * listener; destroy tears down whichever view was handed out.
 */
package com.unity3d.mediation.vungleadapter.vungle;

import com.unity3d.mediation.mediationadapter.ad.banner.IMediationBannerAd;
import com.unity3d.mediation.mediationadapter.ad.banner.IMediationBannerListener;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.a;
import com.vungle.warren.r;
import com.vungle.warren.w;

/**
 * Created before load and touches no SDK call until then. The listener given at load also hears
 * the impression and the click of the view handed out afterwards.
 */
public class VungleBannerAd implements IVungleBannerAd
{
    /**
     * Set by load and read by the view callbacks, so load must run before requestBannerView or
     * those callbacks have no listener.
     */
    private IMediationBannerListener listener;
    /**
     * Stays null until the SDK returns a view, so destroy does nothing before then.
     */
    private Vungle.Banner banner;

    @Override
    public void load(String placementId, AdConfig.AdSize size, IMediationBannerListener listener)
    {
        this.listener = listener;
        // The callback's one-argument method reports success, and its two-argument method reports
        // the SDK error through VungleErrorCode, e.g. a not-initialized error as
        // INITIALIZATION_ERROR.
        Vungle.loadBanner(placementId, size, new r() {
            @Override
            public void a(String placementId)
            {
                listener.onLoaded();
            }

            @Override
            public void a(String placementId, a error)
            {
                listener.onFailedToLoad(VungleErrorCode.toLoadError(error), VungleErrorCode.toErrorMessage(error));
            }
        });
    }

    @Override
    public void requestBannerView(String placementId, AdConfig.AdSize size, IMediationBannerAd.OnBannerViewReadyListener readyListener)
    {
        banner = Vungle.getBanner(placementId, size, new w() {
            @Override
            public void b(String placementId)
            {
                listener.onClicked();
            }

            @Override
            public void e(String placementId)
            {
                listener.onImpression();
            }
        });
        // The SDK hands out no view for a banner that isn't loaded.
        if (banner != null)
        {
            readyListener.onBannerViewReady(banner);
        }
    }

    @Override
    public void destroy()
    {
        if (banner != null)
        {
            banner.destroyAd();
        }
    }
}

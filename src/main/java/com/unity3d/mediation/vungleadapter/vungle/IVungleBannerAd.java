/*
 * Covers a banner's life in order: load a placement at a size, request the view for that same
 * placement and size, then destroy it. VungleBannerAd implements it.
 */
package com.unity3d.mediation.vungleadapter.vungle;

import com.unity3d.mediation.mediationadapter.ad.banner.IMediationBannerAd;
import com.unity3d.mediation.mediationadapter.ad.banner.IMediationBannerListener;
import com.vungle.warren.AdConfig;

public interface IVungleBannerAd
{
    void load(String placementId, AdConfig.AdSize size, IMediationBannerListener listener);

    void requestBannerView(String placementId, AdConfig.AdSize size, IMediationBannerAd.OnBannerViewReadyListener readyListener);

    void destroy();
}

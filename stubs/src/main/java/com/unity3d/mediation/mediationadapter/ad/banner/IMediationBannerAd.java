// Stand-in for the mediation host's API: the host that loads this adapter is its maker's and is not part of this project.
package com.unity3d.mediation.mediationadapter.ad.banner;

import android.view.View;

public interface IMediationBannerAd
{
    String getPlacementId();

    void load(IMediationBannerListener listener);

    void requestBannerView(OnBannerViewReadyListener onBannerReadyListener);

    void destroy();

    interface OnBannerViewReadyListener
    {
        void onBannerViewReady(View bannerView);
    }
}

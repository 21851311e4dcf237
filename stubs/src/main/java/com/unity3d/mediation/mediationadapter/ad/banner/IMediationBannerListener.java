// Stand-in for the mediation host's API: the host that loads this adapter is its maker's and is not part of this project.
package com.unity3d.mediation.mediationadapter.ad.banner;

import com.unity3d.mediation.mediationadapter.errors.AdapterLoadError;

public interface IMediationBannerListener
{
    void onLoaded();

    void onFailedToLoad(AdapterLoadError error, String message);

    void onImpression();

    void onClicked();
}

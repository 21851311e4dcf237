// Stand-in for the mediation host's API: the host that loads this adapter is its maker's and is not part of this project.
package com.unity3d.mediation.mediationadapter.ad.interstitial;

import com.unity3d.mediation.mediationadapter.errors.AdapterLoadError;

public interface IMediationInterstitialLoadListener
{
    /** Loaded. */
    void a();

    /** Failed to load. */
    void a(AdapterLoadError error, String message);
}

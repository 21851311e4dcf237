// Stand-in for the mediation host's API: the host that loads this adapter is its maker's and is not part of this project.
package com.unity3d.mediation.mediationadapter.ad.rewarded;

import com.unity3d.mediation.mediationadapter.errors.AdapterLoadError;

public interface IMediationRewardedLoadListener
{
    /** Loaded. */
    void a();

    /** Failed to load. */
    void a(AdapterLoadError error, String message);
}

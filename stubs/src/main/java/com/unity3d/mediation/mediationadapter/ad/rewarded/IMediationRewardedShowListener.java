// Stand-in for the mediation host's API: the host that loads this adapter is its maker's and is not part of this project.
package com.unity3d.mediation.mediationadapter.ad.rewarded;

import com.unity3d.mediation.mediationadapter.errors.AdapterShowError;

public interface IMediationRewardedShowListener
{
    /** Closed. */
    void a();

    /** Failed to show. */
    void a(AdapterShowError error, String message);

    /** Clicked. */
    void b();

    /** Started. */
    void c();

    /** Impression. */
    void d();

    /** The user earned the reward. */
    void a(IMediationReward reward);
}

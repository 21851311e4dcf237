// Stand-in for the mediation host's API: the host that loads this adapter is its maker's and is not part of this project.
package com.unity3d.mediation.mediationadapter.ad.rewarded;

public interface IMediationRewardedAd
{
    String getPlacementId();

    void load(IMediationRewardedLoadListener listener);

    void show(IMediationRewardedShowListener listener);
}

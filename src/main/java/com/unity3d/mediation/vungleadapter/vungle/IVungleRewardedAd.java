/*
 * Same shape as the interstitial contract, but with rewarded listeners. RewardedAdapter calls the
 * markup overloads only when "adm" is non-empty; note that the markup comes first in load but last
 * in show.
 */
package com.unity3d.mediation.vungleadapter.vungle;

import com.unity3d.mediation.mediationadapter.ad.rewarded.IMediationRewardedLoadListener;
import com.unity3d.mediation.mediationadapter.ad.rewarded.IMediationRewardedShowListener;

/**
 * One placement's rewarded ad. The markup variants serve a bidding win.
 */
public interface IVungleRewardedAd
{
    void load(IMediationRewardedLoadListener loadListener);

    void load(String adMarkup, IMediationRewardedLoadListener loadListener);

    void show(IMediationRewardedShowListener showListener);

    void show(IMediationRewardedShowListener showListener, String adMarkup);
}

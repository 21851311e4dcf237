// Stand-in for the mediation host's API: the host that loads this adapter is its maker's and is not part of this project.
package com.unity3d.mediation.mediationadapter;

import com.unity3d.mediation.mediationadapter.ad.banner.IMediationBannerAdapter;
import com.unity3d.mediation.mediationadapter.ad.interstitial.IMediationInterstitialAdapter;
import com.unity3d.mediation.mediationadapter.ad.rewarded.IMediationRewardedAdapter;

/** What an adapter module registers: its versions and the factories of its adapters. */
public abstract class MediationAdaptersProvider
{
    public abstract String getAdapterVersion();

    public abstract String getSdkVersion();

    public abstract IMediationInitializationAdapter createInitializationAdapter();

    public abstract IMediationInterstitialAdapter createInterstitialAdapter();

    public abstract IMediationRewardedAdapter createRewardedAdapter();

    public abstract IMediationBannerAdapter createBannerAdapter();
}

// Stand-in for the mediation host's API: the host that loads this adapter is its maker's and is not part of this project.
package com.unity3d.mediation.mediationadapter;

import android.content.Context;

public interface IMediationInitializationAdapter
{
    void initialize(Context context, IMediationInitializationListener listener, MediationAdapterConfiguration parameters);

    void fetchHeaderBiddingToken(Context context, AdUnitFormat adUnitFormat, IHeaderBiddingTokenFetchListener listener);
}

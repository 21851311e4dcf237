package com.unity3d.mediation.vungleadapter.vungle;

import com.unity3d.mediation.mediationadapter.ad.rewarded.IMediationReward;

/**
 * The SDK's reward callback carries no type or amount, so the reward holds none.
 */
public class VungleReward implements IMediationReward
{
}

// Stand-in for the mediation host's API: the host that loads this adapter is its maker's and is not part of this project.
package com.unity3d.mediation.mediationadapter;

/** The ad format a header-bidding token is asked for. */
public enum AdUnitFormat { INTERSTITIAL }

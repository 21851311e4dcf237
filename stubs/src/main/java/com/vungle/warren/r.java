// Stand-in for the ad network's SDK, which no registry here serves: a plain replacement that lets the adapter run (see Vungle).
package com.vungle.warren;

import com.vungle.warren.error.a;

/** Load callback: a(placementId) loaded, a(placementId, error) failed. */
public interface r
{
    void a(String placementId);

    void a(String placementId, a error);
}

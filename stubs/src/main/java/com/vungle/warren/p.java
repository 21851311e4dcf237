// Stand-in for the ad network's SDK, which no registry here serves: a plain replacement that lets the adapter run (see Vungle).
package com.vungle.warren;

import com.vungle.warren.error.a;

/** Init callback: a() initialized, a(error) failed; a(placementId) is declared and never fired. */
public interface p
{
    void a();

    void a(String placementId);

    void a(a error);
}

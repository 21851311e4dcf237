// Stand-in for the ad network's SDK, which no registry here serves: a plain replacement that lets the adapter run (see Vungle).
package com.vungle.warren;

import com.vungle.warren.error.a;

/**
 * Play callback. The stand-in fires a (started), e (viewed: the impression), f (rewarded), c (ended)
 * and a(placementId, error) (could not play). b is a click, and d, g and a(placementId, boolean,
 * boolean) are other events: declared because the adapter overrides them, never fired here.
 * Each does nothing unless overridden.
 */
public interface w
{
    default void a(String placementId)
    {
    }

    default void a(String placementId, a error)
    {
    }

    default void a(String placementId, boolean isPlaying, boolean completed)
    {
    }

    default void b(String placementId)
    {
    }

    default void c(String placementId)
    {
    }

    default void d(String placementId)
    {
    }

    default void e(String placementId)
    {
    }

    default void f(String placementId)
    {
    }

    default void g(String placementId)
    {
    }
}

// Stand-in for the mediation host's API: the host that loads this adapter is its maker's and is not part of this project.
package com.unity3d.mediation.mediationadapter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The host's registry: each adapter module registers its provider at app start. */
public final class MediationAdaptersManager
{
    private static final Map<AdNetwork, MediationAdaptersProvider> providers = new ConcurrentHashMap<>();

    public static void registerAdNetwork(AdNetwork adNetwork, MediationAdaptersProvider provider)
    {
        providers.put(adNetwork, provider);
    }

    public static MediationAdaptersProvider getAdaptersProvider(AdNetwork adNetwork)
    {
        return providers.get(adNetwork);
    }
}

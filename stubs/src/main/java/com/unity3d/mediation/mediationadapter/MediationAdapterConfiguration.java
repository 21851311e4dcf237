// Stand-in for the mediation host's API: the host that loads this adapter is its maker's and is not part of this project.
package com.unity3d.mediation.mediationadapter;

import com.unity3d.mediation.mediationadapter.privacy.AdapterConsentStatus;
import com.unity3d.mediation.mediationadapter.privacy.AdapterDataPrivacyLaw;

import java.util.Map;

/** Built by the host from the adapter parameters of its dashboard and the user's consents. */
public class MediationAdapterConfiguration
{
    private final Map<String, String> adapterParameters;
    private final Map<AdapterDataPrivacyLaw, AdapterConsentStatus> consents;

    public MediationAdapterConfiguration(Map<String, String> adapterParameters, Map<AdapterDataPrivacyLaw, AdapterConsentStatus> consents)
    {
        this.adapterParameters = adapterParameters;
        this.consents = consents;
    }

    public String getAdapterParameter(String name)
    {
        return adapterParameters.get(name);
    }

    /** The consent status the user gave for each privacy law. */
    public Map<AdapterDataPrivacyLaw, AdapterConsentStatus> a()
    {
        return consents;
    }
}

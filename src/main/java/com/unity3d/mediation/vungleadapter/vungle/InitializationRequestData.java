/*
 * Builds the start-up data for the Vungle SDK from a MediationAdapterConfiguration. The app id and
 * ad markup come from adapter parameters, and the GDPR and CCPA statuses are converted from the
 * adapter's consent enum to Vungle.Consent. VungleAds.initialize reads the getters to push consent
 * into the SDK and to start Vungle.init with the app id.
 */
package com.unity3d.mediation.vungleadapter.vungle;

import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration;
import com.unity3d.mediation.mediationadapter.privacy.AdapterConsentStatus;
import com.unity3d.mediation.mediationadapter.privacy.AdapterDataPrivacyLaw;
import com.vungle.warren.Vungle;

import java.util.Map;

public class InitializationRequestData
{
    private final String appId;
    private final Vungle.Consent gdprConsent;
    private final String consentVersion;
    private final Vungle.Consent ccpaConsent;
    private final String adMarkup;

    public InitializationRequestData(String appId, Vungle.Consent gdprConsent, String consentVersion, Vungle.Consent ccpaConsent, String adMarkup)
    {
        this.appId = appId;
        this.gdprConsent = gdprConsent;
        this.consentVersion = consentVersion;
        this.ccpaConsent = ccpaConsent;
        this.adMarkup = adMarkup;
    }

    /**
     * If a privacy law has no entry in the consent map, its consent becomes null, and
     * VungleAds.updateConsents then sends nothing for that law.
     */
    public static InitializationRequestData fromConfiguration(MediationAdapterConfiguration configuration)
    {
        Map<AdapterDataPrivacyLaw, AdapterConsentStatus> consents = configuration.a();

        String appId = configuration.getAdapterParameter("appId");
        Vungle.Consent gdprConsent = toVungleConsent(consents.get(AdapterDataPrivacyLaw.GDPR));
        Vungle.Consent ccpaConsent = toVungleConsent(consents.get(AdapterDataPrivacyLaw.CCPA));
        String adMarkup = configuration.getAdapterParameter("adm");

        // The consentVersion slot is always "1.0.0"; VungleAds passes it along with the GDPR
        // consent status.
        return new InitializationRequestData(
            appId,
            gdprConsent,
            "1.0.0",
            ccpaConsent,
            adMarkup
        );
    }

    /**
     * Only GIVEN maps to OPTED_IN and only DENIED maps to OPTED_OUT. A null input and every other
     * status give null, so the SDK's current status for that law is left as it is.
     */
    private static Vungle.Consent toVungleConsent(AdapterConsentStatus adapterConsent)
    {
        if (adapterConsent == null)
        {
            return null;
        }

        switch (adapterConsent)
        {
            case GIVEN:
                return Vungle.Consent.OPTED_IN;
            case DENIED:
                return Vungle.Consent.OPTED_OUT;
            default:
                return null;
        }
    }

    public String getAppId()
    {
        return appId;
    }

    public Vungle.Consent getGdprConsent()
    {
        return gdprConsent;
    }

    public String getConsentVersion()
    {
        return consentVersion;
    }

    public Vungle.Consent getCcpaConsent()
    {
        return ccpaConsent;
    }
}

/*
 * Static helpers, used by VungleBannerAd among others, that turn an SDK error into the host's load
 * or show error and into a readable message.
 */
package com.unity3d.mediation.vungleadapter.vungle;

import com.unity3d.mediation.mediationadapter.errors.AdapterLoadError;
import com.unity3d.mediation.mediationadapter.errors.AdapterShowError;
import com.vungle.warren.error.a;

/**
 * Maps the SDK's error codes to the host's errors. A code with no counterpart is a network error.
 */
public final class VungleErrorCode
{
    private VungleErrorCode()
    {
    }

    public static AdapterLoadError toLoadError(a error)
    {
        return error.getCode() == a.NOT_INITIALIZED ? AdapterLoadError.INITIALIZATION_ERROR : AdapterLoadError.AD_NETWORK_ERROR;
    }

    public static AdapterShowError toShowError(a error)
    {
        return error.getCode() == a.NOT_LOADED ? AdapterShowError.AD_NOT_LOADED : AdapterShowError.AD_NETWORK_ERROR;
    }

    public static String toErrorMessage(a error)
    {
        // The message is the code followed by the text, e.g. "Vungle error 1: SDK is not
        // initialized".
        return "Vungle error " + error.getCode() + ": " + error.getLocalizedMessage();
    }
}

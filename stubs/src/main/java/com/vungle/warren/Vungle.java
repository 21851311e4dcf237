// Stand-in for the ad network's SDK, which no registry here serves: a plain replacement that lets the adapter run.
package com.vungle.warren;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.vungle.warren.error.a;

import java.util.HashSet;
import java.util.Set;

/**
 * Shows no ads and asks no server: it keeps the app id it was initialized with and which
 * placements are loaded, and answers every callback later on the main Looper, as an SDK that asks a
 * server would.
 */
public final class Vungle
{
    public enum Consent { OPTED_IN, OPTED_OUT }

    private static Context context;
    private static String appId;
    private static Consent consent;
    private static String consentVersion;
    private static Consent ccpaConsent;
    /** Loaded placements, with the markup or banner size they were loaded with. */
    private static final Set<String> loaded = new HashSet<>();

    private Vungle()
    {
    }

    private static void later(Runnable callback)
    {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    private static String key(String placementId, Object with)
    {
        return with == null ? placementId : placementId + "|" + with;
    }

    public static void init(String appId, Context context, p callback)
    {
        later(() -> {
            if (appId == null || appId.trim().isEmpty())
            {
                callback.a(new a(a.INVALID_APP_ID, "App id is blank"));
                return;
            }
            Vungle.appId = appId;
            Vungle.context = context;
            callback.a();
        });
    }

    public static boolean isInitialized()
    {
        return appId != null;
    }

    public static void updateConsentStatus(Consent consent, String consentVersion)
    {
        Vungle.consent = consent;
        Vungle.consentVersion = consentVersion;
    }

    public static void updateCCPAStatus(Consent consent)
    {
        ccpaConsent = consent;
    }

    public static Consent getConsentStatus()
    {
        return consent;
    }

    public static String getConsentMessageVersion()
    {
        return consentVersion;
    }

    public static Consent getCCPAStatus()
    {
        return ccpaConsent;
    }

    public static String getAvailableBidTokens(Context context)
    {
        // In this stub the token is a fixed prefix plus the app id, or null before init; the
        // Vungle SDK builds its own token rather than echoing the app id.
        return appId == null ? null : "bid-token:" + appId;
    }

    private static void load(String placementId, String key, r callback)
    {
        later(() -> {
            if (appId == null)
            {
                callback.a(placementId, new a(a.NOT_INITIALIZED, "SDK is not initialized"));
                return;
            }
            loaded.add(key);
            callback.a(placementId);
        });
    }

    public static void loadAd(String placementId, r callback)
    {
        load(placementId, placementId, callback);
    }

    public static void loadAd(String placementId, String markup, AdConfig config, r callback)
    {
        load(placementId, key(placementId, markup), callback);
    }

    public static boolean canPlayAd(String placementId)
    {
        return loaded.contains(placementId);
    }

    public static boolean canPlayAd(String placementId, String markup)
    {
        return loaded.contains(key(placementId, markup));
    }

    public static void playAd(String placementId, AdConfig config, w callback)
    {
        playAd(placementId, null, config, callback);
    }

    /**
     * The AdConfig argument is ignored here, while the Vungle SDK applies its play options.
     */
    public static void playAd(String placementId, String markup, AdConfig config, w callback)
    {
        boolean playable = loaded.remove(key(placementId, markup));
        later(() -> {
            if (!playable)
            {
                callback.a(placementId, new a(a.NOT_LOADED, "Placement " + placementId + " is not loaded"));
                return;
            }
            callback.a(placementId);
            callback.e(placementId);
            // Fires rewarded for every placement, interstitial ones included, whereas the Vungle
            // SDK reports a reward only for rewarded placements.
            callback.f(placementId);
            callback.c(placementId);
        });
    }

    public static void loadBanner(String placementId, AdConfig.AdSize size, r callback)
    {
        load(placementId, key(placementId, size), callback);
    }

    /** The loaded banner's view, which fires started and viewed on the callback; null when not loaded. */
    public static Banner getBanner(String placementId, AdConfig.AdSize size, w callback)
    {
        if (!loaded.remove(key(placementId, size)))
        {
            later(() -> callback.a(placementId, new a(a.NOT_LOADED, "Banner " + placementId + " is not loaded")));
            return null;
        }
        later(() -> {
            callback.a(placementId);
            callback.e(placementId);
        });
        return new Banner(context);
    }

    /** For tests: forgets the initialization, the consents and the loaded placements. */
    public static void reset()
    {
        appId = null;
        context = null;
        consent = null;
        consentVersion = null;
        ccpaConsent = null;
        loaded.clear();
    }

    public static final class Banner extends View
    {
        Banner(Context context)
        {
            super(context);
        }

        /** Takes the banner off the screen. */
        public void destroyAd()
        {
            if (getParent() instanceof ViewGroup)
            {
                ((ViewGroup) getParent()).removeView(this);
            }
        }
    }
}

/*
 * Wraps the static Vungle SDK for the whole process: it sets consent, lets only one Vungle.init
 * run at a time, and creates the ad objects. Every initialize call pushes consent first. If the
 * SDK already reports initialized, the listener is told at once; otherwise the listener joins a
 * shared queue, and only the caller that sets the initializing flag calls Vungle.init. The SDK's
 * success or failure callback then tells every queued listener and clears the flag, so a later
 * call can try again.
 */
package com.unity3d.mediation.vungleadapter.vungle;

import android.content.Context;

import com.unity3d.mediation.mediationadapter.IMediationInitializationListener;
import com.unity3d.mediation.mediationadapter.errors.AdapterInitializationError;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.a;
import com.vungle.warren.p;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReference;

public class VungleAds implements IVungleAds
{
    /**
     * One shared instance, so that the queue and flag below coordinate every caller that goes
     * through it.
     */
    public static final VungleAds instance = new VungleAds();

    /**
     * Holds null at first, which isInitializing reads as false. It is true from the caller that
     * claims the init until a callback drains the queue.
     */
    private final AtomicReference<Boolean> initializing = new AtomicReference<>();
    private final ConcurrentLinkedQueue<IMediationInitializationListener> pendingListeners = new ConcurrentLinkedQueue<>();

    /**
     * Runs on every initialize, even when the SDK is already initialized. A null consent skips its
     * update call.
     */
    private void updateConsents(InitializationRequestData data)
    {
        if (data.getGdprConsent() != null)
        {
            Vungle.updateConsentStatus(data.getGdprConsent(), data.getConsentVersion());
        }
        if (data.getCcpaConsent() != null)
        {
            Vungle.updateCCPAStatus(data.getCcpaConsent());
        }
    }

    /**
     * Every waiting listener gets ADAPTER_AD_NETWORK_ERROR with the SDK error's localized message.
     */
    private synchronized void notifyInitFailure(a error)
    {
        while (!pendingListeners.isEmpty())
        {
            IMediationInitializationListener listener = pendingListeners.poll();
            if (listener != null)
            {
                listener.onInitializationFailed(
                    AdapterInitializationError.ADAPTER_AD_NETWORK_ERROR,
                    error.getLocalizedMessage()
                );
            }
        }

        // Cleared only after draining, so an initialize call after a failure starts a fresh
        // Vungle.init. Synchronized with initialize, so no caller is queued between the two.
        initializing.set(false);
    }

    private boolean isInitializing()
    {
        Boolean initializing = this.initializing.get();
        return initializing != null && initializing;
    }

    /**
     * Works like notifyInitFailure: every queued listener is told of success and then the flag is
     * cleared, under the same lock that initialize uses.
     */
    private synchronized void notifyInitSuccess()
    {
        while (!pendingListeners.isEmpty())
        {
            IMediationInitializationListener listener = pendingListeners.poll();
            if (listener != null)
            {
                listener.onInitialized();
            }
        }

        initializing.set(false);
    }

    @Override
    public boolean isInitialized()
    {
        return Vungle.isInitialized();
    }

    @Override
    public void initialize(
        Context context,
        InitializationRequestData data,
        IMediationInitializationListener listener
    )
    {
        updateConsents(data);

        if (isInitialized())
        {
            listener.onInitialized();
            return;
        }
        // Queued before the in-progress check, so a second caller is notified by the first
        // caller's init. Queue, check and claim are one step, so only one caller starts Vungle.init.
        synchronized (this)
        {
            pendingListeners.add(listener);

            if (isInitializing())
            {
                return;
            }
            initializing.set(true);
        }

        // Called outside the lock, so the SDK callbacks can take the lock in notifyInitSuccess or
        // notifyInitFailure. Only these two callbacks drain the queue; the placement callback does
        // nothing.
        Vungle.init(data.getAppId(), context.getApplicationContext(), new p() {
            @Override
            public void a()
            {
                notifyInitSuccess();
            }

            @Override
            public void a(String placementId)
            {
                // nothing to do
            }

            @Override
            public void a(a error)
            {
                notifyInitFailure(error);
            }
        });
    }

    /**
     * Each call makes a new object. Load listeners are kept per placement id across all such
     * objects, so two objects for one placement share one listener slot.
     */
    @Override
    public IVungleInterstitialAd createInterstitialAd(String placementId)
    {
        return new VungleInterstitialAd(placementId);
    }

    @Override
    public IVungleRewardedAd createRewardedAd(String placementId)
    {
        return new VungleRewardedAd(placementId);
    }

    @Override
    public IVungleBannerAd createBannerAd()
    {
        return new VungleBannerAd();
    }
}

/*
 * A rewarded ad for one Vungle placement, built the same way as VungleInterstitialAd. A static
 * load callback looks up and removes the waiting listener by placement id in a map shared by all
 * instances. A per-instance play callback passes SDK events to the show listener stored on a
 * successful show. One difference: the SDK's f event becomes a new VungleReward handed to the
 * listener. A null or empty placement id fails load or show at once, without calling the SDK.
 */
package com.unity3d.mediation.vungleadapter.vungle;

import com.unity3d.mediation.mediationadapter.ad.rewarded.IMediationRewardedLoadListener;
import com.unity3d.mediation.mediationadapter.ad.rewarded.IMediationRewardedShowListener;
import com.unity3d.mediation.mediationadapter.errors.AdapterLoadError;
import com.unity3d.mediation.mediationadapter.errors.AdapterShowError;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.a;
import com.vungle.warren.r;
import com.vungle.warren.w;

import java.util.concurrent.ConcurrentHashMap;

public class VungleRewardedAd implements IVungleRewardedAd
{
    private final String placementId;
    /**
     * Assigned only after canPlayAd succeeds. Play events that arrive before that are dropped.
     */
    private IMediationRewardedShowListener showListener;

    // load listeners keyed by placement id, shared by all instances
    private static final ConcurrentHashMap<String, IMediationRewardedLoadListener>
        loadListeners =
            new ConcurrentHashMap<>();

    /**
     * This callback cannot see any instance, so it looks up the listener by the placement id the
     * SDK reports. Removing the entry means that only the first outcome per registered listener is
     * delivered.
     */
    private static final r loadCallback = new r() {
        @Override
        public void a(String placementId)
        {
            IMediationRewardedLoadListener listener = loadListeners.remove(placementId);
            if (listener != null)
            {
                listener.a();
            }
        }

        @Override
        public void a(String placementId, a error)
        {
            // The error is translated by VungleErrorCode before it is forwarded.
            IMediationRewardedLoadListener listener = loadListeners.remove(placementId);
            if (listener != null)
            {
                listener.a(
                    VungleErrorCode.toLoadError(error),
                    VungleErrorCode.toErrorMessage(error)
                );
            }
        }
    };

    /**
     * Bound to this instance's showListener. Events with no listener counterpart are ignored.
     */
    private final w playCallback = new w() {
        @Override
        public void a(String placementId)
        {
            if (showListener != null)
            {
                showListener.c();
            }
        }

        @Override
        public void b(String placementId)
        {
            if (showListener != null)
            {
                showListener.b();
            }
        }

        @Override
        public void c(String placementId)
        {
            if (showListener != null)
            {
                showListener.a();
            }
        }

        @Override
        public void a(String placementId, a error)
        {
            if (showListener != null)
            {
                showListener.a(VungleErrorCode.toShowError(error), VungleErrorCode.toErrorMessage(error));
            }
        }

        @Override
        public void d(String placementId)
        {
            // no equivalent callback
        }

        @Override
        public void g(String placementId)
        {
            // no equivalent callback
        }

        // Each f event creates a new VungleReward, so two such events would deliver two rewards.
        @Override
        public void f(String placementId)
        {
            if (showListener != null)
            {
                showListener.a(new VungleReward());
            }
        }

        @Override
        public void e(String placementId)
        {
            if (showListener != null)
            {
                showListener.d();
            }
        }

        @Override
        public void a(String placementId, boolean isPlaying, boolean completedView)
        {
            // no equivalent callback
        }
    };

    public VungleRewardedAd(String placementId)
    {
        this.placementId = placementId;
    }

    /**
     * A pending listener for the same placement, even one registered by another instance, is told
     * TOO_MANY_REQUESTS and replaced by the new one.
     */
    private void registerLoadListener(IMediationRewardedLoadListener loadListener)
    {
        IMediationRewardedLoadListener existingListener = loadListeners.remove(placementId);
        if (existingListener != null)
        {
            existingListener.a(
                AdapterLoadError.TOO_MANY_REQUESTS,
                "Vungle experienced a load error: Load attempt for placementId: " +
                placementId +
                " has been cancelled due to new load started for the placementId " +
                placementId +
                "."
            );
        }
        loadListeners.put(placementId, loadListener);
    }

    @Override
    public void load(IMediationRewardedLoadListener loadListener)
    {
        if (placementId == null || placementId.isEmpty())
        {
            loadListener.a(
                AdapterLoadError.ADAPTER_PARAM_FAILURE,
                "Vungle experienced a load error: PlacementId is empty"
            );
            return;
        }

        // The listener is registered before the SDK call, so it is already in place when the load
        // callback fires.
        registerLoadListener(loadListener);
        Vungle.loadAd(placementId, loadCallback);
    }

    @Override
    public void show(IMediationRewardedShowListener showListener)
    {
        if (placementId == null || placementId.isEmpty())
        {
            showListener.a(
                AdapterShowError.AD_NOT_LOADED,
                "Vungle experienced a show error: PlacementId is empty"
            );
            return;
        }

        // If the SDK cannot play the ad, the listener gets AD_NOT_LOADED and the stored
        // showListener is not replaced.
        if (Vungle.canPlayAd(placementId))
        {
            this.showListener = showListener;
            Vungle.playAd(placementId, null, playCallback);
        }
        else
        {
            showListener.a(AdapterShowError.AD_NOT_LOADED, "Ad can't be played");
        }
    }

    /**
     * Same path as load(listener), except that the ad markup is passed to loadAd with the
     * placement id.
     */
    @Override
    public void load(String adMarkup, IMediationRewardedLoadListener loadListener)
    {
        if (placementId == null || placementId.isEmpty())
        {
            loadListener.a(
                AdapterLoadError.ADAPTER_PARAM_FAILURE,
                "Vungle experienced a load error: PlacementId is empty"
            );
            return;
        }

        registerLoadListener(loadListener);
        Vungle.loadAd(placementId, adMarkup, null, loadCallback);
    }

    @Override
    public void show(IMediationRewardedShowListener showListener, String adMarkup)
    {
        if (placementId == null || placementId.isEmpty())
        {
            showListener.a(
                AdapterShowError.AD_NOT_LOADED,
                "Vungle experienced a show error: PlacementId is empty"
            );
            return;
        }

        // Playability is checked for this placement together with its markup, and the same markup
        // is passed to playAd.
        if (Vungle.canPlayAd(placementId, adMarkup))
        {
            this.showListener = showListener;
            Vungle.playAd(placementId, adMarkup, null, playCallback);
        }
        else
        {
            showListener.a(AdapterShowError.AD_NOT_LOADED, "Ad can't be played");
        }
    }
}

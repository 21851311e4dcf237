package com.unity3d.mediation.s2s

import com.unity3d.mediation.s2s.v1.proto.S2SEvents.S2SEvent
import com.unity3d.mediation.tracking.DefaultTrackingClient
import com.unity3d.mediation.tracking.TrackingClient

/**
 * S2S Event Tracking Callback.
 *
 * @property tracker The S2S event tracker.
 * @property event The S2SEvent to be tracked.
 * @property eventName The name of the event to be tracked.
 */
internal class S2SEventTrackingCallback(
    private val tracker: S2SEventTracker,
    private val event: S2SEvent,
    private val eventName: String
) : (TrackingClient.State) -> Unit {

    /**
     * Serializes the event on every call. The cast throws ClassCastException unless the tracker's
     * client is a DefaultTrackingClient.
     */
    override fun invoke(state: TrackingClient.State) {
        (tracker.trackingClient as DefaultTrackingClient).send(event.toByteArray(), eventName, state)
    }

}

/*
 * Each track call wraps the event and its name in an S2SEventTrackingCallback and hands it to the
 * client, which decides when to call it.
 */
package com.unity3d.mediation.s2s

import com.unity3d.mediation.s2s.v1.proto.S2SEvents.S2SEvent
import com.unity3d.mediation.tracking.TrackingClient

/**
 * Tracks S2S events through [trackingClient], which sends each one with what it knows then.
 */
class S2SEventTracker(val trackingClient: TrackingClient) {

    fun track(eventName: String, event: S2SEvent) =
        trackingClient.track(S2SEventTrackingCallback(this, event, eventName))
}

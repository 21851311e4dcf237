/*
 * Sends two protobuf events through S2SEventTracker and DefaultTrackingClient to a local receiver
 * and checks that both arrive intact.
 */
package com.unity3d.mediation.s2s

import com.unity3d.mediation.s2s.v1.proto.S2SEvents.S2SEvent
import com.unity3d.mediation.tracking.DefaultTrackingClient
import com.unity3d.mediation.vungleadapter.HostSession
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit.SECONDS

class S2SEventTrackerTest : HostSession() {

    @Test
    fun trackedEventsReachTheEndpoint() {
        val bodies = LinkedBlockingQueue<ByteArray>()
        val receiver = startReceiver(bodies)
        try {
            // The path "/events" is arbitrary, since the receiver's "/" context takes every path.
            val tracker = S2SEventTracker(DefaultTrackingClient("http://127.0.0.1:${receiver.address.port}/events"))
            val events = listOf("load", "show").map {
                S2SEvent.newBuilder().setEventName(it).setPlacementId("interstitial").setTimestampMillis(1).build()
            }
            events.forEach { tracker.track(it.eventName, it) }

            // Compared as sets because each send runs on its own thread, so "show" may arrive
            // before "load"; the queue waits up to 10 seconds for each body.
            assertEquals(events.toSet(), List(2) { S2SEvent.parseFrom(bodies.poll(10, SECONDS)) }.toSet())
        } finally {
            receiver.stop(0)
        }
    }
}

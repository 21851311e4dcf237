/*
 * Defines the hand-off through which a client supplies its endpoint to each tracked event's
 * callback.
 */
package com.unity3d.mediation.tracking

/**
 * Takes a tracking callback and calls it with the client's [State] when the event is to be sent.
 */
interface TrackingClient {

    /**
     * What the client knows when an event is sent.
     *
     * @property endpoint Where the event goes.
     */
    data class State(val endpoint: String)

    fun track(callback: (State) -> Unit)
}

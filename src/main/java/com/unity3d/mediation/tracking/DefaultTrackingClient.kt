/*
 * Implements TrackingClient by calling each callback at once with a State that carries the
 * configured endpoint. send then posts one serialized body per call on a thread of its own, and
 * reports failures only to the log.
 */
package com.unity3d.mediation.tracking

import android.util.Log
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

/**
 * Sends tracked events by HTTP POST to [endpoint], a setting of its creator. No retry, no queue.
 */
class DefaultTrackingClient(private val endpoint: String) : TrackingClient {

    companion object {
        private val TAG = DefaultTrackingClient::class.simpleName
    }

    /**
     * Calls back synchronously on the caller's thread, so a callback that calls send starts the
     * network thread before track returns.
     */
    override fun track(callback: (TrackingClient.State) -> Unit) = callback(TrackingClient.State(endpoint))

    /**
     * Posts [body] off the caller's thread, since Android refuses network calls on its main thread.
     * A failed send is logged with [eventName].
     */
    fun send(body: ByteArray, eventName: String, state: TrackingClient.State) {
        // Each call starts a fresh thread, so two sends can reach the server in either order.
        thread(name = "s2s-$eventName") {
            try {
                val connection = URL(state.endpoint).openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/x-protobuf")
                connection.outputStream.use { it.write(body) }
                // Reading responseCode waits for the server's answer; 204 passes silently, while
                // 404 is logged as "refused: HTTP 404".
                val code = connection.responseCode
                connection.disconnect()
                if (code !in 200..299) Log.w(TAG, "S2S event $eventName was refused: HTTP $code")
            } catch (e: Exception) {
                Log.w(TAG, "S2S event $eventName was not sent", e)
            }
        }
    }
}

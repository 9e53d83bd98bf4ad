/*
 * Runs an HTTP GET with Fuel and blocks the calling thread until the body arrives or 15 seconds
 * pass. The asynchronous responseString callback stores the result and signals a shared monitor,
 * and the caller waits on that monitor in a loop. The method returns the body text, or null for a
 * null context, a malformed URL, a failed request, a timeout, an interrupt or any thrown
 * exception. Because it can block for the whole timeout, it must not be called on the main thread.
 */
package com.dradabex.provider

import android.content.Context
import android.util.Log
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.result.Result
import java.net.MalformedURLException
import java.net.URL

object InternetProvider {

    // Timeout in milliseconds (15 seconds)
    private const val REQUEST_TIMEOUT_MS = 15000L

    fun getRequest(context: Context?, sUrl: String): String? {
        if (context == null) return null

        // Validate URL format before making request
        try {
            // A URL is built only to reject malformed strings before a request is made; the object
            // itself is discarded.
            URL(sUrl)
        } catch (e: MalformedURLException) {
            Log.d("InternetProvider", "Malformed URL: $sUrl")
            return null
        }

        var response: String? = null
        var requestCompleted = false
        // A java.lang.Object is used because Kotlin's Any has no wait or notifyAll.
        val lock = java.lang.Object()

        try {
            val request = sUrl.httpGet()
                .timeout(REQUEST_TIMEOUT_MS.toInt())
                .timeoutRead(REQUEST_TIMEOUT_MS.toInt())
                .responseString { _, _, result ->
                    synchronized(lock) {
                        when (result) {
                            is Result.Failure -> {
                                val ex = result.getException()
                                Log.e("InternetProvider", "HTTP Request Failed for $sUrl: ${ex.message}", ex)
                            }
                            is Result.Success -> {
                                response = result.get()
                                Log.d("InternetProvider", "HTTP Request Success for $sUrl")
                            }
                        }
                        // Setting the flag inside the lock before notifying means the waiter
                        // cannot miss a signal that arrives before it starts waiting.
                        requestCompleted = true
                        lock.notifyAll()
                    }
                }

            // Wait for response with timeout as a failsafe
            synchronized(lock) {
                val startTime = System.currentTimeMillis()
                // The loop guards against spurious wakeups and waits only for the time left. For
                // example, after a wake at 4000ms it waits another 11000ms.
                while (!requestCompleted) {
                    val elapsed = System.currentTimeMillis() - startTime
                    if (elapsed >= REQUEST_TIMEOUT_MS) {
                        Log.e("InternetProvider", "HTTP Request Timeout for $sUrl after ${REQUEST_TIMEOUT_MS}ms")
                        request.cancel()
                        break
                    }
                    try {
                        lock.wait(REQUEST_TIMEOUT_MS - elapsed)
                    } catch (e: InterruptedException) {
                        Log.e("InternetProvider", "HTTP Request Interrupted for $sUrl", e)
                        Thread.currentThread().interrupt()
                        break
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("InternetProvider", "Unexpected error in HTTP request for $sUrl", e)
            return null
        }

        // This is still null after a failure or timeout, because only the success branch assigns
        // it.
        return response
    }
}

package com.dradabex.provider

import android.app.Application
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** InternetProvider.getRequest against a server on this machine's loopback address. */
@RunWith(RobolectricTestRunner::class)
class InternetProviderTest {
    private lateinit var server: HttpServer
    private val worker = Executors.newSingleThreadExecutor()
    private val context: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/ok") { ex ->
            val body = "{\"temp\":21}".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) }
        }
        server.createContext("/missing") { ex -> ex.sendResponseHeaders(404, -1); ex.close() }
        server.start()
    }

    @After
    fun stopServer() {
        server.stop(0); worker.shutdownNow()
    }

    private fun url(path: String) = "http://127.0.0.1:${server.address.port}$path"

    /** Called off the main thread, as the provider requires; the main looper is kept running. */
    private fun request(url: String): String? {
        val result: Future<String?> = worker.submit<String?> { InternetProvider.getRequest(context, url) }
        val deadline = System.currentTimeMillis() + 20_000
        while (!result.isDone && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result.get(1, TimeUnit.SECONDS)
    }

    @Test
    fun returnsTheBodyOfASuccessfulResponse() {
        assertEquals("{\"temp\":21}", request(url("/ok")))
    }

    @Test
    fun returnsNullForAnHttpError() {
        assertNull(request(url("/missing")))
    }

    @Test
    fun returnsNullWithoutContextOrForAMalformedUrlWithoutRequesting() {
        assertNull(InternetProvider.getRequest(null, url("/ok")))
        assertNull(InternetProvider.getRequest(context, "no scheme here"))
    }
}

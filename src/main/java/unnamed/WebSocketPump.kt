/*
 * Opens an OkHttp web socket for one request and forwards frames from a job's channel to it:
 * binary payloads as bytes, and text payloads decoded as UTF-8. A close frame or the end of the
 * channel stops forwarding, and the socket is then closed in finally.
 */
package unnamed

import okhttp3.Request
import okio.ByteString.Companion.toByteString

class WebSocketPump(
    private val owner: SocketConnector,
    private val request: Request
) {
    /**
     * Opens the socket and forwards frames from the channel until a close frame
     * or the end of the channel, then closes the socket.
     */
    suspend fun pump(socketJob: ChannelJob) {
        val factory = this@WebSocketPump.owner.webSocketFactory

        val listener = this@WebSocketPump.owner.pendingListener
            .await()

        val webSocket = factory.newWebSocket(request, listener)

        var closeFrame = defaultCloseFrame

        try {
            for (next in socketJob.channel) {
                when (next) {
                    is ValueAtIndex -> {
                        webSocket
                            .send(next.data.toByteString(0, next.data.size))
                    }
                    is TextFrame -> {
                        webSocket
                            .send(String(next.data, Charsets.UTF_8))
                    }
                    is Point -> {
                        val event = readCloseFrame(next)
                        // Reserved or unknown codes keep the default close frame
                        val code = CloseCode.byCode(event.code)
                        // Only a recognised code other than CLOSED_ABNORMALLY replaces the default
                        // frame; the return below still runs the finally close.
                        if (code != null && code != CloseCode.CLOSED_ABNORMALLY) {
                            closeFrame = event
                        }
                        return
                    }
                    else -> throw UnexpectedAppStateException(
                        frame = next
                    )
                }
            }
        } finally {
            try {
                webSocket
                    .close(closeFrame.code.toInt(), closeFrame.reason)
            } catch (t: Throwable) {
                // If closing throws, cancel drops the connection before the error is rethrown.
                webSocket
                    .cancel()
                throw t
            }
        }
    }
}

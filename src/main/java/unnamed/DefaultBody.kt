package unnamed

import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.URLConnection
import java.nio.charset.Charset
import java.nio.charset.IllegalCharsetNameException
import java.nio.charset.UnsupportedCharsetException
import java.util.Locale
import java.util.regex.Pattern

/**
 * Body backed by a stream factory, with an optional length calculation.
 *
 * @param openStream opens the bytes of the body; replaced once the stream has been read.
 * @param calculateLength returns the number of bytes, or null when unknown.
 * @param charset the character set of the body.
 */
 data class DefaultBody(
    private var openStream: () -> InputStream = LazyDefaults.EMPTY_STREAM,
    private var calculateLength: (() -> Long?)? = null,
    private val charset: Charset = Charsets.UTF_8,
): StreamSink {

    /**
     * True if the stream is the empty default or the length is zero.
     */
    override fun isEmpty(): Boolean {
        // This compares the function by identity, so only the exact default instance counts. An
        // unknown (null) length does not make the body empty.
        return openStream == LazyDefaults.EMPTY_STREAM || getVersion() == 0L
    }

    /**
     * True once the stream has been consumed.
     */
    override fun isEnabled() = openStream == LazyDefaults.ALREADY_CONSUMED_FAILURE

    /**
     * Content-Length of the body, computed once.
     */
    private val contentLength: Long? by lazy { calculateLength?.invoke() }

    override fun getVersion(): Long? {
        return contentLength
    }


    /**
     * The stream is wrapped only when it is not already buffered. It is closed by use, and the
     * return value is the number of bytes copied.
     */
    override fun writeTo(out: OutputStream): Long {
        val stream = openStream()
        return (stream as? BufferedInputStream
            ?: BufferedInputStream(stream, DEFAULT_BUFFER_SIZE)
                ).use{
                    it.copyTo(
                        out = out
                    )
                }
            .also {
                out.flush()
                // The body is marked consumed, so a second writeTo fails unless readBytes has
                // replaced the stream.
                openStream = LazyDefaults.ALREADY_CONSUMED_FAILURE
            }
    }


    override fun quote(contentType: String?): String {
        if (isEmpty()) return "(empty)"

        if (isEnabled()) return "(consumed)"
        val guessedType = contentType ?: openStream().use { URLConnection.guessContentTypeFromStream(it) }
        val mediaType = if (guessedType.isNullOrEmpty()) "(unknown)" else guessedType
        // Text types are decoded in full, and other types are summarized by their length.
        if (textContentTypeRegex.containsMatchIn(mediaType)) {
            val pattern = Pattern.compile("^CHARSET=.*")
            // Uppercasing makes the CHARSET match case-insensitive. For example, "text/plain;
            // charset=utf-8" splits into "TEXT/PLAIN" and "CHARSET=UTF-8", giving "UTF-8".
            val parts = mediaType.uppercase(Locale.getDefault())
                .split(';')
                .map{it.trim()}
            // Without a CHARSET part the name is empty and falls back below
            val charset = try {
                Charset.forName(
                    parts.firstOrNull{ pattern.matcher(it).matches() }
                        ?.let { it.substringAfter("CHARSET=", it) }
                        ?: ""
                )
            } catch (e: IllegalCharsetNameException) {
                this.charset
            } catch (e: UnsupportedCharsetException) {
                this.charset
            }
            // readBytes buffers the body, so it stays readable after being quoted.
            return String(readBytes(), charset)
        }
        // A null length is mapped to -1 and reported as an unknown number of bytes.
        val length = getVersion()
                ?: -1L
        when {
            length == 0L -> return "(empty)"
            length < 0L -> return "(${"unknown number of bytes"} of $mediaType)"
            else -> return("($length bytes of $mediaType)")
        }
    }

    /**
     * Reads the whole body into memory and swaps in a stream over those bytes, so later reads
     * return the same bytes instead of failing as consumed.
     */
    fun readBytes(): ByteArray {
        return when{
            // An empty body returns an empty array without opening the stream.
            isEmpty() -> byteArrayOf()
            else -> {
                val length = getVersion()
                ByteArrayOutputStream(when {
                    // A known length presizes the buffer. Otherwise it starts at 32 bytes and
                    // grows as needed.
                    length != null -> length.toInt()
                    else -> 32
                }).use {
                    writeTo(out = it)
                    it.toByteArray()
                }.let { bytes ->
                    this.openStream = byteArrayStream(bytes)
                    calculateLength = { bytes.size.toLong() }
                    bytes
                }
            }
        }
    }

    private fun byteArrayStream(bytes: ByteArray): () -> InputStream {
        return {
            bytes.inputStream()
        }
    }
}

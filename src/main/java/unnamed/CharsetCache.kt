/*
 * Caches one DecoderEntry per charset and uses it to frame a collected flow's output between the
 * entry's prefix and suffix bytes. A separate path decodes content on the shared IO dispatcher,
 * only for one charset paired with the ElementSequence type, and turns any failure into an
 * IllegalInputException.
 */
package unnamed

import java.nio.charset.Charset

class CharsetCache(
    val session: DecodingSession,
) {
    /**
     * Entries are created lazily and are never removed here, so each charset keeps one entry for
     * the life of this cache.
     */
    val decoderCache = LinkedHashMap<Charset, DecoderEntry>()

    suspend fun decodeAndCollect(
        flow: StreamCollector<*>,
        decoder: CodecBase,
        charset: Charset,
        output: ByteSink
    ) {
        val entry = decoderCache.getOrPut(charset) { DecoderEntry(charset) }
        // Output order is prefix, then every chunk the emitter writes, then suffix; if collect
        // throws, the suffix is not written.
        SinkWriter.writeBytes(output, entry.prefix)
        flow.collect(ChunkedEncodingEmitter(output, entry, this, decoder, charset))
        SinkWriter.writeBytes(output, entry.suffix)
    }

    suspend fun decodeIfMatching(charset: Charset, typeDescriptor: TypeDescriptor, content: ByteSource): Any? {
        // обрабатываем только эту кодировку и тип ElementSequence
        if (charset == CharsetConstants.streamCharset && typeDescriptor.type == ClassNames.classOf(ElementSequence::class.java)) {
            try {
                return CoroutineLauncher.runOn(
                    IoDispatcher.shared,
                    LoadFileJob(content, typeDescriptor, session, null, 2)
                )
            } catch (cause: Throwable) {
                val message = cause.message
                // Every throwable is wrapped, and a null message yields "Illegal input: null"
                // through string concatenation.
                throw IllegalInputException(
                    "Illegal input: " + message,
                    cause
                )
            }
        } else {
            // Null means this charset and type pair is not handled here.
            return null
        }
    }

}

package unnamed

import java.nio.charset.Charset

/**
 * Writes each collected item to [sink], encoded with [charset], separated by
 * [JsonBracketBytes.comma] and flushed after every item.
 */
class ChunkedEncodingEmitter constructor(
    private val sink: ByteSink,
    private val chunker: JsonBracketBytes,
    private val serializer: CharsetCache,
    private val schema: CodecBase,
    private val charset: Charset
) : FlowCollector3 {

    private var emittedCount = 0

    @Override
    override suspend fun emit(value: Any?) {
        // The count is incremented even when this call then throws. A negative index means the Int
        // counter wrapped past Int.MAX_VALUE.
        val index = emittedCount++
        if (index < 0) {
            throw ArithmeticException("Index overflow has happened")
        }

        // The comma goes before every item except the first, so no separator is written after the
        // last one.
        if (index > 0)
            ByteSinks.writeFully(sink, chunker.comma)

        ByteSinks.writeFully(sink, CodecUtil.encode(serializer.session.encodeToString(schema, value), charset))
        (sink as BufferedByteSink).flush()
    }

}

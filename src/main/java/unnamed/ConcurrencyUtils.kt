package unnamed

import java.io.IOException
import java.io.RandomAccessFile
import java.util.zip.ZipException
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.suspendCancellableCoroutine

internal val delayDispatcher = IndexedAction(14)

/** Suspends until the calling coroutine is cancelled. */
suspend fun suspendUntilCancelled() {
    // The block never resumes the continuation, so only cancellation leaves here.
    suspendCancellableCoroutine<Unit> { }
    ErrorReporter2.unreachable()
}

/**
 * Suspends for [timeMillis] milliseconds. Returns at once for zero or less and
 * never resumes for [Long.MAX_VALUE].
 */
suspend fun delay(timeMillis: Long) {
    if (timeMillis > 0) {
        suspendCancellableCoroutine<Unit> { continuation ->
            if (timeMillis < Long.MAX_VALUE) {
                // Long.MAX_VALUE is never scheduled, leaving the coroutine suspended until
                // cancelled.
                continuation.context.getDelayScheduler().resumeAfter(timeMillis, continuation)
            }
        }
    }
}

/**
 * Suspends for the given [duration], rounded up to whole milliseconds.
 * See [delay] for more information.
 */
suspend fun delayMillis(duration: Duration) = delay(toDelayMillis(duration))

@Throws(IOException::class)
fun findEndOfCentralDirectory(file: RandomAccessFile): TimeRange {
    val length = file.length()
    // 22 bytes is the fixed size of the record with an empty comment.
    var offset = length - 22

    if (offset < 0)
        throw ZipException("File too short to be a zip file: " + file.length())

    // The record may be followed by a comment of up to 65535 bytes
    val stopOffset = maxOf(length - 65558, 0L)
    // Zip fields are little-endian while readInt reads big-endian, so the signature is
    // byte-swapped.
    val eocdSignature = Integer.reverseBytes(0x06054b50)

    do {
        file.seek(offset)
        if (file.readInt() == eocdSignature) {

            file.skipBytes(2) // number of this disk
            file.skipBytes(2) // disk where the central directory starts
            file.skipBytes(2) // record count on this disk
            file.skipBytes(2) // total record count

            val offsetRecord = TimeRange(0)
            // Masking keeps the unsigned 32-bit value, so sizes above 2 GiB stay positive.
            offsetRecord.length = Integer.reverseBytes(file.readInt()).toLong() and 0xffffffffL // central directory size
            offsetRecord.start = Integer.reverseBytes(file.readInt()).toLong() and 0xffffffffL // central directory offset

            return offsetRecord
        }
        offset--
    } while (offset >= stopOffset)

    throw ZipException("End Of Central Directory signature not found")
}

internal fun CoroutineContext.getDelayScheduler(): DelayScheduler {
    val element = this[ContinuationInterceptor]
    val scheduler = (element as? DelayScheduler)
    // A context whose interceptor is not a DelayScheduler uses the shared default.
    return scheduler ?: DefaultDelayScheduler.instance
}

// Closes groups until [index] lies inside the current parent group
fun advanceUntil(writer: GroupWriter, applier: NodeApplier, index: Int) {
    while (true) {
        val parent = writer.parentIndex
        // Index 0 is accepted only at the root, where parent is 0.
        if (index > parent && index < writer.groupEnd || parent == 0 && index == 0) {
            return
        }
        writer.skipGroup()
        // Moving out of a node group must also move the applier up one level.
        if (writer.isNodeAt(writer.parentIndex)) {
            applier.up()
        }
        writer.closeGroup()
    }
}

// Rounds a positive duration up to whole milliseconds
fun toDelayMillis(duration: Duration): Long =
    if (duration > Duration.ZERO) {
        (duration + 999999L.toDuration(DurationUnit.NANOSECONDS)).inWholeMilliseconds
    } else 0L

fun requireNonNullProvide(obj: Any?) {
    if (obj == null) ErrorReporter.fail("Cannot return null from a non-@Nullable @Provides method")
}

fun checkNotNullDependency(
    clazz: java.lang.Class<*>,
    value: Any?
) {
    if (value == null) throw IllegalStateException("${clazz.canonicalName} must be set")
}

package unnamed

/**
 * Wraps [cause] together with its [origin]. The stack trace of this exception keeps only its
 * leading frames, up to the first frame that also appears in the stack trace of [cause].
 */
class TraceTrimmedException(cause: Throwable, val origin: ErrorOrigin) : Exception(cause.message, cause) {

    companion object {
        @JvmField
        val DEFAULT_CODE: Int = 0
    }

    fun getRootCause(): Throwable {
        var origin: Throwable = this
        // Unwraps only nested TraceTrimmedException layers and stops at the first other kind of
        // throwable, or at a layer with no cause.
        while (origin is TraceTrimmedException && origin.cause != null) {
            origin = origin.cause!!
        }
        return origin
    }

    @Override
    override fun toString(): String {
        // Falls back to the class name when the root cause has no message. The header line ends
        // with CRLF while the frame lines use TextConstants.LINE_SEPARATOR.
        return (getRootCause().message ?: getRootCause().javaClass.canonicalName) + "\r\n" + strippedStack
    }

    private val strippedStack: String
        private get() {
            val stackString: StringBuilder = StringBuilder()
            for (elem: StackTraceElement in stackTrace) {
                stackString.append("\t" + elem)
                stackString.append(TextConstants.LINE_SEPARATOR)
            }
            val causeThrowable: Throwable? = cause
            if (causeThrowable != null) {
                stackString.append("Caused by: ").append(causeThrowable.toString()).append(TextConstants.LINE_SEPARATOR)
                // A nested TraceTrimmedException already prints its own trimmed frames in its
                // toString, so its frames are not added again.
                if (causeThrowable !is TraceTrimmedException) {
                    for (elem: StackTraceElement in causeThrowable.stackTrace) {
                        stackString.append("\t" + elem)
                        stackString.append(TextConstants.LINE_SEPARATOR)
                    }
                }
            }
            return stackString.toString()
        }

    init {
        // Frames are compared by equality, so the kept part is the prefix of this exception's own
        // trace that comes before the first frame the cause also shows. If none are shared, the
        // whole trace is kept.
        val causeTrace: Array<StackTraceElement> = cause.stackTrace
        val trimmed: ArrayList<StackTraceElement> = ArrayList()
        for (element: StackTraceElement in stackTrace) {
            // Stop at the first frame shared with the cause
            if (causeTrace.firstOrNull { it == element } != null) {
                break
            }
            trimmed.add(element)
        }
        setStackTrace(trimmed.toTypedArray())
    }
}

package unnamed

/**
 * How one gamification upload pass ended: [DONE] when nothing is left to send now (or sending
 * makes no sense, e.g. no driver profile), [RETRY_LATER] when queued events should go out on a
 * later run.
 */
enum class UploadOutcome {
    DONE,
    RETRY_LATER,
}

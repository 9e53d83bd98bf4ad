package unnamed

/** Where a welcome greeting came from: the Gemini prediction call or the local composer. */
enum class WelcomeSource {
    GEMINI,
    LOCAL
}

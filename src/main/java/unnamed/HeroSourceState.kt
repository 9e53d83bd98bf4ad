package unnamed

/**
 * Where the For-You hero list came from: a Gemini call of this pass ([HeroSourceFresh]), the last
 * successful call restored ([HeroSourceCached]), or no Gemini result at all ([HeroSourceOffline]).
 */
sealed class HeroSourceState

object HeroSourceFresh : HeroSourceState() {
    override fun toString(): String = "Fresh"
}

object HeroSourceCached : HeroSourceState() {
    override fun toString(): String = "Cached"
}

object HeroSourceOffline : HeroSourceState() {
    override fun toString(): String = "Offline"
}
